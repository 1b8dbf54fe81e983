// Plain stand-in for AMap search SDK (com.amap.api:search): the online service is unreachable here and
// cannot be replaced, so answers are computed from the query itself. Only the members the app calls.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(String formatAddress) {
        this.address = new RegeocodeAddress(formatAddress);
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}

package com.soltebex.prototype.tools.api;

import com.soltebex.prototype.tools.ApiUrls;
import com.soltebex.prototype.tools.medicineprice.model.Medicine;
import com.soltebex.txutils.network.ApiCall;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MedicinePriceApi {

    /**
     * A path on the price site (ApiUrls.priceSiteUrl() is the client's base URL). Although the
     * method is POST, the params go into the query string, not the body.
     */
    @POST(ApiUrls.medicinePricesUrl)
    ApiCall<List<Medicine>> getMedicinePrices(@QueryMap Map<String, String> params);

    @POST(ApiUrls.serviceTypeUrl)
    ApiCall<List<List<String>>> getServiceTypes(@QueryMap Map<String, String> params);
}

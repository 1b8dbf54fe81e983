// Plain stand-in for AMap location SDK (com.amap.api:location, not served): reports the device position
// from Android's LocationManager. Only the members the app calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports positions from Android's LocationManager: the newest last known fix among enabled
 * providers, then their updates every 2000 ms, each posted to the listener on the main thread;
 * unlike AMap's client, setLocationOption is ignored, and a missing permission arrives as error
 * code 12.
 */
public class AMapLocationClient {
    /** Interval between updates, milliseconds. */
    private static final long INTERVAL = 2000;

    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(new AMapLocation(location));
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Every enabled provider is used (high accuracy). */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Reports the latest known position at once, then each update of the enabled providers. */
    public void startLocation() {
        try {
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
                manager.requestLocationUpdates(provider, INTERVAL, 0, updates, Looper.getMainLooper());
            }
            if (last != null) {
                deliver(new AMapLocation(last));
            }
        } catch (SecurityException e) {
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, e.getMessage()));
        }
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}

// Plain stand-in for AMap search SDK (com.amap.api:search): the online service is unreachable here and
// cannot be replaced, so answers are computed from the query itself. Only the members the app calls.
// A route of any mode is the straight line between the two points: its distance is theirs, its duration
// comes from a speed per mode; a bus route is one ride on one line, a drive also prices a taxi.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int BUS_DEFAULT = 0;
    public static final int WALK_DEFAULT = 0;

    /** Speeds in metres per second. */
    static final float BUS_SPEED = 5f, DRIVE_SPEED = 10f, WALK_SPEED = 1.2f;
    /** Bus fare; taxi start fare covering the first 3 km, then per km (yuan). */
    static final float BUS_FARE = 2f, TAXI_START = 10f, TAXI_PER_KM = 2.5f;

    private OnRouteSearchListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        final FromAndTo ft = query.fromAndTo;
        final float distance = distance(ft);
        final BusRouteResult result = new BusRouteResult(ft.from, ft.to, Collections.singletonList(
                new BusPath(distance, (long) (distance / BUS_SPEED), BUS_FARE, Collections.singletonList(
                        new BusStep(Collections.singletonList(new RouteBusLineItem("公交", distance)))))));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBusRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final FromAndTo ft = query.fromAndTo;
        final float distance = distance(ft);
        float taxi = TAXI_START + Math.max(0f, distance / 1000f - 3f) * TAXI_PER_KM;
        final DriveRouteResult result = new DriveRouteResult(ft.from, ft.to, taxi, Collections.singletonList(
                new DrivePath(distance, (long) (distance / DRIVE_SPEED), Collections.singletonList(new DriveStep(line(ft))))));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final FromAndTo ft = query.fromAndTo;
        final float distance = distance(ft);
        final WalkRouteResult result = new WalkRouteResult(ft.from, ft.to, Collections.singletonList(
                new WalkPath(distance, (long) (distance / WALK_SPEED), Collections.singletonList(new WalkStep(line(ft))))));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onWalkRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static float distance(FromAndTo ft) {
        return AMapUtils.calculateLineDistance(new LatLng(ft.from.getLatitude(), ft.from.getLongitude()),
                new LatLng(ft.to.getLatitude(), ft.to.getLongitude()));
    }

    private static List<LatLonPoint> line(FromAndTo ft) {
        return Arrays.asList(ft.from, ft.to);
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    /** Mode, city and night flag change nothing on a straight line. */
    public static class BusRouteQuery {
        final FromAndTo fromAndTo;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }

        public void setCityd(String cityd) {
        }
    }

    /** Mode, pass points and avoided areas or roads change nothing on a straight line. */
    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }
}

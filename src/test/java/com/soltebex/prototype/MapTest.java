/*
 * Checks the route and around-search screens with the map's network turned off and the device
 * location simulated through the location manager. locateNorthOfHospital places the device north
 * of the hospital point, and the car, walk and bus plans are then read from the screens' text
 * views. The around test reads the markers the search put on the map and taps one through the map
 * projection with tapMap.
 */
package com.soltebex.prototype;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.model.Marker;
import com.soltebex.prototype.hospital.map.activity.MapRouteBusDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The route to the hospital and what is around it. */
public class MapTest extends AppTestBase {
    /** The hospital area of res/xml/hospital_map_config.xml. */
    private static final double LAT = 31.301434, LNG = 120.621682;

    /** The map's own key and tile service can't be reached from here. */
    @Before
    public void mapOffline() {
        // Runs before each test: keeps the map library off the network and grants both location
        // permissions so the screens may read the simulated location.
        MapsInitializer.setNetworkEnable(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The device stands here, 0.05° (about 5.6 km) north of the hospital. */
    private static void locateNorthOfHospital() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // Only the latitude moves, so the hospital lies due south; the plans below report the 5.6
        // km this gives.
        here.setLatitude(LAT + 0.05);
        here.setLongitude(LNG);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(here);
    }

    private static AMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.mapView)).getMap();
    }

    @Test
    public void carAndWalkPlansFollowTheLocationAndTheArea() {
        locateNorthOfHospital();
        Activity screen = open("map/search");
        // The map's own my-location must read the simulated fix, to within 1e-9 degrees.
        assertEquals(LAT + 0.05, map(screen).getMyLocation().getLatitude(), 1e-9);

        click(screen, R.id.map_car);
        assertEquals("9分钟(5.6公里)", text(screen, R.id.firstline));
        assertEquals("打车约16元", text(screen, R.id.secondline));
        click(screen, R.id.map_step);
        assertEquals("1小时17分钟", text(screen, R.id.firstline));
        assertEquals("5.6公里", text(screen, R.id.secondline));
    }

    @Test
    public void busPlanListOpensAPlansSegmentsAndBackClosesIt() {
        locateNorthOfHospital();
        Activity screen = open("map/search");
        click(screen, R.id.map_bus);
        ListView plans = screen.findViewById(R.id.bus_result_list);
        // The bus search yields one plan; tapping its row view opens the detail screen for that
        // plan.
        assertEquals(1, plans.getAdapter().getCount());
        plans.getAdapter().getView(0, null, plans).performClick();
        MapRouteBusDetailActivity detail = startNext();
        assertEquals("公交路线详情", detail.getTitle().toString());
        assertEquals("公交", text(detail, R.id.firstline));
        assertEquals("18分钟 - 2.0元", text(detail, R.id.secondline));
        ListView segments = detail.findViewById(R.id.bus_segment_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < segments.getAdapter().getCount(); i++) {
            rows.add(String.valueOf(segments.getAdapter().getItem(i)));
        }
        // The segment rows read start, one 5.6 km bus ride, then arrival.
        assertEquals(Arrays.asList("出发地", "乘车 公交 5.6公里", "到达目的地"), rows);

        // Keys other than back leave the bus list shown; back hides it and keeps the screen open
        // instead of finishing it.
        screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bus_result).getVisibility());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, screen.findViewById(R.id.bus_result).getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void withoutALocationNoRouteIsPlanned() {
        Activity screen = open("map/search");
        // With no simulated location the car plan fails with a toast, and the bottom panel that
        // holds the plan text stays hidden.
        click(screen, R.id.map_car);
        assertEquals("定位失败!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.bottom_layout).getVisibility());
    }

    /** Taps the map view at a screen point, as a finger would. */
    private static void tapMap(Activity screen, Point at) {
        View view = screen.findViewById(R.id.mapView);
        long now = SystemClock.uptimeMillis();
        // Sends a down and, 50 ms later, an up at the same point, then advances the main looper
        // half a second so the map's tap handling runs before the caller checks.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void aroundSearchMarksThePoisWithinFiveKilometresAndAMarkerTapShowsIt() {
        Activity screen = open("hospital/around");
        // The parking search marks two lots inside five kilometres, listed nearest first, which is
        // why marker 0 is taken as the nearest.
        click(screen, R.id.around_park);
        List<String> titles = new ArrayList<>();
        for (Marker m : map(screen).getMapScreenMarkers()) {
            titles.add(m.getTitle());
        }
        assertEquals(Arrays.asList("医院地面停车场", "东街停车场"), titles);

        Marker nearest = map(screen).getMapScreenMarkers().get(0);
        // Turns the marker's map position into a screen point through the map projection.
        Point at = map(screen).getProjection().toScreenLocation(nearest.getPosition());
        at.offset(0, -10); // on the icon, which stands above its point
        tapMap(screen, at);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.poi_detail).getVisibility());
        assertEquals("医院地面停车场", text(screen, R.id.poi_name));
        assertEquals("示范路1号", text(screen, R.id.poi_address));
        // A tap in the corner, away from any marker, hides the detail panel again.
        tapMap(screen, new Point(5, 5));
        assertEquals(View.GONE, screen.findViewById(R.id.poi_detail).getVisibility());
    }
}

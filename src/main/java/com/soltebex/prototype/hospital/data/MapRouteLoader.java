/*
 * Loads hospital map points and route details from two XML resources found by name, and caches
 * each list in a static field. The first getMaps or getRoutes call parses the resource through the
 * given activity's application; later calls return the same cached list whatever activity they
 * pass. Each loader scans the document for item start tags and builds one entry per tag from its
 * attributes. A missing resource or a parse error leaves an empty or partly filled list, which
 * stays cached and is not reloaded.
 */
package com.soltebex.prototype.hospital.data;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.soltebex.prototype.hospital.map.model.Map;
import com.soltebex.prototype.hospital.navigation.model.Route;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MapRouteLoader {

    /**
     * Null until the first getMaps call, then shared by every caller for the life of the process.
     */
    private static ArrayList<Map> mapItems;
    /**
     * Filled on the first getRoutes call; callers share this one list.
     */
    private static ArrayList<Route> routeItems;


    public static List<Map> getMaps(Activity activity) {
        // Only the first call parses; the activity passed later is used for nothing.
        if (mapItems == null) {
            loadMaps(activity);
        }
        return mapItems;
    }

    public static List<Route> getRoutes(Activity activity) {
        if (routeItems == null) {
            loadRoutes(activity);
        }
        return routeItems;
    }

    private static void loadMaps(Activity activity) {
        // Assigned before parsing so that even a failed or missing load caches an empty list
        // instead of retrying.
        mapItems = new ArrayList<>();
        Resources resources = activity.getApplication().getResources();
        // getIdentifier returns 0 when no XML resource of that name exists in the app package.
        int fileResId = resources.getIdentifier("hospital_map_config", "xml", activity.getApplication().getPackageName());

        if (fileResId > 0) {
            String mapArea;
            double longitude, latitude;
            XmlResourceParser parser = resources.getXml(fileResId);
            try {
                // Walks pull-parser events up to END_DOCUMENT; only start tags are acted on.
                for (int evt=parser.getEventType(); evt != XmlPullParser.END_DOCUMENT; evt=parser.next()) {
                    switch (evt) {
                        case XmlPullParser.START_TAG:
                            // Other element names, such as a root wrapper, are skipped, and nested
                            // item tags are all collected in document order.
                            if ("item".equals(parser.getName())) {
                                // A null namespace matches attributes written without a prefix.
                                mapArea = parser.getAttributeValue(null, "hospital_area");
                                String longitudem = parser.getAttributeValue(null, "longitude");
                                String latitudem = parser.getAttributeValue(null, "latitude");
                                longitude = Double.parseDouble(longitudem);
                                latitude = Double.parseDouble(latitudem);

                                Map map = new Map(mapArea, longitude, latitude);
                                mapItems.add(map);
                            }
                            break;
                        default:
                            break;
                    }
                }
            } catch (XmlPullParserException e) {
                // After an exception the entries read so far remain in the cached list.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes the resource parser whether parsing ended normally or with an exception.
                parser.close();
            }
        }
    }

    private static void loadRoutes(Activity activity) {
        // As with maps, the list is created first so a missing or broken resource still caches an
        // empty result.
        routeItems = new ArrayList<>();
        Resources resources = activity.getApplication().getResources();
        int fileResId = resources.getIdentifier("hospital_route_config", "xml", activity.getApplication().getPackageName());

        if (fileResId > 0) {
            String hospitalArea, bus, underground;
            XmlResourceParser parser = resources.getXml(fileResId);
            try {
                for (int evt=parser.getEventType(); evt != XmlPullParser.END_DOCUMENT; evt=parser.next()) {
                    switch (evt) {
                        case XmlPullParser.START_TAG:
                            // bus and underground are stored as raw strings; an absent attribute
                            // gives null.
                            if ("item".equals(parser.getName())) {
                                hospitalArea = parser.getAttributeValue(null, "hospital_area");
                                bus = parser.getAttributeValue(null, "bus");
                                underground = parser.getAttributeValue(null, "underground");

                                Route route = new Route(hospitalArea, bus, underground);
                                routeItems.add(route);
                            }
                            break;
                        default:
                            break;
                    }
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                parser.close();
            }
        }
    }
}

// Replaces the ActivityRouter library's Routers (com.github.mzule.activityrouter): working
// replacement. The RouterMapping_* classes fill the table through map(); open() starts the
// activity mapped to the url's host + path, with the query parameters as typed extras.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class Routers {
    private static final Map<String, Class<? extends Activity>> ACTIVITIES = new HashMap<>();
    private static final Map<String, ExtraTypes> EXTRA_TYPES = new HashMap<>();

    static void map(String route, Class<? extends Activity> activity, MethodInvoker invoker, ExtraTypes extraTypes) {
        ACTIVITIES.put(route, activity);
        EXTRA_TYPES.put(route, extraTypes);
    }

    /** Opens e.g. {@code xl://person/info?x=1}; false when no route matches. */
    public static boolean open(Context context, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost() == null ? "" : uri.getHost();
        String route = (host + (uri.getPath() == null ? "" : uri.getPath())).replaceAll("^/+|/+$", "");
        Class<? extends Activity> activity = ACTIVITIES.get(route);
        if (activity == null) {
            return false;
        }
        ExtraTypes types = EXTRA_TYPES.get(route);
        Intent intent = new Intent(context, activity);
        for (String name : uri.getQueryParameterNames()) {
            putExtra(intent, name, types.getType(name), uri.getQueryParameter(name));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    private static void putExtra(Intent intent, String name, Class<?> type, String value) {
        if (type == int.class) intent.putExtra(name, Integer.parseInt(value));
        else if (type == boolean.class) intent.putExtra(name, Boolean.parseBoolean(value));
        else intent.putExtra(name, value);
    }
}

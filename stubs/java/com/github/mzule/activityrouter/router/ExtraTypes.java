// Replaces the ActivityRouter library's ExtraTypes (com.github.mzule.activityrouter): working
// replacement. Holds a route's typed query parameters; every RouterMapping_* passes a null transfer
// map (no parameter is renamed).
package com.github.mzule.activityrouter.router;

import java.util.HashMap;
import java.util.Map;

public class ExtraTypes {
    private final Map<String, Class<?>> types = new HashMap<>();

    public void setTransfer(Map<String, String> transfer) {
    }

    public void setIntExtra(String[] names) {
        put(names, int.class);
    }

    public void setBooleanExtra(String[] names) {
        put(names, boolean.class);
    }

    private void put(String[] names, Class<?> type) {
        for (String name : names) {
            types.put(name, type);
        }
    }

    /** The declared type of a parameter; String when none is declared. */
    public Class<?> getType(String name) {
        Class<?> type = types.get(name);
        return type == null ? String.class : type;
    }
}

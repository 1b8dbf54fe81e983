// Replaces the ActivityRouter library's ExtraTypes (com.github.mzule.activityrouter): working
// replacement. Holds a route's typed query parameters and parameter renames (transfer).
package com.github.mzule.activityrouter.router;

import java.util.HashMap;
import java.util.Map;

public class ExtraTypes {
    private final Map<String, Class<?>> types = new HashMap<>();
    private Map<String, String> transfer;

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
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

    /** The extra name a parameter is put under (itself unless the route renames it). */
    public String transfer(String name) {
        String to = transfer == null ? null : transfer.get(name);
        return to == null ? name : to;
    }
}

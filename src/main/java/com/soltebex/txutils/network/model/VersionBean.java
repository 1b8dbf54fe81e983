/*
 * Holds the newest app version: an int version_code plus the version_name, url and description
 * strings.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 应用的最新版本
 */
public class VersionBean extends BaseBean {
    /**
     * Being an int, it can be compared numerically with DeviceUtils.getDeviceCode, which also
     * returns an int.
     */
    private int version_code;
    private String version_name;
    private String url;
    private String description;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}

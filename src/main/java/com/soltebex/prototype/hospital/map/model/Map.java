/*
 * Immutable campus entry with an area name and coordinates. The constructor takes longitude before
 * latitude, so arguments must be passed in that order.
 */
package com.soltebex.prototype.hospital.map.model;

/**
 * 医院院区：名称与经纬度（res/xml/hospital_map_config.xml 的一项）
 */
public class Map {
    private String hospital_area;
    private double longitude;
    private double latitude;

    public Map(String hospital_area, double longitude, double latitude) {
        this.hospital_area = hospital_area;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getHospital_area() {
        return hospital_area;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}

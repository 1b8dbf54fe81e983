/*
 * Holds a campus area with its bus and subway line text, set once in the constructor; no getters
 * expose these values.
 */
package com.soltebex.prototype.hospital.navigation.model;

/**
 * 到院路线：院区及其公交、地铁线路（res/xml/hospital_route_config.xml 的一项）
 */
public class Route {
    private String hospitalArea;
    private String bus;
    private String underground;

    public Route(String hospitalArea, String bus, String underground) {
        this.hospitalArea = hospitalArea;
        this.bus = bus;
        this.underground = underground;
    }
}

/*
 * Mutable floor record with a floor label and a description, filled through its setters after
 * construction because it has no constructor with arguments.
 */
package com.soltebex.prototype.hospital.navigation.model;

/**
 * 楼层：assets/build.xml 中的 build 元素。XmlUtils 以 setXxx(String) 按属性名赋值
 */
public class Build {
    private String floor;
    private String desc;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

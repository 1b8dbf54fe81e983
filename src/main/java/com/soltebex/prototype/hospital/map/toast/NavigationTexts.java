/*
 * Holds fixed Chinese labels for navigation text as public static final String constants. They
 * cover directions, distance units, bus boarding and alighting, place fields and step buttons.
 * Being compile-time constants, their values are copied into each class that uses them.
 */
package com.soltebex.prototype.hospital.map.toast;

public class NavigationTexts {
    public static final String goTo = "去往";
    public static final String walk = "步行";
    public static final String station = "车站";

    public static final String kilometer = "公里";
    public static final String meter = "米";

    public static final String destination = "目的地";
    public static final String origin = "出发地";

    public static final String approximately = "大约";
    public static final String direction = "方向";
    public static final String boardBus = "上车";
    public static final String alightBus = "下车";
    public static final String stop = "站";
    public static final String crossroad = "交叉路口";
    public static final String category = "类别";
    public static final String address = "地址";
    public static final String previousStep = "上一步";
    public static final String nextStep = "下一步";
    public static final String bus = "公交";
    public static final String ride = "乘车";
    public static final String arrive = "到达";
}

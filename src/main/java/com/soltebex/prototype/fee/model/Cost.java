/*
 * Immutable holder for one cost-list row. All six values are strings set once in the constructor
 * and read through getters, so price, quantity and amount keep whatever text form they were given.
 */
package com.soltebex.prototype.fee.model;

/**
 * 费用清单条目：项目、规格、单位、单价、数量、金额
 */
public class Cost {
    private String project;
    private String type;
    private String unit;
    private String price;
    private String num;
    private String cost;

    public Cost(String project, String type, String unit, String price, String num, String cost) {
        this.project = project;
        this.type = type;
        this.unit = unit;
        this.price = price;
        this.num = num;
        this.cost = cost;
    }

    public String getProject() {
        return project;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public String getCost() {
        return cost;
    }
}

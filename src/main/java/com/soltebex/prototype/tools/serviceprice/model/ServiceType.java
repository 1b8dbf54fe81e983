/*
 * Serializable bean that holds a name and two text values, mtId and mtIds, each behind a plain
 * getter and setter. Nothing here links or validates them, so any of the three may be null.
 */
package com.soltebex.prototype.tools.serviceprice.model;

import java.io.Serializable;

public class ServiceType implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String mtId;
    private String mtIds;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMtId() {
        return mtId;
    }

    public void setMtId(String mtId) {
        this.mtId = mtId;
    }

    public String getMtIds() {
        return mtIds;
    }

    public void setMtIds(String mtIds) {
        this.mtIds = mtIds;
    }
}

/*
 * Holds one service price row: name, xmdj, xmgg and lbname, all strings exactly as they were set,
 * readable only through getters.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 服务价格
 */
public class ServicePriceBean extends BaseBean {

    private String name;
    private String xmdj;
    private String xmgg;
    private String lbname;

    public String getName() {
        return name;
    }

    public String getXmdj() {
        return xmdj;
    }

    public String getXmgg() {
        return xmgg;
    }

    public String getLbname() {
        return lbname;
    }
}

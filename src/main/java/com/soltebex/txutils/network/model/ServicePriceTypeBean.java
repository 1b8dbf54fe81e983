/*
 * Holds a single name string for one service price category.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 服务价格类别
 */
public class ServicePriceTypeBean extends BaseBean {

    private String name;

    public String getName() {
        return name;
    }
}

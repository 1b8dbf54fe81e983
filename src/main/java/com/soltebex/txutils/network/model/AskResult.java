/*
 * Wraps a list of AskBean entries together with a separate int count.
 */
package com.soltebex.txutils.network.model;

import java.util.List;

/**
 * desc: 咨询列表实体类
 *
 */

public class AskResult extends BaseBean {

    /**
     * size is stored on its own: setAsks never updates it, so it can differ from asks.size().
     */
    private int size;
    private List<AskBean> asks;

    public List<AskBean> getAsks() {
        return asks;
    }

    public void setAsks(List<AskBean> asks) {
        this.asks = asks;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}

/*
 * Single-field holder for the integer `id` of a newly created record.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 新建记录的 id
 */
public class IdBean extends BaseBean {

    private int id;

    public int getId() {
        return id;
    }
}

/*
 * News image holding `src` and `ref` strings, both read-only.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 资讯图片
 */
public class NewsImageBean extends BaseBean {

    private String src;
    private String ref;

    public String getSrc() {
        return src;
    }

    public String getRef() {
        return ref;
    }
}

/*
 * Holds one detail row as a title and content pair that is set only in the constructor and read
 * back through getters.
 */
package com.soltebex.prototype.tools.medicineprice.model;

/**
 * 详情的一行：名称与内容
 */
public class TitleDetails {
    private String titile;
    private String content;

    public TitleDetails(String titile, String content) {
        this.titile = titile;
        this.content = content;
    }

    public String getTitile() {
        return titile;
    }

    public String getContent() {
        return content;
    }
}

/*
 * Maps a label record to the xUtils table LabelBean and can hold child labels of the same type in
 * sub, forming a tree. Accessors store and return values unchanged.
 */
package com.soltebex.txutils.network.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.util.List;
import java.util.Map;

/**
 * desc: 标签
 *
 */
@Table(name = "LabelBean")
public class LabelBean extends BaseBean {

    @Column(name = "id", isId = true)
    private int id;
    /**
     * json is a raw Map, so its key and value types are unchecked and callers must cast what they
     * read.
     */
    @Column(name = "json")
    private Map json;
    @Column(name = "name")
    private String name;
    @Column(name = "branch")
    private int branch;
    /**
     * parent is a plain int that defaults to 0 when unset; nothing here links it to another
     * label's id.
     */
    @Column(name = "parent")
    private int parent;
    /**
     * size is a String, unlike the int fields around it.
     */
    @Column(name = "size")
    private String size;
    /**
     * Each child in sub can carry its own sub list to any depth; the setter keeps the list passed
     * in rather than copying it.
     */
    @Column(name = "sub")
    private List<LabelBean> sub;
    @Column(name = "category")
    private int category;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Map getJson() {
        return json;
    }

    public void setJson(Map json) {
        this.json = json;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBranch() {
        return branch;
    }

    public void setBranch(int branch) {
        this.branch = branch;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<LabelBean> getSub() {
        return sub;
    }

    public void setSub(List<LabelBean> sub) {
        this.sub = sub;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}

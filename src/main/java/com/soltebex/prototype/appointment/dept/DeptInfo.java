/*
 * Mutable department record holding an int id, a name and a code. All three are set in the
 * constructor and each can be replaced through its setter.
 */
package com.soltebex.prototype.appointment.dept;

public class DeptInfo {

    private int id;
    private String name;
    private String code;

    public DeptInfo(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

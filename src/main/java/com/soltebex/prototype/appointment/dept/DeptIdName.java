/*
 * Mutable pair of a department's int id and its name, set in the constructor and changeable
 * through the setters.
 */
package com.soltebex.prototype.appointment.dept;

public class DeptIdName {
    private int id;
    private String name;

    public DeptIdName(int id, String name) {
        this.id = id;
        this.name = name;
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
}

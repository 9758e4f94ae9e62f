/*
 * Holds an int id, an int type and a name; id and name are fixed at construction, and only type
 * can change afterwards.
 */
package com.elvivan.module.common.bean;

import java.io.Serializable;

/**
 * A list row: an id (or icon resource), a name and a type.
 */
public class CommonItemBean implements Serializable {

    private int id;
    private int type;
    private String name;

    public CommonItemBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public CommonItemBean(int id, int type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * Reads the same id field as getId, so a row built with an icon resource id returns it here
     * unchanged.
     */
    public int getResId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

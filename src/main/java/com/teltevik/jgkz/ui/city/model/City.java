package com.teltevik.jgkz.ui.city.model;

import java.io.Serializable;

/**
 * A city or district (id "-1" stands for "不限", no limit). sel marks it as picked in a list.
 */
public class City implements Serializable {

    String name;
    String id;
    boolean sel;

    public City() {
    }

    public City(String name, String id, boolean sel) {
        this.name = name;
        this.id = id;
        this.sel = sel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}

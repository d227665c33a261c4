package com.teltevik.jgkz.bean;

/**
 * A position type from /job typeList: id, name, parent name, and fpattern (2 = the user picks the
 * job type in a dialog).
 */
public class PositionTypeBean {

    String id;
    String name;
    String pname;
    int fpattern;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPname() {
        return pname;
    }

    public int getFpattern() {
        return fpattern;
    }
}

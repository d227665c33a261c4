/*
 * Holds a hot city's name and id, which are only read through the two getters.
 */
package com.teltevik.jgkz.ui.city.model;

import java.io.Serializable;

/**
 * A hot city from /sys/queryHotCitys.
 */
public class HotCity implements Serializable {

    String name;
    String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}

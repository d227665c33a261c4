/*
 * Wraps an int status and a list of T; only the list is exposed.
 */
package com.teltevik.jgkz.api;

import java.util.ArrayList;

public class PoiTemplate<T> {

    int status;

    ArrayList<T> pois;

    public ArrayList<T> getPois() {
        return pois;
    }
}

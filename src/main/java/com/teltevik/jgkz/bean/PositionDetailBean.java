/*
 * Serializable holder of one position id string, null until setPositionId is called.
 */
package com.teltevik.jgkz.bean;

import java.io.Serializable;

public class PositionDetailBean implements Serializable{


    String positionId;


    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}

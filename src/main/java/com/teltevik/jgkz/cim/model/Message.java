package com.teltevik.jgkz.cim.model;

import java.io.Serializable;

/**
 * A message pushed by the IM server: action ("msg", "read", "cancel"), content, extra (JSON text)
 * and the time it was sent (ms).
 */
public class Message implements Serializable {

    private String action;
    private String content;
    private String extra;
    private long timestamp;

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

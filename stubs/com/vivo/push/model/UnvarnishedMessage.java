// Stand-in for vivo push's UnvarnishedMessage (vivo push SDK), which can't be had here (vendor AAR only).
package com.vivo.push.model;

/** A pass-through message. */
public class UnvarnishedMessage {
    private String message;

    public UnvarnishedMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

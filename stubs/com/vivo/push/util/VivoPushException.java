// Stand-in for vivo push's VivoPushException (vivo push SDK), which can't be had here (vendor AAR only).
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}

package com.teltevik.jgkz.listener;

/**
 * A line of text the user entered (a reason). ContactOtherDialog reports it as onConfirm.
 */
public interface ReasonListener {
    void onReason(String reason);

    default void onConfirm(String text) {
        onReason(text);
    }
}

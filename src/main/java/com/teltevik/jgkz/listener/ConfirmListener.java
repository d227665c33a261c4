package com.teltevik.jgkz.listener;

/**
 * Two-button confirm callback (ConfirmDialog, SignDialog, photo dialogs).
 */
public interface ConfirmListener {
    void sure();

    default void cancel() {
    }
}

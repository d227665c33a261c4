package com.teltevik.jgkz.listener;

/**
 * Called once the device info (OAID) has been fetched and stored.
 */
public interface OaidCallback {
    void onOaidReady();
}

package com.teltevik.jgkz.listener;

/**
 * Result of uploading one file: its public URL, or the failure message.
 */
public interface UploadCallback {
    void uploadSuccess(String url);

    void fail(String msg);
}

package com.teltevik.jgkz.listener;

/**
 * Download progress (bytes so far / total) and the end of the download.
 */
public interface ProgressListener {
    void onFinish();

    void onProgress(int current, int total);
}

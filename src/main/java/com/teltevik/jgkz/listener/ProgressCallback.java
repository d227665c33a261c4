package com.teltevik.jgkz.listener;

/**
 * ProgressListener whose callers name the end of the download onComplete or onHide.
 */
public interface ProgressCallback extends ProgressListener {
    default void onComplete() {
    }

    default void onHide() {
    }

    @Override
    default void onFinish() {
        onComplete();
        onHide();
    }
}

package com.teltevik.jgkz.listener;

public interface SubmitListener {
    void onSubmit();
}

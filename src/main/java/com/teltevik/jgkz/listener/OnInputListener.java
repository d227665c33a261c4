package com.teltevik.jgkz.listener;

public interface OnInputListener {
    void onInput(String text);
}

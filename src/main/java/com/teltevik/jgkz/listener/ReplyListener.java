package com.teltevik.jgkz.listener;

public interface ReplyListener {
    void onReply(String text);
}

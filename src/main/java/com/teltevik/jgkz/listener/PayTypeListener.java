package com.teltevik.jgkz.listener;

/**
 * Pay method picked: 1 Alipay, 2 WeChat.
 */
public interface PayTypeListener {
    void onPayTypeSelected(int payType);
}

package com.teltevik.jgkz.bean;

/**
 * EventBus event: the unread messages were cleared.
 */
public class CleanMsgBean {
}

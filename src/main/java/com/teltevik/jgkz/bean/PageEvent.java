package com.teltevik.jgkz.bean;

/**
 * EventBus event: show the given page of the home screen.
 */
public class PageEvent {

    int page;

    public PageEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}

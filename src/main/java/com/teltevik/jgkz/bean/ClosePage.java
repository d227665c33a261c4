/*
 * Carries a close request made of a type and a page number; the one-argument constructor leaves
 * page at 0.
 */
package com.teltevik.jgkz.bean;

/**
 * 页面节点关闭
 */
public class ClosePage {

    int type;

    int page;

    public ClosePage(int type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public int getType() {
        return type;
    }

    public ClosePage(int type, int page) {
        this.type = type;
        this.page = page;
    }
}

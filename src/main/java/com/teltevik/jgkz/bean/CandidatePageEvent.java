package com.teltevik.jgkz.bean;

/**
 * EventBus event: switch the candidate page to the given tab.
 */
public class CandidatePageEvent {

    int tab;

    public CandidatePageEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}

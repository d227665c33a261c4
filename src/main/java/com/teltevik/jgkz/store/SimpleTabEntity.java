package com.teltevik.jgkz.store;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab for CommonTabLayout: it carries the title and no icons (0).
 */
public class SimpleTabEntity implements CustomTabEntity {
    private final String title;

    public SimpleTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}

package com.teltevik.jgkz.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip, as used in its layouts. All behaviour (setTabData, setCurrentTab,
 * setOnTabSelectListener) comes from FlycoTabLayout's CommonTabLayout.
 */
public class CommonTabLayout extends com.flyco.tablayout.CommonTabLayout {

    public CommonTabLayout(Context context) {
        super(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

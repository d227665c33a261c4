// Stand-in for Aliyun one-tap login's AbstractPnsViewDelegate (phone number auth SDK), which can't be had here (offline vendor AAR only).
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** Told when a layout added with AuthRegisterXmlConfig has been inflated. */
public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}

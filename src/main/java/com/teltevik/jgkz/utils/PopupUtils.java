/*
 * Sizes a popup to fill the screen below a given view, and does so only on Android 7.0 (API 24)
 * and later.
 */
package com.teltevik.jgkz.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupUtils {
    public static void adjustPopupHeight(View view, Activity context, PopupWindow popupWindow) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){ //Android 7.0以上版本
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);//获取view在整个屏幕内的可视区域
            Rect visibleFrame1 = new Rect();
            context.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame1);
            int screenHeight = visibleFrame1.height();
            // Height is the visible window height minus the view's bottom edge plus the status bar
            // height: with 1800, 400 and 60 the popup is 1460 pixels tall.
            int popupHeight = screenHeight - visibleFrame.bottom + DeviceUtils.getStatusBarHeight();

            popupWindow.setHeight(popupHeight);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}

// Stand-in for ToastUtils (com.github.getActivity:ToastUtils), which can't be had here (JitPack only): shows an android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private static Context appContext;
    private static boolean gravitySet;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void init(Application application) {
        appContext = application;
    }

    /** Where later toasts appear. */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravitySet = true;
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    /** Shows the text as a short toast, from any thread; empty text shows nothing. */
    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final Context context = context();
        if (context == null) {
            return;
        }
        Runnable show = () -> {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            if (gravitySet) {
                toast.setGravity(gravity, xOffset, yOffset);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    private static Context context() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return appContext;
    }
}

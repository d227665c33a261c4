/*
 * Progress dialog with its own theme; its layout is set in onCreate. Touches outside the dialog do
 * not dismiss it, but the back key still can.
 */
package com.teltevik.jgkz.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.teltevik.jgkz.R;

/**
 * Small centred progress dialog shown while a request runs (BaseActivity/BaseFragment showLoading).
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogTheme);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbjg_dg_loading);
    }
}

package com.teltevik.jgkz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevik.jgkz.R;

/**
 * A dialog along the bottom of the screen, its full width: a bar with 取消 (closes it), the title and
 * 确定 (its click is the subclass's), over the content the subclass adds to the sheet.
 */
abstract class PickerSheetDialog extends Dialog {

    /** The bar's 确定. */
    protected TextView sure;

    PickerSheetDialog(Context context) {
        super(context, R.style.Dialog);
    }

    /** The sheet: white, vertical, with the bar in it. */
    protected LinearLayout sheet(String heading) {
        Context context = getContext();
        int h = (int) (16 * context.getResources().getDisplayMetrics().density);
        int v = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(0xFF999999);
        cancel.setPadding(h, v, h, v);
        cancel.setOnClickListener(view -> dismiss());
        TextView title = new TextView(context);
        title.setText(heading);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xFF333333);
        sure = new TextView(context);
        sure.setText("确定");
        sure.setTextColor(0xFF00B44E);
        sure.setPadding(h, v, h, v);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(sure);
        root.addView(bar);
        return root;
    }

    /** Makes the sheet the dialog's content, along the bottom and the screen's full width. */
    protected void showSheet(View root) {
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }
}

/*
 * Puts two NumberPickers over the same label list, 不限 followed by ages 16 to 65, into the bottom
 * sheet from PickerSheetDialog. On confirm, each picker's index becomes an age through valueAt:
 * index 0 gives 0, and any other index i gives 15 + i. The range check, listener call and dismiss
 * all run in the sure click handler, so the sheet stays open after a refused range.
 */
package com.teltevik.jgkz.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.teltevik.jgkz.utils.CommonUtils;

/**
 * Bottom sheet with two wheels for an age range. 0 ("不限") means no limit on that side. Confirm
 * passes (min, max) to the listener; a minimum above the maximum is refused.
 */
public class RangePickerDialog extends PickerSheetDialog {

    public interface OnRangeListener {
        void onRange(int min, int max);
    }

    private static final int MIN_AGE = 16;
    private static final int MAX_AGE = 65;

    private OnRangeListener listener;

    public RangePickerDialog(Context context) {
        super(context);
    }

    public void setListener(OnRangeListener listener) {
        this.listener = listener;
    }

    private String[] labels() {
        // One slot for each age from 16 to 65 (50 slots) plus the 不限 slot: 51 labels at indexes 0
        // to 50.
        String[] labels = new String[MAX_AGE - MIN_AGE + 2];
        labels[0] = "不限";
        for (int i = 1; i < labels.length; i++) {
            labels[i] = (MIN_AGE + i - 1) + "岁";
        }
        return labels;
    }

    private int valueAt(int index) {
        // Inverse of labels(): index 1 gives 16, index 50 gives 65, and index 0 gives 0.
        return index == 0 ? 0 : MIN_AGE + index - 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = sheet("年龄要求");

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        NumberPicker minPicker = new NumberPicker(context);
        NumberPicker maxPicker = new NumberPicker(context);
        String[] labels = labels();
        for (NumberPicker picker : new NumberPicker[]{minPicker, maxPicker}) {
            picker.setMinValue(0);
            picker.setMaxValue(labels.length - 1);
            picker.setDisplayedValues(labels);
            // No wrapping, so scrolling stops at 不限 at the top and at 65 at the bottom.
            picker.setWrapSelectorWheel(false);
            // Blocks focus on the picker's inner text field, so no keyboard opens and values come
            // only from the wheel.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        }
        TextView to = new TextView(context);
        to.setText("至");
        to.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        wheels.addView(minPicker);
        wheels.addView(to);
        wheels.addView(maxPicker);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showSheet(root);

        // sure was created by sheet() above; setting its click handler is left to this dialog.
        sure.setOnClickListener(v -> {
            int min = valueAt(minPicker.getValue());
            int max = valueAt(maxPicker.getValue());
            // A 0 side is open, so only two real ages are compared: 30 to 20 is refused, while 0
            // to 20 and 20 to 0 pass.
            if (min != 0 && max != 0 && min > max) {
                CommonUtils.showToast("最小年龄不能大于最大年龄");
                return;
            }
            if (listener != null) {
                listener.onRange(min, max);
            }
            // Reached only after the check passes and the listener has run.
            dismiss();
        });
    }
}

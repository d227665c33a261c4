/*
 * Builds its whole sheet in code, under the picker base class's title and sure button, and
 * switches between two modes with a radio group. Short-term mode shows date rows, and long-term
 * mode shows a list of working patterns read from the stored template. The daily time rows and the
 * reset link are shared by both modes. Each picker writes straight into the fields and the
 * matching label. Confirm validates the fields for the current mode before sending a mode-specific
 * set of values to the listener.
 */
package com.teltevik.jgkz.widget.dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltevik.jgkz.bean.TemplateBean;
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.ShareDataStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Working time of a position. Short-term (wm 0): a date range; long-term (wm 1): a working
 * pattern from the template's longtimemethod list. Both have a daily time range. Unset dates and
 * times are "不限"; in short-term mode the pattern is "-2" with an empty name.
 */
public class WorkTimeDialog extends PickerSheetDialog {

    public interface OnSelectListener {
        /**
         * Values belonging to the mode not in use are sent as fixed placeholders, not whatever was
         * picked before switching.
         */
        void onSelect(int wm, String fromDate, String endDate, String fromTime, String endTime,
                      String longTimeMethod, String longTimeMethodName);
    }

    /**
     * Marks a date or time that was never picked, or a time cleared by 时间不限.
     */
    private static final String ANY = "不限";

    private OnSelectListener listener;
    /**
     * 0 is short-term and 1 is long-term; the value is set by the mode radio group, which starts
     * on short-term.
     */
    private int wm = 0;
    private String fromDate = ANY;
    private String endDate = ANY;
    private String fromTime = ANY;
    private String endTime = ANY;
    /**
     * The pattern chosen in long-term mode; it stays null until a pattern radio is checked, and
     * long-term confirm requires it.
     */
    private TemplateCommonBean longMethod;

    public WorkTimeDialog(Context context) {
        super(context);
    }

    public void setSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a label on the left and a right-aligned value filling the remaining width, and returns
     * the value view so the caller can update it and attach a click handler.
     */
    private TextView row(LinearLayout parent, String label, String value, float density) {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        TextView name = new TextView(getContext());
        name.setText(label);
        name.setTextColor(0xFF333333);
        TextView valueText = new TextView(getContext());
        valueText.setText(value);
        valueText.setGravity(Gravity.END);
        valueText.setTextColor(0xFF666666);
        line.addView(name);
        line.addView(valueText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        parent.addView(line);
        return valueText;
    }

    private void pickDate(TextView target, boolean start) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date.
        new DatePickerDialog(getContext(), (view, year, month, day) -> {
            // month is zero-based, hence the +1; a month index of 2 with day 5 ends in -03-05
            // after the four-digit year. Zero padding keeps every date the same length, which the
            // string comparison in confirm depends on.
            String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
            if (start) fromDate = date;
            else endDate = date;
            target.setText(date);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickTime(TextView target, boolean start) {
        // A 24-hour picker that opens at 9:00 for the start and 18:00 for the end.
        new TimePickerDialog(getContext(), (view, hour, minute) -> {
            // Hour 9 and minute 5 become 09:05.
            String time = String.format(Locale.CHINA, "%02d:%02d", hour, minute);
            if (start) fromTime = time;
            else endTime = time;
            target.setText(time);
        }, start ? 9 : 18, 0, true).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = sheet("工作时间");

        RadioGroup modeGroup = new RadioGroup(context);
        modeGroup.setOrientation(RadioGroup.HORIZONTAL);
        modeGroup.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        RadioButton shortTerm = new RadioButton(context);
        shortTerm.setId(View.generateViewId());
        shortTerm.setText("短期兼职");
        RadioButton longTerm = new RadioButton(context);
        longTerm.setId(View.generateViewId());
        longTerm.setText("长期兼职");
        modeGroup.addView(shortTerm);
        modeGroup.addView(longTerm);
        root.addView(modeGroup);

        LinearLayout shortLayout = new LinearLayout(context);
        shortLayout.setOrientation(LinearLayout.VERTICAL);
        TextView fromDateText = row(shortLayout, "开始日期", fromDate, density);
        TextView endDateText = row(shortLayout, "结束日期", endDate, density);
        fromDateText.setOnClickListener(v -> pickDate(fromDateText, true));
        endDateText.setOnClickListener(v -> pickDate(endDateText, false));
        root.addView(shortLayout);

        RadioGroup longGroup = new RadioGroup(context);
        longGroup.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        List<TemplateCommonBean> methods = new ArrayList<>();
        TemplateBean template = ShareDataStore.getTemplate();
        // Without a template or its list, the long-term group has no buttons, and long-term
        // confirm can only show the toast.
        if (template != null && template.getLongtimemethod() != null) {
            methods.addAll(template.getLongtimemethod());
        }
        for (TemplateCommonBean method : methods) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setText(method.getLabel());
            // The bean rides on the button's tag so the change listener can recover it from the
            // checked view.
            button.setTag(method);
            longGroup.addView(button);
        }
        longGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View checked = group.findViewById(checkedId);
            // A checkedId with no matching view, such as when the group is cleared, resets the
            // choice to null.
            longMethod = checked == null ? null : (TemplateCommonBean) checked.getTag();
        });
        // Hidden until long-term mode is chosen.
        longGroup.setVisibility(View.GONE);
        root.addView(longGroup);

        TextView fromTimeText = row(root, "每日开始时间", fromTime, density);
        TextView endTimeText = row(root, "每日结束时间", endTime, density);
        fromTimeText.setOnClickListener(v -> pickTime(fromTimeText, true));
        endTimeText.setOnClickListener(v -> pickTime(endTimeText, false));

        TextView reset = new TextView(context);
        reset.setText("时间不限");
        reset.setTextColor(0xFF00B44E);
        reset.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (16 * density));
        // Clears only the daily times; the dates and the long-term pattern are kept.
        reset.setOnClickListener(v -> {
            fromTime = ANY;
            endTime = ANY;
            fromTimeText.setText(ANY);
            endTimeText.setText(ANY);
        });
        root.addView(reset);

        // Registered before check() below, so the initial check runs this handler and sets the
        // visibility for short-term mode.
        modeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            wm = checkedId == longTerm.getId() ? 1 : 0;
            shortLayout.setVisibility(wm == 0 ? View.VISIBLE : View.GONE);
            longGroup.setVisibility(wm == 1 ? View.VISIBLE : View.GONE);
        });
        modeGroup.check(shortTerm.getId());

        showSheet(root);

        sure.setOnClickListener(v -> {
            // Checked only when both dates are set; because both use the zero-padded
            // year-month-day format, string order equals calendar order. Leaving either date as 不限
            // skips the check.
            if (wm == 0 && !ANY.equals(fromDate) && !ANY.equals(endDate) && fromDate.compareTo(endDate) > 0) {
                CommonUtils.showToast("开始日期不能晚于结束日期");
                return;
            }
            if (wm == 1 && longMethod == null) {
                CommonUtils.showToast("请选择长期工作方式");
                return;
            }
            if (listener != null) {
                if (wm == 0) {
                    listener.onSelect(0, fromDate, endDate, fromTime, endTime, "-2", "");
                } else {
                    // Dates are sent as 不限 in long-term mode even if dates were picked before
                    // switching.
                    listener.onSelect(1, ANY, ANY, fromTime, endTime, longMethod.getValue(), longMethod.getLabel());
                }
            }
            dismiss();
        });
    }
}

/*
 * Shows a bottom-anchored dialog where the user picks a salary calculation mode from the
 * template's salaryCall list and types a commission value for it. onCreate fills a three-column
 * grid with the options, preselects the first one and opens the keyboard. Tapping an option stores
 * it as the adapter's selection and calls applyInputHint to change the input hint and unit label.
 * On confirm, onClick takes the selected option and the trimmed input, adds a unit suffix for
 * modes "0" and "1", passes the code, label and text to the CommissionListener, and dismisses.
 */
package com.teltevik.jgkz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.TemplateBean;
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.databinding.BbjgDgCommissionViewBinding;
import com.teltevik.jgkz.ui.pb.PbTemplateAdapter;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.ShareDataStore;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.teltevik.jgkz.listener.CommissionListener;

public class CommissionDialog extends Dialog implements View.OnClickListener {

    PbTemplateAdapter adapter;
    CommissionListener listener;
    Context context;

    BbjgDgCommissionViewBinding binding;
    /**
     * Only applyInputHint writes this, and onClick reuses it as the empty-input toast, so the
     * toast matches the hint on screen. Until an option is tapped it stays as the initial empty
     * string.
     */
    String hintText = "";

    //0 提成比例 1提成金额 2销售額的百分比
    public CommissionDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    public void setListener(CommissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Reads binding, so this depends on onCreate having run. The keyboard is hidden from the
        // input field before the window goes away.
        CommonUtils.hideKeyboard(context, binding.etCommission);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_dialog_sure:
                // selItem is read once here and reused below; the null check on the next lines
                // asks the adapter again.
                TemplateCommonBean selItem = adapter.getSelItem();
                String trim = binding.etCommission.getText().toString().trim();

                if (adapter.getSelItem() != null) {

                    if (TextUtils.isEmpty(trim)) {
                        CommonUtils.showToast(hintText);
                        return;
                    }

                    // Builds the text handed to the listener. For example, mode "0" with input
                    // "15" gives "15%", and mode "1" with input "30" gives "30元/件". Mode "2" or
                    // any other code passes the input unchanged.
                    if ("0".equals(selItem.getValue())) {
                        trim = trim + "%";
                    } else if ("1".equals(selItem.getValue())) {
                        trim = trim + "元/件";
                    }

                    if (listener != null) {
                        // The listener gets the raw mode code, the option's label, and the input
                        // with its suffix added. The dialog then closes whether or not a listener
                        // is set.
                        listener.commissionSel(selItem.getValue(), selItem.getLabel(), trim);
                    }
                    dismiss();
                } else {
                    CommonUtils.showToast("请选择薪资计算方式");
                }
                break;
        }
    }

    private void applyInputHint(TemplateCommonBean bean) {
        if (bean == null) {
            return;
        }
        String value = bean.getValue();

        // Java throws NullPointerException when a switch on a String gets null, so the option's
        // value must not be null. Codes other than "0", "1" and "2" leave the hint, hintText and
        // unit label as they were.
        switch (value) {
            case "0":
                hintText = "请输入提成百分比";
                binding.etCommission.setHint(hintText);
                binding.tvUnit.setText("%");
                break;
            case "1":
                hintText = "请输入金额";
                binding.etCommission.setHint(hintText);
                binding.tvUnit.setText("元/件");
                break;
            case "2":
                hintText = "例：销售额的10%";
                binding.etCommission.setHint(hintText);
                binding.tvUnit.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BbjgDgCommissionViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.x = 0;
        // With BOTTOM gravity, y is measured up from the bottom edge, so -20 moves the window 20
        // pixels further down.
        windowParams.y = -(20);
        // Makes the dialog as wide as the display in pixels.
        windowParams.width = this.getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(windowParams);
        setCanceledOnTouchOutside(true);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new PbTemplateAdapter();
        binding.recyclerView.setAdapter(adapter);

        // The template is dereferenced without a check, so ShareDataStore must already hold one.
        // applyInputHint is not called for this preselected first item, so the hint and unit keep
        // their layout values until the user taps an option.
        TemplateBean template = ShareDataStore.getTemplate();
        if (template.getSalaryCall() != null && template.getSalaryCall().size() > 0) {
            TemplateCommonBean commonBean = template.getSalaryCall().get(0);
            adapter.setSelItem(commonBean);
        }

        // Data is set after the selection, so the first bind already shows the first item as
        // selected.
        adapter.setNewData(template.getSalaryCall());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view1, int position) {
                // Uses the outer adapter field, not the adapter1 parameter, so the item comes from
                // the same adapter that holds the selection.
                TemplateCommonBean item = adapter.getItem(position);
                adapter.setSelItem(item);
                // Rebinds every cell so the old selection loses its highlight and the new one
                // gains it.
                adapter.notifyDataSetChanged();

                applyInputHint(item);
            }
        });

        binding.btCancel.setOnClickListener(this);
        binding.btDialogSure.setOnClickListener(this);

        binding.etCommission.setFocusable(true);
        binding.etCommission.setFocusableInTouchMode(true);
        binding.etCommission.requestFocus();
        // The Handler is bound to the current thread's looper. The keyboard request runs 200 ms
        // later, after onCreate has returned, rather than during view setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showKeyboard(context, binding.etCommission);
            }
        }, 200);
    }
}

/*
 * Offers a fixed two-option gender picker in a bottom-anchored, two-column dialog and reports the
 * chosen option. onCreate builds the two options in code, preselects the first and lets row taps
 * change the adapter's selection. onClick passes that selection to the CancelSignListener. The
 * nested Listener interface lets callers implement a gender-named callback, which onSelected
 * forwards to.
 */
package com.teltevik.jgkz.ui.vita;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.databinding.BbjgDgSelSexBinding;
import com.teltevik.jgkz.ui.position.TemplateAdapter;
import com.teltevik.jgkz.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import com.teltevik.jgkz.listener.CancelSignListener;
import com.teltevik.jgkz.R;

public class GenderSelectDialog extends Dialog implements View.OnClickListener{
    BbjgDgSelSexBinding binding;
    CancelSignListener listener;
    TemplateAdapter adapter;

    public void setListener(CancelSignListener listener) {
        this.listener = listener;
    }

    public GenderSelectDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // cancel button
            case R.id.btn_cancel:
                dismiss();
                break;
            // confirm button
            case R.id.btn_submit:
                // Because onCreate always preselects an option, this is non-null once the dialog
                // is shown, and the toast branch is a guard only.
                if (adapter.getSelItem() != null) {
                    if (listener != null) {
                        listener.onSelected(adapter.getSelItem());
                    }
                    dismiss();
                } else {
                    CommonUtils.showToast("请选择性别");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BbjgDgSelSexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window=getWindow() ;
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x=0;
        lp.y=-20;
        // Uses the same window placement as the other selection dialogs: full screen width,
        // anchored to the bottom, with y set to -20 pixels from the bottom edge.
        lp.width=getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        binding.tvTitle.setText("性别选择");
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new TemplateAdapter();
        adapter.setLabCount(2);
        binding.recyclerView.setAdapter(adapter);
        List<TemplateCommonBean> list = new ArrayList<>();
        // Each option pairs a code with its label: "1" is paired with 男 (male), and "0" below is
        // paired with 女 (female). The listener receives the bean, so callers can read either
        // value.
        TemplateCommonBean tcb = new TemplateCommonBean("1","男");
        list.add(tcb);
        list.add(new TemplateCommonBean("0","女"));
        // The same tcb instance that is in the list is selected, so the adapter can match the
        // default to the first row.
        adapter.setSelItem(tcb);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped position indexes the adapter's data, so 0 gives the male option and 1
                // the female option.
                TemplateCommonBean item = adapter.getItem(i);
                adapter.setSelItem(item);
                adapter.notifyDataSetChanged();
            }
        });
        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }

    /**
     * Listener by gender name; it is also a CancelSignListener, so setListener takes it as well as
     * a plain lambda.
     */
    public interface Listener extends CancelSignListener {
        /**
         * Implementers supply only this method; the default onSelected below routes the dialog's
         * callback to it.
         */
        void onGenderSelect(TemplateCommonBean bean);

        @Override
        default void onSelected(TemplateCommonBean bean) {
            onGenderSelect(bean);
        }
    }
}

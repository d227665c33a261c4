/*
 * Presents a bottom-anchored, two-column list of education levels taken from the shared
 * Constants.vitaInfo and reports the chosen one. onCreate builds the list and preselects the first
 * entry. Each row tap moves the adapter's selection. onClick reads that selection back and hands
 * it to the CancelSignListener before dismissing. The list content depends on Constants.vitaInfo
 * being filled before the dialog is shown.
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
import com.teltevik.jgkz.bean.VitaInfoBean;
import com.teltevik.jgkz.databinding.BbjgDgSelSexBinding;
import com.teltevik.jgkz.ui.position.TemplateAdapter;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.teltevik.jgkz.listener.CancelSignListener;
import com.teltevik.jgkz.R;

public class EducationSelectDialog extends Dialog implements View.OnClickListener{
    BbjgDgSelSexBinding binding;
    CancelSignListener listener;
    TemplateAdapter adapter;

    public void setListener(CancelSignListener listener) {
        this.listener = listener;
    }

    public EducationSelectDialog(Context context) {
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
                // The selection lives only in the adapter. It is null when the education list was
                // empty or vitaInfo was missing, and in that case a toast is shown and the dialog
                // stays open.
                if (adapter.getSelItem() != null) {
                    if (listener != null) {
                        listener.onSelected(adapter.getSelItem());
                    }
                    dismiss();
                } else {
                    CommonUtils.showToast("请学历选择");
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
        // Gravity.BOTTOM anchors the window to the screen bottom. With that gravity, lp.y is an
        // offset measured from the bottom edge, here -20 pixels, and lp.x of 0 keeps it
        // horizontally unshifted.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x=0;
        lp.y=-20;
        lp.width=getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        binding.tvTitle.setText("学历选择");
        // The grid's span of 2 and setLabCount(2) are both set to two; they are kept equal for the
        // two-column layout.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new TemplateAdapter();
        adapter.setLabCount(2);
        binding.recyclerView.setAdapter(adapter);
        VitaInfoBean vitaInfo = Constants.vitaInfo;
        // If vitaInfo is null, the adapter gets no data, so the list is empty and confirm can only
        // show the toast.
        if(vitaInfo!=null){
            List<TemplateCommonBean> list = vitaInfo.getEducation();
            if (list != null && list.size() > 0) {
                TemplateCommonBean tcb = list.get(0);
                // The first entry is preselected before the data is set, so the rows first appear
                // with a default already chosen. For a list [A, B, C], A starts selected.
                adapter.setSelItem(tcb);
            }
            adapter.setNewData(list);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                TemplateCommonBean item = adapter.getItem(i);
                adapter.setSelItem(item);
                // Every row is rebound so both the old and the new selected rows redraw with their
                // changed state.
                adapter.notifyDataSetChanged();
            }
        });
        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }
}

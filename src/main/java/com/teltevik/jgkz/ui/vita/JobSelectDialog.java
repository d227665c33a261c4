/*
 * Lets the user choose an occupation from the label list in the shared Constants.vitaInfo, shown
 * as a bottom-anchored two-column grid. onCreate fills the adapter and preselects the first label,
 * and row taps update the adapter's selection. onClick sends the current selection to the
 * CancelSignListener and closes the dialog. Apart from the title, the data source and the toast
 * text, the flow matches the education selector.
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

public class JobSelectDialog extends Dialog implements View.OnClickListener{
    BbjgDgSelSexBinding binding;
    CancelSignListener listener;
    TemplateAdapter adapter;

    public void setListener(CancelSignListener listener) {
        this.listener = listener;
    }

    public JobSelectDialog(Context context) {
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
                // A null selection arises only when vitaInfo was null or its label list was empty;
                // the dialog then stays open with a toast.
                if (adapter.getSelItem() != null) {
                    if (listener != null) {
                        listener.onSelected(adapter.getSelItem());
                    }
                    dismiss();
                } else {
                    CommonUtils.showToast("请选择职业");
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
        // Full display width, plus the bottom gravity and the y offset above, keep this dialog's
        // placement identical to the gender and education selectors.
        lp.width=getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        binding.tvTitle.setText("职业选择");
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new TemplateAdapter();
        adapter.setLabCount(2);
        binding.recyclerView.setAdapter(adapter);
        VitaInfoBean vitaInfo = Constants.vitaInfo;
        if(vitaInfo!=null){
            // Reads the label list rather than the education list, which is the only data
            // difference from the education dialog.
            List<TemplateCommonBean> list = vitaInfo.getLableList();
            if (list != null && list.size() > 0) {
                TemplateCommonBean tcb = list.get(0);
                // Preselecting the first label means that tapping confirm without any row tap
                // still returns a value. For the list [X, Y], that value is X.
                adapter.setSelItem(tcb);
            }
            adapter.setNewData(list);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                TemplateCommonBean item = adapter.getItem(i);
                adapter.setSelItem(item);
                // A full rebind clears the old highlight and draws the new one, because the
                // selection is tracked in the adapter and not per row.
                adapter.notifyDataSetChanged();
            }
        });
        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }
}

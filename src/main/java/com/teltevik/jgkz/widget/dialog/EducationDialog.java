/*
 * Shows a bottom-anchored dialog listing the template's education options in a three-column grid.
 * The adapter holds the selected item: the first option is preselected when the list has entries,
 * and a tap replaces the selection. On confirm, the selected item is passed to
 * CancelSignListener.onItemSelected and the dialog closes. If the adapter reports no selection, a
 * toast is shown instead.
 */
package com.teltevik.jgkz.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.TemplateBean;
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.databinding.BbjgDgEducationBinding;
import com.teltevik.jgkz.ui.pb.PbTemplateAdapter;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.ShareDataStore;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.teltevik.jgkz.listener.CancelSignListener;

public class EducationDialog extends Dialog implements View.OnClickListener {

    PbTemplateAdapter adapter;
    CancelSignListener listener;

    BbjgDgEducationBinding binding;

    public EducationDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public void setListener(CancelSignListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_dialog_sure:
                // The selection comes straight from the adapter, set either by the preselection in
                // onCreate or by a tap.
                if (adapter.getSelItem() != null) {
                    if (listener != null) listener.onItemSelected(adapter.getSelItem());
                    dismiss();
                } else {
                    CommonUtils.showToast("学历选择");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BbjgDgEducationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.x = 0;
        // With BOTTOM gravity, -20 moves the window 20 pixels further toward the bottom edge.
        windowParams.y = -(20);
        windowParams.width = this.getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(windowParams);
        setCanceledOnTouchOutside(true);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new PbTemplateAdapter();
        binding.recyclerView.setAdapter(adapter);

        // The template must already be stored, since it is dereferenced without a check. The first
        // entry is preselected only when the list is non-null and non-empty.
        TemplateBean template = ShareDataStore.getTemplate();
        if (template.getEducation() != null && template.getEducation().size() > 0) {
            TemplateCommonBean commonBean = template.getEducation().get(0);
            adapter.setSelItem(commonBean);
        }

        adapter.setNewData(template.getEducation());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view1, int position) {
                // Reads from the outer adapter field so the selection is stored on the same
                // adapter that onClick queries.
                TemplateCommonBean item = adapter.getItem(position);
                adapter.setSelItem(item);
                // Rebinds all cells so only the newly selected option appears selected.
                adapter.notifyDataSetChanged();
            }
        });

        binding.btCancel.setOnClickListener(this);
        binding.btDialogSure.setOnClickListener(this);
    }
}

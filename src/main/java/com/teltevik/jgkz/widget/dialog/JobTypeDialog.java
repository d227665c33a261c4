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
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.databinding.BbjgDgSelSexBinding;
import com.teltevik.jgkz.listener.CancelSignListener;
import com.teltevik.jgkz.ui.pb.PbTemplateAdapter;
import com.teltevik.jgkz.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for the kind of position to publish (its value is the type id, "2" = online).
 * Confirm hands the chosen item to the listener.
 */
public class JobTypeDialog extends Dialog implements View.OnClickListener {

    BbjgDgSelSexBinding binding;
    PbTemplateAdapter adapter;
    CancelSignListener listener;

    public JobTypeDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public JobTypeDialog setListener(CancelSignListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnCancel) {
            dismiss();
        } else if (v == binding.btnConfirm) {
            if (adapter.getSelItem() != null) {
                if (listener != null) {
                    listener.onSelected(adapter.getSelItem());
                }
                dismiss();
            } else {
                CommonUtils.showToast("请选择兼职类型");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BbjgDgSelSexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        binding.tvTitle.setText("选择兼职类型");

        List<TemplateCommonBean> list = options();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new PbTemplateAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The first option is preselected, so confirm works without a tap.
        if (!list.isEmpty()) {
            adapter.setSelItem(list.get(0));
        }
        adapter.setNewData(list);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            adapter.setSelItem(adapter.getItem(position));
            adapter.notifyDataSetChanged();
        });
        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }

    /** The kinds the publish code tells apart by type id: "1" offline (needs a package), "2" online. */
    private List<TemplateCommonBean> options() {
        List<TemplateCommonBean> list = new ArrayList<>();
        list.add(new TemplateCommonBean("1", "线下兼职"));
        list.add(new TemplateCommonBean("2", "线上兼职"));
        return list;
    }
}

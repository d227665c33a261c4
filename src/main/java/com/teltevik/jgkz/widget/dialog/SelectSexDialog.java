/*
 * Shows a fixed list of options as a three-column grid at the bottom of the screen, with one
 * option marked as chosen at a time. The constructor only stores the title, the empty-choice toast
 * and the options; the views and the adapter exist only once onCreate runs, and onClick relies on
 * them. Taps on grid items move the selection inside the adapter, and confirm reads it back from
 * there and passes it to the listener. Subclasses reuse the whole flow by passing their own title,
 * toast and options.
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
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.databinding.BbjgDgSelSexBinding;
import com.teltevik.jgkz.listener.CancelSignListener;
import com.teltevik.jgkz.ui.pb.PbTemplateAdapter;
import com.teltevik.jgkz.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom sheet for the gender a position asks for: 不限 (-1), 男 (1), 女 (0). Confirm hands the chosen item to the listener.
 */
public class SelectSexDialog extends Dialog implements View.OnClickListener {

    BbjgDgSelSexBinding binding;
    PbTemplateAdapter adapter;
    CancelSignListener listener;
    private final String title;
    private final String emptyToast;
    private final List<TemplateCommonBean> options;

    public SelectSexDialog(Context context) {
        // Three options in the order 不限, 男, 女, so 不限 is the one preselected when the sheet opens.
        this(context, "性别要求", "请选择性别", Arrays.asList(new TemplateCommonBean("-1", "不限"),
                new TemplateCommonBean("1", "男"), new TemplateCommonBean("0", "女")));
    }

    /** The same bottom sheet for another one-of choice (JobTypeDialog). */
    protected SelectSexDialog(Context context, String title, String emptyToast, List<TemplateCommonBean> options) {
        super(context, R.style.Dialog);
        this.title = title;
        this.emptyToast = emptyToast;
        this.options = options;
    }

    /**
     * Returns this so the call can be chained after the constructor; the listener may stay null,
     * in which case confirm just closes.
     */
    public SelectSexDialog setListener(CancelSignListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnCancel) {
            dismiss();
        } else if (v == binding.btnConfirm) {
            // Confirm with nothing selected, which happens only when options is empty, keeps the
            // dialog open and shows emptyToast.
            if (adapter.getSelItem() != null) {
                if (listener != null) {
                    listener.onSelected(adapter.getSelItem());
                }
                dismiss();
            } else {
                CommonUtils.showToast(emptyToast);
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
        // Full screen width in pixels, so the sheet spans edge to edge whatever width the style
        // gives it.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        binding.tvTitle.setText(title);

        // The adapter gets its own resizable copy rather than the fixed-size list built by
        // Arrays.asList.
        List<TemplateCommonBean> list = new ArrayList<>(options);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new PbTemplateAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The first option is preselected, so confirm works without a tap.
        if (!list.isEmpty()) {
            adapter.setSelItem(list.get(0));
        }
        adapter.setNewData(list);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Replaces the selection with the tapped item and redraws every row, so the previously
            // chosen row is redrawn too.
            adapter.setSelItem(adapter.getItem(position));
            adapter.notifyDataSetChanged();
        });
        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }
}

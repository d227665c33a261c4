/*
 * Shows a full-width dialog anchored at the bottom of the screen whose list is filled by a signed
 * request sent when the dialog is created. onCreate inflates the layout, wires the buttons and the
 * list, then calls loadLabs. loadLabs encrypts and signs the parameters, queries on the io
 * scheduler and hands the result to the adapter on the main thread. Tapping a row stores its
 * position as the adapter's selection. The confirm button passes the selected item to the listener
 * when both exist, then dismisses.
 */
package com.teltevik.jgkz.ui.position;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplateList;
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.databinding.BbjgDgCancelSignBinding;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import com.teltevik.jgkz.listener.CancelSignListener;
import io.reactivex.schedulers.Schedulers;

/**
 * Bottom dialog that lists selectable labels and reports the chosen one.
 */
public class CancelSignDialog extends Dialog implements View.OnClickListener {
    /**
     * Created in onCreate and null until then, so nothing that touches views may run before the
     * dialog is first created.
     */
    BbjgDgCancelSignBinding binding;
    /**
     * Created in onCreate; it holds both the loaded items and the selected position that confirm
     * reads.
     */
    CancelSignAdapter adapter;
    /**
     * Optional; if it is never set, confirm still dismisses but the selection is not reported
     * anywhere.
     */
    CancelSignListener listener;

    public CancelSignDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * onNext writes to the adapter, so this must run after onCreate has created it, which is why
     * onCreate calls it last.
     */
    public void loadLabs() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", 20);

        String agentString = CommonUtils.buildAgentString();
        // The signature covers the encrypted parameter map rather than the raw one, together with
        // the endpoint path and the same agent string that is sent with the request.
        Map<String, String> signParams = DesParamCrypto.buildEncryptedParams(params);
        String signature = CommonUtils.buildSignature(signParams, ApiUrl.SYS_SELECTS, agentString);

        // The request runs on the io scheduler and results arrive on the main thread, so the
        // adapter update in onNext touches views on the UI thread.
        ApiBase.getHttpService().getLabList(signature, agentString, signParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplateList<TemplateCommonBean>>() {
                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplateList<TemplateCommonBean> response) {
                        // Replaces the whole list with the response data rather than appending to
                        // it.
                        adapter.setNewData(response.getData());

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    public void setListener(CancelSignListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_img:
                dismiss();
                break;
            case R.id.confirm_btn:
                // getItem gives null for an index with no item behind it, such as any index on an
                // empty list, and then the listener is skipped.
                TemplateCommonBean selItem = adapter.getItem(adapter.getSelPosition());
                if( selItem!=null ) {
                    if (listener != null) {
                        listener.onSelected(selItem);
                    }
                }

                // Dismisses whether or not an item was reported.
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BbjgDgCancelSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 全屏显示、底部弹出
        Window window = this.getWindow();
        // Bottom gravity plus a width equal to the screen's pixel width makes the window span the
        // screen; lp.y of -20 is an offset measured from the edge chosen by the gravity.
        window.setGravity( Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        // Touching outside the window closes it without calling the listener.
        setCanceledOnTouchOutside(true);

        binding.cancelBtn.setOnClickListener(this);
        binding.confirmBtn.setOnClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new CancelSignAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the position is stored; notifyDataSetChanged redraws every row, so the row
                // that was selected before can update its look as well.
                CancelSignDialog.this.adapter.setSelPosition(position);
                CancelSignDialog.this.adapter.notifyDataSetChanged();
            }
        });

        loadLabs();


    }
}

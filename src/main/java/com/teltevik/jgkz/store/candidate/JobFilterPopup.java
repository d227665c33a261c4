/*
 * Shows a popup listing job filter options fetched over HTTP, with an all-jobs row added in front
 * of whatever list arrives and the current selection highlighted. The constructor builds the list
 * and starts the request. The reply reaches fillJobs on the main thread, and tapping any row,
 * including the added one, hands its bean to the listener and dismisses.
 */
package com.teltevik.jgkz.store.candidate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.FilterPositionBean;
import com.teltevik.jgkz.store.adapter.CandidateFilterJobAdapter;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.PopupUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class JobFilterPopup extends PopupWindow {

    Context context;
    RecyclerView recyclerView;
    CandidateFilterJobAdapter adapter;
    /**
     * Read when fillJobs runs, not when the popup is built. A job set through setSelectedJob after
     * construction still counts if it is set before the reply arrives.
     */
    FilterPositionBean selectedJob;
    OnJobSelectListener listener;

    /**
     * context must be an Activity, because it is cast for PopupUtils.adjustPopupHeight.
     */
    public JobFilterPopup(Context context, View lineView) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_filter_job, null, false);
        recyclerView = view.findViewById(R.id.rv_jobs);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new CandidateFilterJobAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Qualified with JobFilterPopup.this because the callback's own adapter parameter
                // hides the field.
                FilterPositionBean bean = JobFilterPopup.this.adapter.getItem(position);
                if (bean != null && listener != null){
                    listener.onJobSelected(bean);
                }
                dismiss();
            }
        });
        setContentView(view);
        PopupUtils.adjustPopupHeight(lineView, (Activity) context, this);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        loadJobTypes();
        view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Changes the given list by inserting the all-jobs row with id "-1" at index 0, so a reply of
     * two jobs becomes three rows, and a null list becomes that single row. With no selectedJob
     * the adapter keeps its default id "-1", so the inserted row is the one highlighted.
     */
    private void fillJobs(List<FilterPositionBean> list){
        if (list == null){
            list = new ArrayList<>();
        }
        list.add(0, new FilterPositionBean("全部兼职", "-1"));
        if (selectedJob != null){
            adapter.setSelectedJobId(selectedJob.getJobId());
        }
        adapter.setNewData(list);
    }

    public void loadJobTypes(){
        // The signature is built from no parameters, the endpoint constant, and the same agent
        // string that is sent with the request.
        String agent = CommonUtils.buildAgentString();
        String signature = CommonUtils.buildSignature(null, ApiUrl.JOB_PUB_TYPE_COUNT, agent);
        // The request runs on the io scheduler and its results are observed on the Android main
        // thread, so fillJobs can touch the adapter directly.
        ApiBase.getHttpService().queryTypeCountList(signature, agent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<List<FilterPositionBean>>>() {
                    // On error only the "全部兼职" row is shown.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        fillJobs(null);
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<FilterPositionBean>> listResponseTemplate) {
                        fillJobs(listResponseTemplate.getData());
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }
                });
    }

    public void setOnJobSelectListener(OnJobSelectListener listener){
        this.listener = listener;
    }

    public void setSelectedJob(FilterPositionBean selectedJob){
        this.selectedJob = selectedJob;
    }

    public interface OnJobSelectListener{
        void onJobSelected(FilterPositionBean bean);
    }
}

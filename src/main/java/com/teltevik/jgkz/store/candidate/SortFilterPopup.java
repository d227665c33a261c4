/*
 * Shows a full-width popup with two fixed sort options, reusing the job filter layout and
 * CandidateFilterJobAdapter to list them. The options are built locally from sortType with no
 * request. Tapping one passes its bean to the listener and dismisses the popup.
 */
package com.teltevik.jgkz.store.candidate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.bean.FilterPositionBean;
import com.teltevik.jgkz.store.adapter.CandidateFilterJobAdapter;
import com.teltevik.jgkz.utils.PopupUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SortFilterPopup extends PopupWindow {

    Context context;
    RecyclerView recyclerView;
    CandidateFilterJobAdapter adapter;
    OnSortSelectListener listener;
    /**
     * 1 picks the pair with ids "1" and "2"; any other value picks ids "3" and "4".
     */
    int sortType;

    public SortFilterPopup(Context context, int sortType, View lineView) {
        this.context = context;
        this.sortType = sortType;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_filter_job, null, false);
        recyclerView = view.findViewById(R.id.rv_jobs);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new CandidateFilterJobAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean's job id carries the sort code, so tapping 最新报名 when sortType is 1
                // delivers a bean whose id is "2".
                FilterPositionBean bean = SortFilterPopup.this.adapter.getItem(position);
                if (bean != null && listener != null){
                    listener.onSortSelected(bean);
                }
                dismiss();
            }
        });
        setContentView(view);
        // context must be an Activity, because it is cast for PopupUtils.adjustPopupHeight.
        PopupUtils.adjustPopupHeight(lineView, (Activity) context, this);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        loadSortOptions();
        view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * No option has id "-1", so the adapter's default selection matches no row and none is
     * highlighted.
     */
    private void loadSortOptions(){
        List<FilterPositionBean> list = new ArrayList<>();
        if (sortType == 1){
            list.add(new FilterPositionBean("最早报名", "1"));
            list.add(new FilterPositionBean("最新报名", "2"));
        }else{
            list.add(new FilterPositionBean("最早录取", "3"));
            list.add(new FilterPositionBean("最新录取", "4"));
        }
        adapter.setNewData(list);
    }

    public void setOnSortSelectListener(OnSortSelectListener listener){
        this.listener = listener;
    }

    /**
     * Called once per tap, before dismiss. A tap with no listener set just closes the popup.
     */
    public interface OnSortSelectListener{
        void onSortSelected(FilterPositionBean bean);
    }
}

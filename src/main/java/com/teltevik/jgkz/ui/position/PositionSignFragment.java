/*
 * Shows the user's job applications, optionally limited to one application status, with
 * pull-to-refresh and load-more from a refresh layout. initAllMembersView sets up the list and its
 * click handlers, then calls lazyLoad, which queries only once the view is prepared and visible.
 * Each response stores the server's total, stops the refresh and load indicators and goes to
 * renderRecords. Load-more compares the adapter's item count with that total to decide whether to
 * request another page or mark the end.
 */
package com.teltevik.jgkz.ui.position;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.base.LazyBaseFragment;
import com.teltevik.jgkz.bean.ClosePage;
import com.teltevik.jgkz.bean.PositionSignBean;
import com.teltevik.jgkz.bean.PositionSignPBean;
import com.teltevik.jgkz.databinding.BbjgFgPositionSignBinding;
import com.teltevik.jgkz.ui.chat.ChatActivity;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 岗位广场报名
 */
public class PositionSignFragment extends LazyBaseFragment<BbjgFgPositionSignBinding> {
    PositionSignAdapter signAdapter;
    /**
     * 页码
     */
    int page = Constants.flagOne;
    // 报名状态筛选，-1表示不限
    int status = -1;
    /**
     * Total record count from the latest response; load-more stops once the adapter holds this
     * many items.
     */
    int total;

    /**
     * Set by VPPositionAdapter when it hands out the page; it does not trigger a reload.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The first page replaces the list and, when empty, shows an empty view with a back button;
     * later pages are appended.
     */
    private void renderRecords(PositionSignPBean sign) {
        if (sign == null || signAdapter == null) {
            return;
        }
        if (page == Constants.flagOne) {
            List<PositionSignBean> beanList = sign.getRecords();
            if (beanList == null || beanList.size() == 0) {
                View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.bbjg_list_empty_view, null);
                TextView des = emptyView.findViewById(R.id.tv_err_des);
                des.setText("你还没有相关岗位，\n一键报名，开始兼职吧！");
                des.setGravity(Gravity.CENTER);
                ImageView errImg = emptyView.findViewById(R.id.iv_err_img);
                errImg.setImageResource(R.drawable.bbjg_empty_1);
                TextView backBtn = emptyView.findViewById(R.id.btn_back);
                backBtn.setVisibility(View.VISIBLE);
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Posts a ClosePage event on the default EventBus and then finishes the
                        // host activity.
                        EventBus.getDefault().post(new ClosePage(Constants.maxCount, 0));
                        getActivity().finish();
                    }
                });
                signAdapter.setEmptyView(emptyView);
            }
            // Called for empty results too, so a refresh that returns nothing clears any old rows.
            signAdapter.setNewData(beanList);
        } else {
            signAdapter.addData(sign.getRecords());
        }
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        binding.rvSign.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        signAdapter = new PositionSignAdapter();
        binding.rvSign.setAdapter(signAdapter);
        // A row tap opens the application detail with the application id and job id.
        signAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PositionSignBean signBean = signAdapter.getItem(position);
                if (signBean == null)
                    return;
                Intent intent = new Intent(getActivity(), SignDetailActivity.class);
                intent.putExtra(Constants.intentSubId, signBean.getApplyId());
                intent.putExtra(Constants.intentJobId, signBean.getJobId());
                startActivity(intent);
            }
        });
        // Three row buttons, matched by view id: one opens chat with the job id, application id
        // and the getPubId value as the user id; one opens similar positions; one opens
        // evaluation.
        signAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PositionSignBean signBean = signAdapter.getItem(position);
                if (signBean == null)
                    return;
                switch (view.getId()) {
                    case R.id.tvPsNo:
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra(Constants.intentJobId, signBean.getJobId());
                        intent.putExtra(Constants.intentSubId, signBean.getApplyId());
                        intent.putExtra(Constants.intentUserId, signBean.getPubId());
                        startActivity(intent);
                        break;
                    case R.id.tvPsSign:
                        Intent i1 = new Intent(getActivity(), SimilarPositionActivity.class);
                        i1.putExtra(Constants.intentJobId, signBean.getJobId());
                        startActivity(i1);
                        break;
                    case R.id.tvPsOk:
                        Intent i2 = new Intent(getActivity(), EvaluateActivity.class);
                        i2.putExtra(Constants.intentSubId, signBean.getApplyId());
                        startActivity(i2);
                        break;
                    default:
                        break;
                }
            }
        });
        setListener();
        // isPrepared is set before lazyLoad because lazyLoad returns early without it.
        isPrepared = true;
        lazyLoad();
    }

    private void setListener() {
        // Load-more is turned off while the list does not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from the first page.
                page = Constants.flagOne;
                queryJobList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (binding.refreshLayout == null) {
                    return;
                }
                // With total 25 and 20 loaded items, page goes up and the next page is requested;
                // with 25 loaded, the layout shows that no more data exists.
                if (signAdapter.getItemCount() < total) {
                    page++;
                    queryJobList();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Both inherited flags must be set; otherwise this call does nothing and a later call has
        // to load the list.
        if (!isPrepared || !isVisible) {
            return;
        }
        page = Constants.flagOne;
        queryJobList();
    }

    /**
     * Stops both indicators whichever one started the request, so one method serves refresh,
     * load-more and errors.
     */
    public void dismiss() {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * 获取报名列表
     */
    public void queryJobList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", Constants.pageSize);
        // -1 means no status filter, so the key is left out.
        if (status != -1)
            params.put("status", status);
        String agent = CommonUtils.buildAgentString();
        Map<String, String> paramsDES = DesParamCrypto.buildEncryptedParams(params);
        String signStr = CommonUtils.buildSignature(paramsDES, ApiUrl.JOB_SUB_APPLY_LIST, agent);
        ApiBase.getHttpService().queryApplyList(signStr, agent, paramsDES).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<ResponseTemplate<PositionSignPBean>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Undoes the load-more page increment so the next pull up asks for the same page
                // again.
                if (page > Constants.flagOne)
                    page--;
                dismiss();
            }

            @Override
            public void onNetWorkError() {
                super.onNetWorkError();
                if (page > Constants.flagOne)
                    page--;
                dismiss();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Adds the subscription only when the inherited collection exists.
                if (disposables != null)
                    disposables.add(d);
            }

            @Override
            public void onNext(ResponseTemplate<PositionSignPBean> response) {
                dismiss();
                // The total is stored before rendering so the next load-more check compares
                // against the latest count.
                total = response.getData().getTotal();
                renderRecords(response.getData());
            }
        });
    }
}

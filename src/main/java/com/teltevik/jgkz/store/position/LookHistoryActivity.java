/*
 * Lists the users who viewed one job, with pull-to-refresh and paging, and lets the user open a
 * chat with any viewer. initAllMembersView reads the job id from the intent, wires the refresh
 * layout and the adapter, and then loads the first page. queryJobList sends an encrypted, signed
 * request whose optional lastViewTime cursor decides whether the reply replaces the list or
 * extends it. starSession asks the server for a chat session with one viewer and opens
 * ChatActivity with the result.
 */
package com.teltevik.jgkz.store.position;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.teltevik.jgkz.api.ResponseTemplateList;
import com.teltevik.jgkz.base.BaseActivity;
import com.teltevik.jgkz.bean.JobHistoryBean;
import com.teltevik.jgkz.bean.MsgProBean;
import com.teltevik.jgkz.databinding.BbjgAcCommonMoreListviewBinding;
import com.teltevik.jgkz.store.chat.ChatActivity;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LookHistoryActivity extends BaseActivity<BbjgAcCommonMoreListviewBinding> implements View.OnClickListener {

    /**
     * Job whose viewers are listed, read once from the launching intent and sent with every list
     * and session request.
     */
    String jobId;
    /**
     * Paging cursor: an empty value means the first page, and anything else is the last loaded
     * item's view time. It is cleared on refresh, set on load-more, and read both when the request
     * is built and when the reply arrives.
     */
    String lastViewTime;

    LookHistoryAdapter historyAdapter;

    /**
     * A null session result does nothing; otherwise the whole result plus its session, job and
     * target user ids are passed to ChatActivity as extras.
     */
    private void openChat(MsgProBean item) {
        if (item == null)
            return;

        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra(Constants.intentData, item);
        intent.putExtra(Constants.intentSessionId, item.getSessionId());
        intent.putExtra(Constants.intentJobId, item.getJobId());
        intent.putExtra(Constants.intentUserId, item.getToUserId());
        startActivity(intent);
    }

    private void setListener() {
        // Keeps load-more from firing when the list does not fill the screen, so a short first
        // page does not trigger an immediate second request.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the cursor makes queryJobList request the first page and makes the
                // reply replace the adapter's data.
                lastViewTime = "";
                queryJobList();
            }
        });
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 防閃退
                if (null == binding.refreshLayout) {
                    return;
                }
                // 取最后一条的浏览时间作为分页参数
                List<JobHistoryBean> history = historyAdapter.getData();
                // The cursor comes from the last row loaded; if the list is empty, lastViewTime
                // keeps its previous value, which after a refresh is empty, so the next reply
                // replaces the list.
                if(null != history && history.size() > 0){
                    JobHistoryBean lastItem = history.get(history.size()-1);
                    lastViewTime = "" + lastItem.getLastviewTime();
                }

                queryJobList();
            }
        });
    }

    // region 开启对话

    private void starSession(String jobId, String toId) {
        // Shows a loading indicator and then requests a session between this job and the chosen
        // viewer; the error path shows the server message, and the success path opens the chat.
        showLoading();

        Map<String, Object> args = new HashMap<>();
        args.put("jobId", jobId);
        args.put("toId", toId);

        String agent = CommonUtils.buildAgentString();
        Map<String, String> reqBody = DesParamCrypto.buildEncryptedParams(args);

        // The signature is computed over the already encrypted body, the session endpoint constant
        // and the same agent string that is sent with the request, so all three must match what
        // goes over the wire.
        String signature = CommonUtils.buildSignature(reqBody, ApiUrl.IM_SESSION_RESULT, agent);

        ApiBase.getHttpService().sessionResult(signature, agent, reqBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<MsgProBean>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        dismiss();
                        showMessage(e.message);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Each subscription is added to the inherited disposables collection when
                        // it exists.
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }


                    @Override
                    public void onNext(ResponseTemplate<MsgProBean> result) {
                        dismiss();

                        // The reply's data may be null, and openChat ignores that case.
                        openChat(result.getData());
                    }
                });


    }

    // endregion

    @Override
    public void dismiss() {
        // Every request end also calls binding.refreshLayout.finishRefresh() and
        // binding.refreshLayout.finishLoadMore(), guarded against a null binding.refreshLayout.
        super.dismiss();

        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        // The job id must be in the intent under Constants.intentJobId; every request sends
        // whatever value is read here.
        jobId = getIntent().getStringExtra(Constants.intentJobId);

        findViewById(R.id.layTitleBack).setOnClickListener(this);
        ((ImageView) findViewById(R.id.ivTitleIcon)).setImageResource(R.mipmap.qp_jttc_byq);
        ((TextView) findViewById(R.id.tvTitleName)).setText("浏览数");

        //设置监听
        setListener();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        historyAdapter = new LookHistoryAdapter();
        // This fires only for child views that the adapter registered for clicks, which is the
        // chat icon in each row; the row's subId becomes the session's toId.
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JobHistoryBean item = historyAdapter.getItem(position);
                if(null != item){
                    starSession(jobId, item.getSubId());
                }
            }
        }); // 开始对话
        binding.recyclerView.setAdapter(historyAdapter);
        queryJobList();
    }


    // region 事件处理
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layTitleBack:
                finish();
                break;
        }
    } // endregion


    // region 网络请求 - 浏览数

    public void queryJobList() {
        Map<String, Object> args = new HashMap<>();
        args.put("jobId", jobId);
        // The first page sends only the job id; later pages also send the cursor.
        if(!TextUtils.isEmpty(lastViewTime)){
            args.put("lastViewTime", lastViewTime);
        }

        String agent = CommonUtils.buildAgentString();
        Map<String, String> reqBody = DesParamCrypto.buildEncryptedParams(args);
        String signature = CommonUtils.buildSignature(reqBody, ApiUrl.JOB_PUB_QUERY_JOBVIEWS, agent);

        ApiBase.getHttpService().queryJobViews(signature, agent, reqBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplateList<JobHistoryBean>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        dismiss();
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onNext(ResponseTemplateList<JobHistoryBean> history) {
                        dismiss();

                        // The cursor is read again when the reply arrives, so an empty cursor
                        // replaces the list and a set cursor appends the new page after the rows
                        // already loaded.
                        if(TextUtils.isEmpty(lastViewTime)){
                            historyAdapter.setNewData(history.getData());
                        } else {
                            historyAdapter.addData(history.getData());
                        }
                    }
                });
    }
    // endregion
}

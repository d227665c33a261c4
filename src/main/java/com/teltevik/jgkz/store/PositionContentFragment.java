/*
 * Shows one status's job postings as a paged list with pull-to-refresh and load-more, and offers
 * per-job actions such as editing, pausing, ending, deleting and paid refresh. Every server call
 * builds a parameter map, encrypts it with DesParamCrypto, signs the encrypted map with the
 * endpoint and agent string, runs on the io scheduler, and delivers results on the main thread.
 * Item clicks are routed by view id to EventBus posts or activities; any other clicked child goes
 * to onJobAction, which reads an Integer tag from the view. page and total are shared by the
 * refresh listeners and queryJobList. initAllMembersView must run before lazyLoad can query,
 * because it sets isPrepared.
 */
package com.teltevik.jgkz.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.base.LazyBaseFragment;
import com.teltevik.jgkz.bean.CandidatePageEvent;
import com.teltevik.jgkz.bean.JobBean;
import com.teltevik.jgkz.bean.JobListBean;
import com.teltevik.jgkz.bean.JobRefreshBean;
import com.teltevik.jgkz.bean.JobRefreshMoneyBean;
import com.teltevik.jgkz.bean.PayResult;
import com.teltevik.jgkz.bean.WxResultBean;
import com.teltevik.jgkz.databinding.BbjgFgPositionContentBinding;
import com.teltevik.jgkz.store.adapter.PositionContentAdapter;
import com.teltevik.jgkz.store.position.LookHistoryActivity;
import com.teltevik.jgkz.store.position.PositionDetailActivity;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.PublishPermissionChecker;
import com.teltevik.jgkz.widget.dialog.ConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.teltevik.jgkz.listener.ConfirmListener;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The list is filtered by jobStatus, so each instance shows only one status group.
 */
public class PositionContentFragment extends LazyBaseFragment<BbjgFgPositionContentBinding> {
    private PositionContentAdapter adapter;
    /**
     * Sent as the "status" filter on every list query; it is 0 until setJobStatus is called.
     */
    int jobStatus;
    boolean awaitingRefreshResult;
    /**
     * Item count reported by the last successful list response; the load-more listener compares
     * the adapter's item count against it.
     */
    int total = 0;
    /**
     * Page number sent with each list query. It is reset to Constants.flagOne for full reloads,
     * incremented by load-more, and decremented again when a later page fails.
     */
    int page = Constants.flagOne;

    /**
     * Posts the tab index on the default EventBus; the three item buttons send 1, 2 and 0.
     */
    private void postCandidatePage(int TAB) {
        EventBus.getDefault().post(new CandidatePageEvent(TAB));
    }

    /**
     * A null bean shows nothing. For example, dailyTimes 3 shows a confirm dialog quoting 3 whose
     * sure button calls confirmRefresh, while 0 or less shows a dialog whose sure button opens
     * customer service instead.
     */
    private void showRefreshDialog(JobRefreshBean bean,String jobId){
        if (bean!=null){
            if (bean.getDailyTimes().intValue()>0) {
                new ConfirmDialog(getActivity())
                        .setHeading("温馨提示")
                        .setContent("是否确认刷新此岗位？\n当前剩余刷新次数：" + bean.getDailyTimes())
                        .setSureText("确认刷新")
                        .setCentered(true)
                        .setListener(new ConfirmListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void sure() {
                                // jobId is the one refreshJob was called with, so the confirm goes
                                // to the same job the counts were fetched for.
                                confirmRefresh(jobId);
                            }
                        })
                        .show();
            } else{
                new ConfirmDialog(getActivity())
                        .setHeading("温馨提示")
                        .setContent("你的刷新次数已用完，需要购买才能刷新此职位。联系客服？")
                        .setListener(new ConfirmListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void sure() {
                                AppJumpHelper.openCustomerService(requireActivity());
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the Looper of the thread
     * that builds the fragment. For what 1, obj must be a Map<String, String>; other types fail
     * the cast with ClassCastException.
     */
    private final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    // Only the status decides which toast is shown; any value other than "9000",
                    // including null, counts as failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        CommonUtils.showToast("刷新成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        CommonUtils.showToast( "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Must run after binding is inflated. It sets up a vertical list and click routing, then wires
     * the refresh listeners and immediately requests the current page.
     */
    private void initAdapter(){
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new PositionContentAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The early return below covers a position with no item behind it.
                JobBean jobBean = adapter.getItem(position);
                if (jobBean == null) {
                    return;
                }
                // Only the ids listed here are handled directly. Every other clicked child falls
                // to onJobAction, which decides by the view's tag.
                switch (view.getId()) {
                    case R.id.btn_pai:
                        // app内候选人
                        postCandidatePage(1);
                        break;
                    case R.id.btn_invite:
                        // app内候选人
                        postCandidatePage(2);
                        break;
                    case R.id.btn_paipai:
                        // app内候选人
                        postCandidatePage(0);
                        break;
                    case R.id.tv_view_num:
                        // 浏览数
                        Intent viewsIntent = new Intent(getActivity(), LookHistoryActivity.class);
                        // The job's id goes under Constants.intentJobId for all three job screens
                        // opened below.
                        viewsIntent.putExtra(Constants.intentJobId, jobBean.getId());
                        startActivity(viewsIntent);
                        break;
                    case R.id.cl_content:
                        // 查看岗位
                        Intent intent = new Intent(getActivity(), PositionDetailActivity.class);
                        intent.putExtra(Constants.intentJobId, jobBean.getId());
                        startActivity(intent);
                        break;
                    case R.id.bbjg_fp_pos_cl_editContact:
                        // 联系方式
                        Intent intent1 = new Intent(getActivity(), ModifyPositionContactActivity.class);
                        intent1.putExtra(Constants.intentJobId, jobBean.getId());
                        startActivity(intent1);
                        break;
                    default:
                        // Views without an Integer tag are ignored inside onJobAction.
                        onJobAction(view, jobBean);
                        break;
                }
            }
        });
        setListener();
        queryJobList();
    }

    private void setListener(){
        // Load-more does not fire while the rows do not fill the screen, so a short first page
        // never asks for page two.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page first makes onNext replace the rows with setNewData instead of
                // appending duplicates.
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
                // For example, with total 25 and 20 rows loaded, page is incremented and fetched.
                // Once 25 rows are shown, the footer switches to no-more-data and no request is
                // made.
                if (adapter.getItemCount() < total) {
                    page++;
                    queryJobList();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Stops both the refresh and load-more indicators, whichever is running. The list callbacks
     * call it on success and on onError.
     */
    public void dismiss(){
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * Acts on the clicked view's Integer tag. 2 opens step one. 3 shows the fail reason, with
     * customer service on cancel and step one on sure. 7 opens the job page and 8 starts
     * refreshJob. 4, 6 and 10 confirm first and then pass the same number to changeJobStatus; 5
     * passes it with no confirmation. Any other tag does nothing.
     */
    public void onJobAction(View view, final JobBean jobBean) {
        int jobFlag;
        if (view.getTag() instanceof Integer) {
            // A missing tag is not an Integer, so the method returns here.
            jobFlag = (int) view.getTag();
        } else {
            return;
        }
        // For 4, 5, 6 and 10, the tag value itself is sent to the server as the new status.
        switch (jobFlag) {
            case 2:
                // 打开步骤一
                AppJumpHelper.openPbStepOne(getActivity(), jobBean.getId());
                break;
            case 3:
                new ConfirmDialog(getActivity())
                        .setHeading("职位被驳回")
                        .setContent(jobBean.getFailReason())
                        .setCancelText("咨询客服")
                        .setCancelTextColor(getResources().getColor(R.color.color_FFFFFF))
                        .setCancelBackground(R.drawable.bbjg_btn_blue_bg_radius_8)
                        .setSureText("修改")
                        .setListener(new ConfirmListener() {
                            @Override
                            public void cancel() {
                                AppJumpHelper.openCustomerService(getActivity());
                            }

                            @Override
                            public void sure() {
                                AppJumpHelper.openPbStepOne(getActivity(), jobBean.getId());
                            }
                        })
                        .show();
                break;
            case 7:
                AppJumpHelper.openJobPage(getActivity(), jobBean.getId());
                break;
            case 8:
                refreshJob(jobBean.getId());
                break;
            case 4:
                new ConfirmDialog(getActivity())
                        .setHeading("暂停招聘")
                        .setContent("暂停招聘后，兼职将停止招聘，是否确认暂停？")
                        .setSureText("确定")
                        .setListener(new ConfirmListener() {
                            @Override
                            public void cancel() {

                            }
                            @Override
                            public void sure() {
                                changeJobStatus(jobBean.getId(), 4);
                            }
                        })
                        .show();

                break;
            case 5:
                // Resuming needs no confirmation, unlike pausing, ending and deleting.
                changeJobStatus(jobBean.getId(), 5);
                break;
            case 6:
                new ConfirmDialog(getActivity())
                        .setHeading("结束招聘")
                        .setContent("结束招聘后，职位将暂时下线，请确认招聘已完成哦！")
                        .setSureText("确定")
                        .setListener(new ConfirmListener() {
                            @Override
                            public void cancel() {

                            }
                            @Override
                            public void sure() {
                                changeJobStatus(jobBean.getId(), 6);
                            }
                        })
                        .show();
                break;
            case 10:
                new ConfirmDialog(getActivity())
                        .setHeading("删除招聘")
                        .setContent("删除招聘后，职位将无法恢复，确认是否删除？")
                        .setSureText("确定")
                        .setListener(new ConfirmListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void sure() {
                                changeJobStatus(jobBean.getId(), 10);
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Asks the server for this job's refresh data and passes the response data to
     * showRefreshDialog. Nothing is charged or changed here; the refresh happens only in
     * confirmRefresh after the user agrees.
     */
    public void refreshJob(String jobId) {

        Map<String, Object> map = new HashMap<>();
        map.put("jobId", jobId);
        map.put("version", 1);
        String loginToken = CommonUtils.buildAgentString();
        // The parameters are encrypted before signing because the signature is computed over the
        // encrypted map plus the endpoint and token.
        Map<String, String> params = DesParamCrypto.buildEncryptedParams(map);
        String sign = CommonUtils.buildSignature(params, ApiUrl.JOB_REFRESH_DATA, loginToken);
        ApiBase.getHttpService().getData(sign, loginToken, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<JobRefreshBean>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        CommonUtils.showToast(e.message);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Subscriptions are added to the shared disposables only when that
                        // container exists; otherwise the request still runs untracked.
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onNext(ResponseTemplate<JobRefreshBean> apiModel) {
                        // If the response has no data, showRefreshDialog receives null and no
                        // dialog appears.
                        showRefreshDialog(apiModel.getData(),jobId);
                    }
                });

    }


    /**
     * Delivered on the main thread. A non-null result produces a toast only while
     * awaitingRefreshResult is true; code 0 means success, and anything else shows the failure
     * text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusData(WxResultBean result) {
        if (result != null) {
            if (awaitingRefreshResult) {
                if (result.getCode() == 0) {
                    CommonUtils.showToast("刷新成功");
                } else {
                    CommonUtils.showToast("支付失败");
                }

            }
        }
        // The flag is cleared after every event, even a null one, so a later event cannot toast
        // for the same wait.
        awaitingRefreshResult = false;
    }

    /**
     * action is sent as the job's new status. On success the list is re-queried from the first
     * page.
     */
    public void changeJobStatus(String jobId, int action) {
        // Uses the same encrypt-then-sign order as the other calls, with the job id under "id" and
        // the action under "status".
        Map<String, Object> map = new HashMap<>();
        map.put("id", jobId);
        map.put("status", action);
        String loginToken = CommonUtils.buildAgentString();
        Map<String, String> params = DesParamCrypto.buildEncryptedParams(map);
        String sign = CommonUtils.buildSignature(params, ApiUrl.JOB_PUB_OPJOB, loginToken);
        ApiBase.getHttpService().opJob(sign, loginToken, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        CommonUtils.showToast(e.message);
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
                    public void onNext(ResponseTemplate apiModel) {
                        // 刷新状态
                        page = Constants.flagOne;
                        // The response body is not read. Any success reloads from the first page
                        // so that setNewData replaces the whole filtered list.
                        queryJobList();
                    }
                });
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // initAdapter already queries the list, and isPrepared is set only afterwards, so a
        // lazyLoad arriving earlier returns without querying.
        initAdapter();
        isPrepared = true;

    }

    /**
     * Sends the same jobId and version as refreshJob, but to the confirm endpoint. On success only
     * a toast is shown; the returned bean is ignored, and the list is not reloaded.
     */
    public void confirmRefresh(String jobId) {
        Map<String, Object> map = new HashMap<>();
        map.put("jobId", jobId);
        map.put("version", 1);
        String loginToken = CommonUtils.buildAgentString();
        Map<String, String> params = DesParamCrypto.buildEncryptedParams(map);
        String sign = CommonUtils.buildSignature(params, ApiUrl.JOB_REFRESH_CONFIRM, loginToken);
        ApiBase.getHttpService().refreshConfirm(sign, loginToken, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<JobRefreshMoneyBean>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        CommonUtils.showToast(e.message);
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
                    public void onNext(ResponseTemplate<JobRefreshMoneyBean> apiModel) {
                        CommonUtils.showToast("刷新成功");
                    }
                });
    }

    /**
     * Does not query by itself; the new status applies from the next queryJobList.
     */
    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true, meaning the views are built and the fragment is visible.
        if (!isPrepared || !isVisible) {
            return;
        }
        queryJobList();
    }


    /**
     * Requests the current page for jobStatus with Constants.pageSize rows. On success, total is
     * updated, page Constants.flagOne replaces the rows, and later pages are appended.
     */
    public void queryJobList() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", jobStatus);
        map.put("page", page);
        map.put("pageSize", Constants.pageSize);
        String loginToken = CommonUtils.buildAgentString();
        Map<String, String> params = DesParamCrypto.buildEncryptedParams(map);
        String sign = CommonUtils.buildSignature(params, ApiUrl.JOB_PUB_QUERY_JOB_LIST, loginToken);
        ApiBase.getHttpService().queryPositionJobList(sign, loginToken, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<JobListBean>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        dismiss();
                        // Undoes the load-more increment so the next attempt retries the same
                        // page; the first page is never decremented.
                        if (page > Constants.flagOne) {
                            page--;
                        }
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                        // Same rollback as onError, but dismiss is not called here.
                        if (page > Constants.flagOne) {
                            page--;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onNext(ResponseTemplate<JobListBean> apiModel) {
                        dismiss();
                        // total is taken from the response data before the rows, so the next
                        // load-more check uses the fresh count.
                        total = apiModel.data.getTotal();
                        List<JobBean> recordList = apiModel.data.getRecords();
                        if (page == Constants.flagOne) {
                            // Applies only to the first page. An empty later page simply appends
                            // nothing.
                            if (recordList == null || recordList.isEmpty()){

                                // A fresh empty view is inflated each time. Its button opens the
                                // position-type screen through PublishPermissionChecker.
                                View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.bbjg_include_position_empty_data, null);
                                emptyView.findViewById(R.id.payInfo_ad_tk_commit_btn).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new PublishPermissionChecker(getActivity())
                                                .openPositionTypeActivity();
                                    }
                                });
                                adapter.setEmptyView(emptyView);
                            }
                            // Runs whether or not the page was empty, so the empty view set above
                            // becomes visible when there are no rows.
                            adapter.setNewData(recordList);
                        } else {
                            adapter.addData(recordList);
                        }
                    }
                });
    }
}

/*
 * Two-level position picker: a vertical list of parent categories and a two-column grid of their
 * child positions, both loaded from JOB_PUB_TYPE_LIST for the jobType passed in. Setup reads
 * jobType, builds both lists, requests the parents, writes a fresh draft to storage and registers
 * for ClosePage events. A parent load selects the first parent and requests its children, and
 * tapping a parent reloads the children. Tapping a child hands it with jobType to PublishChecker,
 * which reads the draft written here.
 */
package com.teltevik.jgkz.store.pb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.base.BaseActivity;
import com.teltevik.jgkz.bean.ClosePage;
import com.teltevik.jgkz.bean.JobDataBean;
import com.teltevik.jgkz.bean.JobDetailBean;
import com.teltevik.jgkz.bean.PositionTypeBean;
import com.teltevik.jgkz.databinding.BbjgAcPbSelPositionBinding;
import com.teltevik.jgkz.ui.pb.PbSelPositionAdapter;
import com.teltevik.jgkz.ui.pb.PbSelPositionChildAdapter;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.ShareDataStore;

import org.greenrobot.eventbus.Subscribe;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import com.teltevik.jgkz.R;

public class PbSelPositionActivity extends BaseActivity<BbjgAcPbSelPositionBinding> implements View.OnClickListener {

    PbSelPositionAdapter parentAdapter;
    PbSelPositionChildAdapter childAdapter;
    /**
     * Read once from the intentType extra, defaulting to 0, and sent with every type-list request
     * and in the draft.
     */
    int jobType;//选择的兼职全职实习

    private void initAdapter() {

        binding.rvParent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));//设置布局管理器
        parentAdapter = new PbSelPositionAdapter();
        binding.rvParent.setAdapter(parentAdapter);
        // Marks the tapped parent and redraws the list so the highlight moves. The grid is
        // replaced with that parent's children when the response arrives.
        parentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (parentAdapter != null) {
                PositionTypeBean item = (PositionTypeBean) parentAdapter.getItem(position);
                parentAdapter.setSelItem(item);
                parentAdapter.notifyDataSetChanged();
                loadChildPositions(item.getId());
            }
        });

        binding.rvChild.setLayoutManager(new GridLayoutManager(this, 2));
        childAdapter = new PbSelPositionChildAdapter();
        binding.rvChild.setAdapter(childAdapter);

        // Creating the checker starts the publish checks at once; the instance is not stored and
        // stays reachable only through the dialogs and requests it starts.
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (parentAdapter != null) {
                PositionTypeBean item = childAdapter.getItem(position);
                childAdapter.setSelItem(item);
                childAdapter.notifyDataSetChanged();
                //子 整个岗位对象 传进去
                new PublishChecker(this, item, jobType);
            }
        });
    }

    /**
     * Replaces any earlier draft under savePbData with a job detail whose only set field is
     * jobInfo.jobType; for example, jobType 2 stores jobType "2".
     */
    private void initData() {
        JobDetailBean jobDetailBean = new JobDetailBean();
        jobDetailBean.setJobInfo(new JobDataBean());
        jobDetailBean.getJobInfo().setJobType(jobType + "");
        String json = new Gson().toJson(jobDetailBean);
        ShareDataStore.putMmkvString(Constants.savePbData, json);
    }

    /**
     * job false means a parent list: its first item is selected and its children requested before
     * the list is shown, while a null or empty list fetches no children. job true only replaces
     * the grid.
     */
    private void onPositionTypesLoaded(List<PositionTypeBean> data, boolean job) {
        if (!job) {
            if (data != null && data.size() > 0) {
                PositionTypeBean positionTypeBean = data.get(0);
                parentAdapter.setSelItem(positionTypeBean);
                if (positionTypeBean != null) {
                    loadChildPositions(positionTypeBean.getId());
                }
            }
            parentAdapter.setNewData(data);
        } else {
            childAdapter.setNewData(data);
        }
    }

    /**
     * Child requests send jobType and the parent id; the initial parent request sends jobType
     * alone.
     */
    private void loadChildPositions(String id) {
        Map map = new HashMap();
        map.put("jobType", jobType);
        map.put("id", id);
        requestTypeList(map, true);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        binding.tvService.setOnClickListener(this);
        // Read before initAdapter and the first request, because the request map and the draft
        // both use it.
        jobType = getIntent().getIntExtra(Constants.intentType, 0);
        binding.eClose.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
        initAdapter();

        Map map = new HashMap();
        map.put("jobType", jobType);
        requestTypeList(map, false);
        // Runs synchronously on the main thread, where results are also observed, so the draft is
        // written before any type list can be shown or tapped.
        initData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_service://客服
            AppJumpHelper.openCustomerService(this);
            break;
        case R.id.e_close:
            finish();
            break;
        case R.id.iv_search://搜索
            Intent intent = new Intent(this, PbSearchTypeActivity.class);
            intent.putExtra(Constants.intentType, jobType);
            startActivity(intent);
            break;
        default:
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusData(ClosePage closeBean) {
        // Unlike the type chooser, this screen finishes on every ClosePage event, whatever its
        // type.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 岗位类型
     *
     * @param job 这个用来表示是获取父类对象还是子类对象
     */
    public void requestTypeList(Map map, boolean job) {
        // Parameters are encrypted first, and the signature is built over the encrypted map, the
        // URL and the agent string. The call runs on the IO scheduler and results come back on the
        // main thread.
        String ua = CommonUtils.buildAgentString();
        map = DesParamCrypto.buildEncryptedParams(map);
        String url = ApiUrl.JOB_PUB_TYPE_LIST;
        String sign = CommonUtils.buildSignature(map, url, ua);
        ApiBase.getHttpService().typeList(sign, ua, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<List<PositionTypeBean>>>() {
                    // Errors are shown to the user; a failed child request clears the child grid.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (job) {
                            childAdapter.setNewData(null);
                        }
                        showMessage(e.message);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is added to the activity's disposables container when
                        // that container exists.
                        if (disposables != null)
                            disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<PositionTypeBean>> t) {
                        // The job flag from the call is carried through, so the response fills the
                        // matching list.
                        onPositionTypesLoaded(t.data, job);
                    }
                });
    }
}

/*
 * Loads complaint reason types from the server into a two-column grid and acts on the tapped
 * reason in one of three ways chosen by intent extras. With isAdComplain it only shows a toast.
 * With isClose it returns the chosen ComplaintTypeBean as the activity result and finishes.
 * Otherwise it forwards the session, goods and order ids with the reason name and id to
 * AddComplaintActivity and finishes. The list is requested once during setup, signed, run on an IO
 * thread and delivered on the main thread.
 */
package com.teltevik.jgkz.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.base.BaseActivity;
import com.teltevik.jgkz.bean.ComplaintTypeBean;
import com.teltevik.jgkz.databinding.BbjgAcComplaitReasonBinding;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ComplaintReasonActivity extends BaseActivity<BbjgAcComplaitReasonBinding> {

    ComplaintReasonAdapter adapter;
    private boolean isClose;
    /**
     * These three ids come from intent extras, may be null if absent, and are only passed on to
     * AddComplaintActivity; orderSn is read from the intentUserId key.
     */
    private String sessionId = "";
    private String goodsId = "";
    private String orderSn = "";
    private boolean isAdComplain = false;


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {


        Intent intent = getIntent();
        sessionId = intent.getStringExtra(Constants.intentSubId);
        goodsId = intent.getStringExtra(Constants.intentJobId);
        orderSn = intent.getStringExtra(Constants.intentUserId);
        isClose = intent.getBooleanExtra("isClose", false);
        isAdComplain = intent.getBooleanExtra("isAdComplain", false);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        adapter = new ComplaintReasonAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field; onReasonClick reads the item from the
        // field.
        adapter.setOnItemClickListener((adapter, view, position) -> onReasonClick(adapter, view, position));

        getLabList();
    }


    private void onReasonClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem yields null for a position outside the data, so a stale click does nothing.
        ComplaintTypeBean bean = this.adapter.getItem(position);
        if(bean!=null){
            if(isAdComplain){
                showMessage("投诉成功");
                return;
            }
            // isAdComplain is checked first, so when both flags are set the toast wins and no
            // result is returned.
            if(isClose){
                Intent intent = new Intent();
                intent.putExtra(Constants.intentData, bean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }else {
                starSession(bean.getName(), bean.getId());
            }
        }
    }

    /**
     * 开始话题
     */
    private void starSession(String str, String code) {
        // Ids go out under the same keys they arrived with, and finish removes this screen so
        // going back skips the reason list.
        Intent intent = new Intent(this, AddComplaintActivity.class);
        intent.putExtra(Constants.intentSubId, sessionId);
        intent.putExtra(Constants.intentJobId, goodsId);
        intent.putExtra(Constants.intentUserId, orderSn);
        intent.putExtra("isStart", true);
        intent.putExtra("reasonStr", str);
        intent.putExtra("reasonCode", code);
        startActivity(intent);
        finish();
    }


    public void getLabList() {
        String userInfo = CommonUtils.buildAgentString();
        // The signature is built from no body parameters, the endpoint path and the agent string,
        // and is sent with that agent string.
        String sign = CommonUtils.buildSignature(null, ApiUrl.IM_QUERY_COMPLAINT, userInfo);
        ApiBase.getHttpService().queryComplaintTypes(sign, userInfo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<List<ComplaintTypeBean>>>() {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Only a toast on failure; the grid keeps whatever it showed before.
                        showMessage("加载失败，请重试");
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Storing the disposable in the activity's collection ties the request to
                        // the screen so it can be cancelled with it.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseTemplate<List<ComplaintTypeBean>> res) {
                        List<ComplaintTypeBean> list = res.getData();
                        // setNewData replaces the whole list; a null data list leaves the grid
                        // empty.
                        adapter.setNewData(list);
                    }
                });
    }


}

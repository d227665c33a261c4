/*
 * Searches job positions by keyword and lists the results. Every edit to the search box calls
 * queryJobList, which cancels the previous request, sends the trimmed text with encrypted, signed
 * params, and either replaces or appends the adapter's data when the response arrives.
 * searchDisposable is shared between queryJobList and the subscriber's onSubscribe, so only the
 * latest keystroke's request can deliver results. Tapping a row opens PositionDetailActivity with
 * that job's id.
 */
package com.teltevik.jgkz.store.position;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.base.BaseActivity;
import com.teltevik.jgkz.bean.JobBean;
import com.teltevik.jgkz.bean.JobListBean;
import com.teltevik.jgkz.databinding.BbjgAcSearchPositonBinding;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 企业搜索岗位名称
 */
public class SearchPositionActivity extends BaseActivity<BbjgAcSearchPositonBinding> {
    int total;
    /**
     * onNext compares page with Constants.flagOne to choose between replacing the list and
     * appending to it, so this starting value makes the first response a full replace.
     */
    int page = Constants.flagOne;
    SearchPositionAdapter adapter;
    /**
     * Holds the subscription of the most recent request. It is set in onSubscribe and disposed at
     * the top of the next queryJobList, so a slow earlier response cannot overwrite newer results.
     */
    Disposable searchDisposable;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new SearchPositionAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field, not the callback parameter. The null
                // check skips a tap whose position has no backing item.
                JobBean item = SearchPositionActivity.this.adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(SearchPositionActivity.this, PositionDetailActivity.class);
                    intent.putExtra(Constants.intentJobId, item.getId());
                    startActivity(intent);
                }
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every character change, so a request goes out per keystroke; the
                // disposal at the start of queryJobList keeps only the newest one alive.
                queryJobList();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void queryJobList(){
        // The dispose runs before the empty-text check, so clearing the box also cancels a pending
        // request. Without that, a late response would refill the list after it was cleared.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        // Because of trim, input made only of spaces counts as empty and clears the list instead
        // of searching.
        String s = binding.searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            adapter.setNewData(null);
            return;
        }
        Map<String, Object> mapJson = new HashMap<>();
        mapJson.put("page", page);
        mapJson.put("pageSize", Constants.pageSize);
        mapJson.put("q", s);
        // The same agent string goes into the signature and into the request. The signature covers
        // the already-encrypted map plus the endpoint path, so the map sent must be exactly the
        // one that was signed.
        String version = CommonUtils.buildAgentString();
        Map<String, String> map = DesParamCrypto.buildEncryptedParams(mapJson);
        String sign = CommonUtils.buildSignature(map,ApiUrl.JOB_PUB_QUERY_JOB_LIST, version);
        ApiBase.getHttpService().queryPositionJobList(sign, version, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<JobListBean>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // A failed search only dismisses the loading indicator; the list keeps
                        // whatever it showed before.
                        dismiss();
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // onSubscribe runs during subscribe(), so the handle is stored here before
                        // any result can arrive. It is also added to the activity's disposables
                        // set when that set exists.
                        searchDisposable = disposable;
                        if (disposables != null) {
                            disposables.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(ResponseTemplate<JobListBean> t) {
                        dismiss();
                        /*更新数据*/
                        total = t.data.getTotal();
                        List<JobBean> records = t.data.getRecords();

                        //获取数据成功
                        if (page == Constants.flagOne) {
                            // The "nothing found" empty view is installed only for a first-page
                            // response with no records. It is set before setNewData so the adapter
                            // shows it once the list is empty.
                            if (records == null || records.isEmpty()) {
                                View inflate = LayoutInflater.from(SearchPositionActivity.this).inflate(R.layout.bbjg_item_logo_with_tv, null);
                                ImageView viewById = inflate.findViewById(R.id.image);
                                TextView textView = inflate.findViewById(R.id.text);
                                viewById.setImageResource(R.drawable.bbjg_icon_search_none);
                                textView.setText("未搜索到相关信息");
                                adapter.setEmptyView(inflate);
                            }
                            adapter.setNewData(records);
                        } else {
                            // Responses for later pages are appended after the existing rows
                            // instead of replacing them.
                            adapter.addData(records);
                        }
                    }
                });
    }
}

/*
 * Shows a paged job list fetched from the server and lets the user change its sort order, filters
 * and city or school selection. Setup in initAllMembersView builds the list, footer and tab
 * buttons, then makes the first queryJobList call. Tab clicks and the two dialog callbacks change
 * the shared filter fields, reset page to the first page and query again. Scrolling to the last
 * item while idle sets isLoading, increments page and queries. Every query is built from the
 * current fields and its result goes through renderJobs, which replaces or appends data, while
 * failures roll page back by one.
 */
package com.teltevik.jgkz.ui.position;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.teltevik.jgkz.bean.JobBean;
import com.teltevik.jgkz.bean.JobHomeBean;
import com.teltevik.jgkz.databinding.BbjgFgHomePositionBinding;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * 岗位广场
 */
public class HomePositionFragment extends LazyBaseFragment<BbjgFgHomePositionBinding> implements View.OnClickListener {
    /**
     * Indexed by tab position: 0 is the hot tab, 1 salary, 2 date, matching the indices onClick
     * passes to selectTab.
     */
    TextView[] tabViews;
    PositionAdapter positionAdapter;
    /**
     * Starts at 0, matching the hot tab that initAllMembersView marks selected.
     */
    int selectedTab;
    /**
     * Always equal to the selected tab index and sent as the "orderBy" request value.
     */
    int orderBy;
    /**
     * Filter values from the two dialogs; null or empty values are left out of the request.
     */
    String settles;
    String genders;
    String longTimeMethods;
    String regionIds;
    String schoolList;
    PositionFilterDg filterDialog;
    CitySchoolDialog pickerDialog;

    /**
     * Empty by default, so no "typeCode" is sent until VP2HomeChosenAdapter sets one.
     */
    String typeCode = "";

    /**
     * Does not query again; the new value is used by the next queryJobList call.
     */
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Footer text shows the loading or end-of-list message; the footer view stays hidden until a
     * non-empty first page arrives.
     */
    TextView footerText;
    View footerView;

    /**
     * 最后一个可见item的位置，滑动时更新
     */
    int lastVisiblePosition;
    /**
     * LinearLayoutManager--用来直接获取最后一个具体可见item的位置,是线性的,所以直接找最后一个可见的item
     */
    LinearLayoutManager layoutManager;
    /**
     * 是否正在加载更多数据
     */
    boolean isLoading;
    /**
     * 页码
     */
    int page = Constants.flagOne;

    /**
     * A first-page result replaces the adapter data, and an empty first page shows the empty view;
     * any later page is appended. For example, a first page with no items shows the empty view and
     * leaves the footer hidden, while an empty third page makes updateFooter show the end message.
     */
    private void renderJobs(JobHomeBean jobHomeBean) {
        if (jobHomeBean == null || positionAdapter == null) {
            return;
        }
        List<JobBean> jobBeanList = jobHomeBean.getItems();
        // Clearing the loading state here lets a tab or filter change re-enable scroll loading
        // even if an earlier later page left isLoading set.
        if (page == Constants.flagOne) {
            clearLoading();
            if (jobBeanList == null || jobBeanList.isEmpty()) {
                View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.bbjg_list_empty_view, null);
                ImageView errImg = emptyView.findViewById(R.id.iv_err_img);
                errImg.setImageResource(R.drawable.bbjg_empty_1);
                ((TextView) emptyView.findViewById(R.id.tv_err_des)).setText("暂无相关数据");
                positionAdapter.setEmptyView(emptyView);
            } else {
                // The footer becomes visible only once real items exist, so an empty list shows no
                // footer under the empty view.
                if (footerView != null) {
                    footerView.setVisibility(View.VISIBLE);
                }
            }
            positionAdapter.setNewData(jobBeanList);
        } else {
            positionAdapter.addData(jobBeanList);
        }
        // Returns at once for the first page; only later pages change the footer state.
        updateFooter(jobBeanList);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Kept as a field because the scroll listener reads the last visible position from it.
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.rvPosition.setLayoutManager(layoutManager);
        positionAdapter = new PositionAdapter();
        binding.rvPosition.setAdapter(positionAdapter);
        positionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobBean jobBean = positionAdapter.getItem(position);
                if (jobBean == null)
                    return;
                Intent intent = new Intent(getActivity(), PositionDetailActivity.class);
                intent.putExtra(Constants.intentJobId, jobBean.getId());
                startActivity(intent);
            }
        });
        // Registers the scroll listener that drives loading of later pages.
        setListener();

        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.bbjg_item_position_footer, null);
        footerText = footerView.findViewById(R.id.tv_butoom);
        // The footer is added to the adapter, so the last adapter position is the footer; the
        // scroll check compares against that position.
        positionAdapter.setFooterView(footerView);
        footerView.setVisibility(View.GONE);

        tabViews = new TextView[]{binding.tvJobHot, binding.tvJobSalary, binding.tvJobDate};
        binding.tvJobHot.setOnClickListener(this);
        binding.tvJobSalary.setOnClickListener(this);
        binding.tvJobDate.setOnClickListener(this);

        binding.llFilter.setOnClickListener(this);
        binding.llCity.setOnClickListener(this);

        // Matches the default selectedTab of 0 so the first query and the highlighted tab agree.
        binding.tvJobHot.setSelected(true);

        // lazyLoad does nothing in this class, so the first page is requested here directly.
        isPrepared = true;
        queryJobList();
    }

    /**
     * A repeat tap on the current tab is ignored. For example, tapping salary while hot is
     * selected sets orderBy to 1, moves the selection from tab 0 to tab 1 and reloads from the
     * first page.
     */
    private void selectTab(int index) {
        if (index == selectedTab) {
            return;
        }
        orderBy = index;
        tabViews[index].setSelected(true);
        tabViews[selectedTab].setSelected(false);
        selectedTab = index;
        // Resetting page makes renderJobs replace the list rather than append the new order to the
        // old one.
        page = Constants.flagOne;
        queryJobList();
    }

    /**
     * An empty later page shows the end message and leaves isLoading true, which blocks further
     * scroll loads until a first-page reload clears it. A non-empty later page clears isLoading so
     * the next scroll to the end can load again.
     */
    private void updateFooter(List<JobBean> list) {
        if (page == Constants.flagOne) {
            return;
        }
        if (footerText == null) {
            return;
        }
        if (list == null || list.isEmpty()) {
            footerText.setText("已到底～");
        } else {
            isLoading = false;
        }
    }

    /** A failed later page is asked for again at the next scroll to the end. */
    private void rollBackPage() {
        // On the first page nothing is undone, because the first page is never reached through
        // loadNextPage.
        if (page > Constants.flagOne) {
            page--;
            // Clearing isLoading is what allows the next idle scroll at the end to retry the same
            // page.
            clearLoading();
        }
    }

    private void clearLoading() {
        isLoading = false;
        if (footerText != null) {
            footerText.setText("");
        }
    }

    private void setListener() {
        // Starts unlocked so the first scroll to the end can request page two.
        isLoading = false;
        binding.rvPosition.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override

            /**
             * 记录最后一个可见item的位置
             * @param recyclerView
             * @param dx 为水平移动距离，向右为正数，左为负数
             * @param dy 为垂直移动距离，向下为正数，上为负数
             */
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //lastVisibleItemPosition是获取手机可显示的item的最后一个item位置数
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            /**
             * 停止滑动且已到最后一个item时加载下一页
             * @param recyclerView    :RecyclerView
             * @param newState :RecyclerView当前的状态；
             */
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The check runs only when scrolling stops, so one fling to the end causes at most
                // one request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //当前屏幕没滑动的时候
                    //ViewGroup.getChildCount()为父view里面含有多少子view。
                    int visibleItemCount = layoutManager.getChildCount();
                    //RecyclerView.getItemCount（）返回Adapter中Item的个数
                    int totalItemCount = layoutManager.getItemCount();
                    LogUtils.logEvent("ld", "visibleItemCount:" + visibleItemCount + ", totalItemCount:" + totalItemCount + ",lastVisibleItemPosition:" + lastVisiblePosition);
                    // With 20 jobs plus the footer, totalItemCount is 21 and loading starts when
                    // position 20 is the last visible one. isLoading blocks a second request while
                    // one is still pending.
                    if (!isLoading && lastVisiblePosition == totalItemCount - 1) {
                        isLoading = true;
                        if (footerText != null) {
                            footerText.setText("正在加载...");
                        }
                        loadNextPage();
                    }
                }
            }
        });
    }

    /**
     * 自动加载下一页
     */
    public void loadNextPage() {
        // Incremented before the query so the request carries the new page; rollBackPage undoes
        // this if the request fails.
        page++;
        queryJobList();
    }

    /**
     * Left empty; this fragment loads from initAllMembersView instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_job_hot:
                selectTab(0);
                break;
            case R.id.tv_job_salary:
                selectTab(1);
                break;
            case R.id.tv_job_date:
                selectTab(2);
                break;
            case R.id.ll_filter:
                // The dialog and its listener are created once and reused on later taps, so
                // earlier choices stay in the dialog.
                if (filterDialog == null) {
                    filterDialog = new PositionFilterDg(getActivity());
                    filterDialog.setListener(new PositionFilterDg.PositionFilterListener() {
                        @Override
                        public void sure(@NotNull String settles, @NotNull String genders, @NotNull String longTimeMethods) {
                            HomePositionFragment.this.settles = settles;
                            HomePositionFragment.this.genders = genders;
                            HomePositionFragment.this.longTimeMethods = longTimeMethods;
                            // The filter row is highlighted when any of the three values is
                            // non-empty and cleared when all are empty.
                            boolean hasFilter1 = !TextUtils.isEmpty(settles) || !TextUtils.isEmpty(genders) || !TextUtils.isEmpty(longTimeMethods);
                            if (!hasFilter1) {
                                binding.tvFilter.setSelected(false);
                                binding.ivFilter.setSelected(false);
                                binding.llFilter.setSelected(false);
                            } else {
                                binding.tvFilter.setSelected(true);
                                binding.ivFilter.setSelected(true);
                                binding.llFilter.setSelected(true);
                            }
                            // Filter changes restart from the first page so old results are
                            // replaced.
                            page = Constants.flagOne;
                            queryJobList();
                        }
                    });
                    filterDialog.show();
                } else {
                    filterDialog.show();
                }
                break;
            case R.id.ll_city:
                // Created once and reused, like the filter dialog.
                if (pickerDialog == null) {
                    pickerDialog = new CitySchoolDialog(getActivity());
                    pickerDialog.setListener(new CitySchoolDialog.OnSelectListener() {
                        @Override
                        public void onSelected(String regionIds, String schoolList) {
                            HomePositionFragment.this.regionIds = regionIds;
                            HomePositionFragment.this.schoolList = schoolList;
                            page = Constants.flagOne;
                            // The schoolList field was just assigned from the parameter, so this
                            // tests the same value.
                            boolean hasFilter2 = !TextUtils.isEmpty(regionIds) || !TextUtils.isEmpty(HomePositionFragment.this.schoolList);
                            if (!hasFilter2) {
                                binding.tvCity.setSelected(false);
                                binding.ivCity.setSelected(false);
                                binding.llCity.setSelected(false);
                            } else {
                                binding.tvCity.setSelected(true);
                                binding.ivCity.setSelected(true);
                                binding.llCity.setSelected(true);
                            }
                            queryJobList();
                        }
                    });
                    pickerDialog.show();
                } else {
                    pickerDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取岗位列表
     */
    public void queryJobList() {
        // page, pageSize and orderBy are always sent; city, type code and filter values are added
        // only when non-empty. The keys are sent exactly as written here.
        Map<String, Object> params = new HashMap<>();
        String cityName = CommonUtils.getCity();
        if (!TextUtils.isEmpty(cityName)) {
            params.put("cityName", cityName);
        }
        String cityId = CommonUtils.getCityId();
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        if (!TextUtils.isEmpty(typeCode)) {
            params.put("typeCode", typeCode);
        }
        params.put("page", page);
        params.put("pageSize", Constants.pageSize);
        params.put("orderBy", orderBy);
        if (!TextUtils.isEmpty(longTimeMethods)) {
            params.put("longtimemethods", longTimeMethods);
        }
        if (!TextUtils.isEmpty(settles)) {
            params.put("settles", settles);
        }
        if (!TextUtils.isEmpty(genders)) {
            params.put("genders", genders);
        }
        if (!TextUtils.isEmpty(regionIds)) {
            params.put("reginIds", regionIds);
        }
        if (!TextUtils.isEmpty(schoolList)) {
            params.put("schList", schoolList);
        }
        String agent = CommonUtils.buildAgentString();
        // The signature is computed from the encrypted map, the endpoint constant and the agent
        // string, so every parameter must be in params before this point.
        Map<String, String> paramsDES = DesParamCrypto.buildEncryptedParams(params);
        String signStr = CommonUtils.buildSignature(paramsDES, ApiUrl.JOB_SUB_QUERY_JOB, agent);
        // The request runs on an I/O thread and results arrive on the main thread, which
        // renderJobs needs because it changes views.
        ApiBase.getHttpService().queryJobList(signStr, agent, paramsDES).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<ResponseTemplate<JobHomeBean>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Server errors undo the page increment but leave the list as it is.
                rollBackPage();
            }

            @Override
            public void onNetWorkError() {
                super.onNetWorkError();
                rollBackPage();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Adds the subscription to the inherited disposables collection.
                disposables.add(d);
            }

            @Override
            public void onNext(ResponseTemplate<JobHomeBean> response) {
                // renderJobs returns without changes if the response data is null.
                renderJobs(response.getData());
            }
        });
    }

}

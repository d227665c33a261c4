/*
 * Lets the user pick areas of the current city and up to three schools, then reports both as
 * comma-joined id strings. onCreate wires the area grid and the school list, reads the city name,
 * and starts two signed requests. loadRegions fills the grid behind an inserted "不限" entry with id
 * "-1"; loadSchools fills the school list, and runs again on every edit of the search box.
 * Selected schools live in the school adapter and are mirrored as removable tags that
 * refreshSelectedSchools rebuilds. Confirm walks both adapters to build the ids, and reset returns
 * to the "-1" entry with no schools.
 */
package com.teltevik.jgkz.ui.position;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplateList;
import com.teltevik.jgkz.bean.SchoolBean;
import com.teltevik.jgkz.databinding.BbjgDgSelSchoolBinding;
import com.teltevik.jgkz.ui.city.model.City;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;

/**
 * Description 选择所学城市，选择所学学校
 */
public class CitySchoolDialog extends Dialog implements View.OnClickListener {
    BbjgDgSelSchoolBinding binding;
    SchoolAdapter schoolAdapter;
    AreaAdapter areaAdapter;
    OnSelectListener listener;
    /**
     * Counts school requests; each response compares its own number with this one to drop answers
     * that a later search has superseded.
     */
    private int loadSeq;
    // 学校所在地名称
    String cityName = "";

    public CitySchoolDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                dismiss();
                break;
            case R.id.confirm_btn:
                List<SchoolBean> selItems = schoolAdapter.getSelItems();
                // Each id is appended with a leading comma and replaceFirst strips the first one:
                // schools 5 and 9 give ",5,9" and then "5,9"; with no selection the string stays
                // empty.
                String schoolId = "";
                if (selItems != null && selItems.size() > 0) {
                    for (SchoolBean school : selItems) {
                        schoolId += "," + school.getId();
                    }
                    if (!TextUtils.isEmpty(schoolId)) {
                        schoolId = schoolId.replaceFirst(",", "");
                    }
                }

                String cityId = "";
                List<City> citys = areaAdapter.getData();
                if (citys != null && citys.size() > 0) {
                    for (City city : citys) {
                        // The "-1" entry never contributes an id, so when it alone is selected
                        // cityId stays empty.
                        if (city.isSel() && !"-1".equals(city.getId())) {
                            cityId += "," + city.getId();
                        }
                    }
                    if( !TextUtils.isEmpty(cityId) ){
                        cityId = cityId.replaceFirst(",", "");
                    }
                }

                // Either string may be empty; the listener receives them as they are.
                if (listener != null) {
                    listener.onSelected(cityId, schoolId);
                }
                dismiss();
                break;
            case R.id.reset_img:
                List<SchoolBean> selItems2 = schoolAdapter.getSelItems();
                if (selItems2 != null) {
                    // Clears the adapter's selection list in place, then redraws the rows and
                    // rebuilds the tag container so both show no schools.
                    selItems2.clear();

                    schoolAdapter.notifyDataSetChanged();


                    refreshSelectedSchools();
                }

                List<City> citys2 = areaAdapter.getData();
                if (citys2 != null && citys2.size() > 0) {
                    for (City city : citys2) {
                        // Reset leaves only the "-1" entry selected, the same state setAreaData
                        // starts with.
                        if( "-1".equals(city.getId())){
                            city.setSel(true);
                        } else {
                            city.setSel(false);
                        }
                    }
                    areaAdapter.notifyDataSetChanged();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BbjgDgSelSchoolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 全屏显示、底部弹出
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        // Resize mode shrinks the window when the keyboard opens for the school search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCanceledOnTouchOutside(true);

        binding.closeImg.setOnClickListener(this);
        binding.confirmBtn.setOnClickListener(this);
        binding.resetImg.setOnClickListener(this);

        binding.recyclerViewSchool.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        schoolAdapter = new SchoolAdapter();
        binding.recyclerViewSchool.setAdapter(schoolAdapter);
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SchoolBean school = schoolAdapter.getItem(position);
                // Selection is capped at three: below the cap the school goes to dealSelItem; at
                // the cap only a school that is already selected can be removed. With three
                // selected, tapping a fourth one just shows a toast and leaves the selection
                // unchanged.
                if (schoolAdapter.getSelItems().size() < 3) {
                    schoolAdapter.dealSelItem(school);
                    refreshSelectedSchools();
                } else {
                    // 当前已经选择3个学校
                    if (schoolAdapter.isSelItem(school)) {
                        schoolAdapter.removeItem(school);
                        refreshSelectedSchools();
                    } else {
                        CommonUtils.showToast("最多选择3所学校");
                    }
                }
            }
        });

        binding.schoolSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change starts a new request; loadSeq lets only the newest one update
                // the list.
                loadSchools();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Areas are shown three per row.
        binding.recyclerViewArea.setLayoutManager(new GridLayoutManager(getContext(), 3));
        areaAdapter = new AreaAdapter();
        binding.recyclerViewArea.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                City city = areaAdapter.getItem(position);

                // Tapping the "-1" entry while it is selected returns early with no redraw;
                // tapping it while unselected selects it and then calls the adapter's cancelSel.
                if( "-1".equals(city.getId()) ) {
                    if (!city.isSel()) {
                        city.setSel(true);

                        areaAdapter.cancelSel();
                    } else {
                        return;
                    }
                } else {
                    // Position 0 is where setAreaData inserts the "-1" entry, so picking a
                    // specific area deselects that entry before the tapped area toggles.
                    City c = areaAdapter.getItem(0);
                    if ( c!= null) {
                        c.setSel(false);
                    }
                    city.setSel(!city.isSel());
                }

                areaAdapter.notifyDataSetChanged();
            }
        });


        cityName = CommonUtils.getCity();
        // Only the displayed text drops "市"; both requests send the full city name.
        binding.cityName.setText(cityName.replace("市", ""));
        loadRegions();
        loadSchools();
    }

    /**
     * Inserts the "-1" entry, preselected, at index 0 of the list it receives, so the response
     * list itself is changed; a null list reaches the adapter without the entry.
     */
    private void setAreaData(List<City> citys) {
        if( citys!=null ){
            City city = new City("不限", "-1", true);

            citys.add(0, city);
        }
        if (areaAdapter != null) {
            areaAdapter.setNewData(citys);
        }
    }

    /**
     * Rebuilds the tag container from scratch on every call: each selected school gets an inflated
     * tag whose remove icon drops it from the adapter and calls this method again. With no
     * selection, both the container and the notice are hidden.
     */
    private void refreshSelectedSchools() {
        final List<SchoolBean> selItems = schoolAdapter.getSelItems();
        binding.container.removeAllViews();
        if (selItems != null && selItems.size() > 0) {
            binding.container.setVisibility(View.VISIBLE);
            for (final SchoolBean school : selItems) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.bbjg_item_school_tag, null);
                TextView name = view.findViewById(R.id.name);
                name.setText(school.getName());
                view.findViewById(R.id.iv_remove).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        schoolAdapter.removeItem(school);

                        refreshSelectedSchools();
                    }
                });

                binding.container.addView(view);
            }

            binding.schoolNotice.setVisibility(View.VISIBLE);
        } else {
            binding.schoolNotice.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);
        }


    }

    private void loadRegions() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", cityName);
        params.put("level", 3);

        String agentString = CommonUtils.buildAgentString();
        Map<String, String> signParams = DesParamCrypto.buildEncryptedParams(params);
        String signature = CommonUtils.buildSignature(signParams, ApiUrl.SYS_QUERY_REGION_LIST, agentString);

        ApiBase.getHttpService().queryRegionList(signature, agentString, signParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplateList<City>>() {
                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplateList<City> response) {
                        setAreaData(response.getData());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        CommonUtils.showToast("地区加载失败，请稍后重试");
                    }
                });
    }

    private void loadSchools() {
        // Taking the number before sending lets onNext tell whether another call has started since
        // this one.
        final int seq = ++loadSeq;
        Map<String, Object> params = new HashMap<>();
        params.put("name", cityName);
        String schoolName = binding.schoolSearch.getText().toString();
        // With an empty search box schName is left out and only the city name is sent.
        if( !TextUtils.isEmpty(schoolName) ) {
            params.put("schName", schoolName);
        }

        String agentString = CommonUtils.buildAgentString();
        Map<String, String> signParams = DesParamCrypto.buildEncryptedParams(params);
        String signature = CommonUtils.buildSignature(signParams, ApiUrl.SYS_QUERY_SCHOOLS, agentString);

        ApiBase.getHttpService().querySchoolsList(signature, agentString, signParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplateList<SchoolBean>>() {
                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplateList<SchoolBean> response) {
                        // Example: if requests 4 and 5 are in flight and 4 answers last, its seq 4
                        // no longer equals loadSeq 5, so that response is ignored.
                        if (seq != loadSeq) {
                            return;
                        }
                        List<SchoolBean> data = response.getData();
                        if( data==null || data.size()==0 ){
                            // For null or empty data an empty-state view is installed before the
                            // data is set, so the list shows it in place of blank space.
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.bbjg_empty_vita_school, null);
                            schoolAdapter.setEmptyView(view);
                        }
                        schoolAdapter.setNewData(response.getData());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Errors only show a toast; the list keeps whatever it showed before.
                        CommonUtils.showToast("学校加载失败，请稍后重试");
                    }
                });
    }

    /**
     * Receives comma-joined area ids and school ids, and either string can be empty.
     */
    public interface OnSelectListener{
        void onSelected(String cityId, String schoolId);
    }
}

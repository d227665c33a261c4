/*
 * Shows a full-screen bottom sheet for choosing up to three schools in a city. onCreate sets up
 * the list and the tag row, then asks for location permission. If granted, a one-shot AMap fix
 * sets the city and starts a search, and if denied, the default city is searched. Each change in
 * the search box reloads the list, and loadSeq ensures only the latest request's results replace
 * it. Selections live in the SchoolAdapter; the tag row mirrors them and lets each be removed, and
 * Confirm hands the adapter's selection to the listener.
 */
package com.teltevik.jgkz.widget.dialog;

import android.Manifest;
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplateList;
import com.teltevik.jgkz.bean.SchoolBean;
import com.teltevik.jgkz.databinding.BbjgDgSelSchoolStoreBinding;
import com.teltevik.jgkz.store.pb.SchoolAdapter;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.teltevik.jgkz.listener.SchoolSelectListener;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SelSchoolStoreDialog extends Dialog implements View.OnClickListener {
    BbjgDgSelSchoolStoreBinding binding;
    SchoolAdapter adapter;
    /**
     * Created only after permission is granted, and stopped and destroyed after its first
     * callback.
     */
    AMapLocationClient locationClient = null;
    FragmentActivity activity;
    /**
     * Applied to the adapter in onCreate, so setSelectedSchools must be called before show().
     */
    ArrayList<SchoolBean> selectedSchools;

    /**
     * Sent for searches made before a location fix arrives or when permission is denied. It is
     * replaced by the AMap city after a successful fix.
     */
    String cityName = "深圳市";
    SchoolSelectListener listener;
    /**
     * Incremented once per request. A response whose captured number no longer equals this value
     * is discarded.
     */
    private int loadSeq;


    public SelSchoolStoreDialog(Context context) {
        super(context, R.style.Dialog);
        // The cast requires the context to be a FragmentActivity, which RxPermissions needs.
        activity = (FragmentActivity) context;
    }

    /**
     * Rebuilds every tag from scratch on each call. Each tag's remove button takes its school out
     * of the adapter and calls this method again, and an empty selection hides the row.
     */
    private void refreshSelectedView() {
        List<SchoolBean> items = adapter.getSelItems();
        binding.llSchoolTags.removeAllViews();
        if (items != null && items.size() > 0) {
            binding.llSchoolTags.setVisibility(View.VISIBLE);
            for (SchoolBean schoolBean : items) {
                View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.bbjg_item_school_tag_store, null);
                TextView schoolName = layoutView.findViewById(R.id.tv_red);
                schoolName.setText(schoolBean.getName());
                View flagView = layoutView.findViewById(R.id.remove);
                flagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.removeItem(schoolBean);
                        refreshSelectedView();
                    }
                });
                binding.llSchoolTags.addView(layoutView);
            }
        } else {
            binding.llSchoolTags.setVisibility(View.GONE);
        }
    }


    private void requestLocation() {
        new RxPermissions(activity).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {// All requested permissions are granted
                    locationClient = new AMapLocationClient(getContext());
                    locationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation amapLocation) {
                            // Only a successful fix (error code 0) updates the city and reloads.
                            // Any other code skips both, but the client is still stopped and
                            // destroyed below.
                            if (amapLocation.getErrorCode() == 0) {
                                cityName = amapLocation.getCity();
                                if (binding.tvCity != null && !TextUtils.isEmpty(cityName)) {
                                    // replace removes every "市" character, so "深圳市" is shown as
                                    // "深圳". The request still sends the full name held in
                                    // cityName.
                                    String city = cityName.replace("市", "");
                                    binding.tvCity.setText(city);
                                }
                                loadSchools();
                            }
                            // With setOnceLocation(true) a single callback is expected, and the
                            // client is torn down after it.
                            locationClient.stopLocation();
                            locationClient.onDestroy();
                        }
                    });
                    AMapLocationClientOption option = new AMapLocationClientOption();
                    option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    // One-shot mode with the cache disabled asks for a fresh fix instead of a
                    // stored one.
                    option.setOnceLocation(true);
                    option.setNeedAddress(true);
                    option.setLocationCacheEnable(false);
                    locationClient.setLocationOption(option);
                    locationClient.startLocation();
                } else { // At least one permission is denied
                    loadSchools();
                }
            }
        });
    }

    private void loadSchools() {
        // For example, typing two characters fires requests 1 and 2. If request 1 answers after
        // request 2, its seq 1 no longer equals loadSeq 2, so its data is dropped.
        final int seq = ++loadSeq;
        Map<String, Object> params = new HashMap<>();
        // "name" carries the city, and "schName" is added only when the search box is non-empty.
        params.put("name", cityName);
        String schoolName = binding.etSearch.getText().toString();
        if (!TextUtils.isEmpty(schoolName)) {
            params.put("schName", schoolName);
        }
        String agent = CommonUtils.buildAgentString();
        Map<String, String> values = DesParamCrypto.buildEncryptedParams(params);
        // The signature covers the encrypted values and the SYS_QUERY_SCHOOLS path, so both must
        // match the querySchoolsList request.
        String sign = CommonUtils.buildSignature(values, ApiUrl.SYS_QUERY_SCHOOLS, agent);
        ApiBase.getHttpService().querySchoolsList(sign, agent, values)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<ResponseTemplateList<SchoolBean>>() {

            // Errors are ignored, so the list keeps whatever it showed before.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {

            }

            @Override
            public void onNetWorkError() {
                super.onNetWorkError();
            }

            @Override
            public void onNext(ResponseTemplateList<SchoolBean> query) {
                if (seq != loadSeq) {
                    return;
                }
                // setNewData replaces the whole list, while the selection stays held separately in
                // the adapter.
                adapter.setNewData(query.getData());
            }
        });
    }

    public void setListener(SchoolSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedSchools(ArrayList<SchoolBean> selectedSchools) {
        this.selectedSchools = selectedSchools;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // The listener receives the adapter's selection even when it is empty.
                ArrayList<SchoolBean> items = adapter.getSelItems();
                if (listener != null) {
                    listener.onSelected(items);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BbjgDgSelSchoolStoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.x = 0;
        params.y = -20;
        // The width and height come from the display metrics, so the sheet covers the whole
        // screen.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        params.height = getContext().getResources().getDisplayMetrics().heightPixels;
        dialogWindow.setAttributes(params);
        setCanceledOnTouchOutside(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new SchoolAdapter();
        binding.recyclerView.setAdapter(adapter);
        if (selectedSchools != null) {
            adapter.setSelItems(selectedSchools);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                SchoolBean bean = SelSchoolStoreDialog.this.adapter.getItem(i);
                // Below three selections, the tap is handed to dealSelItem. At three, only a
                // school already selected can be tapped off, and any other tap shows a toast and
                // leaves the count at 3.
                if (SelSchoolStoreDialog.this.adapter.getSelItems().size() < 3) {
                    SelSchoolStoreDialog.this.adapter.dealSelItem(bean);
                    refreshSelectedView();
                } else {
                    if (SelSchoolStoreDialog.this.adapter.isSelItem(bean)) {
                        SelSchoolStoreDialog.this.adapter.removeItem(bean);
                        refreshSelectedView();
                    } else {
                        CommonUtils.showToast("最多选择3所学校");
                    }
                }
            }
        });

        binding.cancel.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke with no delay, and the loadSeq check keeps late
                // responses from overwriting newer results.
                loadSchools();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs before the location request so preselected schools appear as tags immediately.
        refreshSelectedView();
        // The first list load comes from this call, after either the location fix or a denied
        // permission.
        requestLocation();
    }

}

package com.teltevik.jgkz;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.teltevik.jgkz.base.HomeTabsActivity;
import com.teltevik.jgkz.bean.ClosePage;
import com.teltevik.jgkz.bean.LoginOutEvent;
import com.teltevik.jgkz.bean.StartLocationBean;
import com.teltevik.jgkz.databinding.BbjgAcMainBinding;
import com.teltevik.jgkz.ui.HomeVPAdapter;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.ShareDataStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * Applicant home: a pager with 首页 / 发现 / 消息 / 我的 (ui.HomeVPAdapter) and the bottom bar.
 * It also runs the location request that HomeFragment asks for, and keeps the unread badge.
 */
public class MainActivity extends HomeTabsActivity<BbjgAcMainBinding> {

    private static final int REQUEST_LOCATION = 1001;
    private static final int PAGE_HOME = 0;

    private AMapLocationClient locationClient;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        binding.viewPager.setAdapter(new HomeVPAdapter(getSupportFragmentManager()));
        setUpTabs(binding.viewPager,
                new View[]{binding.firstLinearLayout, binding.secondLinearLayout,
                        binding.firstRelativeLayout, binding.secondRelativeLayout},
                new ImageView[]{binding.firstImage, binding.secondImage, binding.thirdImage, binding.fourthImage},
                new TextView[]{binding.firstText, binding.secondText, binding.thirdText, binding.fourthText},
                binding.firstShapeText);
        binding.secondShapeText.setVisibility(View.GONE);
        selectTab(PAGE_HOME);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePage(ClosePage closePage) {
        if (closePage.getType() == 3) {
            // 退出登录或切换身份
            finish();
        } else if (closePage.getType() == 1 || closePage.getType() == Constants.maxCount) {
            // 返回首页
            showPage(closePage.getPage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOut(LoginOutEvent event) {
        showUnread(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartLocation(StartLocationBean bean) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {
                showMessage("未获得定位权限，无法获取当前位置");
            }
        }
    }

    private void startLocation() {
        try {
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            if (locationClient == null) {
                locationClient = new AMapLocationClient(getApplicationContext());
                locationClient.setLocationListener(this::onLocation);
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("定位失败，请稍后重试");
        }
    }

    private void onLocation(AMapLocation location) {
        if (location == null || location.getErrorCode() != 0) {
            showMessage("定位失败，请稍后重试");
            return;
        }
        ShareDataStore.putStringPref(Constants.saveLat, String.valueOf(location.getLatitude()));
        ShareDataStore.putStringPref(Constants.saveLongitude, String.valueOf(location.getLongitude()));
        String city = location.getCity();
        if (!TextUtils.isEmpty(city)) {
            ShareDataStore.putStringPref(Constants.saveLocationCity, city);
            ShareDataStore.putStringPref("showCity", city);
            if (TextUtils.isEmpty(CommonUtils.getCity())) {
                ShareDataStore.putStringPref("city", city);
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
}

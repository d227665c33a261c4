package com.teltevik.jgkz.utils;

import android.app.Activity;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.VersionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks /sys/appVersion for the newest version and reports its version code.
 */
public class VersionChecker {

    public interface Callback {
        void onVersionChecked(int versionCode);

        void onCheckFinished();
    }

    /**
     * showError: whether a failed check shows its message.
     */
    public void check(Activity activity, Callback callback, boolean showError) {
        String agent = CommonUtils.buildAgentString();
        String sign = CommonUtils.buildSignature(null, ApiUrl.SYS_APPVERSION, agent);
        ApiBase.getHttpService().appVersion(sign, agent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<VersionBean>>() {
                    @Override
                    public void onNext(ResponseTemplate<VersionBean> template) {
                        VersionBean bean = template.getData();
                        if (callback != null) {
                            if (bean != null && bean.getNumVersion() != null) {
                                callback.onVersionChecked(bean.getNumVersion());
                            }
                            callback.onCheckFinished();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        if (showError) {
                            CommonUtils.showToast(throwable.message);
                        }
                        if (callback != null) {
                            callback.onCheckFinished();
                        }
                    }
                });
    }
}

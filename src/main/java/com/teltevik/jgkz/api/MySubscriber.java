/*
 * Base RxJava2 observer for API calls. Subclasses supply onNext and a typed onError. The raw
 * onError first checks connectivity: with no network it shows a toast and calls the onNetWorkError
 * hook. Otherwise it maps the throwable through ExceptionHandle and passes the result to the typed
 * onError. Exactly one of those two paths runs for each error.
 */
package com.teltevik.jgkz.api;

import com.teltevik.jgkz.TmlApplication;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.LogUtils;
import com.teltevik.jgkz.utils.NetworkUtil;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public abstract class MySubscriber<T> implements Observer<T> {

    @Override
    public abstract void onNext(T t);

    public abstract void onError(ExceptionHandle.ResponeThrowable throwable);

    /**
     * Empty hook; subclasses override it to react when an error arrives while the device is
     * offline. The typed onError is not called in that case.
     */
    public void onNetWorkError() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        LogUtils.logEvent("MySubscriber", "MySubscriber === onComplete");
    }

    @Override
    public void onError(Throwable e) {
        // Connectivity is checked at the moment the error arrives, not when the request started. A
        // server error that coincides with a network drop is therefore reported as a network
        // failure.
        if (!NetworkUtil.isNetworkAvailable(TmlApplication.getAppContext())){
            CommonUtils.showToast("当前网络不可用，请检查网络情况");
            onNetWorkError();
        }else{
            ExceptionHandle.ResponeThrowable exception = new ExceptionHandle().handleException(e);
            onError(exception);
        }
    }
}

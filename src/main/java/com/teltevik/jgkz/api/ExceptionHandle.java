/*
 * Turns any error reaching an RxJava subscriber into a ResponeThrowable carrying a numeric code
 * and a display message. ApiException values keep the server's codes, and code 400 also wipes the
 * stored login and may broadcast a logout. Any other throwable becomes HTTP_ERROR with a generic
 * retry message and starts HostSwitcher's async host check.
 */
package com.teltevik.jgkz.api;

import com.teltevik.jgkz.TmlApplication;
import com.teltevik.jgkz.bean.LoginOutEvent;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.HostSwitcher;
import com.teltevik.jgkz.utils.ShareDataStore;

import org.greenrobot.eventbus.EventBus;

public class ExceptionHandle {

    public static final int NETWORD_ERROR = 1002;

    public static final int HTTP_ERROR = 1003;

    /**
     * Non-static inner class, so creating one needs an ExceptionHandle instance; MySubscriber
     * calls new ExceptionHandle() for that reason.
     */
    public class ResponeThrowable extends Exception {

        public int code;
        public String message;
        public int errorCode;
        public String otherStr;

        public ResponeThrowable(Throwable throwable,int code){
            super(throwable);
            this.code = code;
        }

        public String getOtherStr() {
            return otherStr;
        }

        public void setOtherStr(String otherStr) {
            this.otherStr = otherStr;
        }
    }

    public ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof ApiException) {
            ApiException ee = (ApiException)e;
            ex = new ResponeThrowable(e, ee.mErrorCode);
            ex.errorCode = ((ApiException) e).errorCode;
            ex.message = e.getMessage();
            ex.otherStr = ee.otherStr;
            // code here is the ApiException's mErrorCode. On 400 the saved loginInfo object is
            // cleared and the token pref is set to "", so the interceptor stops sending a token.
            // The original message is toasted, and the returned message is blank.
            if (ex.code == 400) {
                ex.message = "";
                CommonUtils.saveObject(TmlApplication.getAppContext(),null,"loginInfo");
                ShareDataStore.putStringPref(Constants.tokenKey,"");
                CommonUtils.showToast(e.getMessage());
                // The logout event is posted only when CommonUtils.isFlagSet() is false; otherwise
                // the session is cleared without notifying listeners.
                if (!CommonUtils.isFlagSet()) {
                    EventBus.getDefault().post(new LoginOutEvent());
                }
            } else if (ex.errorCode == 410) {
                ex.message = "";
            }

        } else {
            ex = new ResponeThrowable(e, HTTP_ERROR);
            ex.message = "数据获取失败，请重试";

            // 处理域名自切换
            HostSwitcher.checkHostsAsync(e.getMessage());
        }
        return ex;
    }

}

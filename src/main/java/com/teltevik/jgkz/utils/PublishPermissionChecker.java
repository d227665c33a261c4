/*
 * Fetches the user's centre data and, depending on the user type passed in, either calls the
 * listener or shows a dialog that leads to the missing verification. The caller sets the listener
 * first, then calls setUserTypeAndCheck. The request runs on an IO thread and its result is
 * handled on the main thread, where the dialog is built. A verified user with no listener set sees
 * nothing happen.
 */
package com.teltevik.jgkz.utils;

import android.content.Context;
import android.content.Intent;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.UserCenterBean;
import com.teltevik.jgkz.listener.ConfirmListener;
import com.teltevik.jgkz.store.identy.IdentyModeActivity;
import com.teltevik.jgkz.store.pb.PbPositionTypeActivity;
import com.teltevik.jgkz.widget.dialog.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The verification gate before an employer publishes: user type 1 (part-time) needs the personal
 * real-name verification, user type 2 (full-time, internship) needs the company verification as
 * well. The state comes from /user/getCenterData (realNamed, realCmped: 1 = verified).
 */
public class PublishPermissionChecker {

    public interface OnCertifiedListener {
        void onCertified();
    }

    private final Context context;
    private OnCertifiedListener listener;

    public PublishPermissionChecker(Context context) {
        this.context = context;
    }

    public void setListener(OnCertifiedListener listener) {
        this.listener = listener;
    }

    public void setUserTypeAndCheck(int userType) {
        String agent = CommonUtils.buildAgentString();
        // The request has no parameters, so the signature is built from a null map, the endpoint
        // path and the agent string.
        String sign = CommonUtils.buildSignature(null, ApiUrl.USER_CENTER_STORE, agent);
        ApiBase.getHttpService().getStoreCenterData(sign, agent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<UserCenterBean>>() {
                    @Override
                    public void onNext(ResponseTemplate<UserCenterBean> template) {
                        checkCertified(userType, template.getData());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // On failure only a toast is shown and the listener is not called.
                        CommonUtils.showToast(throwable.message);
                    }
                });
    }

    private void checkCertified(int userType, UserCenterBean data) {
        // A missing data object or a null flag counts as not verified; only the value 1 counts as
        // verified.
        boolean realNamed = data != null && data.getRealNamed() != null && data.getRealNamed() == 1;
        boolean realCmped = data != null && data.getRealCmped() != null && data.getRealCmped() == 1;
        // Any user type other than 2 needs only the personal verification. For example, type 2
        // with realNamed true and realCmped false is not certified.
        boolean certified = userType == 2 ? realNamed && realCmped : realNamed;
        if (certified) {
            if (listener != null) {
                listener.onCertified();
            }
            return;
        }
        String content = userType == 2 ? "发布全职/实习职位前需要先完成企业认证" : "发布职位前需要先完成实名认证";
        new ConfirmDialog(context).setContent(content)
                .setHeading("温馨提示")
                .setSureText("去认证")
                .setCancelText("取消")
                .setListener(new ConfirmListener() {
                    @Override
                    public void sure() {
                        // For type 2 with the personal verification already done, only the company
                        // verification is missing, so the company flow opens. In every other case
                        // the personal real-name flow opens.
                        if (userType == 2 && realNamed) {
                            context.startActivity(new Intent(context, IdentyModeActivity.class));
                        } else {
                            AppJumpHelper.openPersonRealName(context, 0);
                        }
                    }
                }).show();
    }

    /**
     * Opens the publish tab's type screen, where the type buttons run the gate.
     */
    public void openPositionTypeActivity() {
        context.startActivity(new Intent(context, PbPositionTypeActivity.class));
    }
}

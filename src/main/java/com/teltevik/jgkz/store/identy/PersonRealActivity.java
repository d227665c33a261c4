/*
 * Runs personal or enterprise identity verification with face recognition. At start it loads any
 * saved identity into the form and reads device meta info from the face SDK. Submitting validates
 * the fields, ensures camera permission and applies a local retry cooldown. It then asks the
 * server for a face token, runs the SDK check with that token and reports the outcome back to the
 * server. The failure count and time live in shared preferences, so the cooldown persists after
 * leaving the screen.
 */
package com.teltevik.jgkz.store.identy;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.base.BaseActivity;
import com.teltevik.jgkz.bean.FaceResultBean;
import com.teltevik.jgkz.bean.UserIndentityBean;
import com.teltevik.jgkz.databinding.BbjgAcPersonRealBinding;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.LogUtils;
import com.teltevik.jgkz.utils.ShareDataStore;
import com.teltevik.jgkz.widget.dialog.ConfirmDialog;
import com.teltevik.jgkz.widget.dialog.SinglePhotoDialog;
import com.teltevik.jgkz.widget.dialog.SinglePhotoTwoDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import com.teltevik.jgkz.widget.dialog.PermissionTipDialog;
import io.reactivex.disposables.Disposable;

import com.teltevik.jgkz.listener.ConfirmListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人认证
 */
public class PersonRealActivity extends BaseActivity<BbjgAcPersonRealBinding> implements View.OnClickListener {

    /**
     * Read from the intent extra in initAllMembersView. A value of 1 switches the title and role
     * to enterprise; any other value keeps the personal texts.
     */
    int mode = 0;
    /**
     * Server record set by loadIdentity, null until that call succeeds.
     */
    UserIndentityBean identity;
    /**
     * Device meta info from the face SDK. submitForm refuses to continue while it is empty.
     */
    String metaInfo;

    /**
     * Shown on the third and later failures. The confirm button opens customer service; cancel
     * only closes the dialog.
     */
    private void showFailLimitDialog() {
        new SinglePhotoTwoDialog(this).setTitleText("认证失败，认证次数已用完，请联系客服。").setMessageText("联系客服")
                .setSubtitleText("取消").setImageRes(R.mipmap.bb_bd_activity_dialog_icon)
                .setListener(new ConfirmListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void sure() {
                        AppJumpHelper.openCustomerService(PersonRealActivity.this);
                    }
                })
                .show();
    }

    private void showFaceErrorDialog(String title) {
        SinglePhotoDialog dialog = new SinglePhotoDialog(this);
        dialog.setTitleText(title);
        dialog.setMessageText("好的，我知道了！");
        dialog.setImageRes(R.mipmap.bb_bd_activity_dialog_icon);
        dialog.show();
    }

    private void showCountdownDialog(String content) {
        new ConfirmDialog(this).setContent(content)
                .setShowCancel(false)
                .setSureText("确定")
                .setHeading("温馨提示")
                .show();
    }


    /**
     * Starts the SDK check with the server-issued token. Response code 1000 is reported as success
     * (res 1) with no message. Any other code increments the local failure count and is reported
     * as res 0, with the code and reason in the message.
     */
    private void verifyFace(final String faceToken) {
        ZIMFacade zimFacade = ZIMFacadeBuilder.create(this);
        HashMap<String, String> config = new HashMap<>();
        //竖屏配置
        config.put("ext_params_key_screen_orientation", "ext_params_val_screen_port");
        //是否启用视频协议
        config.put("ext_params_key_use_video", "false");
        config.put("ext_params_key_ocr_bottom_button_color", "#F77A44");
        config.put("ext_params_key_face_progress_color", "#F77A44");
        //传递接口服务后端生成的刷脸token
        zimFacade.verify(faceToken, true, config, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse zimResponse) {
                dismiss();
                if (1000 == zimResponse.code) {
                    uploadFaceResult(faceToken, 1, "");
                } else {
                    // The failure is counted and stamped before the upload, so the cooldown
                    // applies even if the report never reaches the server.
                    handleFaceError();
                    String message = "认证失败[" + zimResponse.code + "]" + zimResponse.reason + ")";
                    uploadFaceResult(faceToken, 0, message);
                    LogUtils.logEvent("zimFacade", "认证失败([" + zimResponse.code + "]" + zimResponse.reason + ")");
                }
                return true;
            }
        });
    }

    /**
     * Increments the stored failure count and shows a matching message: a 1-minute wait after the
     * first failure, a 3-minute wait after the second, and the limit dialog at 3 or more. The
     * failure time is stamped on every call, which restarts the cooldown that startFaceRecognition
     * checks. Nothing in this class resets the count.
     */
    private void handleFaceError() {
        int count = ShareDataStore.getIntPref("faceErrorCount", 0) + 1;
        if (count == 1) {
            showFaceErrorDialog("认证失败，请1分钟后再认证，还剩2次认证机会");
        } else if (count == 2) {
            showFaceErrorDialog("认证失败，请3分钟后再认证，还剩1次认证机会");
        } else if (count >= 3) {
            showFailLimitDialog();
        }
        ShareDataStore.putIntPref("faceErrorCount", count);
        ShareDataStore.putLongPref("faceErrorTime", System.currentTimeMillis());
    }


    /**
     * Checks the fields in order and stops at the first problem: name non-empty, ID number at
     * least 18 characters, phone at least 11 characters, then SDK meta info present. The lengths
     * are only lower bounds, so a 19-character ID passes. The collected map then goes through the
     * camera permission check, not straight to the server.
     */
    private void submitForm() {
        String name = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage("请输入真实姓名");
            return;
        }
        String idNo = binding.etIdNo.getText().toString().trim();
        if (TextUtils.isEmpty(idNo)) {
            showMessage("请输入身份证号码");
            return;
        } else if (idNo.length() < 18) {
            showMessage("身份证不合法");
            return;
        }
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号码");
            return;
        } else if (phone.length() < 11) {
            showMessage("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(metaInfo)) {
            showMessage("人脸识别失败，稍后重试");
            return;
        }

        Map<String, Object> submitMap = new HashMap<>();
        submitMap.put("idNo", idNo);
        submitMap.put("name", name);
        submitMap.put("mobile", phone);
        submitMap.put("metaInfo", metaInfo);

        checkCameraPermission(submitMap);
    }


    /**
     * Any positive status prefills all three fields. Status 2 also hides submit and makes the
     * fields non-focusable, so they cannot be edited. A null identity or status 0 leaves the form
     * empty and editable.
     */
    private void fillForm() {
        if (identity != null && identity.getStatus() > 0) {
            binding.etName.setText(identity.getName());
            binding.etIdNo.setText(identity.getIdNo());
            binding.etPhone.setText(identity.getMobile());
        }
        if (identity != null && identity.getStatus() == 2) {
            binding.btnSubmit.setVisibility(View.GONE);
            binding.etName.setFocusable(false);
            binding.etName.setFocusableInTouchMode(false);
            binding.etIdNo.setFocusable(false);
            binding.etIdNo.setFocusableInTouchMode(false);
            binding.etPhone.setFocusable(false);
            binding.etPhone.setFocusableInTouchMode(false);
        }

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        ((ImageView) findViewById(R.id.top_back_img)).setImageResource(R.mipmap.bb_top_back);
        findViewById(R.id.e_close).setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        // Defaults to 0, personal mode, when the extra is absent.
        mode = getIntent().getIntExtra(Constants.intentType, 0);
        String title = "个人认证";
        if (mode == 1) {
            binding.tvRole.setText("企业管理员");
            title = "企业认证";
        }
        ((TextView) findViewById(R.id.top_title_text)).setText(title);
        binding.tvTips.setText(Html.fromHtml(getResources().getString(R.string.bb_authentication_tips)));
        // The identity request fills the form later, asynchronously, while initZimFacade sets
        // metaInfo right away.
        loadIdentity();
        initZimFacade();
    }

    /**
     * Installs the SDK first, then reads its meta info string and keeps it for the start-face
     * request.
     */
    private void initZimFacade() {
        ZIMFacade.install(this);
        metaInfo = ZIMFacade.getMetaInfos(this);
        LogUtils.logEvent("ZIMFacade", "ZIMFacade===" + metaInfo);
    }


    private void showPermissionDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setHeading("权限申请").setContent("请在设置中开启权限").setCancelText("取消").setListener(new ConfirmListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void sure() {
                // Opens the settings page for this app's package so the user can grant the camera
                // permission by hand.
                AppJumpHelper.openAppSettings(PersonRealActivity.this, "com.teltevik.jgkz");
            }
        }).setSureText("去设置");
        confirmDialog.show();
    }

    /**
     * Closes the rationale dialog whatever the answer. It then continues to the face flow, or,
     * when the camera is refused, offers to open the app settings.
     */
    private void onPermissionResult(PermissionTipDialog messageDialog, Map<String, Object> submitMap, Boolean aBoolean) throws Exception {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        if (aBoolean) {
            startFaceRecognition(submitMap);
        } else {
            showPermissionDialog();
        }
    }


    private void checkCameraPermission(Map<String, Object> submitMap) {
        // A result other than 0 (granted) means the camera is not yet allowed. The rationale
        // dialog stays up while the system request runs, and onPermissionResult takes over.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            PermissionTipDialog messageDialog = new PermissionTipDialog(this, "相机权限说明", "授权相机权限,用于人脸识别");
            messageDialog.show();
            new RxPermissions(this).request("android.permission.CAMERA")
                    .subscribe(aBoolean -> {
                        onPermissionResult(messageDialog, submitMap, aBoolean);
                    });
        } else {
            startFaceRecognition(submitMap);
        }
    }


    /**
     * Applies the stored cooldown before any network call: 60 s after one failure, 180 s after
     * two, and 300 s after three or more, measured from the last failure time. Example: count 2
     * with 100 s elapsed gives (180-100)/60 = 1 minute; at 150 s the division gives 0, which is
     * shown as 1. Count 1 shows seconds instead: 45 s elapsed shows 15.
     */
    public void startFaceRecognition(Map<String, Object> submitMap) {
        int faceErrorCount = ShareDataStore.getIntPref("faceErrorCount", 0);
        // A missing time defaults to 0, so the elapsed time is very large and no cooldown applies.
        long faceErrorTime = ShareDataStore.getLongPref("faceErrorTime", 0);
        long seconds = (System.currentTimeMillis() - faceErrorTime) / 1000;

        if (faceErrorCount == 1 && seconds < 60) {
            showCountdownDialog((60 - seconds) + "秒之后再试");
            return;
        }
        if (faceErrorCount == 2 && seconds < 180) {
            long s = (180 - seconds) / 60;
            showCountdownDialog((s > 0 ? s : 1) + "分钟之后再试");
            return;
        }
        if (faceErrorCount >= 3 && seconds < 60 * 5) {
            long s = (60 * 5 - seconds) / 60;
            showCountdownDialog((s > 0 ? s : 1) + "分钟之后再试");
            return;
        }

        showLoading();


        String ua = CommonUtils.buildAgentString();
        // The form map is encrypted into string parameters, and the signature is computed over
        // those encrypted values together with the endpoint and agent string.
        Map<String, String> params = DesParamCrypto.buildEncryptedParams(submitMap);
        String sign = CommonUtils.buildSignature(params, ApiUrl.USER_IDENTITY_STARTFACE, ua);
        ApiBase.getHttpService().startFace(sign, ua, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<FaceResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        dismiss();
                        showMessage(responeThrowable.message);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplate<FaceResultBean> data) {
                        dismiss();
                        // Only a non-empty face token moves on to the SDK. A missing token only
                        // shows a message and counts no failure.
                        if (data.data != null && !TextUtils.isEmpty(data.data.getFaceToken())) {
                            verifyFace(data.data.getFaceToken());
                        } else {
                            showMessage("还未获取到FaceToken");
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.e_close:
                finish();
                break;
            case R.id.btn_submit:
                submitForm();
                break;
        }
    }


    /**
     * Reports the SDK outcome: res 1 for success, 0 for failure. The message key is left out when
     * the message is empty, so a success sends only the token and res. The screen closes only when
     * a success report is accepted; a failure report leaves it open for another try.
     */
    public void uploadFaceResult(String faceToken, int res, String message) {
        Map<String, Object> submitMap = new HashMap<>();
        submitMap.put("faceToken", faceToken);
        if (!TextUtils.isEmpty(message)) {
            submitMap.put("message", message);
        }
        submitMap.put("res", res);

        String ua = CommonUtils.buildAgentString();
        Map<String, String> params = DesParamCrypto.buildEncryptedParams(submitMap);
        String sign = CommonUtils.buildSignature(params, ApiUrl.USER_IDENTITY_CMPFACE, ua);
        ApiBase.getHttpService().cmpFace(sign, ua, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        showMessage(responeThrowable.message);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplate data) {
                        // res is the method parameter captured by the callback, not a field of the
                        // response.
                        if (res == 1) {
                            showMessage("认证通过");
                            finish();
                        }
                    }
                });
    }


    /**
     * Fetches the saved identity and prefills the form. Errors are ignored, leaving identity null
     * and the form empty and editable.
     */
    public void loadIdentity() {
        String ua = CommonUtils.buildAgentString();
        String sign = CommonUtils.buildSignature(null, ApiUrl.USER_IDENTITY_GETUSERIDENTITY, ua);
        ApiBase.getHttpService().getUserIdentity(sign, ua)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<UserIndentityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onNext(ResponseTemplate<UserIndentityBean> data) {
                        identity = data.data;
                        fillForm();
                    }
                });
    }
}

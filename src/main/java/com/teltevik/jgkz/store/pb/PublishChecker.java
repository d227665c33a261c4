/*
 * Runs the checks that gate publishing a chosen position, then writes the position into the stored
 * draft and opens PbStepOneActivity. The constructor starts the chain with a type value, taken
 * from JobTypeDialog or fixed at "1". Value "1" fetches the user's package and, if the package is
 * still valid, asks for an apply type before the server check. Any other value goes straight to
 * the server check with apply type 0. A server error code chooses a dialog or a toast, and success
 * saves the draft.
 */
package com.teltevik.jgkz.store.pb;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.JobDataBean;
import com.teltevik.jgkz.bean.JobDetailBean;
import com.teltevik.jgkz.bean.PositionTypeBean;
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.bean.UserCenterBean;
import com.teltevik.jgkz.bean.UserMealBean;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.ShareDataStore;
import com.teltevik.jgkz.widget.dialog.ConfirmDialog;
import com.teltevik.jgkz.widget.dialog.JobTypeDialog;
import com.google.gson.JsonSyntaxException;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.teltevik.jgkz.listener.ConfirmListener;

/**
 * 进行是否能发布的检查
 */

public class PublishChecker {
    /**
     * Used to build every dialog and to start the next activity.
     */
    private Context context;
    PositionTypeBean positionType;
    int jobType;

    public PublishChecker(Context context, PositionTypeBean item, int jobType) {
        this.context = context;
        this.positionType = item;
        this.jobType = jobType;
        if (item.getFpattern() == 2) {//由用户在对话框中选择类型
            new JobTypeDialog(context).setListener(t -> onFpatternChosen(t)).show();
        } else {
            // Positions whose fpattern is not 2 skip the dialog and take the package path, because
            // checkByValue routes "1" there.
            checkByValue("" + 1);
        }
    }

    //保存岗位信息并跳转到下一步
    private void saveJobAndOpenStepOne(String typeId, int applyType) {
        // Needs the draft JSON stored under savePbData. With no draft, no jobInfo or unparsable
        // JSON, nothing opens; unparsable JSON shows a toast.
        if (positionType == null)
            return;
        // Reads the draft that PbSelPositionActivity writes under savePbData.
        String saveJob = ShareDataStore.getMmkvString(Constants.savePbData);
        if (!TextUtils.isEmpty(saveJob)) {
            try {
                JobDetailBean jobBean = new Gson().fromJson(saveJob, JobDetailBean.class);
                JobDataBean dataBean = jobBean.getJobInfo();
                if (dataBean != null) {
                    // Writes onto the draft the position's id, its name (as both the job type name
                    // and the title), the job type code, the type value and the apply type, and
                    // saves it before opening the next step.
                    dataBean.setJobenId(positionType.getId());
                    jobBean.setJobTypeName(positionType.getName());
                    dataBean.setTitle(positionType.getName());//标题
                    dataBean.setJobType(jobType + "");
                    dataBean.setTypeId(typeId);
                    dataBean.setApplytype(applyType);
                    ShareDataStore.saveJobDetail(jobBean);//jobBean 对象
                    Intent intent = new Intent(context, PbStepOneActivity.class);
                    context.startActivity(intent);
                }
            } catch (JsonSyntaxException e) {
                CommonUtils.showToast("草稿数据异常，请重新填写");
            }
        }
    }

    //检查套餐
    private void checkPackageAndShow(UserMealBean userConfigDto) {
        userConfigDto.getPkged();
        // pkgExpired is compared in milliseconds against the current time, so 0 or any past time
        // counts as expired and shows the purchase dialog instead of continuing.
        if (userConfigDto.getPkgExpired() < System.currentTimeMillis()) {//包含没有套餐的情况
            new ConfirmDialog(context).setHeading("开通发布套餐")
                    .setContent(userConfigDto.getPkgName() + "已到期，购买发布霸王餐，随心所欲享发布。")
                    .setSureText("去购买").setListener(new ConfirmListener() {
                @Override
                public void cancel() {
                }

                @Override
                public void sure() {
                    AppJumpHelper.openMemberPackage(context, 0);
                }
            }).show();
        } else {
            // On this path the type value is fixed to "1", and the dialog's 0 or 1 becomes
            // applyType.
            new ApplyTypeDialog(context, type -> onApplyTypeChosen(type)).show();
        }
    }

    private void onApplyTypeChosen(int type) {
        checkCanPublish("1", type);
    }

    private void onFpatternChosen(TemplateCommonBean t) {
        checkByValue(t.getValue());
    }

    //typeId 选择发布类型
    private void checkByValue(String typeId) {
        // Compared as a string, so only exactly "1" goes to the package check; for example, a
        // dialog value "2" calls checkCanPublish("2", 0).
        if ("1".equals(typeId)) {
            //检查套餐(当前用户是否有套餐)
            fetchUserCenterAndCheck();
        } else {
            checkCanPublish(typeId, 0);
        }
    }

    /**
     * 检查岗位能否发布
     */
    public void checkCanPublish(String typeId, int applyType) {
        // The raw map holds typeId, version 1 and applytype. It is then replaced by its encrypted
        // form, and the signature covers the encrypted map, the URL and the agent string.
        Map map = new HashMap();
        map.put("typeId", typeId);
        map.put("version", 1);
        map.put("applytype", applyType);
        String ua = CommonUtils.buildAgentString();
        map = DesParamCrypto.buildEncryptedParams(map);
        String url = ApiUrl.JOB_PUB_CHECK_CAN;
        String sign = CommonUtils.buildSignature(map, url, ua);
        ApiBase.getHttpService().checkCanPub(sign, ua, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Error 1002 shows a dialog whose confirm button opens the member package
                        // page.
                        if (e.errorCode == 1002) {
                            new ConfirmDialog(context)
                                    .setContent("发布职位数超过限制，购买发布霸王餐，随心所欲享发布。")
                                    .setSureText("去购买").setListener(new ConfirmListener() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void sure() {
                                    AppJumpHelper.openMemberPackage(context, 0);
                                }
                            }).show();
                        } else if (e.errorCode == 600 || e.errorCode == 601) {
                            // For 600 and 601, applyType 1 gets the balance dialog whichever code
                            // it is. Otherwise 601 and 600 get different guidance texts, both
                            // leading to customer service; for example, applyType 0 with 601 shows
                            // the points-threshold text.
                            if (applyType == 1) {
                                new ConfirmDialog(context).setHeading("点数余额不足")
                                        .setContent("点数余额不足，无法发布报名帖，联系客服充值？")
                                        .setListener(new ConfirmListener() {
                                            @Override
                                            public void cancel() {
                                            }

                                            @Override
                                            public void sure() {
                                                AppJumpHelper.openCustomerService(context);
                                            }
                                        }).show();
                            } else {
                                if (e.errorCode == 601)
                                    new ConfirmDialog(context).setHeading("发布引导")
                                            .setContent("当前类目仅限报名点数1000点以上用户发布，点数余额不足，联系客服充值?")
                                            .setListener(new ConfirmListener() {
                                                @Override
                                                public void cancel() {
                                                }

                                                @Override
                                                public void sure() {
                                                    AppJumpHelper.openCustomerService(context);
                                                }
                                            }).setSureText("联系客服").setCancelText("取消").show();
                                else
                                    new ConfirmDialog(context).setHeading("发布引导")
                                            .setContent("当前类目的发布需要咨询客服了解详情，去咨询客服?")
                                            .setListener(new ConfirmListener() {
                                                @Override
                                                public void cancel() {
                                                }

                                                @Override
                                                public void sure() {
                                                    AppJumpHelper.openCustomerService(context);
                                                }
                                            }).setSureText("联系客服").show();
                            }
                        } else {
                            // Any other error shows the server message as a toast, and the flow
                            // stops.
                            CommonUtils.showToast(e.message);
                        }
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseTemplate t) {
                        // Only a successful response reaches the draft save and the next step; the
                        // response body itself is not read.
                        saveJobAndOpenStepOne(typeId, applyType);
                    }
                });
    }

    /**
     * 网络请求套餐
     */
    public void fetchUserCenterAndCheck() {
        String ua = CommonUtils.buildAgentString();
        String url = ApiUrl.USER_CENTER_STORE;
        // Signed with no parameter map, and the request sends only the signature and the agent
        // string.
        String sign = CommonUtils.buildSignature(null, url, ua);
        ApiBase.getHttpService().getStoreCenterData(sign, ua)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<UserCenterBean>>() {
                    // Errors are shown as a toast.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        CommonUtils.showToast(e.message);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseTemplate<UserCenterBean> t) {
                        // A null response or null data stops the flow here without any message.
                        if (t != null && t.getData() != null) {
                            try {
                                // A null userConfigDto makes checkPackageAndShow throw; the catch
                                // only prints the trace, so no dialog appears.
                                checkPackageAndShow(t.getData().getUserConfigDto());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}

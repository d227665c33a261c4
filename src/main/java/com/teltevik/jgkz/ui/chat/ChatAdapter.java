/*
 * Renders a chat message list where each MsgBean's item type selects a layout, with most types
 * paired 200 apart as mirrored layouts. convert binds the parts all rows share, the time label and
 * the avatar, and then fills the type-specific content. That content comes from the message's
 * content string, which holds plain text, an image URL or JSON for the map, video and job cards.
 * Clicks open the map, browser, dialer, WeChat or QQ, the video player, a position page or an
 * image preview. On recent messages a long press opens ChatMorePopup, whose choice either copies
 * the text or calls cancelMessage; that method sends a signed, encrypted recall request and
 * removes the matching row when it succeeds. One shared AnimatorSet drives the pulse on contact
 * buttons, and cancelPulseAnimation stops it.
 */
package com.teltevik.jgkz.ui.chat;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import bcmt.wurp.ibli.jz.bean.ChatPushJobBean;
import bcmt.wurp.ibli.jz.bean.ChatRcJobBean;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.ChatMapBean;
import com.teltevik.jgkz.bean.ChatSendJobBean;
import com.teltevik.jgkz.bean.ChatVdBean;
import com.teltevik.jgkz.bean.MsgBean;
import com.teltevik.jgkz.ui.position.PositionDetailActivity;
import com.teltevik.jgkz.utils.AiProcessUtil;
import com.teltevik.jgkz.utils.MediaUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.DateUtils;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.DeviceUtils;
import com.teltevik.jgkz.utils.LogUtils;
import com.teltevik.jgkz.utils.MoneyUtils;
import com.teltevik.jgkz.widget.CommonTextView;
import com.teltevik.jgkz.widget.PreviewPictureDialog;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonParseException;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.teltevik.jgkz.listener.ProgressCallback;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatAdapter extends BaseMultiItemQuickAdapter<MsgBean, BaseViewHolder> {

    /**
     * Job id passed to AiProcessUtil when WeChat copy, image and QR clicks are reported; it stays
     * null until setJobId is called.
     */
    String jobId;

    public ChatAdapter() {
        // Starts with no data and maps each item type to its layout. Types 25 and 26 share one
        // layout, as do 225 and 226, and 90 has no mirrored partner.
        super(null);
        addItemType(1, R.layout.item_view_chat_msg_txt);
        addItemType(201, R.layout.item_view_chat_msg_txt_left);
        addItemType(2, R.layout.item_view_chat_msg_img);
        addItemType(202, R.layout.item_view_chat_msg_img_left);
        addItemType(3, R.layout.item_view_chat_msg_map);
        addItemType(203, R.layout.item_view_chat_msg_map_left);
        addItemType(6, R.layout.item_view_chat_msg_video);
        addItemType(206, R.layout.item_view_chat_msg_video_left);
        addItemType(10, R.layout.item_view_chat_msg_rec_wx);
        addItemType(210, R.layout.item_view_chat_msg_rec_wx_left);
        addItemType(11, R.layout.item_view_chat_msg_rec_qq);
        addItemType(211, R.layout.item_view_chat_msg_rec_qq_left);
        addItemType(13, R.layout.item_view_chat_msg_rec_tel);
        addItemType(213, R.layout.item_view_chat_msg_rec_tel_left);
        addItemType(14, R.layout.item_view_chat_msg_save_wx);
        addItemType(214, R.layout.item_view_chat_msg_save_wx_left);
        addItemType(15, R.layout.item_view_chat_msg_send_job);
        addItemType(215, R.layout.item_view_chat_msg_send_job_left);
        addItemType(16, R.layout.item_view_chat_msg_job_invitation);
        addItemType(216, R.layout.item_view_chat_msg_job_invitation_left);
        addItemType(17, R.layout.item_view_chat_msg_rec_job);
        addItemType(217, R.layout.item_view_chat_msg_rec_job_left);
        addItemType(25, R.layout.bbjg_item_chat_left_contact);
        addItemType(225, R.layout.bbjg_item_chat_right_contact);
        addItemType(26, R.layout.bbjg_item_chat_left_contact);
        addItemType(226, R.layout.bbjg_item_chat_right_contact);
        addItemType(5, R.layout.bbjg_item_chat_left_video);
        addItemType(205, R.layout.bbjg_item_chat_right_video);
        addItemType(100, R.layout.bbjg_item_chat_system);
        addItemType(101, R.layout.bbjg_item_chat_tips);
        addItemType(30, R.layout.bbjg_item_chat_left_job);
        addItemType(230, R.layout.bbjg_item_chat_right_job);
        addItemType(-1, R.layout.bbjg_item_chat_no_support);
        addItemType(90, R.layout.bbjg_item_chat_left_rc_job);
    }

    /**
     * Bind order matters: the time label and avatar are set first for every row, then the switch
     * fills fields by type. Not every layout contains the time label or avatar, which is why those
     * views are null-checked.
     */
    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        int layoutPosition = helper.getLayoutPosition();
        String timeStr = DateUtils.formatSmartTime(item.getSendTime());
        TextView timeTv = helper.getView(R.id.chat_item_time_left);
        if (timeTv != null) {
            timeTv.setText(timeStr);
            MsgBean preItem = getItem(layoutPosition - 1);
            // The label is shown when there is no previous item, when the previous formatted time
            // is empty, or when it differs. For example, two consecutive messages with the same
            // send-time format show the label only on the first. The displayed text comes from
            // formatSmartTime, while the comparison uses getSendTimeFormat.
            if (preItem == null || TextUtils.isEmpty(preItem.getSendTimeFormat()) || !preItem.getSendTimeFormat().equals(item.getSendTimeFormat())) {
                timeTv.setVisibility(View.VISIBLE);
            } else {
                timeTv.setVisibility(View.GONE);
            }
        }
        ImageView roundedImageView = helper.getView(R.id.iv_ico);
        if (roundedImageView != null) {
            MediaUtils.loadImageDefault(mContext, item.getIco(), roundedImageView);
        }
        switch (helper.getItemViewType()) {
            case 1:
            case 201:
                helper.setText(R.id.tv_chat_text, item.getContent());
                // Only type 201 wires CommonTextView so that its callback opens the copy/recall
                // popup; type 1 shows plain text.
                if (helper.getItemViewType() == 201) {
                    CommonTextView commonTextView = helper.getView(R.id.tv_chat_text);
                    commonTextView.setContent(helper.getLayoutPosition(), item, () -> showMorePopupByTime(item, commonTextView, helper));
                }
                break;
            case 2:
            case 202:
                String url = item.getContent();
                MediaUtils.loadTransformedImage(mContext, url, (ImageView) helper.getView(R.id.iv_chat_img), 6);

                helper.getView(R.id.iv_chat_img).setOnClickListener(view -> onImageClick(item, view));
                View saveQrView = helper.getView(R.id.btn_down_video);
                if (saveQrView != null) {
                    // 判断是否应该显示二维码保存按钮
                    boolean isQr = !TextUtils.isEmpty(url) && url.indexOf("tp=qr") > -1;
                    // The save button appears only when the URL contains "tp=qr". For example,
                    // ".../a.png?tp=qr" shows it, while an empty or null URL hides it.
                    saveQrView.setVisibility(isQr ? View.VISIBLE : View.GONE);
                    // 点击保存二维码
                    saveQrView.setOnClickListener(view -> onQrClick(item, url, view));
                }
                // Only type 202 images get the long-press menu.
                if (helper.getItemViewType() == 202) {
                    ImageView commonTextView = helper.getView(R.id.iv_chat_img);
                    commonTextView.setOnLongClickListener(v -> onImageLongClick(item, commonTextView, helper, v));
                }
                break;
            case 3:
            case 203:
                try {
                    // Map content is JSON for ChatMapBean. If parsing fails, the exception is
                    // printed and the recycled row keeps the texts it held before. The tap target
                    // that opens the map is iv_level, not the whole card.
                    ChatMapBean chatMapBean = new Gson().fromJson(item.getContent(), ChatMapBean.class);
                    if (chatMapBean != null) {
                        helper.setText(R.id.tv_service_skill, chatMapBean.getAddname())
                                .setText(R.id.tv_company_address, chatMapBean.getAddInfo());
                        ImageView imageView = helper.getView(R.id.roundedImageView);
                        MediaUtils.loadRoundedImage(mContext, chatMapBean.getAddico(), imageView, 9);
                        helper.getView(R.id.iv_level).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppJumpHelper.openMap(mContext, chatMapBean.getLat(), chatMapBean.getLng(), chatMapBean.getAddInfo());
                            }
                        });
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                break;
            case 5:
            case 205:
                String baseData = item.getContent();
                ProgressBar progressBar = helper.getView(R.id.pb_progress);
                // An empty video payload ends convert here, which is harmless because no code
                // follows the switch.
                if (TextUtils.isEmpty(baseData)) {
                    return;
                }
                try {
                    ChatVdBean chatVdBean = new Gson().fromJson(item.getContent(), ChatVdBean.class);
                    String videoUrl = chatVdBean.getUrl();
                    String pngUrl = chatVdBean.getThumb();
                    ImageView imageView = helper.getView(R.id.iv_chat_img);
                    MediaUtils.loadTransformedImage(mContext, pngUrl, imageView, 6);
                    View downloadBtn = helper.getView(R.id.btn_down_video);
                    if (downloadBtn != null) {
                        // The progress bar is captured when the row is bound, so download progress
                        // is drawn on that row's bar.
                        downloadBtn.setOnClickListener(view -> downloadVideoWithProgress(videoUrl, progressBar, view));
                    }
                    imageView.setOnClickListener(view -> playVideo(videoUrl, view));
                } catch (JsonParseException ignored) {
                }
                break;
            case 6:
            case 206:
                // When the content is empty, a fixed Chinese invitation text is shown instead.
                helper.setText(R.id.tv_chat_text, TextUtils.isEmpty(item.getContent()) ? "我在这里进行兼职具体细节沟通和工作要求发布，请点击链接。" : item.getContent());
                helper.setText(R.id.tv_phone_number, item.getReplyText());
                helper.getView(R.id.ll).setOnClickListener(view -> copyReplyText(item, view));
                break;
            case 10:
            case 11:
            case 13:
            case 210:
            case 211:
            case 213:
                // These buttons only register child-click ids, so their handling is left to
                // whoever sets the adapter's item child click listener.
                helper.setText(R.id.tv_chat_text, item.getContent()).addOnClickListener(R.id.tv_btn_enquiry).addOnClickListener(R.id.tv_btn_make_appointment);
                break;
            case 14:
            case 214:
                helper.setText(R.id.tv_chat_text, item.getContent());
                helper.getView(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialPhone(item.getReplyText());
                    }
                });
                break;
            case 15:
            case 215:
                helper.setText(R.id.tv_chat_text, item.getContent());
                helper.getView(R.id.tv_copy_cut).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both the click and the copy time are reported with jobId before the
                        // reply text is copied and WeChat is opened. The mContext cast means the
                        // adapter must be bound with an Activity context.
                        AiProcessUtil.Companion.dealSaveWxClick(jobId);
                        AiProcessUtil.Companion.dealCopyWxTime(item.getSendTime(), jobId);
                        CommonUtils.copyText(item.getReplyText(), "微信号复制成功，即将打开微信");
                        AppJumpHelper.openWeChat((Activity) mContext);

                    }
                });

                break;
            case 16:
            case 216:
                helper.setText(R.id.tv_chat_text, item.getContent());
                helper.getView(R.id.tv_copy_cut).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the reply text with a toast message, then opens QQ; like the
                        // WeChat case, this needs an Activity context.
                        CommonUtils.copyText(item.getReplyText(), "微信号复制成功，即将打开QQ");
                        AppJumpHelper.openQq((Activity) mContext);
                    }
                });
                break;
            case 17:
            case 217:
                helper.setText(R.id.tv_chat_text, item.getContent());
                helper.getView(R.id.btn_add_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                break;
            case 30:
            case 230:
                String conStr = item.getContent();
                if (!TextUtils.isEmpty(conStr)) {
                    try {
                        ChatSendJobBean sendJobBean = new Gson().fromJson(conStr, ChatSendJobBean.class);
                        // When salaryMethod is 1 the result reads ¥min~max/unit, and otherwise
                        // ¥salary/unit. Each amount passes through MoneyUtils.centsToYuanLong. The
                        // same rule appears in formatSalary for ChatPushJobBean.
                        String salaryStr = (sendJobBean.getSalaryMethod() == 1 ? (MoneyUtils.centsToYuanLong(sendJobBean.getMinSalary()) + "~" + MoneyUtils.centsToYuanLong(sendJobBean.getMaxSalary()))
                                : MoneyUtils.centsToYuanLong(sendJobBean.getSalary()))
                                + "/" + sendJobBean.getSalaryUnit();
                        salaryStr = "¥" + salaryStr;
                        helper.setText(R.id.tvWorkPayDetail, salaryStr)
                                .setText(R.id.tvWorkNameDetail, sendJobBean.getTitle());
                        helper.getView(R.id.btn_phone).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The numeric id is turned into a String by concatenation before
                                // it is passed to openPositionDetail.
                                AppJumpHelper.openPositionDetail(mContext, sendJobBean.getId() + "");
                            }
                        });
                    } catch (JsonParseException e) {
                    }
                }
                break;
            case 90:
                bindRecruitJob(helper, item);
                break;
            case 25:
            case 26:
            case 225:
            case 226:
                // The phone button click goes to the owner's child click listener, and the button
                // also starts the shared pulse.
                helper.setText(R.id.tv_chat_text, item.getContent()).addOnClickListener(R.id.btn_phone);
                View pulseView = helper.getView(R.id.btn_phone);
                if (pulseView != null) {
                    // Because animatorSet is a single field, each contact-row bind cancels the
                    // previous pulse, so only the most recently bound button keeps pulsing.
                    startPulseAnimation(pulseView);
                }
                break;
            case 100:
                helper.setText(R.id.tv_chat_text, item.getContent());
                break;
            case 101:
                ((TextView) helper.getView(R.id.tv_cancel)).setText(Html.fromHtml(mContext.getString(R.string.about_the_agreement)));
                break;
            default:
                break;
        }
    }

    private void copyReplyText(MsgBean item, View view) {
        // Opens the reply text as a URL in the browser. An empty reply text does nothing, and no
        // text is copied.
        if (!TextUtils.isEmpty(item.getReplyText())) {
            AppJumpHelper.openUrlInBrowser(mContext, item.getReplyText());
        }
    }


    private void downloadVideoWithProgress(String url, ProgressBar progressBar, View view) {
        // The download starts only when isClickAllowed() returns true.
        if (CommonUtils.isClickAllowed()) {
            // onProgress shows the bar and sets the percent as progress/total*100 in double
            // arithmetic. For example, 512 of 2048 gives 25. A total of 0 yields Infinity or NaN,
            // which the int cast turns into Integer.MAX_VALUE or 0. onComplete hides the bar
            // again.
            MediaUtils.downloadVideo(mContext, url, new ProgressCallback() {
                @Override
                public void onComplete() {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onProgress(int progress, int total) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) (progress * 1.0 / total * 100));
                    }
                }
            });
        }
    }

    private void playVideo(String videoUrl, View view) {
        // The player receives the video URL under Constants.intentWebUrl.
        Intent intent = new Intent(mContext, PlayChatVideoActivity.class);
        intent.putExtra(Constants.intentWebUrl, videoUrl);
        mContext.startActivity(intent);
    }

    private void openPositionDetail(ChatRcJobBean jobBean, View view) {
        // Passes both the job id and the push log id of the recruit card to the position page.
        Intent intent = new Intent(mContext, PositionDetailActivity.class);
        intent.putExtra(Constants.intentJobId, jobBean.getJobId());
        intent.putExtra(Constants.intentJobMsgId, jobBean.getPushLogId());
        mContext.startActivity(intent);
    }


    /**
     * Declared to throw Exception so it can serve as the RxJava Consumer in requestSavePermission.
     * It saves the image and opens WeChat only when the permission is granted; a denial does
     * nothing.
     */
    private void saveImageIfPermitted(String url, Boolean granted) throws Exception {
        if (granted) {
            MediaUtils.saveImageFromUrl(mContext, url);
            AppJumpHelper.openWeChat((FragmentActivity) mContext);

        }
    }


    private void handleMoreAction(MsgBean item, int layoutPosition, int type) {
        // Type is the popup's chosen action: 1 recalls the message through the server, and any
        // other value copies its content.
        if (type == 1) {
            cancelMessage(item.getId(), layoutPosition);
        } else {
            CommonUtils.copyTextShowSuccess(item.getContent());
        }
    }

    private void requestSavePermission(String url) {
        try {
            // RxPermissions requires a FragmentActivity, so mContext must be one. Only
            // IllegalStateException is caught here.
            new RxPermissions((FragmentActivity) mContext)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> saveImageIfPermitted(url, granted));
        } catch (IllegalStateException e) {
            // 捕获异常，防止崩溃
            e.printStackTrace();
        }
    }


    private void showMorePopup(View anchor, MsgBean item, int type, int layoutPosition) {
        ChatMorePopup morePopup = new ChatMorePopup(mContext, type);
        // The popup is placed above the anchor by a negative y offset of 76dp plus the anchor's
        // height. Horizontally, width+60dp is compared with 120dp. At a density where dpToPx
        // returns its input, a 200x40 anchor gives offsetY 116 and offsetX (260-120)/2 = 70. A
        // 40-wide anchor gives 100, which is not above 120, so offsetX is 100.
        int offsetY = DeviceUtils.dpToPx(76) + anchor.getHeight();
        int latestLength = anchor.getWidth() + DeviceUtils.dpToPx(60);
        int needOffsetDp = DeviceUtils.dpToPx(120);
        LogUtils.logEvent("showMoreChat", "view.getWidth()==" + anchor.getWidth() + "==" + anchor.getHeight());
        int offsetX;
        if (latestLength > needOffsetDp) {
            offsetX = (latestLength - needOffsetDp)/2;
        } else {
            offsetX = latestLength;
        }
        // 绑定复制和撤回事件
        morePopup.setListener(type1 -> handleMoreAction(item, layoutPosition, type1));

        // 显示弹出菜单
        morePopup.showAsDropDown(anchor, offsetX, -offsetY);
    }

    private void startPulseAnimation(View view) {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // The previous set is cancelled first so that two infinite animations never run on the
        // shared field at once. Setting the duration on the set applies 900 ms to both scale
        // animators.
        animatorSet = new AnimatorSet();
        // 定义缩放动画
        ValueAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.94f, 1f, 0.94f);
        ValueAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.94f, 1f, 0.94f);

        // 设置重复次数为无限
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);

        // 设置动画时长为900毫秒
        animatorSet.setDuration(900);
        // 将缩放动画添加到动画集合中
        animatorSet.play(scaleX).with(scaleY);
        // 启动动画
        animatorSet.start();
    }

    /**
     * 撤回消息
     */
    private void cancelMessage(String id, int layoutPosition) {
        // The body carries msgId and the user id as a string and is encrypted by DesParamCrypto.
        // The signature covers the encrypted params, the recall endpoint and the agent string, so
        // all three must match what is sent. The request runs on the IO scheduler and is observed
        // on the main thread, so onNext can change the adapter's data directly.
        Map<String, Object> map = new HashMap<>();
        map.put("msgId", id);
        map.put("userId", CommonUtils.getUserId() + "");
        String agent = CommonUtils.buildAgentString();
        Map<String, String> params = DesParamCrypto.buildEncryptedParams(map);
        String sign = CommonUtils.buildSignature(params, ApiUrl.IM_CANCLE_MSG, agent);
        ApiBase.getHttpService()
                .cancelMsg(sign, agent, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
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
                    public void onNext(ResponseTemplate responseTemplate) {
                        // Removes the row whose message id matches the recalled message.
                        for (int i = 0; i < getData().size(); i++) {
                            // Matching by id rather than by position finds the row even if rows
                            // moved while the request was in flight. The break stops the loop
                            // right after the single removal.
                            if (TextUtils.equals(id, getData().get(i).getId())) {
                                remove(i);
                                break;
                            }
                        }
                    }

                });
    }

    private String formatSalary(ChatPushJobBean pushJobBean) {
        // Builds ¥min~max/unit when salaryMethod is 1, otherwise ¥salary/unit, with each amount
        // formatted by MoneyUtils.centsToYuanLong.
        String salaryStr = (pushJobBean.getSalaryMethod() == 1 ? (MoneyUtils.centsToYuanLong(pushJobBean.getMinSalary()) + "~" + MoneyUtils.centsToYuanLong(pushJobBean.getMaxSalary()))
                : MoneyUtils.centsToYuanLong(pushJobBean.getSalary()))
                + "/" + pushJobBean.getSalaryUnit();
        salaryStr = "¥" + salaryStr;
        return salaryStr;
    }

    private void bindRecruitJob(BaseViewHolder helper, MsgBean item) {
        // Empty content leaves the card unbound. When pushJobBean is null, only the card title is
        // set and the job name, description and pay keep their previous texts.
        String conStr = item.getContent();
        if (!TextUtils.isEmpty(conStr)) {
            ChatRcJobBean chatRcJobBean = new Gson().fromJson(conStr, ChatRcJobBean.class);
            ChatPushJobBean pushJobBean = chatRcJobBean.getJobPushInfo();
            helper.setText(R.id.tv_chat_text, chatRcJobBean.getTitle());
            if (pushJobBean != null) {
                helper
                        .setText(R.id.tvWorkNameDetail, pushJobBean.getTitle())
                        .setText(R.id.tv_job_desc, pushJobBean.getRemarker())
                        .setText(R.id.tvWorkPayDetail, formatSalary(pushJobBean));
            }
            helper.getView(R.id.llPositionInfo).setOnClickListener(view -> openPositionDetail(chatRcJobBean, view));
            // The accept and reject buttons are handled by the owner's child click listener.
            helper.addOnClickListener(R.id.okBtn);
            helper.addOnClickListener(R.id.noBtn);
            // A status of 0 on the item is seeded from the server's applyStatus. A nonzero status
            // already on the MsgBean is kept, so a value set on the item survives rebinds. Status
            // 1 hides the buttons and shows "已报名", and status 2 hides them and shows "已拒绝".
            if (item.getRecJobStatus() == 0) {
                item.setRecJobStatus(chatRcJobBean.getApplyStatus());
            }
            if (chatRcJobBean.getApplyStatus() == 1 || item.getRecJobStatus() == 1) {
                helper.setGone(R.id.ll_btn, false)
                        .setGone(R.id.tv_cancel, true)
                        .setText(R.id.tv_cancel, "已报名");
            } else if (chatRcJobBean.getApplyStatus() == 2 || item.getRecJobStatus() == 2) {
                // 拒绝消息
                helper.setGone(R.id.ll_btn, false)
                        .setGone(R.id.tv_cancel, true)
                        .setText(R.id.tv_cancel, "已拒绝");
            }

        }
    }

    private void showMorePopupByTime(MsgBean item, CommonTextView commonTextView, BaseViewHolder helper) {
        // 120000 ms is two minutes. A text sent 90 s ago gives 90000, which is below the limit, so
        // it opens popup type 3; one sent 3 minutes ago opens type 1.
        long CommonTextLong = 120000L;
        long sendTime = item.getSendTime();
        long nowLong = System.currentTimeMillis() - sendTime;
        int type = 1;
        if (nowLong < CommonTextLong) {
            //这里显示是能显示撤回和复制
            type = 3;
        }
        showMorePopup(commonTextView, item, type, helper.getLayoutPosition());
    }

    /**
     * 点击图片预览
     */
    private void onImageClick(MsgBean msgBean, View v) {
        // The message and jobId are handed to AiProcessUtil before the single-image preview opens.
        AiProcessUtil.Companion.setImgRealMsgBean(msgBean);
        AiProcessUtil.Companion.setJobId(jobId);
        showImagePreview(msgBean.getContent());
    }

    /**
     * 图片长按
     */
    private boolean onImageLongClick(MsgBean msgBean, ImageView commonTextView, BaseViewHolder helper, View v) {
        // Images older than two minutes show no menu but still return true, which consumes the
        // long press so no click follows it.
        long CommonTextLong = 120000L;
        long sendTime = msgBean.getSendTime();
        long nowLong = System.currentTimeMillis() - sendTime;
        int type = 1;
        if (nowLong < CommonTextLong) {
            //这里显示是能显示撤回和复制
            type = 2;
            showMorePopup(commonTextView, msgBean, type, helper.getLayoutPosition());
        }
        return true;
    }

    /**
     * 图片保存二维码
     */
    private void onQrClick(MsgBean msgBean, String url, View v) {
        // The save click and the QR time are reported before the storage permission is requested;
        // the image is saved and WeChat opened only if it is granted.
        AiProcessUtil.Companion.dealSaveWxClick(jobId);
        AiProcessUtil.Companion.dealSaveQrTime(msgBean.getSendTime(), jobId);
        requestSavePermission(url);
    }

    public void setJobId(String jobId) {
        // Should be set before any WeChat copy, image or QR click, because those clicks report the
        // current jobId.
        this.jobId = jobId;
    }


    public void showImagePreview(String url) {
        // Wraps the one URL in a list and opens the preview at index 0.
        List<String> imgUrls = new ArrayList<>();
        imgUrls.add(url);
        PreviewPictureDialog previewPictureDialog = new PreviewPictureDialog(mContext, true);
        previewPictureDialog.setImages(imgUrls, 0);
        previewPictureDialog.show();
    }

    /**
     * The single pulse animator shared by all contact rows, replaced on each contact-row bind.
     */
    AnimatorSet animatorSet;

    public void cancelPulseAnimation() {
        // Stops the pulse and clears the field, so the next contact-row bind starts a fresh
        // AnimatorSet.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;

        }
    }

    public void dialPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        mContext.startActivity(intent);
    }
}

/*
 * Renders a chat conversation by mapping each message's item type to a layout, where most base
 * types N have a mirrored 200 + N layout, and then binding that message's fields in convert.
 * convert first sets the shared time label and avatar, then switches on the type to fill text,
 * image, map, video, resume, tip and exchange cards and wire their taps. Long presses on type 201
 * text and type 202 image messages open ChatMorePopup. Its choice either copies the content or
 * calls cancelMessage, which sends a delete request and removes the row by id once the server
 * answers.
 */
package com.teltevik.jgkz.store.chat;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teltevik.jgkz.listener.ProgressCallback;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.bean.ChatMapBean;
import com.teltevik.jgkz.bean.ChatVdBean;
import com.teltevik.jgkz.bean.MsgBean;
import com.teltevik.jgkz.store.person.ResumeDetailActivity;
import com.teltevik.jgkz.ui.chat.ChatMorePopup;
import com.teltevik.jgkz.ui.chat.PlayChatVideoActivity;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.ColorUtils;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DateUtils;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.DeviceUtils;
import com.teltevik.jgkz.utils.LogUtils;
import com.teltevik.jgkz.utils.MediaUtils;
import com.teltevik.jgkz.widget.CommonTextView;
import com.teltevik.jgkz.widget.PreviewPictureDialog;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;

public class ChatAdapter extends BaseMultiItemQuickAdapter<MsgBean, BaseViewHolder> {
    /**
     * Passing null starts the adapter with no data; rows are supplied later. Types below 200 use
     * the plain layouts and 200 + N the _right ones, e.g. 17 and 217 both show a resume card; 25
     * and 26 share one tip layout, and 100, -1 and 300 each have only one layout.
     */
    public ChatAdapter() {
        super(null);
        addItemType(1, R.layout.bbjg_ri_chat_text);
        addItemType(201, R.layout.bbjg_ri_chat_text_right);
        addItemType(2, R.layout.bbjg_ri_chat_image);
        addItemType(202, R.layout.bbjg_ri_chat_image_right);
        addItemType(3, R.layout.bbjg_ri_chat_map);
        addItemType(203, R.layout.bbjg_ri_chat_map_right);
        addItemType(6, R.layout.bbjg_ri_chat_emoji);
        addItemType(206, R.layout.bbjg_ri_chat_emoji_right);
        addItemType(10, R.layout.bbjg_ri_chat_exchange_wx);
        addItemType(210, R.layout.bbjg_ri_chat_exchange_wx_right);
        addItemType(11, R.layout.bbjg_ri_chat_exchange_req_wx);
        addItemType(211, R.layout.bbjg_ri_chat_exchange_req_wx_right);
        addItemType(13, R.layout.bbjg_ri_chat_exchange_res_wx);
        addItemType(213, R.layout.bbjg_ri_chat_exchange_res_wx_right);
        addItemType(14, R.layout.bbjg_ri_chat_exchange_deny_wx);
        addItemType(214, R.layout.bbjg_ri_chat_exchange_deny_wx_right);
        addItemType(16, R.layout.bbjg_ri_chat_exchange_cancel_wx);
        addItemType(216, R.layout.bbjg_ri_chat_exchange_cancel_wx_right);
        addItemType(15, R.layout.bbjg_ri_chat_exchange_qq);
        addItemType(215, R.layout.bbjg_ri_chat_exchange_qq_right);
        addItemType(17, R.layout.bbjg_ri_chat_resume);
        addItemType(217, R.layout.bbjg_ri_chat_resume_right);
        addItemType(25, R.layout.bbjg_ri_chat_tip);
        addItemType(225, R.layout.bbjg_ri_chat_tip_right);
        addItemType(26, R.layout.bbjg_ri_chat_tip);
        addItemType(226, R.layout.bbjg_ri_chat_tip_right);
        addItemType(5, R.layout.bbjg_ri_chat_no_msg);
        addItemType(205, R.layout.bbjg_ri_chat_no_msg_right);
        addItemType(100, R.layout.bbjg_ri_chat_custom);
        addItemType(-1, R.layout.bbjg_ri_chat_invalid);
        addItemType(300, R.layout.bbjg_ri_chat_error);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean msgBean) {
        // The layout position is used to look up the row just above this one for the time-label
        // check.
        int p = helper.getLayoutPosition();
        String timeTip = DateUtils.formatSmartTime(msgBean.getSendTime());

        TextView tvTime = helper.getView(R.id.txt_time);
        // Layouts without a txt_time view return null here and skip the time label entirely.
        if (tvTime != null) {
            tvTime.setText(timeTip);
            MsgBean parentMsg = getItem((p - 1));
            // The label is hidden when the previous item has the same non-empty formatted send
            // time, so consecutive messages sharing a formatted time show one label; a missing
            // previous item keeps the label visible.
            if (parentMsg != null && !TextUtils.isEmpty(parentMsg.getSendTimeFormat()) && parentMsg.getSendTimeFormat().equals(msgBean.getSendTimeFormat())) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
            }
        }

        ImageView imgUserIco = helper.getView(R.id.img_ico);
        // Layouts without an img_ico view skip the avatar.
        if (imgUserIco != null) {
            MediaUtils.loadIcon(mContext, msgBean.getIco(), imgUserIco);
        }

        // Types -1, 300 and any type not listed match no case, so only the time label and avatar
        // are bound for them.
        switch (helper.getItemViewType()) {
            case 1:
            case 201: {
                //文字消息
                helper.setText(R.id.txt_content, msgBean.getContent());
                // Only the 201 layout shows read status and gets the more-actions callback; type 1
                // just shows the text.
                if (helper.getItemViewType() == 201) {
                    //文字消息未读已读
                    setReadStatus(msgBean.getReaded(), helper.getView(R.id.txt_read));
                    //文字消息
                    CommonTextView textView = helper.getView(R.id.txt_content);
                    // CommonTextView receives the position, the message and a callback it can
                    // invoke to open the more-actions popup anchored on this text view.
                    textView.setContent(helper.getLayoutPosition(), msgBean, () -> showMorePopup(msgBean, textView, helper));
                }
                break;
            }
            case 2:
            case 202: {
                //图片消息
                MediaUtils.loadRoundedImage(mContext, msgBean.getContent(), helper.getView(R.id.img_msg), 6);
                // Image content is treated as the picture URL, both for the rounded thumbnail and
                // for the full preview on tap.
                helper.getView(R.id.img_msg)
                        .setOnClickListener(v -> previewPicture(msgBean.getContent()));

                if (helper.getItemViewType() == 202) {
                    //图片消息未读已读
                    setReadStatus(msgBean.getReaded(), helper.getView(R.id.txt_read));

                    ImageView imgMsg = helper.getView(R.id.img_msg);
                    // Returning true from showImageMorePopup consumes the long press even when the
                    // message is older than two minutes and no popup appears.
                    imgMsg.setOnLongClickListener(v -> showImageMorePopup(msgBean,
                            imgMsg, helper, v));
                }
                break;
            }
            case 10:
            case 210: {
                // Child clicks registered with addOnClickListener are delivered to the item-child
                // click listener the host sets on the adapter; types 10, 11 and 13 all expose the
                // cancel and deny buttons this way.
                helper.setText(R.id.txt_msg, msgBean.getContent())
                        .addOnClickListener(R.id.txt_btn_cancel)
                        .addOnClickListener(R.id.txt_btn_deny);
                break;
            }
            case 11:
            case 211: {
                helper.setText(R.id.txt_msg, msgBean.getContent())
                        .addOnClickListener(R.id.txt_btn_cancel)
                        .addOnClickListener(R.id.txt_btn_deny);
                break;
            }
            case 13:
            case 213: {
                helper.setText(R.id.txt_msg, msgBean.getContent())
                        .addOnClickListener(R.id.txt_btn_cancel)
                        .addOnClickListener(R.id.txt_btn_deny);
                break;
            }
            case 14:
            case 214: {
                // Type 14 exposes only the again button to the host.
                helper.setText(R.id.txt_msg, msgBean.getContent())
                        .addOnClickListener(R.id.txt_btn_again);
                break;
            }
            case 16:
            case 216: {
                //复制后打开QQ
                helper.setText(R.id.txt_msg, msgBean.getContent());

                helper.getView(R.id.btn_copy)
                        .setOnClickListener(v -> {
                            CommonUtils.copyText(msgBean.getReplyText(), "微信号复制成功，即将打开QQ");
                            AppJumpHelper.openQQ((Activity) mContext);
                        });
                break;
            }
            case 15:
            case 215: {
                //复制后打开微信
                helper.setText(R.id.txt_msg, msgBean.getContent());

                helper.getView(R.id.btn_copy)
                        .setOnClickListener(v -> {
                            CommonUtils.copyText(msgBean.getReplyText(), "微信号复制成功，即将打开微信");
                            AppJumpHelper.openWeChat((Activity) mContext);
                        });
                break;
            }
            case 17:
            case 217: {
                //投递简历
                helper.setText(R.id.txt_msg, msgBean.getContent());
                helper.getView(R.id.lay_check)
                        .setOnClickListener(v -> {
                            // Opens the resume detail screen for the message's sender, with
                            // Constants.isChatEnt passed as true.
                            Intent intent = new Intent(mContext, ResumeDetailActivity.class);
                            intent.putExtra(Constants.intentUserId, msgBean.getSenderId());
                            intent.putExtra(Constants.isChatEnt, true);
                            mContext.startActivity(intent);
                        });
                break;
            }
            case 3:
            case 203: {
                //地图消息
                try {
                    // Content is expected to be a JSON object for ChatMapBean; a malformed string
                    // throws JsonParseException, which is printed and leaves the map fields
                    // unbound.
                    ChatMapBean bean = new Gson().fromJson(msgBean.getContent(), ChatMapBean.class);
                    if (bean != null) {
                        helper.setText(R.id.txt_map_name, bean.getAddname())
                                .setText(R.id.txt_map_addr, bean.getAddInfo());
                        MediaUtils.loadImage(mContext, bean.getAddico(), helper.getView(R.id.img_map_ico));
                        helper.getView(R.id.lay_map)
                                .setOnClickListener(v -> {
                                    // Tapping the card opens a map at the parsed latitude and
                                    // longitude, labelled with the address info.
                                    AppJumpHelper.openMap(mContext,
                                            bean.getLat(),
                                            bean.getLng(),
                                            bean.getAddInfo());
                                });
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 6:
            case 206: {
                String tipMsg = msgBean.getContent();
                // An empty content falls back to a fixed default prompt text.
                if (TextUtils.isEmpty(tipMsg)) {
                    tipMsg = "我在这里进行兼职具体细节沟通和工作要求发布，请点击链接。";
                }

                helper.setText(R.id.txt_msg, tipMsg)
                        .setText(R.id.txt_way, msgBean.getReplyText());

                // Tapping the way row opens the reply text as a link, and does nothing when it is
                // empty.
                helper.getView(R.id.lay_way)
                        .setOnClickListener(v -> copyReplyText(msgBean, v));
                break;
            }
            case 25:
            case 225: {
                // Types 25 and 26 expose the txt_qq_share button to the host's child-click
                // listener.
                helper.setText(R.id.txt_msg, msgBean.getContent())
                        .addOnClickListener(R.id.txt_qq_share);
                break;
            }
            case 26:
            case 226: {
                helper.setText(R.id.txt_msg, msgBean.getContent())
                        .addOnClickListener(R.id.txt_qq_share);
                break;
            }
            case 100: {
                helper.setText(R.id.txt_msg, msgBean.getContent());
                break;
            }
            case 5:
            case 205: {
                //视频消息
                String content = msgBean.getContent();
                ProgressBar progressBar = helper.getView(R.id.progress_bar);
                // Empty content skips parsing, so the thumbnail and its taps stay unbound.
                if (!TextUtils.isEmpty(content)) {
                    try {
                        ChatVdBean videoBean = new Gson().fromJson(msgBean.getContent(), ChatVdBean.class);
                        String videoUrl = videoBean.getUrl();
                        String thumb = videoBean.getThumb();
                        ImageView imgThumb = helper.getView(R.id.img_msg);
                        MediaUtils.loadRoundedImage(mContext, thumb, imgThumb, 6);
                        View btnDownload = helper.getView(R.id.btn_download);
                        // Only layouts that contain a download button get the download handler.
                        if (btnDownload != null) {
                            btnDownload.setOnClickListener(v -> downloadVideo(videoUrl, progressBar, v));
                        }
                        // Tapping the thumbnail plays the video from its URL.
                        imgThumb.setOnClickListener(v -> playVideo(videoUrl, v));
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    /**
     * Read status 1 shows the read label in the first color; every other value, including 0, shows
     * the unread label in the second color. A layout without a txt_read view is skipped.
     */
    private void setReadStatus(int readStatus, TextView tv) {
        if (tv == null)
            return;

        tv.setVisibility(View.VISIBLE);
        if (readStatus == 1) {
            tv.setText("已读");
            tv.setTextColor(ColorUtils.Companion.getColor(mContext, R.color.bbjg_color_4a556b));
        } else {
            tv.setText("未读");
            tv.setTextColor(ColorUtils.Companion.getColor(mContext, R.color.bbjg_color_f72c38));
        }
    }

    /**
     * Messages younger than two minutes (120000 ms) open the popup in mode 3, older ones in mode
     * 1; e.g. sent 90 s ago gives 90000 < 120000, so mode 3.
     */
    private void showMorePopup(MsgBean msgBean, CommonTextView view, BaseViewHolder helper) {
        if ((System.currentTimeMillis() - msgBean.getSendTime()) < 2 * 60 * 1000) {
            //两分钟以内
            showMorePopupAt(view, msgBean, 3, helper.getLayoutPosition());
        } else {
            showMorePopupAt(view, msgBean, 1, helper.getLayoutPosition());
        }
    }

    /**
     * Image messages get a popup, in mode 2, only within two minutes of sending; older ones get
     * none.
     */
    private boolean showImageMorePopup(MsgBean msgBean, ImageView view, BaseViewHolder helper, View v) {
        if ((System.currentTimeMillis() - msgBean.getSendTime()) < 2 * 60 * 1000) {
            //两分钟以内
            showMorePopupAt(view, msgBean, 2, helper.getLayoutPosition());
        }
        return true;
    }

    /**
     * Wraps the single URL in a one-item list and opens the preview dialog at index 0.
     */
    public void previewPicture(String url) {
        List<String> pics = new ArrayList<>();
        pics.add(url);

        PreviewPictureDialog dialog = new PreviewPictureDialog(mContext);
        dialog.setImages(pics, 0);
        dialog.show();
    }

    /**
     * Opens the reply text as a link when it is non-empty.
     */
    private void copyReplyText(MsgBean msgBean, View v) {
        if (!TextUtils.isEmpty(msgBean.getReplyText())) {
            AppJumpHelper.openLink(mContext, msgBean.getReplyText());
        }
    }

    private void downloadVideo(String videoUrl, ProgressBar progressBar, View v) {
        // The download starts only when CommonUtils.isClickAllowed() returns true.
        if (CommonUtils.isClickAllowed()) {
            MediaUtils.downloadFile(mContext, videoUrl, new ProgressCallback() {
                @Override
                public void onHide() {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onProgress(int progress, int total) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        // Percentage is progress / total * 100 truncated to int, e.g. 512 of 2048
                        // gives 25.
                        progressBar.setProgress((int) (progress * 1.0 / total * 100));
                    }
                }
            });
        }
    }

    /**
     * Passes the video URL to the player screen under Constants.intentWebUrl.
     */
    private void playVideo(String videoUrl, View v) {
        Intent intent = new Intent(mContext, PlayChatVideoActivity.class);
        intent.putExtra(Constants.intentWebUrl, videoUrl);
        mContext.startActivity(intent);
    }

    private void showMorePopupAt(View view, MsgBean msgBean, int showMorePos, int p) {
        ChatMorePopup morePopup = new ChatMorePopup(mContext, showMorePos);
        // yOff is 76 dp plus the anchor height; negated in showAsDropDown it lifts the popup from
        // the anchor's bottom edge to above the view.
        int yOff = DeviceUtils.dpToPx(76.0F) + view.getHeight();
        int xOff = DeviceUtils.dpToPx(60.0F) + view.getWidth();
        int minWidth = DeviceUtils.dpToPx(120.0F);
        LogUtils.logEvent("showMoreChat", "view.getWidth()==" + view.getWidth() + "==" + view.getHeight());
        // Wide anchors get a centred offset: a 200 dp wide view gives 260 dp, then (260 - 120) / 2
        // = 70 dp; a 40 dp view gives 100 dp, which is not above 120 dp and stays 100 dp.
        if (xOff > minWidth) {
            xOff = (xOff - minWidth) / 2;
        }
        // The chosen action is routed to handleMoreAction with the message and its position
        // captured when the popup was built.
        morePopup.setListener(action -> {
            handleMoreAction(msgBean, p, action);
        });
        morePopup.showAsDropDown(view, xOff, -yOff);
    }

    /**
     * Action 1 deletes the message through the server; any other action copies its content and
     * shows a success message.
     */
    private void handleMoreAction(MsgBean msgBean, int p, int action) {
        if (action == 1) {
            cancelMessage(msgBean.getId(), p);
        } else {
            CommonUtils.copyTextShowSuccess(msgBean.getContent());
        }
    }

    /**
     * Linear scan for the first message whose id equals msgId, with TextUtils.equals allowing null
     * ids; returns -1 when none match.
     */
    private int findMessageIndex(String msgId) {
        List<MsgBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getId(), msgId)) {
                return i;
            }
        }
        return -1;
    }

    //删除消息
    private void cancelMessage(String msgId, int p) {
        // The request carries the message id and the current user id as a string.
        Map<String, Object> commonParams = new HashMap<>();
        commonParams.put("msgId", msgId);
        commonParams.put("userId", "" + CommonUtils.getUserId());
        String agentStr = CommonUtils.buildAgentString();
        // Parameters are encrypted first, and the signature is built over the encrypted map
        // together with the delete endpoint and the agent string.
        Map<String, String> finalParams = DesParamCrypto.buildEncryptedParams(commonParams);
        String sign = CommonUtils.buildSignature(finalParams, ApiUrl.IM_CANCLE_MSG, agentStr);

        // The request runs on the io scheduler and results arrive on the main thread, so remove()
        // updates the list on the UI thread.
        ApiBase.getHttpService().cancelMsg(sign, agentStr, finalParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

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
                    public void onNext(ResponseTemplate o) {
                        // The message is looked up by id, since the list may have changed since the menu was opened.
                        int index = findMessageIndex(msgId);
                        if (index >= 0) {
                            remove(index);
                        }
                    }
                });
    }
}

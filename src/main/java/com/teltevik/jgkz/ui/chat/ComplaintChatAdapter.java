/*
 * Binds chat messages into a list with several item types. Each MsgBean's item type picks a left
 * or right layout for text, image or combined messages, plus a system layout and a fallback
 * layout. convert first fills the shared time label, then binds by type. A combined message is
 * decoded from JSON into MsgModeBean and shown in a nested ComplaintNineAdapter grid; tapping a
 * grid cell opens either a video player or a picture preview. The user id read at construction
 * decides whether a combined message's cancel button is shown.
 */
package com.teltevik.jgkz.ui.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.jgkz.bean.MsgBean;
import com.teltevik.jgkz.bean.MsgModeBean;
import com.teltevik.jgkz.ui.PlayVideoWbActivity;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.DateUtils;
import com.teltevik.jgkz.utils.MediaUtils;
import com.teltevik.jgkz.widget.PreviewPictureDialog;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonParseException;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import com.teltevik.jgkz.R;

/**
 * 互动聊天的adapter
 */
public class ComplaintChatAdapter extends BaseMultiItemQuickAdapter<MsgBean, BaseViewHolder> {

    /**
     * Read only once, in the constructor, and compared with each combined message's sender id, so
     * a later change of user is not picked up by an existing adapter.
     */
    String currentUserId;
    String emptyText = "";
    /**
     * The session's handling reason, set by ComplaintChatActivity before each list load.
     */
    String reason = "";

    /**
     * Each left type n has a right twin 200+n (1/201, 2/202, 20/220), type 100 is the system
     * layout and -1 the fallback; the list starts with no data until the owner sets it.
     */
    public ComplaintChatAdapter() {
        super(null);
        addItemType(1, R.layout.bbjg_item_chat_left_message);//文本
        addItemType(201, R.layout.bbjg_item_chat_right_message);//文本
        addItemType(2, R.layout.bbjg_item_chat_left_img);//图片
        addItemType(202, R.layout.bbjg_item_chat_right_img);//图片
        addItemType(20, R.layout.bbjg_item_chat_left_model_layout);//文字图片视频
        addItemType(220, R.layout.bbjg_item_chat_right_model_layout);//文字图片视频
        addItemType(100, R.layout.bbjg_item_chat_system);
        addItemType(-1, R.layout.bbjg_item_chat_no_support);
        // Concatenating a String always yields a non-null String, so the equals call in convert
        // cannot throw on currentUserId itself.
        currentUserId = CommonUtils.getUserId() + emptyText;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        // Every type binds the time first; layouts without a time_text view return null here,
        // which is why the label is null-checked.
        String time = DateUtils.formatSmartTime(item.getSendTime());
        TextView textView = helper.getView(R.id.time_text);
        if (textView != null) {
            textView.setText(time);
        }
        // Types 100 and -1 have no case, so for them only the time label is bound.
        switch (helper.getItemViewType()) {
            case 1://文本
                MediaUtils.loadImageDefault(mContext, item.getIco(), (ImageView) helper.getView(R.id.avatar_image));
                helper.setText(R.id.tv_chat_text, item.getContent());
                break;
            case 201://文本
                MediaUtils.loadImageDefault(mContext, item.getIco(), (ImageView) helper.getView(R.id.avatar_image));
                helper.setText(R.id.tv_chat_text, item.getContent());
                break;
            case 2://图片
            case 202://图片
                MediaUtils.loadImageDefault(mContext, item.getIco(), (ImageView) helper.getView(R.id.avatar_image));
                MediaUtils.loadImage(mContext, item.getContent(), (ImageView) helper.getView(R.id.iv_image));
                // The listener is set again on every bind so a recycled row previews the URL of
                // the item it now shows.
                helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPreview(item.getContent());
                    }
                });
                break;

            case 20:
            case 220:
                // Registers the cancel button with the adapter's child-click mechanism; the owner
                // reacts through its item-child-click listener, not here.
                helper.addOnClickListener(R.id.btn_cancel);
                MediaUtils.loadImageDefault(mContext, item.getIco(), (ImageView) helper.getView(R.id.avatar_image));
                String content = item.getContent();
                if (!TextUtils.isEmpty(content)) {
                    try {
                        Gson gsonModel = new Gson();
                        // Content is expected to be MsgModeBean JSON; malformed text makes Gson
                        // throw a JsonParseException subtype, handled by the catch below.
                        MsgModeBean msgModeBean = gsonModel.fromJson(content, MsgModeBean.class);
                        List<String> images = msgModeBean.getPicList();
                        if (images == null) {
                            images = new ArrayList<>();
                        }
                        // The video URL is appended after the pictures, e.g. picList [a.jpg,
                        // b.jpg] with video c.mp4 gives the grid [a.jpg, b.jpg, c.mp4].
                        if (!TextUtils.isEmpty(msgModeBean.getVideo())) {
                            images.add(msgModeBean.getVideo());
                        }
                        helper.setText(R.id.tv_chat_text, identity(msgModeBean.getTxt()));
                        RecyclerView nineRecycleView = helper.getView(R.id.rv_nine);
                        // A fresh three-column layout manager and adapter are created on each
                        // bind, so no grid state carries over between messages.
                        nineRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
                        ComplaintNineAdapter nineAdapter = new ComplaintNineAdapter();
                        nineRecycleView.setAdapter(nineAdapter);
                        nineAdapter.setNewData(images);
                        nineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                String url = (String) nineAdapter.getItem(position);
                                // Any URL containing ".mp4" counts as a video and is passed to
                                // PlayVideoWbActivity under intentWebUrl; every other URL opens a
                                // one-picture preview at index 0.
                                if (!TextUtils.isEmpty(url) && url.indexOf(".mp4") > -1) {
                                    Intent intent = new Intent(mContext, PlayVideoWbActivity.class);
                                    intent.putExtra(Constants.intentWebUrl, url);
                                    mContext.startActivity(intent);
                                } else {
                                    List<String> list = new ArrayList<>();
                                    list.add(url);
                                    PreviewPictureDialog previewDg = new PreviewPictureDialog(mContext);
                                    previewDg.setImages(list, 0);
                                    previewDg.show();
                                }
                            }
                        });

                    } catch (JsonParseException e) {
                        // On a parse failure the text is cleared and the grid adapter removed, so
                        // a recycled row shows nothing left over from an earlier message.
                        helper.setText(R.id.tv_chat_text, "");
                        ((RecyclerView) helper.getView(R.id.rv_nine)).setAdapter(null);

                    }
                }
                // setGone(id, true) makes the view visible, so the cancel button appears only on
                // the current user's own messages; both branches set it so recycled rows never
                // keep the old state.
                if (currentUserId.equals(item.getSenderId())) {
                    helper.setGone(R.id.btn_cancel, true);
                }else {
                    helper.setGone(R.id.btn_cancel, false);
                }
                break;
        }
    }

    /**
     * Wraps the single URL in a one-element list and opens the preview dialog at its first entry.
     */
    public void showPreview(String imgUrl) {
        List<String> list = new ArrayList<>();
        list.add(imgUrl);
        PreviewPictureDialog previewDg = new PreviewPictureDialog(mContext);
        previewDg.setImages(list, 0);
        previewDg.show();
    }


    private String identity(String style) {
        return style;
    }
}

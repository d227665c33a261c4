/*
 * Holds typed references to the views of the bbjg_ac_chat layout, whose root must be a
 * RelativeLayout. A caller either inflates the layout through one of the inflate overloads, which
 * both end in bind, or passes an already inflated root straight to bind. bind looks up each child
 * by its R.id in a fixed order, stops at the first id it cannot find and throws a
 * NullPointerException naming that id. Otherwise it hands every found view to the private
 * constructor, which stores them in final fields. Field names do not always echo their ids, so the
 * id each field comes from is noted beside it.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.widget.RecommendViewGroup;
import com.teltevik.jgkz.widget.TextBoldStyle;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BbjgAcChatBinding implements ViewBinding {
  /**
   * The layout's root view, cast to RelativeLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ImageView found under R.id.btn_add_wx, the first id bind looks up.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * TextView found under R.id.name_text.
   */
  @NonNull
  public final TextView nameText;

  /**
   * TextView found under R.id.hint_text.
   */
  @NonNull
  public final TextView hintText;

  /**
   * LinearLayout found under R.id.iv_more.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * TextView found under R.id.tv_express_add.
   */
  @NonNull
  public final TextView titleText;

  /**
   * LinearLayout found under R.id.btn_back.
   */
  @NonNull
  public final LinearLayout headerLayout;

  /**
   * RelativeLayout found under R.id.btn_job_info.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * LinearLayout found under R.id.goods_layout.
   */
  @NonNull
  public final LinearLayout goodsLayout;

  /**
   * TextView found under R.id.tv_send.
   */
  @NonNull
  public final TextView timeText;

  /**
   * ImageView found under R.id.label_text.
   */
  @NonNull
  public final ImageView avatarImage;

  /**
   * TextView found under R.id.tv_word_edit.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * ImageView found under R.id.ll_person_set.
   */
  @NonNull
  public final ImageView goodsImage;

  /**
   * LinearLayout found under R.id.iv_weixin.
   */
  @NonNull
  public final LinearLayout voiceLayout;

  /**
   * LinearLayout found under R.id.more_layout.
   */
  @NonNull
  public final LinearLayout moreLayout;

  /**
   * LinearLayout found under R.id.iv_photo.
   */
  @NonNull
  public final LinearLayout photoLayout;

  /**
   * EditText found under R.id.message_input.
   */
  @NonNull
  public final EditText messageInput;

  /**
   * ImageView found under R.id.iv_emoji.
   */
  @NonNull
  public final ImageView emojiIcon;

  /**
   * ShapeRelativeLayout found under R.id.record_layout.
   */
  @NonNull
  public final ShapeRelativeLayout recordLayout;

  /**
   * LinearLayout found under R.id.e_close.
   */
  @NonNull
  public final LinearLayout cameraLayout;

  /**
   * LinearLayout found under R.id.tip_layout.
   */
  @NonNull
  public final LinearLayout tipLayout;

  /**
   * LinearLayout found under R.id.panel_layout.
   */
  @NonNull
  public final LinearLayout panelLayout;

  /**
   * LinearLayout found under R.id.coupon_layout.
   */
  @NonNull
  public final LinearLayout couponLayout;

  /**
   * LinearLayout found under R.id.action_layout.
   */
  @NonNull
  public final LinearLayout actionLayout;

  /**
   * LinearLayoutCompat found under R.id.toolbar_layout.
   */
  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  /**
   * RecommendViewGroup found under R.id.recommend_group; rcyWelfare is a second view of the same
   * type.
   */
  @NonNull
  public final RecommendViewGroup recommendGroup;

  /**
   * RecyclerView found under R.id.message_list.
   */
  @NonNull
  public final RecyclerView messageList;

  /**
   * RecyclerView found under R.id.product_list.
   */
  @NonNull
  public final RecyclerView productList;

  /**
   * RelativeLayout found under R.id.empty_layout.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  /**
   * SmartRefreshLayout found under R.id.refresh_layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * TextBoldStyle found under R.id.title_bold.
   */
  @NonNull
  public final TextBoldStyle titleBold;

  /**
   * TextBoldStyle found under R.id.subtitle_bold.
   */
  @NonNull
  public final TextBoldStyle subtitleBold;

  /**
   * TextView found under R.id.iv_phone.
   */
  @NonNull
  public final TextView sendText;

  /**
   * TextView found under R.id.count_text.
   */
  @NonNull
  public final TextView countText;

  /**
   * TextView found under R.id.price_text.
   */
  @NonNull
  public final TextView priceText;

  /**
   * TextView found under R.id.tv_title.
   */
  @NonNull
  public final TextView statusText;

  /**
   * TextView found under R.id.tip_text.
   */
  @NonNull
  public final TextView tipText;

  /**
   * ImageView found under R.id.img_status.
   */
  @NonNull
  public final ImageView imgStatus;

  /**
   * ImageView found under R.id.iv_add.
   */
  @NonNull
  public final ImageView inputBarLayout;

  /**
   * LinearLayout found under R.id.ll_other_option.
   */
  @NonNull
  public final LinearLayout llOtherOption;

  /**
   * LinearLayout found under R.id.ll_word.
   */
  @NonNull
  public final LinearLayout llWord;

  /**
   * LinearLayout found under R.id.ly_job_des.
   */
  @NonNull
  public final LinearLayout lyJobDes;

  /**
   * RecommendViewGroup found under R.id.rcy_welfare.
   */
  @NonNull
  public final RecommendViewGroup rcyWelfare;

  /**
   * TextView found under R.id.stock_text.
   */
  @NonNull
  public final TextView stockText;

  /**
   * TextView found under R.id.total_text.
   */
  @NonNull
  public final TextView totalText;

  /**
   * TextView found under R.id.tv_status, the last id bind looks up.
   */
  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument in the field of
   * the same name. Arguments are positional and many share a type, so bind's call must list them
   * in exactly this order: swapping two TextView arguments would still compile but point fields at
   * the wrong views.
   */
  private BbjgAcChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView nameText, @NonNull TextView hintText,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
      @NonNull LinearLayout headerLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull LinearLayout goodsLayout, @NonNull TextView timeText,
      @NonNull ImageView avatarImage, @NonNull TextView subtitleText,
      @NonNull ImageView goodsImage, @NonNull LinearLayout voiceLayout,
      @NonNull LinearLayout moreLayout, @NonNull LinearLayout photoLayout,
      @NonNull EditText messageInput, @NonNull ImageView emojiIcon,
      @NonNull ShapeRelativeLayout recordLayout, @NonNull LinearLayout cameraLayout,
      @NonNull LinearLayout tipLayout, @NonNull LinearLayout panelLayout,
      @NonNull LinearLayout couponLayout, @NonNull LinearLayout actionLayout,
      @NonNull LinearLayoutCompat toolbarLayout, @NonNull RecommendViewGroup recommendGroup,
      @NonNull RecyclerView messageList, @NonNull RecyclerView productList,
      @NonNull RelativeLayout emptyLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextBoldStyle titleBold, @NonNull TextBoldStyle subtitleBold,
      @NonNull TextView sendText, @NonNull TextView countText, @NonNull TextView priceText,
      @NonNull TextView statusText, @NonNull TextView tipText, @NonNull ImageView imgStatus,
      @NonNull ImageView inputBarLayout, @NonNull LinearLayout llOtherOption,
      @NonNull LinearLayout llWord, @NonNull LinearLayout lyJobDes,
      @NonNull RecommendViewGroup rcyWelfare, @NonNull TextView stockText,
      @NonNull TextView totalText, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.nameText = nameText;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.goodsLayout = goodsLayout;
    this.timeText = timeText;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.goodsImage = goodsImage;
    this.voiceLayout = voiceLayout;
    this.moreLayout = moreLayout;
    this.photoLayout = photoLayout;
    this.messageInput = messageInput;
    this.emojiIcon = emojiIcon;
    this.recordLayout = recordLayout;
    this.cameraLayout = cameraLayout;
    this.tipLayout = tipLayout;
    this.panelLayout = panelLayout;
    this.couponLayout = couponLayout;
    this.actionLayout = actionLayout;
    this.toolbarLayout = toolbarLayout;
    this.recommendGroup = recommendGroup;
    this.messageList = messageList;
    this.productList = productList;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.titleBold = titleBold;
    this.subtitleBold = subtitleBold;
    this.sendText = sendText;
    this.countText = countText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.tipText = tipText;
    this.imgStatus = imgStatus;
    this.inputBarLayout = inputBarLayout;
    this.llOtherOption = llOtherOption;
    this.llWord = llWord;
    this.lyJobDes = lyJobDes;
    this.rcyWelfare = rcyWelfare;
    this.stockText = stockText;
    this.totalText = totalText;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the root given to bind, already typed as RelativeLayout, so no cast is needed by the
   * caller.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a parent; delegates to
   * the three-argument overload.
   */
  @NonNull
  public static BbjgAcChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, yet still receives the parent so the root's layout
   * params suit it. Either way the result comes from bind, so a layout lacking any bound id fails
   * here rather than later.
   */
  @NonNull
  public static BbjgAcChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbjg_ac_chat, parent, false);
    // When attachToParent is true the root is added by hand; this requires a non-null parent,
    // otherwise parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view with ViewBindings.findChildViewById, which searches the root's descendants
   * but not the root itself, and builds a binding only when every lookup succeeds. The id variable
   * is reassigned before each lookup, so on a break it still holds the id that failed.
   */
  @NonNull
  public static BbjgAcChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break skips the return at the end of this labelled block and falls through to the error
    // path; that return is the only normal exit.
    missingId: {
      // Lookup order decides which id is reported: if both name_text and tip_text were absent,
      // only name_text would appear in the message, because it is looked up earlier.
      id = R.id.btn_add_wx;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.iv_more;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_express_add;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.btn_back;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.btn_job_info;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.goods_layout;
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.label_text;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_word_edit;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.ll_person_set;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.record_layout;
      ShapeRelativeLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.e_close;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.recommend_group;
      RecommendViewGroup recommendGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendGroup == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bold;
      TextBoldStyle titleBold = ViewBindings.findChildViewById(rootView, id);
      if (titleBold == null) {
        break missingId;
      }

      id = R.id.subtitle_bold;
      TextBoldStyle subtitleBold = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBold == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Views ChatActivity reads that the numbered set above lacks; looked up by name.
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView inputBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_other_option;
      LinearLayout llOtherOption = ViewBindings.findChildViewById(rootView, id);
      if (llOtherOption == null) {
        break missingId;
      }

      id = R.id.ll_word;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.ly_job_des;
      LinearLayout lyJobDes = ViewBindings.findChildViewById(rootView, id);
      if (lyJobDes == null) {
        break missingId;
      }

      id = R.id.rcy_welfare;
      RecommendViewGroup rcyWelfare = ViewBindings.findChildViewById(rootView, id);
      if (rcyWelfare == null) {
        break missingId;
      }

      id = R.id.stock_text;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of any other type throws ClassCastException here
      // even when every child was found.
      return new BbjgAcChatBinding((RelativeLayout) rootView, backIcon, nameText, hintText,
          contentLayout, titleText, headerLayout, bottomLayout, goodsLayout, timeText,
          avatarImage, subtitleText, goodsImage, voiceLayout, moreLayout, photoLayout,
          messageInput, emojiIcon, recordLayout, cameraLayout, tipLayout, panelLayout,
          couponLayout, actionLayout, toolbarLayout, recommendGroup, messageList, productList,
          emptyLayout, refreshLayout, titleBold, subtitleBold, sendText, countText, priceText,
          statusText, tipText, imgStatus, inputBarLayout, llOtherOption, llWord, lyJobDes,
          rcyWelfare, stockText, totalText, tvStatus);
    }
    // Turns the int id into its full resource name in package:type/entry form, e.g. one ending in
    // id/tip_text when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means no field is ever left null, which is what the @NonNull fields
    // promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

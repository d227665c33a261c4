/*
 * Holds typed references to the 21 required views of the bbjg_ac_chat_store layout and to its
 * LinearLayout root. inflate builds the tree from the layout resource and hands its root to bind.
 * bind resolves each id in turn, with the same order as the fields, and throws a
 * NullPointerException naming the first missing one, so a returned binding has every field set.
 * The views include a SmartRefreshLayout from the SmartRefresh library and two RecyclerViews,
 * rv_chat and rv_word, and each is exposed as a public final field.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_chat_store. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcChatStoreBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayout; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the bt_send id may sit on any TextView subclass.
   */
  @NonNull
  public final TextView btSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivOnlineHide;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout layoutHuaweiHidden;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llWord;

  /**
   * Typed as the SmartRefreshLayout class from the com.scwang.smartrefresh library, so the
   * refresh_layout view must be that widget or a subclass of it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Two separate RecyclerViews, one for rv_chat and one for rv_word; each needs its own adapter
   * and layout manager from callers.
   */
  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvWord;

  @NonNull
  public final TextView tvCreateWord;

  @NonNull
  public final TextView tvOptionWord;

  @NonNull
  public final TextView tvSessionId;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWord;

  /**
   * Twenty-two positional parameters with repeated types (nine TextView counting btSend, eight
   * ImageView, three LinearLayout), so the call in bind has to keep this exact order.
   */
  private BbjgAcChatStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView btSend,
      @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMore, @NonNull ImageView ivOnline, @NonNull ImageView ivOnlineHide,
      @NonNull ImageView ivOption, @NonNull ImageView ivPhone, @NonNull ImageView ivWx,
      @NonNull LinearLayout layoutHuaweiHidden, @NonNull LinearLayout llOption,
      @NonNull LinearLayout llWord, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvChat, @NonNull RecyclerView rvWord, @NonNull TextView tvCreateWord,
      @NonNull TextView tvOptionWord, @NonNull TextView tvSessionId, @NonNull TextView tvTitle,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.ivOnline = ivOnline;
    this.ivOnlineHide = ivOnlineHide;
    this.ivOption = ivOption;
    this.ivPhone = ivPhone;
    this.ivWx = ivWx;
    this.layoutHuaweiHidden = layoutHuaweiHidden;
    this.llOption = llOption;
    this.llWord = llWord;
    this.refreshLayout = refreshLayout;
    this.rvChat = rvChat;
    this.rvWord = rvWord;
    this.tvCreateWord = tvCreateWord;
    this.tvOptionWord = tvOptionWord;
    this.tvSessionId = tvSessionId;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcChatStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcChatStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.bbjg_ac_chat_store, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcChatStoreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found.
    // For example, if rv_word is missing, the fifteen lookups before it pass, and the thrown
    // message names rv_word.
    missingId: {
      id = R.id.bt_send;
      TextView btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_online_hide;
      ImageView ivOnlineHide = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineHide == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.layout_huawei_hidden;
      LinearLayout layoutHuaweiHidden = ViewBindings.findChildViewById(rootView, id);
      if (layoutHuaweiHidden == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.ll_word;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      // The cast target comes from the declared type, so a view with this id that is not a
      // SmartRefreshLayout fails here rather than returning null.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rv_word;
      RecyclerView rvWord = ViewBindings.findChildViewById(rootView, id);
      if (rvWord == null) {
        break missingId;
      }

      id = R.id.tv_create_word;
      TextView tvCreateWord = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateWord == null) {
        break missingId;
      }

      id = R.id.tv_option_word;
      TextView tvOptionWord = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionWord == null) {
        break missingId;
      }

      id = R.id.tv_session_id;
      TextView tvSessionId = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last of the 21 lookups; passing it means every required view is present.
      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout, and the arguments must
      // match the constructor's parameter order.
      return new BbjgAcChatStoreBinding((LinearLayout) rootView, btSend, etContent, ivBack, ivLogo, ivMore, ivOnline, ivOnlineHide, ivOption, ivPhone, ivWx, layoutHuaweiHidden, llOption, llWord, refreshLayout, rvChat, rvWord, tvCreateWord, tvOptionWord, tvSessionId, tvTitle, tvWord);
    }
    // Reached only from a break; the resource name makes the missing id readable in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

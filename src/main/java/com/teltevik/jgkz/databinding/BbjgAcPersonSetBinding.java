/*
 * Gives typed access to thirteen child views of the bbjg_ac_person_set layout: nine LinearLayout
 * rows, two plain Views and two LSwitch widgets. inflate builds the tree and passes it to bind.
 * bind looks up every id in field order and throws at the first one not found; otherwise it hands
 * all views to the private constructor. The root must be a LinearLayout, since bind casts it last.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.widget.openview.LSwitch;

/**
 * Typed view references for R.layout.bbjg_ac_person_set. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcPersonSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.mAbout, an id not spelled like the field, so a rename on either side must be
   * matched in the lookup in bind.
   */
  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutAgreement;

  /**
   * Found under R.id.tv_cancel yet typed LinearLayout, so the view with that id must be a
   * LinearLayout or bind throws ClassCastException. The same holds for layoutCancelXy,
   * layoutLogout and layoutSetNotify, which use the tv_cancel_xy, tv_logout and tv_set_notify ids.
   */
  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutCancelXy;

  @NonNull
  public final LinearLayout layoutInfoCollect;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final LinearLayout layoutSdkList;

  @NonNull
  public final LinearLayout layoutSetNotify;

  /**
   * lineCancel and lineLogout are plain View, so any widget class with these ids is accepted.
   */
  @NonNull
  public final View lineCancel;

  @NonNull
  public final View lineLogout;

  /**
   * Looked up by the same R.id.switch_notice and R.id.switch_push constants that
   * BbjgAcPersonSetStroreBinding uses, so both layouts must declare these ids on LSwitch views.
   */
  @NonNull
  public final LSwitch switchNotice;

  @NonNull
  public final LSwitch switchPush;

  private BbjgAcPersonSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAbout,
      @NonNull LinearLayout layoutAgreement, @NonNull LinearLayout layoutCancel,
      @NonNull LinearLayout layoutCancelXy, @NonNull LinearLayout layoutInfoCollect,
      @NonNull LinearLayout layoutLogout, @NonNull LinearLayout layoutPrivacy,
      @NonNull LinearLayout layoutSdkList, @NonNull LinearLayout layoutSetNotify,
      @NonNull View lineCancel, @NonNull View lineLogout, @NonNull LSwitch switchNotice,
      @NonNull LSwitch switchPush) {
    this.rootView = rootView;
    this.layoutAbout = layoutAbout;
    this.layoutAgreement = layoutAgreement;
    this.layoutCancel = layoutCancel;
    this.layoutCancelXy = layoutCancelXy;
    this.layoutInfoCollect = layoutInfoCollect;
    this.layoutLogout = layoutLogout;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutSdkList = layoutSdkList;
    this.layoutSetNotify = layoutSetNotify;
    this.lineCancel = lineCancel;
    this.lineLogout = lineLogout;
    this.switchNotice = switchNotice;
    this.switchPush = switchPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcPersonSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied until the caller gives it
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcPersonSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only builds layout params; attaching is done below so bind receives the layout
    // root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_ac_person_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcPersonSetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The thirteen lookups run in field order, and the first null breaks out with id left at that
    // view's id. A layout lacking line_cancel passes the first nine checks and reports
    // line_cancel.
    missingId: {
      id = R.id.mAbout;
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      LinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_xy;
      LinearLayout layoutCancelXy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelXy == null) {
        break missingId;
      }

      id = R.id.layout_info_collect;
      LinearLayout layoutInfoCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoCollect == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      LinearLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      LinearLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_sdk_list;
      LinearLayout layoutSdkList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSdkList == null) {
        break missingId;
      }

      id = R.id.tv_set_notify;
      LinearLayout layoutSetNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetNotify == null) {
        break missingId;
      }

      id = R.id.line_cancel;
      View lineCancel = ViewBindings.findChildViewById(rootView, id);
      if (lineCancel == null) {
        break missingId;
      }

      id = R.id.line_logout;
      View lineLogout = ViewBindings.findChildViewById(rootView, id);
      if (lineLogout == null) {
        break missingId;
      }

      id = R.id.switch_notice;
      LSwitch switchNotice = ViewBindings.findChildViewById(rootView, id);
      if (switchNotice == null) {
        break missingId;
      }

      id = R.id.switch_push;
      LSwitch switchPush = ViewBindings.findChildViewById(rootView, id);
      if (switchPush == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view exception.
      return new BbjgAcPersonSetBinding((LinearLayout) rootView, layoutAbout, layoutAgreement, layoutCancel, layoutCancelXy, layoutInfoCollect, layoutLogout, layoutPrivacy, layoutSdkList, layoutSetNotify, lineCancel, lineLogout, switchNotice, switchPush);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to fifteen child views of the bbjg_ac_person_set_strore layout, whose root
 * must be a LinearLayout. inflate builds the view tree and passes it to bind. bind looks up every
 * id in the order the fields are declared and throws at the first missing one. If all are found,
 * it passes them to the private constructor. Several fields have types that differ from what their
 * names or ids suggest, so check each field's type before using it.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.widget.openview.LSwitch;

/**
 * Typed view references for R.layout.bbjg_ac_person_set_strore. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcPersonSetStroreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * aboutVersion and applyPhotoPermission are plain View, so bind accepts any widget class for
   * those ids and callers must cast for anything beyond View methods.
   */
  @NonNull
  public final View aboutVersion;

  @NonNull
  public final View applyPhotoPermission;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llSetHideWx;

  @NonNull
  public final LinearLayout llSetLogOut;

  /**
   * Despite its ll prefix this field is an ImageView; the view with id ll_set_logo must be an
   * ImageView or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView llSetLogo;

  @NonNull
  public final LinearLayout llSetMyPsw;

  @NonNull
  public final LinearLayout llSetMyWx;

  @NonNull
  public final LinearLayout llSetRegister;

  /**
   * Uses the same switch_notice and switch_push id constants as BbjgAcPersonSetBinding, so both
   * layouts must put these ids on LSwitch views.
   */
  @NonNull
  public final LSwitch switchNotice;

  @NonNull
  public final LSwitch switchPush;

  @NonNull
  public final TextView tvBackWx;

  @NonNull
  public final TextView tvPhone;

  /**
   * A separate view from llSetLogOut, with its own id tv_set_log_out; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvSetLogOut;

  @NonNull
  public final TextView tvWx;

  /**
   * Private, so bind is the only way to build an instance; adjacent parameters of the same type
   * mean a reordering would compile but swap views.
   */
  private BbjgAcPersonSetStroreBinding(@NonNull LinearLayout rootView, @NonNull View aboutVersion,
      @NonNull View applyPhotoPermission, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llSetHideWx, @NonNull LinearLayout llSetLogOut,
      @NonNull ImageView llSetLogo, @NonNull LinearLayout llSetMyPsw,
      @NonNull LinearLayout llSetMyWx, @NonNull LinearLayout llSetRegister,
      @NonNull LSwitch switchNotice, @NonNull LSwitch switchPush, @NonNull TextView tvBackWx,
      @NonNull TextView tvPhone, @NonNull TextView tvSetLogOut, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.aboutVersion = aboutVersion;
    this.applyPhotoPermission = applyPhotoPermission;
    this.ivLogo = ivLogo;
    this.llSetHideWx = llSetHideWx;
    this.llSetLogOut = llSetLogOut;
    this.llSetLogo = llSetLogo;
    this.llSetMyPsw = llSetMyPsw;
    this.llSetMyWx = llSetMyWx;
    this.llSetRegister = llSetRegister;
    this.switchNotice = switchNotice;
    this.switchPush = switchPush;
    this.tvBackWx = tvBackWx;
    this.tvPhone = tvPhone;
    this.tvSetLogOut = tvSetLogOut;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcPersonSetStroreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcPersonSetStroreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so bind always receives this layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.bbjg_ac_person_set_strore, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcPersonSetStroreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view's id. Lookup order is
    // about_version, applyPhotoPermission, iv_logo, the six ll_set_ ids, both switches, then the
    // tv_ ids. So a layout missing tv_phone passes twelve checks and reports tv_phone.
    missingId: {
      id = R.id.about_version;
      View aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.applyPhotoPermission;
      View applyPhotoPermission = ViewBindings.findChildViewById(rootView, id);
      if (applyPhotoPermission == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_set_hide_wx;
      LinearLayout llSetHideWx = ViewBindings.findChildViewById(rootView, id);
      if (llSetHideWx == null) {
        break missingId;
      }

      id = R.id.ll_set_log_out;
      LinearLayout llSetLogOut = ViewBindings.findChildViewById(rootView, id);
      if (llSetLogOut == null) {
        break missingId;
      }

      id = R.id.ll_set_logo;
      ImageView llSetLogo = ViewBindings.findChildViewById(rootView, id);
      if (llSetLogo == null) {
        break missingId;
      }

      id = R.id.ll_set_my_psw;
      LinearLayout llSetMyPsw = ViewBindings.findChildViewById(rootView, id);
      if (llSetMyPsw == null) {
        break missingId;
      }

      id = R.id.ll_set_my_wx;
      LinearLayout llSetMyWx = ViewBindings.findChildViewById(rootView, id);
      if (llSetMyWx == null) {
        break missingId;
      }

      id = R.id.ll_set_register;
      LinearLayout llSetRegister = ViewBindings.findChildViewById(rootView, id);
      if (llSetRegister == null) {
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

      id = R.id.tv_back_wx;
      TextView tvBackWx = ViewBindings.findChildViewById(rootView, id);
      if (tvBackWx == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_set_log_out;
      TextView tvSetLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLogOut == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException.
      return new BbjgAcPersonSetStroreBinding((LinearLayout) rootView, aboutVersion, applyPhotoPermission, ivLogo, llSetHideWx, llSetLogOut, llSetLogo, llSetMyPsw, llSetMyWx, llSetRegister, switchNotice, switchPush, tvBackWx, tvPhone, tvSetLogOut, tvWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the id's full package:type/entry name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

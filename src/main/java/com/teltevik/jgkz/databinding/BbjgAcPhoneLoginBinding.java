/*
 * Gives typed access to twelve child views of the bbjg_ac_phone_login layout, whose root must be a
 * LinearLayout. inflate builds the tree and passes it to bind. bind looks up each id in field
 * order and throws at the first one missing. If every id is found, it passes all views to the
 * private constructor. The code-based and password-based views, llLoginCode and llLoginPwd, must
 * both be present in the layout for bind to succeed.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_phone_login. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget class for R.id.checkbox and callers must cast
   * it to use more than View methods.
   */
  @NonNull
  public final View checkbox;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  /**
   * A separate EditText from etPhone, found under et_shouji; both ids must exist in the layout.
   */
  @NonNull
  public final EditText etShouji;

  /**
   * llLoginCode and llLoginPwd are bound together, so bind needs both in the layout whichever one
   * the screen shows.
   */
  @NonNull
  public final LinearLayout llLoginCode;

  @NonNull
  public final LinearLayout llLoginPwd;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvGetAuthCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvReadText;

  /**
   * Private, so only bind creates instances; four EditText parameters sit side by side, so a
   * changed order would compile but swap the fields.
   */
  private BbjgAcPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull View checkbox,
      @NonNull EditText etAuthCode, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull EditText etShouji, @NonNull LinearLayout llLoginCode,
      @NonNull LinearLayout llLoginPwd, @NonNull TextView tvCodeLogin,
      @NonNull TextView tvGetAuthCode, @NonNull TextView tvLogin, @NonNull TextView tvPwdLogin,
      @NonNull TextView tvReadText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etShouji = etShouji;
    this.llLoginCode = llLoginCode;
    this.llLoginPwd = llLoginPwd;
    this.tvCodeLogin = tvCodeLogin;
    this.tvGetAuthCode = tvGetAuthCode;
    this.tvLogin = tvLogin;
    this.tvPwdLogin = tvPwdLogin;
    this.tvReadText = tvReadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied until the caller supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only builds layout params; attaching happens below so bind gets the layout root,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_ac_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcPhoneLoginBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id left at the missing view's id. If et_pwd is absent,
    // checkbox, et_auth_code and et_phone succeed first, and the exception names et_pwd.
    missingId: {
      id = R.id.checkbox;
      View checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_shouji;
      EditText etShouji = ViewBindings.findChildViewById(rootView, id);
      if (etShouji == null) {
        break missingId;
      }

      id = R.id.ll_login_code;
      LinearLayout llLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (llLoginCode == null) {
        break missingId;
      }

      id = R.id.ll_login_pwd;
      LinearLayout llLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPwd == null) {
        break missingId;
      }

      id = R.id.tv_code_login;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_get_auth_code;
      TextView tvGetAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_read_text;
      TextView tvReadText = ViewBindings.findChildViewById(rootView, id);
      if (tvReadText == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view message.
      return new BbjgAcPhoneLoginBinding((LinearLayout) rootView, checkbox, etAuthCode, etPhone, etPwd, etShouji, llLoginCode, llLoginPwd, tvCodeLogin, tvGetAuthCode, tvLogin, tvPwdLogin, tvReadText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

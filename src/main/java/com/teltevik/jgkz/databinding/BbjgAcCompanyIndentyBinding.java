/*
 * Binds twelve child views of a layout with a LinearLayout root, so callers can read and fill the
 * form without findViewById or casts. Both inflate overloads hand the inflated root to bind. bind
 * checks every child in a fixed order and builds the binding only when all are present; otherwise
 * it throws, naming the first absent id. The fields are final and set once in the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_company_indenty. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcCompanyIndentyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llLp, ivLp and ivLogo are typed as plain View, so callers must cast them before using any
   * subclass method.
   */
  @NonNull
  public final View llLp;

  @NonNull
  public final View ivLp;

  @NonNull
  public final View ivLogo;

  @NonNull
  public final EditText etSimpleName;

  @NonNull
  public final ImageView ivLicence;

  @NonNull
  public final ImageView ivDelLogo;

  @NonNull
  public final ImageView ivLogoImg;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvCompanyS2;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCreditNo;

  @NonNull
  public final TextView tvCompanyS1;

  private BbjgAcCompanyIndentyBinding(@NonNull LinearLayout rootView, @NonNull View llLp,
      @NonNull View ivLp, @NonNull View ivLogo, @NonNull EditText etSimpleName, @NonNull ImageView ivLicence,
      @NonNull ImageView ivDelLogo, @NonNull ImageView ivLogoImg, @NonNull ImageView ivDel, @NonNull TextView tvCompanyS2,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCreditNo, @NonNull TextView tvCompanyS1) {
    this.rootView = rootView;
    this.llLp = llLp;
    this.ivLp = ivLp;
    this.ivLogo = ivLogo;
    this.etSimpleName = etSimpleName;
    this.ivLicence = ivLicence;
    this.ivDelLogo = ivDelLogo;
    this.ivLogoImg = ivLogoImg;
    this.ivDel = ivDel;
    this.tvCompanyS2 = tvCompanyS2;
    this.tvCompanyName = tvCompanyName;
    this.tvCreditNo = tvCreditNo;
    this.tvCompanyS1 = tvCompanyS1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcCompanyIndentyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcCompanyIndentyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params. Attaching is done by
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bbjg_ac_company_indenty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcCompanyIndentyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, and a null result jumps past the return to the throw.
    // The search order runs from ll_lp through tv_company_s1. For example, if only iv_del and
    // tv_credit_no are absent, the search stops at iv_del and the message names iv_del, not
    // tv_credit_no.
    missingId: {
      id = R.id.ll_lp;
      View llLp = ViewBindings.findChildViewById(rootView, id);
      if (llLp == null) {
        break missingId;
      }

      id = R.id.iv_lp;
      View ivLp = ViewBindings.findChildViewById(rootView, id);
      if (ivLp == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      View ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.et_simple_name;
      EditText etSimpleName = ViewBindings.findChildViewById(rootView, id);
      if (etSimpleName == null) {
        break missingId;
      }

      id = R.id.iv_licence;
      ImageView ivLicence = ViewBindings.findChildViewById(rootView, id);
      if (ivLicence == null) {
        break missingId;
      }

      id = R.id.iv_delLogo;
      ImageView ivDelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDelLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_img;
      ImageView ivLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoImg == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_company_s2;
      TextView tvCompanyS2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyS2 == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_credit_no;
      TextView tvCreditNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditNo == null) {
        break missingId;
      }

      id = R.id.tv_company_s1;
      TextView tvCompanyS1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyS1 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. The root must be a LinearLayout, or
      // the cast throws ClassCastException before any binding exists.
      return new BbjgAcCompanyIndentyBinding((LinearLayout) rootView, llLp, ivLp, ivLogo, etSimpleName, ivLicence, ivDelLogo, ivLogoImg, ivDel, tvCompanyS2, tvCompanyName, tvCreditNo, tvCompanyS1);
    }
    // getResourceName turns the integer id held at the break into the readable resource name used
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the 28 required views of the bbjg_ac_artificial_indenty layout and to
 * its LinearLayout root. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind resolves all 28 ids one at a time, in the same order as the fields, and abandons the
 * whole binding at the first id it cannot find. In that case it throws a NullPointerException
 * naming the id, so any binding that exists has every field set. The fields are public and final,
 * so callers read the views directly, and the set of views never changes after construction.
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
 * Typed view references for R.layout.bbjg_ac_artificial_indenty. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcArtificialIndentyBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All seven btn fields are declared as TextView, so these ids may point at any TextView subclass
   * but not at other widget types.
   */
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView btnUploadAdmin;

  @NonNull
  public final TextView btnUploadBusiness;

  @NonNull
  public final TextView btnUploadCompany;

  @NonNull
  public final TextView btnUploadGrant;

  @NonNull
  public final TextView btnUploadLegal;

  /**
   * The three EditText fields, et_id_no, et_mobile and et_simple_name, are the only editable views
   * in this binding.
   */
  @NonNull
  public final EditText etIdNo;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etSimpleName;

  /**
   * Nine ImageView fields follow. Four of them end in Del, one each for admin, company, grant and
   * legal, while business has no Del view.
   */
  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final ImageView ivAdminDel;

  @NonNull
  public final ImageView ivBusiness;

  @NonNull
  public final ImageView ivCompanyDel;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivGrant;

  @NonNull
  public final ImageView ivGrantDel;

  @NonNull
  public final ImageView ivLegal;

  @NonNull
  public final ImageView ivLegalDel;

  /**
   * The only LinearLayout child in this binding; the view with the ll_fail_reason id must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llFailReason;

  /**
   * The eight tv fields run from tvCompanyName to tvSimpleNameTitle, in the same
   * alphabetical-by-id order bind uses.
   */
  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNameTitle;

  @NonNull
  public final TextView tvCreditNo;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvLegalNameTitle;

  @NonNull
  public final TextView tvLegalPerson;

  @NonNull
  public final TextView tvMobileTitle;

  @NonNull
  public final TextView tvSimpleNameTitle;

  /**
   * Twenty-nine positional parameters, with many repeated types: thirteen TextView, nine
   * ImageView, three EditText and two LinearLayout, plus the root. Swapping two arguments of the
   * same type still compiles but puts views in the wrong fields, so the call in bind must follow
   * this order exactly.
   */
  private BbjgAcArtificialIndentyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDownload, @NonNull TextView btnSubmit, @NonNull TextView btnUploadAdmin,
      @NonNull TextView btnUploadBusiness, @NonNull TextView btnUploadCompany,
      @NonNull TextView btnUploadGrant, @NonNull TextView btnUploadLegal, @NonNull EditText etIdNo,
      @NonNull EditText etMobile, @NonNull EditText etSimpleName, @NonNull ImageView ivAdmin,
      @NonNull ImageView ivAdminDel, @NonNull ImageView ivBusiness,
      @NonNull ImageView ivCompanyDel, @NonNull ImageView ivCompanyLogo,
      @NonNull ImageView ivGrant, @NonNull ImageView ivGrantDel, @NonNull ImageView ivLegal,
      @NonNull ImageView ivLegalDel, @NonNull LinearLayout llFailReason,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyNameTitle,
      @NonNull TextView tvCreditNo, @NonNull TextView tvFailReason,
      @NonNull TextView tvLegalNameTitle, @NonNull TextView tvLegalPerson,
      @NonNull TextView tvMobileTitle, @NonNull TextView tvSimpleNameTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnSubmit = btnSubmit;
    this.btnUploadAdmin = btnUploadAdmin;
    this.btnUploadBusiness = btnUploadBusiness;
    this.btnUploadCompany = btnUploadCompany;
    this.btnUploadGrant = btnUploadGrant;
    this.btnUploadLegal = btnUploadLegal;
    this.etIdNo = etIdNo;
    this.etMobile = etMobile;
    this.etSimpleName = etSimpleName;
    this.ivAdmin = ivAdmin;
    this.ivAdminDel = ivAdminDel;
    this.ivBusiness = ivBusiness;
    this.ivCompanyDel = ivCompanyDel;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivGrant = ivGrant;
    this.ivGrantDel = ivGrantDel;
    this.ivLegal = ivLegal;
    this.ivLegalDel = ivLegalDel;
    this.llFailReason = llFailReason;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNameTitle = tvCompanyNameTitle;
    this.tvCreditNo = tvCreditNo;
    this.tvFailReason = tvFailReason;
    this.tvLegalNameTitle = tvLegalNameTitle;
    this.tvLegalPerson = tvLegalPerson;
    this.tvMobileTitle = tvMobileTitle;
    this.tvSimpleNameTitle = tvSimpleNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcArtificialIndentyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcArtificialIndentyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root rather than the parent; the parent,
    // when present, only supplies layout params.
    View root = inflater.inflate(R.layout.bbjg_ac_artificial_indenty, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcArtificialIndentyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The 28 lookups run in field order, and the first one to return null breaks out with id still
    // set to it. For example, if tv_credit_no and tv_fail_reason were both missing, the 22 lookups
    // before tv_credit_no succeed, and the message names tv_credit_no only.
    missingId: {
      // Each lookup searches beneath rootView and returns null when no view has the id; the
      // declared local type picks the cast target.
      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_upload_admin;
      TextView btnUploadAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAdmin == null) {
        break missingId;
      }

      id = R.id.btn_upload_business;
      TextView btnUploadBusiness = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadBusiness == null) {
        break missingId;
      }

      id = R.id.btn_upload_company;
      TextView btnUploadCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadCompany == null) {
        break missingId;
      }

      id = R.id.btn_upload_grant;
      TextView btnUploadGrant = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadGrant == null) {
        break missingId;
      }

      id = R.id.btn_upload_legal;
      TextView btnUploadLegal = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadLegal == null) {
        break missingId;
      }

      id = R.id.et_id_no;
      EditText etIdNo = ViewBindings.findChildViewById(rootView, id);
      if (etIdNo == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_simple_name;
      EditText etSimpleName = ViewBindings.findChildViewById(rootView, id);
      if (etSimpleName == null) {
        break missingId;
      }

      // The ImageView lookups begin here. A view with one of these ids that is not an ImageView
      // fails its cast rather than yielding null.
      id = R.id.iv_admin;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.iv_admin_del;
      ImageView ivAdminDel = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminDel == null) {
        break missingId;
      }

      id = R.id.iv_business;
      ImageView ivBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivBusiness == null) {
        break missingId;
      }

      id = R.id.iv_company_del;
      ImageView ivCompanyDel = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyDel == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.iv_grant;
      ImageView ivGrant = ViewBindings.findChildViewById(rootView, id);
      if (ivGrant == null) {
        break missingId;
      }

      id = R.id.iv_grant_del;
      ImageView ivGrantDel = ViewBindings.findChildViewById(rootView, id);
      if (ivGrantDel == null) {
        break missingId;
      }

      id = R.id.iv_legal;
      ImageView ivLegal = ViewBindings.findChildViewById(rootView, id);
      if (ivLegal == null) {
        break missingId;
      }

      id = R.id.iv_legal_del;
      ImageView ivLegalDel = ViewBindings.findChildViewById(rootView, id);
      if (ivLegalDel == null) {
        break missingId;
      }

      // Declared as LinearLayout, so the ll_fail_reason id must be on a LinearLayout for this cast
      // to succeed.
      id = R.id.ll_fail_reason;
      LinearLayout llFailReason = ViewBindings.findChildViewById(rootView, id);
      if (llFailReason == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_name_title;
      TextView tvCompanyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_credit_no;
      TextView tvCreditNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditNo == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_legal_name_title;
      TextView tvLegalNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_legal_person;
      TextView tvLegalPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalPerson == null) {
        break missingId;
      }

      id = R.id.tv_mobile_title;
      TextView tvMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileTitle == null) {
        break missingId;
      }

      // Last of the 28 lookups; reaching the line after it means every required view was found.
      id = R.id.tv_simple_name_title;
      TextView tvSimpleNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleNameTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new BbjgAcArtificialIndentyBinding((LinearLayout) rootView, btnDownload, btnSubmit, btnUploadAdmin, btnUploadBusiness, btnUploadCompany, btnUploadGrant, btnUploadLegal, etIdNo, etMobile, etSimpleName, ivAdmin, ivAdminDel, ivBusiness, ivCompanyDel, ivCompanyLogo, ivGrant, ivGrantDel, ivLegal, ivLegalDel, llFailReason, tvCompanyName, tvCompanyNameTitle, tvCreditNo, tvFailReason, tvLegalNameTitle, tvLegalPerson, tvMobileTitle, tvSimpleNameTitle);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the id,
    // which is then added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_about_us. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlContactUs;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final RelativeLayout rlVersions;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  private BbjgAcAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull RelativeLayout rlAgreement, @NonNull RelativeLayout rlContactUs,
      @NonNull RelativeLayout rlUserAgreement, @NonNull RelativeLayout rlVersions,
      @NonNull TextView tvLogout, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.rlAgreement = rlAgreement;
    this.rlContactUs = rlContactUs;
    this.rlUserAgreement = rlUserAgreement;
    this.rlVersions = rlVersions;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbjg_ac_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcAboutUsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_contact_us;
      RelativeLayout rlContactUs = ViewBindings.findChildViewById(rootView, id);
      if (rlContactUs == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.rl_versions;
      RelativeLayout rlVersions = ViewBindings.findChildViewById(rootView, id);
      if (rlVersions == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new BbjgAcAboutUsBinding((LinearLayout) rootView, imgLogo, rlAgreement, rlContactUs, rlUserAgreement, rlVersions, tvLogout, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a holder for R.layout.bbjg_ad_more_pop with three child views, either by inflating the
 * layout or by binding a root that already exists. Both inflate overloads funnel into bind, which
 * looks the views up one by one and builds the instance only when all three are present.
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

/**
 * Typed view references for R.layout.bbjg_ad_more_pop. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAdMorePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, as are the other two fields, so no widget class is checked for any of
   * them.
   */
  @NonNull
  public final View tvAdComplaint;

  @NonNull
  public final View tvAdClose;

  @NonNull
  public final View tvAdLike;

  private BbjgAdMorePopBinding(@NonNull LinearLayout rootView, @NonNull View tvAdComplaint, @NonNull View tvAdClose,
      @NonNull View tvAdLike) {
    this.rootView = rootView;
    this.tvAdComplaint = tvAdComplaint;
    this.tvAdClose = tvAdClose;
    this.tvAdLike = tvAdLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAdMorePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is inflated without parent layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAdMorePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbjg_ad_more_pop, parent, false);
    // Attachment is left to the caller's flag; when it is true, parent must be non-null or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAdMorePopBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and breaking out with id still set to the failing constant is
    // what lets the error name the missing view.
    missingId: {
      id = R.id.tv_ad_complaint;
      View tvAdComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvAdComplaint == null) {
        break missingId;
      }

      id = R.id.tv_ad_close;
      View tvAdClose = ViewBindings.findChildViewById(rootView, id);
      if (tvAdClose == null) {
        break missingId;
      }

      id = R.id.tv_ad_like;
      View tvAdLike = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLike == null) {
        break missingId;
      }

      return new BbjgAdMorePopBinding((LinearLayout) rootView, tvAdComplaint, tvAdClose, tvAdLike);
    }
    // If tv_ad_complaint and tv_ad_close are found but tv_ad_like is not, getResourceName turns
    // R.id.tv_ad_like into a readable name ending in id/tv_ad_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

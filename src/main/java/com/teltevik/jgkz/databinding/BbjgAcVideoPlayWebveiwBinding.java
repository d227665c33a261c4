/*
 * Gives typed access to the video play screen: a back image, progress bar, title text and a frame
 * container. inflate builds the layout and delegates to bind. bind checks four ids in order and
 * builds the object only when all are present. The field videoLayout is filled from the view with
 * id webview, so any renaming must keep that pairing.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_video_play_webveiw. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcVideoPlayWebveiwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the FrameLayout found under R.id.webview; the field name and the id differ.
   */
  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private BbjgAcVideoPlayWebveiwBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTitle,
      @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcVideoPlayWebveiwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcVideoPlayWebveiwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The attach step below keeps the
    // inflated root as the bound view.
    View root = inflater.inflate(R.layout.bbjg_ac_video_play_webveiw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcVideoPlayWebveiwBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_back, progress_bar, tv_title, webview, and the first missing one
    // ends the block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      // The view under webview must be a FrameLayout, or this assignment throws
      // ClassCastException.
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      return new BbjgAcVideoPlayWebveiwBinding((LinearLayout) rootView, ivBack, progressBar, tvTitle, videoLayout);
    }
    // id holds whichever lookup failed; for example, R.id.progress_bar when only the progress bar
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the two child views of the bbjg_ac_play_chat_video layout: an ImageView
 * and a JzvdStdTikTok player. The root must be a LinearLayout. inflate builds the tree and passes
 * it to bind. bind throws at the first missing id; otherwise it builds the binding.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.widget.JzvdStdTikTok;

/**
 * Typed view references for R.layout.bbjg_ac_play_chat_video. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcPlayChatVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The view with id video_player must be a JzvdStdTikTok or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final JzvdStdTikTok videoPlayer;

  private BbjgAcPlayChatVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull JzvdStdTikTok videoPlayer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcPlayChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcPlayChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbjg_ac_play_chat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcPlayChatVideoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // iv_back is checked before video_player, so when both are missing the message names only
    // iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.video_player;
      JzvdStdTikTok videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException.
      return new BbjgAcPlayChatVideoBinding((LinearLayout) rootView, ivBack, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

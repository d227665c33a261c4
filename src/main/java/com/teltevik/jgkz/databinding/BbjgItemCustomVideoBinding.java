/*
 * Wraps the bbjg_item_custom_video layout. inflate creates a LinearLayout root, and bind looks up
 * the single JzvdStdTikTok child with ID video_player. It exposes that child as videoPlayer so
 * callers can configure playback without searching the tree.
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

import com.teltevik.jgkz.widget.JzvdStdTikTok;
import com.teltevik.jgkz.R;

public final class BbjgItemCustomVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JzvdStdTikTok videoPlayer;

  private BbjgItemCustomVideoBinding(@NonNull LinearLayout rootView,
      @NonNull JzvdStdTikTok videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemCustomVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemCustomVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done separately below so
    // bind always receives the inflated root, and attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bbjg_item_custom_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemCustomVideoBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block exits either with a binding or with id still set to
    // video_player for the error message.
    missingId: {
      id = R.id.video_player;
      JzvdStdTikTok videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new BbjgItemCustomVideoBinding((LinearLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

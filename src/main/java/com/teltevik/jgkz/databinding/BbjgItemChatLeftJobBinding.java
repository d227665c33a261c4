/*
 * Wraps a job-card chat row whose root is a RelativeLayout, exposing two TextViews, an avatar
 * image and two TextBoldStyle views as final fields. The inflate overloads create the tree and
 * pass it to bind. bind performs five lookups by ID in a fixed order and throws a
 * NullPointerException naming the first missing one. Only when all five succeed does it build the
 * holder through the private constructor.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.widget.TextBoldStyle;

public final class BbjgItemChatLeftJobBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView timeText;

  /**
   * titleText and salaryText are typed TextBoldStyle; the views under title_text and salary_text
   * must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextBoldStyle titleText;

  @NonNull
  public final TextBoldStyle salaryText;

  /**
   * Private; bind is the sole caller and guarantees non-null arguments.
   */
  private BbjgItemChatLeftJobBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameText,
      @NonNull ImageView avatarImage, @NonNull TextView timeText, @NonNull TextBoldStyle titleText,
      @NonNull TextBoldStyle salaryText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.timeText = timeText;
    this.titleText = titleText;
    this.salaryText = salaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemChatLeftJobBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemChatLeftJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout parameters here; it must be non-null when
    // attachToParent is true, because addView is called on it next.
    View root = inflater.inflate(R.layout.bbjg_item_chat_left_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemChatLeftJobBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported by name.
    int id;
    // Each break skips to the error path with id left at the failing ID.
    missingId: {
      // nameText is filled from badge_text, not from a name-based ID.
      id = R.id.badge_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextBoldStyle titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.salary_text;
      TextBoldStyle salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new BbjgItemChatLeftJobBinding((RelativeLayout) rootView, nameText, avatarImage,
          timeText, titleText, salaryText);
    }
    // Example: if salary_text is missing, the four earlier lookups succeeded, and the message
    // names salary_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

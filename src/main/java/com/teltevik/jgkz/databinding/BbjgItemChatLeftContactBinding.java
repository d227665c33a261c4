/*
 * Binds a contact row whose root is a RelativeLayout to a ShapeTextView badge, an avatar image, a
 * content LinearLayout and two TextViews. Both inflate overloads end in bind. bind resolves the
 * five children by ID in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. Otherwise it builds an immutable holder through the private constructor.
 */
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
import com.hjq.shape.view.ShapeTextView;

public final class BbjgItemChatLeftContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ShapeTextView, so the view under badge_text must be that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView badgeText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private BbjgItemChatLeftContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView badgeText, @NonNull ImageView avatarImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemChatLeftContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; adding the root somewhere is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemChatLeftContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true it must be
    // non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.bbjg_item_chat_left_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemChatLeftContactBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block with id set to the ID whose lookup returned null; later
    // lookups are skipped.
    missingId: {
      id = R.id.badge_text;
      ShapeTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // nameText is filled from info_text, not from a name-based ID.
      id = R.id.info_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; a root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new BbjgItemChatLeftContactBinding((RelativeLayout) rootView, badgeText, avatarImage,
          contentLayout, nameText, timeText);
    }
    // Example: with content_layout absent, the message names content_layout and neither text view
    // is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

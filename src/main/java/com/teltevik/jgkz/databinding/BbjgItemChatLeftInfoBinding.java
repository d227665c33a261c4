/*
 * Binds an info chat row whose root is a RelativeLayout to a name TextView, an avatar image, an
 * info TextView and a time TextView. Both inflate overloads delegate to bind. bind resolves the
 * four children in a fixed order and throws a NullPointerException naming the first absent ID.
 * Otherwise it returns an immutable holder built by the private constructor.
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

public final class BbjgItemChatLeftInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView timeText;

  /**
   * Private; reachable only through bind, which never passes a null view.
   */
  private BbjgItemChatLeftInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameText,
      @NonNull ImageView avatarImage, @NonNull TextView infoText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.infoText = infoText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemChatLeftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemChatLeftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attachToParent true with a null parent fails
    // at the addView call below.
    View root = inflater.inflate(R.layout.bbjg_item_chat_left_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemChatLeftInfoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block with id naming the lookup that returned null, skipping the
    // rest.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Runs only when all four views were found; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new BbjgItemChatLeftInfoBinding((RelativeLayout) rootView, nameText, avatarImage,
          infoText, timeText);
    }
    // Example: if info_text is absent, the message names info_text and time_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

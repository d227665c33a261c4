/*
 * Wraps the left-side text message item layout, R.layout.bbjg_item_chat_left_message. It binds an
 * avatar image, a second image from avatar_image, a CommonTextView for the text and a time label
 * under a RelativeLayout root. Inflation comes first and binding second, and bind rejects the
 * layout if any of the four IDs is absent.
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
import com.teltevik.jgkz.widget.CommonTextView;

/**
 * 文本消息
 */
public final class BbjgItemChatLeftMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final ImageView bubbleImage;

    @NonNull
    public final CommonTextView messageText;

    @NonNull
    public final TextView timeText;

    private BbjgItemChatLeftMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView avatarView, @NonNull ImageView bubbleImage,
            @NonNull CommonTextView messageText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.bubbleImage = bubbleImage;
        this.messageText = messageText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbjgItemChatLeftMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbjgItemChatLeftMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bbjg_item_chat_left_message, parent, false);
        // Attaching happens only after inflating with attach set to false, so the view is added to
        // parent exactly once. The binding is then built from the same root whether or not it was
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbjgItemChatLeftMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_view;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView bubbleImage = ViewBindings.findChildViewById(rootView, id);
            if (bubbleImage == null) {
                break missingId;
            }

            id = R.id.tv_chat_text;
            // The tv_chat_text view must be a CommonTextView, not just any TextView, because the
            // assignment casts to the declared type. A plain TextView there fails with
            // ClassCastException.
            CommonTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null, which is what lets every field
            // carry @NonNull.
            return new BbjgItemChatLeftMessageBinding((RelativeLayout) rootView, avatarView,
                    bubbleImage, messageText, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the bbjg_item_end_pay_mode layout. inflate builds a LinearLayout root, and bind finds the
 * TextView with ID pay_mode_text, which the constructor exposes as payModeText next to getRoot. A
 * layout without that view makes bind throw rather than return.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltevik.jgkz.R;

public final class BbjgItemEndPayModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payModeText;

  private BbjgItemEndPayModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView payModeText) {
    this.rootView = rootView;
    this.payModeText = payModeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgItemEndPayModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgItemEndPayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. If attachToParent is true, the root is added with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.bbjg_item_end_pay_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgItemEndPayModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pay_mode_text;
      TextView payModeText = ViewBindings.findChildViewById(rootView, id);
      if (payModeText == null) {
        break missingId;
      }

      return new BbjgItemEndPayModeBinding((LinearLayout) rootView, payModeText);
    }
    // id still holds pay_mode_text here, the only ID tried, so the message names it by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

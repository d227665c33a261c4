/*
 * Holds the single RecyclerView, under R.id.complaint_list, of the bbjg_ac_chat_more_complaint
 * layout, whose root must be a LinearLayout. Both inflate overloads inflate that layout and pass
 * its root to bind. bind throws a NullPointerException naming complaint_list if that view is
 * absent, and otherwise wraps the root and the list in a new instance.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltevik.jgkz.R;

public final class BbjgAcChatMoreComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView complaintList;

  private BbjgAcChatMoreComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView complaintList) {
    this.rootView = rootView;
    this.complaintList = complaintList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcChatMoreComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcChatMoreComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbjg_ac_chat_more_complaint, parent, false);
    // The inflater was told not to attach, so with attachToParent true the root is added to parent
    // by hand; a null parent then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcChatMoreComplaintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.complaint_list;
      RecyclerView complaintList = ViewBindings.findChildViewById(rootView, id);
      if (complaintList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a LinearLayout.
      return new BbjgAcChatMoreComplaintBinding((LinearLayout) rootView, complaintList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the bbjg_ac_modify_position_contact layout, whose LinearLayout root holds forty-two views.
 * Six groups (dd, gzh, other, phone, qq, tel) have six views each: a container layout, a content
 * layout, a text view, and add, delete and modify views. The wx group has four views, including a
 * RecyclerView. A submit view and a tab RecyclerView complete the set. inflate builds the tree and
 * passes its root to bind. bind checks every id in alphabetical order of field name and throws for
 * the first missing one, so a returned binding has all forty-two fields set.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_modify_position_contact. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcModifyPositionContactBinding implements ViewBinding {
  /**
   * This is the LinearLayout that bind received as its argument, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The add, delete and modify fields are typed plain View. Any view class carrying the id passes
   * the lookup, but callers get only View methods.
   */
  @NonNull
  public final View ddAddTxt;

  /**
   * The content layouts and outer layouts must be LinearLayout instances. A different class with
   * the same id throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout ddContentLayout;

  @NonNull
  public final View ddDelTxt;

  @NonNull
  public final LinearLayout ddLayout;

  @NonNull
  public final View ddModifyTxt;

  /**
   * The six *Txt text fields must be TextView instances or subclasses. The other *Txt fields are
   * plain View.
   */
  @NonNull
  public final TextView ddTxt;

  /**
   * The gzh group repeats the dd pattern of add, content layout, delete, layout, modify and text.
   */
  @NonNull
  public final View gzhAddTxt;

  @NonNull
  public final LinearLayout gzhContentLayout;

  @NonNull
  public final View gzhDelTxt;

  @NonNull
  public final LinearLayout gzhLayout;

  @NonNull
  public final View gzhModifyTxt;

  @NonNull
  public final TextView gzhTxt;

  /**
   * The other group has the same six-field pattern as dd and gzh.
   */
  @NonNull
  public final View otherAddTxt;

  @NonNull
  public final LinearLayout otherContentLayout;

  @NonNull
  public final View otherDelTxt;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final View otherModifyTxt;

  @NonNull
  public final TextView otherTxt;

  /**
   * The phone group has no field named phoneAddTxt. Its add view is phoneNumberAddTxt, which sorts
   * after phoneModifyTxt in lookup order.
   */
  @NonNull
  public final LinearLayout phoneContentLayout;

  @NonNull
  public final View phoneDelTxt;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final View phoneModifyTxt;

  @NonNull
  public final View phoneNumberAddTxt;

  @NonNull
  public final TextView phoneTxt;

  /**
   * In the qq group the add view is qqTxtAddTxt, which sorts after qqTxt, so it is the last qq
   * lookup.
   */
  @NonNull
  public final LinearLayout qqContentLayout;

  @NonNull
  public final View qqDelTxt;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final View qqModifyTxt;

  @NonNull
  public final TextView qqTxt;

  @NonNull
  public final View qqTxtAddTxt;

  /**
   * The submit view is typed plain View, so the lookup accepts any class for the submitTxt id.
   */
  @NonNull
  public final View submitTxt;

  /**
   * This is one of two RecyclerViews in the binding; wxRv is the other.
   */
  @NonNull
  public final RecyclerView tabRv;

  /**
   * The tel group follows the same six-field pattern as dd.
   */
  @NonNull
  public final View telAddTxt;

  @NonNull
  public final LinearLayout telContentLayout;

  @NonNull
  public final View telDelTxt;

  @NonNull
  public final LinearLayout telLayout;

  @NonNull
  public final View telModifyTxt;

  @NonNull
  public final TextView telTxt;

  /**
   * The wx group has four fields: two add views, a container layout and a RecyclerView. It has no
   * content layout, delete view or modify view.
   */
  @NonNull
  public final View wxButAddWxTxt;

  @NonNull
  public final LinearLayout wxLayout;

  @NonNull
  public final RecyclerView wxRv;

  @NonNull
  public final View wxTxtAddTxt;

  /**
   * The constructor is private and has forty-three parameters. Their order must match the call in
   * bind exactly; many share the View type, so a swap would compile and bind the wrong views.
   */
  private BbjgAcModifyPositionContactBinding(@NonNull LinearLayout rootView,
      @NonNull View ddAddTxt, @NonNull LinearLayout ddContentLayout, @NonNull View ddDelTxt,
      @NonNull LinearLayout ddLayout, @NonNull View ddModifyTxt, @NonNull TextView ddTxt,
      @NonNull View gzhAddTxt, @NonNull LinearLayout gzhContentLayout, @NonNull View gzhDelTxt,
      @NonNull LinearLayout gzhLayout, @NonNull View gzhModifyTxt, @NonNull TextView gzhTxt,
      @NonNull View otherAddTxt, @NonNull LinearLayout otherContentLayout,
      @NonNull View otherDelTxt, @NonNull LinearLayout otherLayout, @NonNull View otherModifyTxt,
      @NonNull TextView otherTxt, @NonNull LinearLayout phoneContentLayout,
      @NonNull View phoneDelTxt, @NonNull LinearLayout phoneLayout, @NonNull View phoneModifyTxt,
      @NonNull View phoneNumberAddTxt, @NonNull TextView phoneTxt,
      @NonNull LinearLayout qqContentLayout, @NonNull View qqDelTxt,
      @NonNull LinearLayout qqLayout, @NonNull View qqModifyTxt, @NonNull TextView qqTxt,
      @NonNull View qqTxtAddTxt, @NonNull View submitTxt, @NonNull RecyclerView tabRv,
      @NonNull View telAddTxt, @NonNull LinearLayout telContentLayout, @NonNull View telDelTxt,
      @NonNull LinearLayout telLayout, @NonNull View telModifyTxt, @NonNull TextView telTxt,
      @NonNull View wxButAddWxTxt, @NonNull LinearLayout wxLayout, @NonNull RecyclerView wxRv,
      @NonNull View wxTxtAddTxt) {
    this.rootView = rootView;
    this.ddAddTxt = ddAddTxt;
    this.ddContentLayout = ddContentLayout;
    this.ddDelTxt = ddDelTxt;
    this.ddLayout = ddLayout;
    this.ddModifyTxt = ddModifyTxt;
    this.ddTxt = ddTxt;
    this.gzhAddTxt = gzhAddTxt;
    this.gzhContentLayout = gzhContentLayout;
    this.gzhDelTxt = gzhDelTxt;
    this.gzhLayout = gzhLayout;
    this.gzhModifyTxt = gzhModifyTxt;
    this.gzhTxt = gzhTxt;
    this.otherAddTxt = otherAddTxt;
    this.otherContentLayout = otherContentLayout;
    this.otherDelTxt = otherDelTxt;
    this.otherLayout = otherLayout;
    this.otherModifyTxt = otherModifyTxt;
    this.otherTxt = otherTxt;
    this.phoneContentLayout = phoneContentLayout;
    this.phoneDelTxt = phoneDelTxt;
    this.phoneLayout = phoneLayout;
    this.phoneModifyTxt = phoneModifyTxt;
    this.phoneNumberAddTxt = phoneNumberAddTxt;
    this.phoneTxt = phoneTxt;
    this.qqContentLayout = qqContentLayout;
    this.qqDelTxt = qqDelTxt;
    this.qqLayout = qqLayout;
    this.qqModifyTxt = qqModifyTxt;
    this.qqTxt = qqTxt;
    this.qqTxtAddTxt = qqTxtAddTxt;
    this.submitTxt = submitTxt;
    this.tabRv = tabRv;
    this.telAddTxt = telAddTxt;
    this.telContentLayout = telContentLayout;
    this.telDelTxt = telDelTxt;
    this.telLayout = telLayout;
    this.telModifyTxt = telModifyTxt;
    this.telTxt = telTxt;
    this.wxButAddWxTxt = wxButAddWxTxt;
    this.wxLayout = wxLayout;
    this.wxRv = wxRv;
    this.wxTxtAddTxt = wxTxtAddTxt;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers can use LinearLayout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcModifyPositionContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcModifyPositionContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs. The parent,
    // when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.bbjg_ac_modify_position_contact, parent, false);
    // The manual addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any tree whose root is a LinearLayout and which contains all forty-two ids,
   * including one inflated outside this class.
   */
  @NonNull
  public static BbjgAcModifyPositionContactBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block. Later ids are never searched, and id keeps the
    // one that failed.
    missingId: {
      // Ids mix camelCase, such as ddAddTxt, and snake_case, such as dd_content_layout. Renaming
      // an id in the layout means renaming it here too.
      id = R.id.ddAddTxt;
      View ddAddTxt = ViewBindings.findChildViewById(rootView, id);
      if (ddAddTxt == null) {
        break missingId;
      }

      // The order is alphabetical by field name. If ddAddTxt and wx_rv are both missing, ddAddTxt
      // is reported because it comes first.
      id = R.id.dd_content_layout;
      LinearLayout ddContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ddContentLayout == null) {
        break missingId;
      }

      id = R.id.ddDelTxt;
      View ddDelTxt = ViewBindings.findChildViewById(rootView, id);
      if (ddDelTxt == null) {
        break missingId;
      }

      id = R.id.dd_layout;
      LinearLayout ddLayout = ViewBindings.findChildViewById(rootView, id);
      if (ddLayout == null) {
        break missingId;
      }

      id = R.id.ddModifyTxt;
      View ddModifyTxt = ViewBindings.findChildViewById(rootView, id);
      if (ddModifyTxt == null) {
        break missingId;
      }

      id = R.id.dd_txt;
      TextView ddTxt = ViewBindings.findChildViewById(rootView, id);
      if (ddTxt == null) {
        break missingId;
      }

      id = R.id.gzhAddTxt;
      View gzhAddTxt = ViewBindings.findChildViewById(rootView, id);
      if (gzhAddTxt == null) {
        break missingId;
      }

      id = R.id.gzh_content_layout;
      LinearLayout gzhContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (gzhContentLayout == null) {
        break missingId;
      }

      id = R.id.gzhDelTxt;
      View gzhDelTxt = ViewBindings.findChildViewById(rootView, id);
      if (gzhDelTxt == null) {
        break missingId;
      }

      id = R.id.gzh_layout;
      LinearLayout gzhLayout = ViewBindings.findChildViewById(rootView, id);
      if (gzhLayout == null) {
        break missingId;
      }

      id = R.id.gzhModifyTxt;
      View gzhModifyTxt = ViewBindings.findChildViewById(rootView, id);
      if (gzhModifyTxt == null) {
        break missingId;
      }

      id = R.id.gzh_txt;
      TextView gzhTxt = ViewBindings.findChildViewById(rootView, id);
      if (gzhTxt == null) {
        break missingId;
      }

      id = R.id.otherAddTxt;
      View otherAddTxt = ViewBindings.findChildViewById(rootView, id);
      if (otherAddTxt == null) {
        break missingId;
      }

      id = R.id.other_content_layout;
      LinearLayout otherContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherContentLayout == null) {
        break missingId;
      }

      id = R.id.otherDelTxt;
      View otherDelTxt = ViewBindings.findChildViewById(rootView, id);
      if (otherDelTxt == null) {
        break missingId;
      }

      id = R.id.other_layout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.otherModifyTxt;
      View otherModifyTxt = ViewBindings.findChildViewById(rootView, id);
      if (otherModifyTxt == null) {
        break missingId;
      }

      id = R.id.other_txt;
      TextView otherTxt = ViewBindings.findChildViewById(rootView, id);
      if (otherTxt == null) {
        break missingId;
      }

      id = R.id.phone_content_layout;
      LinearLayout phoneContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneContentLayout == null) {
        break missingId;
      }

      id = R.id.phoneDelTxt;
      View phoneDelTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneDelTxt == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneModifyTxt;
      View phoneModifyTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneModifyTxt == null) {
        break missingId;
      }

      id = R.id.phoneNumberAddTxt;
      View phoneNumberAddTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberAddTxt == null) {
        break missingId;
      }

      id = R.id.phone_txt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.qq_content_layout;
      LinearLayout qqContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (qqContentLayout == null) {
        break missingId;
      }

      id = R.id.qqDelTxt;
      View qqDelTxt = ViewBindings.findChildViewById(rootView, id);
      if (qqDelTxt == null) {
        break missingId;
      }

      id = R.id.qq_layout;
      LinearLayout qqLayout = ViewBindings.findChildViewById(rootView, id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.qqModifyTxt;
      View qqModifyTxt = ViewBindings.findChildViewById(rootView, id);
      if (qqModifyTxt == null) {
        break missingId;
      }

      id = R.id.qq_txt;
      TextView qqTxt = ViewBindings.findChildViewById(rootView, id);
      if (qqTxt == null) {
        break missingId;
      }

      id = R.id.qqTxtAddTxt;
      View qqTxtAddTxt = ViewBindings.findChildViewById(rootView, id);
      if (qqTxtAddTxt == null) {
        break missingId;
      }

      id = R.id.submitTxt;
      View submitTxt = ViewBindings.findChildViewById(rootView, id);
      if (submitTxt == null) {
        break missingId;
      }

      id = R.id.tab_rv;
      // tab_rv must be a RecyclerView. The generic findChildViewById result is cast at this
      // assignment.
      RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
      if (tabRv == null) {
        break missingId;
      }

      id = R.id.telAddTxt;
      View telAddTxt = ViewBindings.findChildViewById(rootView, id);
      if (telAddTxt == null) {
        break missingId;
      }

      id = R.id.tel_content_layout;
      LinearLayout telContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (telContentLayout == null) {
        break missingId;
      }

      id = R.id.telDelTxt;
      View telDelTxt = ViewBindings.findChildViewById(rootView, id);
      if (telDelTxt == null) {
        break missingId;
      }

      id = R.id.tel_layout;
      LinearLayout telLayout = ViewBindings.findChildViewById(rootView, id);
      if (telLayout == null) {
        break missingId;
      }

      id = R.id.telModifyTxt;
      View telModifyTxt = ViewBindings.findChildViewById(rootView, id);
      if (telModifyTxt == null) {
        break missingId;
      }

      id = R.id.tel_txt;
      TextView telTxt = ViewBindings.findChildViewById(rootView, id);
      if (telTxt == null) {
        break missingId;
      }

      id = R.id.wxButAddWxTxt;
      View wxButAddWxTxt = ViewBindings.findChildViewById(rootView, id);
      if (wxButAddWxTxt == null) {
        break missingId;
      }

      id = R.id.wx_layout;
      LinearLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.wx_rv;
      // wx_rv is the second RecyclerView lookup. A non-RecyclerView view with this id fails here
      // with ClassCastException.
      RecyclerView wxRv = ViewBindings.findChildViewById(rootView, id);
      if (wxRv == null) {
        break missingId;
      }

      id = R.id.wxTxtAddTxt;
      View wxTxtAddTxt = ViewBindings.findChildViewById(rootView, id);
      if (wxTxtAddTxt == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. The forty-three arguments follow the constructor's
      // alphabetical parameter order.
      return new BbjgAcModifyPositionContactBinding((LinearLayout) rootView, ddAddTxt, ddContentLayout, ddDelTxt, ddLayout, ddModifyTxt, ddTxt, gzhAddTxt, gzhContentLayout, gzhDelTxt, gzhLayout, gzhModifyTxt, gzhTxt, otherAddTxt, otherContentLayout, otherDelTxt, otherLayout, otherModifyTxt, otherTxt, phoneContentLayout, phoneDelTxt, phoneLayout, phoneModifyTxt, phoneNumberAddTxt, phoneTxt, qqContentLayout, qqDelTxt, qqLayout, qqModifyTxt, qqTxt, qqTxtAddTxt, submitTxt, tabRv, telAddTxt, telContentLayout, telDelTxt, telLayout, telModifyTxt, telTxt, wxButAddWxTxt, wxLayout, wxRv, wxTxtAddTxt);
    }
    // Only break reaches this line. getResourceName converts the failed id into its
    // package:type/entry name, and NullPointerException carries it as the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

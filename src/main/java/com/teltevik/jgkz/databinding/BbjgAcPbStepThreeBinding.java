/*
 * Gives typed access to the 27 views of the bbjg_ac_pb_step_three layout: seven EditText inputs,
 * eleven TextViews, four LinearLayout containers, one RecyclerView and four plain View references.
 * inflate builds the tree and hands its root to bind, which also accepts a root inflated
 * elsewhere. bind looks up all 27 ids one after another and throws on the first missing one, so a
 * returned binding never holds a null field. Every field is final and set once in the constructor.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;

/**
 * Typed view references for R.layout.bbjg_ac_pb_step_three. Every field is non-null: bind throws when a
 * view is missing.
 */
public final class BbjgAcPbStepThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * chooseSex, llMobile, placeItem and wcPlace are typed only as View; the other 23 fields carry
   * their widget type, so callers reach EditText, TextView, LinearLayout or RecyclerView methods
   * on them without a cast.
   */
  @NonNull
  public final View chooseSex;

  @NonNull
  public final EditText edDd;

  @NonNull
  public final EditText edGdPhone;

  @NonNull
  public final EditText edGzh;

  @NonNull
  public final EditText edOther;

  @NonNull
  public final EditText edQq;

  @NonNull
  public final EditText edWx;

  @NonNull
  public final EditText etOtherCode;

  /**
   * llEdu is typed LinearLayout but llMobile below is only a View, despite the shared prefix; the
   * field type, not the name, tells which methods are available.
   */
  @NonNull
  public final LinearLayout llEdu;

  @NonNull
  public final View llMobile;

  @NonNull
  public final LinearLayout llPlace;

  @NonNull
  public final LinearLayout llSendCode;

  @NonNull
  public final View placeItem;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEdu;

  @NonNull
  public final TextView tvOldRange;

  @NonNull
  public final TextView tvPbPersonCount;

  @NonNull
  public final TextView tvPbSchool;

  @NonNull
  public final TextView tvPbSex;

  @NonNull
  public final TextView tvPbWorkTime;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final View wcPlace;

  /**
   * tvNext, llOld and tvPbWorkPlace come after wcPlace rather than in name order, and the
   * constructor, its call in bind and the lookup sequence all keep this same order.
   */
  @NonNull
  public final TextView tvNext;

  @NonNull
  public final LinearLayout llOld;

  @NonNull
  public final TextView tvPbWorkPlace;

  /**
   * Takes the root plus 27 views. The position of each argument decides which field it fills, and
   * with eleven TextView and seven EditText parameters a swapped pair would compile unnoticed.
   */
  private BbjgAcPbStepThreeBinding(@NonNull LinearLayout rootView, @NonNull View chooseSex,
      @NonNull EditText edDd, @NonNull EditText edGdPhone, @NonNull EditText edGzh,
      @NonNull EditText edOther, @NonNull EditText edQq, @NonNull EditText edWx,
      @NonNull EditText etOtherCode, @NonNull LinearLayout llEdu, @NonNull View llMobile,
      @NonNull LinearLayout llPlace, @NonNull LinearLayout llSendCode, @NonNull View placeItem,
      @NonNull RecyclerView rvContact, @NonNull TextView tvAddress, @NonNull TextView tvEdu,
      @NonNull TextView tvOldRange, @NonNull TextView tvPbPersonCount,
      @NonNull TextView tvPbSchool, @NonNull TextView tvPbSex, @NonNull TextView tvPbWorkTime,
      @NonNull TextView tvPhoneCode, @NonNull TextView tvSendCode, @NonNull View wcPlace,
      @NonNull TextView tvNext, @NonNull LinearLayout llOld, @NonNull TextView tvPbWorkPlace) {
    this.rootView = rootView;
    this.chooseSex = chooseSex;
    this.edDd = edDd;
    this.edGdPhone = edGdPhone;
    this.edGzh = edGzh;
    this.edOther = edOther;
    this.edQq = edQq;
    this.edWx = edWx;
    this.etOtherCode = etOtherCode;
    this.llEdu = llEdu;
    this.llMobile = llMobile;
    this.llPlace = llPlace;
    this.llSendCode = llSendCode;
    this.placeItem = placeItem;
    this.rvContact = rvContact;
    this.tvAddress = tvAddress;
    this.tvEdu = tvEdu;
    this.tvOldRange = tvOldRange;
    this.tvPbPersonCount = tvPbPersonCount;
    this.tvPbSchool = tvPbSchool;
    this.tvPbSex = tvPbSex;
    this.tvPbWorkTime = tvPbWorkTime;
    this.tvPhoneCode = tvPhoneCode;
    this.tvSendCode = tvSendCode;
    this.wcPlace = wcPlace;
    this.tvNext = tvNext;
    this.llOld = llOld;
    this.tvPbWorkPlace = tvPbWorkPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbjgAcPbStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbjgAcPbStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind must receive; parent
    // only provides layout params and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.bbjg_ac_pb_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbjgAcPbStepThreeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run from chooseSex through tvPbWorkPlace and stop at the first absent view; for
      // example, if ed_qq and tvNext were both missing, the sequence breaks at ed_qq and only that
      // name reaches the message.
      id = R.id.chooseSex;
      View chooseSex = ViewBindings.findChildViewById(rootView, id);
      if (chooseSex == null) {
        break missingId;
      }

      id = R.id.ed_dd;
      EditText edDd = ViewBindings.findChildViewById(rootView, id);
      if (edDd == null) {
        break missingId;
      }

      id = R.id.ed_gd_phone;
      EditText edGdPhone = ViewBindings.findChildViewById(rootView, id);
      if (edGdPhone == null) {
        break missingId;
      }

      id = R.id.ed_gzh;
      EditText edGzh = ViewBindings.findChildViewById(rootView, id);
      if (edGzh == null) {
        break missingId;
      }

      id = R.id.ed_other;
      EditText edOther = ViewBindings.findChildViewById(rootView, id);
      if (edOther == null) {
        break missingId;
      }

      id = R.id.ed_qq;
      EditText edQq = ViewBindings.findChildViewById(rootView, id);
      if (edQq == null) {
        break missingId;
      }

      id = R.id.ed_wx;
      EditText edWx = ViewBindings.findChildViewById(rootView, id);
      if (edWx == null) {
        break missingId;
      }

      id = R.id.et_other_code;
      EditText etOtherCode = ViewBindings.findChildViewById(rootView, id);
      if (etOtherCode == null) {
        break missingId;
      }

      // The id names mix styles, such as llEdu and tvPbSchool beside ll_mobile and tv_pb_sex; each
      // R.id constant here has to be the one the layout declares for that view.
      id = R.id.llEdu;
      LinearLayout llEdu = ViewBindings.findChildViewById(rootView, id);
      if (llEdu == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      View llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_place;
      LinearLayout llPlace = ViewBindings.findChildViewById(rootView, id);
      if (llPlace == null) {
        break missingId;
      }

      id = R.id.ll_send_code;
      LinearLayout llSendCode = ViewBindings.findChildViewById(rootView, id);
      if (llSendCode == null) {
        break missingId;
      }

      id = R.id.place_item;
      View placeItem = ViewBindings.findChildViewById(rootView, id);
      if (placeItem == null) {
        break missingId;
      }

      // rvContact is the only RecyclerView in this binding; it is found like the rest, and this
      // class sets nothing on it.
      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_edu;
      TextView tvEdu = ViewBindings.findChildViewById(rootView, id);
      if (tvEdu == null) {
        break missingId;
      }

      id = R.id.tv_old_range;
      TextView tvOldRange = ViewBindings.findChildViewById(rootView, id);
      if (tvOldRange == null) {
        break missingId;
      }

      id = R.id.tv_pb_person_count;
      TextView tvPbPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPbPersonCount == null) {
        break missingId;
      }

      id = R.id.tvPbSchool;
      TextView tvPbSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvPbSchool == null) {
        break missingId;
      }

      id = R.id.tv_pb_sex;
      TextView tvPbSex = ViewBindings.findChildViewById(rootView, id);
      if (tvPbSex == null) {
        break missingId;
      }

      id = R.id.tvPbWorkTime;
      TextView tvPbWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPbWorkTime == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      // tvSendCode (id tvSendCode) and llSendCode (id ll_send_code) are two separate lookups with
      // different types, a TextView and a LinearLayout.
      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // wcPlace and placeItem are both plain Views, found by the separate ids wcPlace and
      // place_item.
      id = R.id.wcPlace;
      View wcPlace = ViewBindings.findChildViewById(rootView, id);
      if (wcPlace == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.llOld;
      LinearLayout llOld = ViewBindings.findChildViewById(rootView, id);
      if (llOld == null) {
        break missingId;
      }

      id = R.id.tvPbWorkPlace;
      TextView tvPbWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPbWorkPlace == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the cast requires the root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new BbjgAcPbStepThreeBinding((LinearLayout) rootView, chooseSex, edDd, edGdPhone, edGzh, edOther, edQq, edWx, etOtherCode, llEdu, llMobile, llPlace, llSendCode, placeItem, rvContact, tvAddress, tvEdu, tvOldRange, tvPbPersonCount, tvPbSchool, tvPbSex, tvPbWorkTime, tvPhoneCode, tvSendCode, wcPlace, tvNext, llOld, tvPbWorkPlace);
    }
    // Reached only by a break; getResourceName expands the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

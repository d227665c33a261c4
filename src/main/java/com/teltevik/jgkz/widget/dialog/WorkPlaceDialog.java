/*
 * Collects a work place into one PlaceBean that lives as long as the dialog. The bean is filled
 * from three sources: the stored current city at construction, a city picked in another screen, or
 * a one-shot location fix. The sheet, its title and the sure button come from the picker base
 * class; onCreate builds the city row and three text fields in code and then shows the sheet. City
 * picking is asynchronous, so the host activity receives the result for REQUEST_CITY and must call
 * onCityPicked. Confirm checks the city and name, fills in the rest and passes the same PlaceBean
 * instance to the listener.
 */
package com.teltevik.jgkz.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.teltevik.jgkz.bean.PlaceBean;
import com.teltevik.jgkz.ui.city.CityActivity;
import com.teltevik.jgkz.ui.city.model.City;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.ShareDataStore;

/**
 * Work place of a position: city (picked in CityActivity, request 100, whose result the host
 * passes back through onCityPicked), place name, address and an optional transit note. "定位"
 * fills them from the current location. Confirm hands (place, transit) to the listener.
 */
public class WorkPlaceDialog extends PickerSheetDialog {

    /**
     * Request code for CityActivity; the host's onActivityResult must match it and forward the
     * picked city to onCityPicked.
     */
    public static final int REQUEST_CITY = 100;

    public interface OnPlaceListener {
        /**
         * distance carries the optional transit note, trimmed and possibly empty.
         */
        void onPlace(PlaceBean place, String distance);
    }

    private final Context mContext;
    private OnPlaceListener listener;
    /**
     * One instance per dialog; the listener receives this same object, so later edits in the
     * dialog change what the listener holds.
     */
    private final PlaceBean place = new PlaceBean();
    private TextView cityText;
    private EditText nameEdit;
    private EditText addressEdit;
    private AMapLocationClient locationClient;

    public WorkPlaceDialog(Context context) {
        super(context);
        this.mContext = context;
        // Falls back to the saved location city when the current city is empty; if both are empty,
        // city stays empty and the row shows 选择城市.
        String city = CommonUtils.getCity();
        if (TextUtils.isEmpty(city)) {
            city = ShareDataStore.getStringPref(Constants.saveLocationCity, "");
        }
        place.setCity(city);
    }

    public void setPlaceListener(OnPlaceListener listener) {
        this.listener = listener;
    }

    /**
     * May arrive before onCreate has built the row; the city is stored in place either way, and
     * the label is updated only if it exists. A picked city clears the current-position flag set
     * by a location fix.
     */
    public void onCityPicked(City city) {
        if (city == null) return;
        place.setCity(city.getName());
        place.setCurPosition(false);
        if (cityText != null) {
            cityText.setText(city.getName());
        }
    }

    /**
     * Adds a single-line field below the earlier ones, with margins converted from dp; at density
     * 3, 16dp becomes 48px and 4dp becomes 12px.
     */
    private EditText input(LinearLayout root, String hint, float density) {
        EditText edit = new EditText(mContext);
        edit.setHint(hint);
        edit.setTextSize(14);
        edit.setSingleLine(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins((int) (16 * density), (int) (4 * density), (int) (16 * density), (int) (4 * density));
        root.addView(edit, lp);
        return edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout root = sheet("工作地点");
        root.setPadding(0, 0, 0, (int) (16 * density));

        LinearLayout cityRow = new LinearLayout(mContext);
        cityRow.setPadding((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));
        cityText = new TextView(mContext);
        cityText.setText(TextUtils.isEmpty(place.getCity()) ? "选择城市" : place.getCity());
        cityText.setTextColor(0xFF333333);
        TextView locate = new TextView(mContext);
        locate.setText("定位");
        locate.setTextColor(0xFF00B44E);
        cityRow.addView(cityText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        cityRow.addView(locate);
        root.addView(cityRow);

        nameEdit = input(root, "工作地点名称，如：XX广场", density);
        addressEdit = input(root, "详细地址", density);
        EditText transitEdit = input(root, "交通指引（选填），如：距地铁站500米", density);
        showSheet(root);

        cityText.setOnClickListener(v -> {
            // Only an Activity can start CityActivity for a result, so with any other context the
            // tap does nothing.
            if (mContext instanceof Activity) {
                Intent intent = new Intent(mContext, CityActivity.class);
                intent.putExtra("isNeedAll", false);
                ((Activity) mContext).startActivityForResult(intent, REQUEST_CITY);
            }
        });
        locate.setOnClickListener(v -> startLocation());
        sure.setOnClickListener(v -> {
            if (TextUtils.isEmpty(place.getCity())) {
                CommonUtils.showToast("请选择城市");
                return;
            }
            String name = nameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                CommonUtils.showToast("请输入工作地点");
                return;
            }
            place.setPoiName(name);
            String address = addressEdit.getText().toString().trim();
            // An empty address falls back to the place name, so the bean always has an address
            // once confirmed.
            place.setAddress(TextUtils.isEmpty(address) ? name : address);
            if (listener != null) {
                listener.onPlace(place, transitEdit.getText().toString().trim());
            }
            dismiss();
        });
    }

    private void startLocation() {
        try {
            // Stops and releases any earlier client before creating a new one, so repeated taps on
            // 定位 leave only one client running.
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            locationClient = new AMapLocationClient(mContext.getApplicationContext());
            locationClient.setLocationListener(this::onLocation);
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Asks for a single fix with address details, which onLocation uses to fill the
            // fields.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            locationClient.startLocation();
        } catch (Exception e) {
            // If creating or starting the client throws, the user gets the same toast as a failed
            // fix and fills in the fields by hand.
            CommonUtils.showToast("定位失败，请手动填写");
        }
    }

    private void onLocation(AMapLocation location) {
        // Error code 0 marks a successful fix; any other code or a null location leaves the fields
        // as they were.
        if (location != null && location.getErrorCode() == 0) {
            place.setCurPosition(true);
            place.setLatitude(location.getLatitude());
            place.setLongitude(location.getLongitude());
            place.setCity(location.getCity());
            place.setProvince(location.getProvince());
            place.setRegionName(location.getDistrict());
            cityText.setText(location.getCity());
            // The name field is overwritten only when the fix has a POI name, so a typed name
            // survives; on success the address is always replaced.
            if (!TextUtils.isEmpty(location.getPoiName())) {
                nameEdit.setText(location.getPoiName());
            }
            addressEdit.setText(location.getAddress());
        } else {
            CommonUtils.showToast("定位失败，请手动填写");
        }
        // The client is released after every result, success or not, so each tap on 定位 starts a
        // fresh one.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}

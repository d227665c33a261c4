// Stand-in for AMap's location result (see AMapLocationClient).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private int errorCode;
    private String city;
    private String province;
    private String district;
    private String address;
    private String poiName;

    public AMapLocation(String provider) {
        super(provider);
    }

    /**
     * Reads the position from system properties, which the real AMap SDK never does; without
     * amap.lat or amap.lng it answers error 12 with no coordinates.
     */
    static AMapLocation fromSetting() {
        AMapLocation l = new AMapLocation("lbs");
        String lat = System.getProperty("amap.lat");
        String lng = System.getProperty("amap.lng");
        if (lat == null || lng == null) {
            l.errorCode = 12;
            return l;
        }
        l.setLatitude(Double.parseDouble(lat));
        l.setLongitude(Double.parseDouble(lng));
        l.city = System.getProperty("amap.city", "");
        l.province = System.getProperty("amap.province", "");
        l.district = System.getProperty("amap.district", "");
        l.address = System.getProperty("amap.address", "");
        l.poiName = System.getProperty("amap.poi", "");
        return l;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }
}

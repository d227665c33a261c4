/*
 * Stores key-value data in two places. Plain int, long and string values go to the private
 * SharedPreferences file named by prefName, fetched on each call and written with commit, which
 * blocks until the write finishes. Job detail and template beans are converted to JSON with Gson
 * and kept in the default MMKV instance under Constants.savePbData and Constants.savePbTemplate,
 * and getJobDetail and getTemplate read them back.
 */
package com.teltevik.jgkz.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.teltevik.jgkz.TmlApplication;
import com.teltevik.jgkz.bean.JobDetailBean;
import com.teltevik.jgkz.bean.TemplateBean;
import com.google.gson.JsonParseException;
import com.tencent.mmkv.MMKV;

import com.google.gson.Gson;

public class ShareDataStore {
    /**
     * Public and not final. Changing it makes every later read and write use a different file,
     * which hides values already stored.
     */
    public static String prefName = "shareData";

    public static int getIntPref(String key, int defValue) {
        SharedPreferences sp = TmlApplication.getAppContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public static long getLongPref(String key, long defValue) {
        SharedPreferences sp = TmlApplication.getAppContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }

    public static String getStringPref(String key, String defValue) {
        SharedPreferences sp = TmlApplication.getAppContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static String getMmkvString(String key) {
        // Returns null for a key that was never written.
        return MMKV.defaultMMKV().decodeString(key);
    }

    public static JobDetailBean getJobDetail() {
        String jobDetail = getMmkvString(Constants.savePbData);
        // An absent or empty value returns null. Only JsonParseException is caught here.
        if (!TextUtils.isEmpty(jobDetail)) {
            try {
                return new Gson().fromJson(jobDetail, JobDetailBean.class);
            } catch (JsonParseException e) {
                return null;
            }
        }
        return null;
    }

    public static TemplateBean getTemplate() {
        String template = getMmkvString(Constants.savePbTemplate);
        // Follows the same rules as getJobDetail: absent, empty or unparsable JSON gives null.
        if (!TextUtils.isEmpty(template)) {
            try {
                return new Gson().fromJson(template, TemplateBean.class);
            } catch (JsonParseException e) {
                return null;
            }
        }
        return null;
    }

    public static void putMmkvString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void putIntPref(String key, int value) {
        SharedPreferences sp = TmlApplication.getAppContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        //提交所有存入的数据
        editor.commit();
    }

    public static void putLongPref(String key, long value) {
        SharedPreferences sp = TmlApplication.getAppContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putStringPref(String key, String value) {
        SharedPreferences sp = TmlApplication.getAppContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A null bean is ignored and the previous value stays. clearJobDetail removes it.
     */
    public static void saveJobDetail(JobDetailBean jobDetail) {
        if (jobDetail != null) {
            String jobdetail = new Gson().toJson(jobDetail);
            ShareDataStore.putMmkvString(Constants.savePbData, jobdetail);
        }
    }

    public static void clearJobDetail() {
        // Stores an empty string, which getJobDetail treats the same as no value.
        MMKV.defaultMMKV().encode(Constants.savePbData, "");
    }

    public static void saveTemplate(TemplateBean bean) {
        if (bean != null) {
            String jobdetail = new Gson().toJson(bean);
            ShareDataStore.putMmkvString(Constants.savePbTemplate, jobdetail);
        }
    }
}

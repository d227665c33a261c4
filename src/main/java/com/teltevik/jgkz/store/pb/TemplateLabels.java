/*
 * Turns a stored template code into its display label by comparing the code with each template
 * item's value as a string; the salary-unit lookup takes its list from ShareDataStore's template.
 */
package com.teltevik.jgkz.store.pb;

import android.text.TextUtils;

import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.utils.ShareDataStore;

import java.util.List;

/**
 * 枚举值 - 标签转化
 *
 */
public class TemplateLabels {

    // 薪资单位
    public static String lookupSalaryUnit(String settleValue){
        return findLabel(settleValue, ShareDataStore.getTemplate().getSalaryunit());
    }

    /**
     * 从集合中找标签
     */
    public static String findLabel(String code, List<TemplateCommonBean> list){
        // An empty code, a null or empty list, or no match all give an empty string, and the first
        // matching item wins; for example, code "2" matches an item whose value prints as 2.
        if(TextUtils.isEmpty(code) || null == list || list.size() <= 0){
            return "";
        }
        for(TemplateCommonBean item : list){
            if(code.equals(String.valueOf(item.getValue()))){
                return item.getLabel();
            }
        }
        return "";
    }



}

package com.teltevik.jgkz.utils;

import com.teltevik.jgkz.bean.TemplateCommonBean;

import java.util.List;

/**
 * Template look-ups.
 */
public class LabelUtils {

    /**
     * The label of the template item whose value is value; "" when the list is null or holds no
     * such item.
     */
    public static String lookLab(String value, List<TemplateCommonBean> list) {
        if (value == null || list == null) {
            return "";
        }
        for (TemplateCommonBean bean : list) {
            if (bean != null && value.equals(bean.getValue())) {
                return bean.getLabel() == null ? "" : bean.getLabel();
            }
        }
        return "";
    }
}

package com.teltevik.jgkz.listener;

import com.teltevik.jgkz.bean.TemplateCommonBean;

public interface OnWordListener {
    void onWord(TemplateCommonBean bean);
}

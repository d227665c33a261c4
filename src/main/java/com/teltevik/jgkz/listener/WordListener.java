package com.teltevik.jgkz.listener;

import com.teltevik.jgkz.bean.TemplateCommonBean;

public interface WordListener {
    void onWordSaved(TemplateCommonBean bean);
}

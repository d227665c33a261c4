package com.teltevik.jgkz.listener;

import com.teltevik.jgkz.bean.TemplateCommonBean;

/**
 * An item picked from a template list. Some dialogs report it as onItemSelected.
 */
public interface CancelSignListener {
    void onSelected(TemplateCommonBean bean);

    default void onItemSelected(TemplateCommonBean bean) {
        onSelected(bean);
    }
}

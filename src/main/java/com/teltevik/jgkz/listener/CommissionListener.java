package com.teltevik.jgkz.listener;

/**
 * Commission picked in CommissionDialog: template value, its label and the amount entered.
 */
public interface CommissionListener {
    void commissionSel(String type, String lab, String content);
}

package com.teltevik.jgkz.utils;

/**
 * Amounts: the server sends them in cents.
 */
public class AmountUtil {

    /**
     * Cents as yuan text, e.g. 12050 gives "120.5".
     */
    public static String getRealMoney(long cents) {
        return MoneyUtils.centsToYuanLong(cents);
    }
}

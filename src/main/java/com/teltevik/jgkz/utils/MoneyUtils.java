/*
 * Converts amounts between yuan strings and integer cents, and trims amounts typed into an
 * EditText. The cents-to-yuan methods drop the sign and divide exactly by 100 with BigDecimal. The
 * yuan-to-cents parser cuts anything past two decimals instead of rounding. limitAmountInput uses
 * hasMoreThanTwoDecimals and truncateToTwoDecimals to cut an entry without a point to six digits
 * and one with a point to two decimals.
 */
package com.teltevik.jgkz.utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * 金额处理类
 *
 */
public class MoneyUtils {
    /**
     * 分转金额
     */
    public static String centsToYuan(int cent) {
        // Zero returns "0" directly. Otherwise the sign is dropped, so -150 and 150 both give
        // "1.5", and 100 gives "1".
        if (cent == 0) {
            return "0";
        } else {
            BigDecimal dec = new BigDecimal(100);
            BigDecimal bigCent = BigDecimal.valueOf(Math.abs(cent));
            return bigCent.divide(dec).toString();
        }
    }
    /**
     * 分转金额
     */
    public static String centsToYuanLong(long cent) {
        BigDecimal dec = new BigDecimal(100);
        BigDecimal bigCent = BigDecimal.valueOf(Math.abs(cent));
        return bigCent.divide(dec).toString();
    }

    /**
     * null yields an empty string; any other value converts like centsToYuanLong.
     */
    public static String centsToYuanBoxed(Long cent) {
        if (cent == null) {
            return "";
        }
        BigDecimal dec = new BigDecimal(100);
        BigDecimal bigAdSpend = BigDecimal.valueOf(Math.abs(cent));
        return bigAdSpend.divide(dec).toString();
    }

    /**
     * 金额转分
     *
     * @param str 价格字符串
     * @return 分为单位的价格
     */
    public static String yuanToCentsString(String str) {
        // Strips $, ￥ and commas, then builds cents by editing the string. "12" gives 1200, "1.5"
        // gives 150, "1." gives 100, "￥1,234.5" gives 123450, and "1.239" is cut, not rounded, to
        // 123. Text that is still not a number makes Long.valueOf throw NumberFormatException.
        String number = str.replaceAll("\\$|\\￥|\\,", "");
        //处理包含, ￥ 或者$的金额
        int index = number.indexOf(".");//小数点位置
        int length = number.length();//金额长度
        Long amount;
        if (index == -1) {
            amount = Long.valueOf(number + "00");
        } else {
            // decimalPlace counts the dot too, so a value of 3 or more means at least two digits
            // after it.
            int decimalPlace = length - index;//小数位数
            if (decimalPlace >= 3) {
                String cent = number.substring(0, index + 3).replace(".", "");
                amount = Long.valueOf(cent);
            } else if (decimalPlace == 2) {
                String cent = number.substring(0, index + 2).replace(".", "");
                amount = Long.valueOf(cent + "0");
            } else {
                String cent = number.substring(0, index + 1).replace(".", "");
                amount = Long.valueOf(cent + "00");
            }
        }
        return amount.toString();
    }


    /**
     * 截取钱数到2位小数点
     */
    public static String truncateToTwoDecimals(String value) {
        // Keeps at most two digits after the first dot, so "3.14159" becomes "3.14". With fewer
        // digits, as in "3.1", substring runs past the end, the exception is swallowed and the
        // value comes back unchanged.
        try {
            if (!TextUtils.isEmpty(value) && value.indexOf(".") != -1) {
                value = value.substring(0, value.indexOf(".") + 3);
            }
        } catch (IndexOutOfBoundsException e) {
        }
        return value;
    }


    /**
     * 输入限制
     */
    public static void limitAmountInput(EditText editText) {
        String value = editText.getText().toString();
        if (!TextUtils.isEmpty(value)) {
            // Without a decimal point the entry is cut to its first six characters, for example
            // 1234567 to 123456, and the cursor moves to the end.
            if (value.indexOf(".") == -1 && value.length() > 6) {
                String number = value.substring(0, 6);
                editText.setText(number);
                editText.setSelection(number.length());
            }
        }
        // This check uses the text read before the cut above, so an entry like 12.345 becomes
        // 12.34.
        if (MoneyUtils.hasMoreThanTwoDecimals(value)) {
            String number = MoneyUtils.truncateToTwoDecimals(value);
            editText.setText(number);
            editText.setSelection(number.length());
        }
    }

    /**
     * 验证小数点是否大于2位
     */
    public static boolean hasMoreThanTwoDecimals(String value) {
        if (!TextUtils.isEmpty(value)) {
            int index = value.indexOf(".");//小数点位置
            int length = value.length();//金额长度
            if (index != -1) {
                int decimalPlace = length - index;//小数位数
                // The count includes the dot, so "1.234" gives 5 - 1 = 4 and is flagged, while
                // "1.23" gives 3 and is not.
                if (decimalPlace > 3) {
                    return true;
                }
            }
        }
        return false;
    }
}

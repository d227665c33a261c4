/*
 * Maps a gender code to display text: "-1" gives 不限, "0" gives 女, and anything else, including
 * null, gives 男.
 */
package com.teltevik.jgkz.utils;

public class GenderUtils {
    /**
     * 不限为-1  男为1     女为0
     * */
    public static String genderText(String sex) {
        if ("-1".equals(sex)) {
            return "不限";
        } else if ("0".equals(sex)) {
            return "女";
        } else {
            return "男";
        }
    }

    public static String getSex(String genders) {
        return genderText(genders);
    }
}

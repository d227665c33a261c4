package com.teltevik.jgkz.utils;

/**
 * The name some callers use for DesUtil: the same encryption of a single value.
 */
public class EncryptUtils {

    public static String encrypt(String data) {
        return DesUtil.encrypt(data);
    }
}

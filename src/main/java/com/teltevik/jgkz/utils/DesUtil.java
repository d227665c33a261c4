package com.teltevik.jgkz.utils;

/**
 * Encrypts a single value (a phone number, the device id) for the server: DES with the same key
 * as the request body, Base64 text.
 */
public class DesUtil {

    public static String encrypt(String data) {
        return DesParamCrypto.encryptDes(data);
    }
}

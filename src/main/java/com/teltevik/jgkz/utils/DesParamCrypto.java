/*
 * Encrypts and decrypts request strings with DES in ECB mode with PKCS5 padding, keyed by the
 * bytes of desKey and carried as Base64. buildEncryptedParams turns a parameter map into JSON,
 * encrypts it and wraps the result under the single key "d".
 */
package com.teltevik.jgkz.utils;

import android.util.Base64;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesParamCrypto {

    /**
     * Read on every call, so reassigning it changes all later encryption and decryption.
     */
    public static String desKey = "YOUR_KEY"; //密钥

    //解密des
    public static String decryptDes(String data) {
        try {
            byte[] bs = Base64.decode(data, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            SecretKeySpec key = new SecretKeySpec(desKey.getBytes(), "DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decry = cipher.doFinal(bs);
            return new String(decry);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, such as bad Base64 or a padding error, yields an empty string.
        return "";
    }

    //加密des
    public static String encryptDes(String data) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            SecretKeySpec key = new SecretKeySpec(desKey.getBytes(), "DES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] bs = cipher.doFinal(data.getBytes());
            // Base64.DEFAULT wraps lines and ends the output with a newline.
            return new String(Base64.encode(bs, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the plaintext input is returned unchanged.
        return data;
    }

    // 将参数转为json并加密，放入"d"字段
    public static Map<String, String> buildEncryptedParams(Map<String, Object> map) {
        Map<String, String> cryptMap = new HashMap<>();
        String body = "";
        // A null map sends "d" as an empty string without encrypting it. HTML escaping is turned
        // off so that characters such as = and & stay literal in the JSON.
        if (map != null) {
            GsonBuilder gsonFactory = new GsonBuilder();
            gsonFactory.disableHtmlEscaping();
            body = gsonFactory.create().toJson(map);
            LogUtils.logEvent("body", "body===" + body);
            body = encryptDes(body);
        }
        cryptMap.put("d", body);
        return cryptMap;
    }
}

/*
 * Turns a Retrofit response body into T. It reads the whole body as text and parses it into a
 * ResponseTemplate envelope. It throws ApiException when the envelope's code is anything other
 * than 200 or -9000. When the envelope's e field is "des001", it replaces the data field with its
 * decrypted value and re-serialises the envelope. The final text is then parsed through the
 * injected adapter. plainGson, built with HTML escaping disabled, does every re-serialisation, so
 * characters such as < and = in decrypted data stay literal.
 */
package com.teltevik.jgkz.api.gson;

import android.text.TextUtils;

import com.teltevik.jgkz.api.ApiException;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.LogUtils;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final Gson plainGson;
    private final GsonBuilder gsonBuilder;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
        gsonBuilder = new GsonBuilder().disableHtmlEscaping();
        plainGson = gsonBuilder.create();
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // 先取到全局的ResponseBody，然后解析toString()
        String response = value.string();
        ResponseTemplate template = gson.fromJson(response, ResponseTemplate.class);
        String result = response;

        // Example: code 401 throws, copying msg, errorCode, custWx and data onto the exception.
        // Both 200 and -9000 continue to normal parsing.
        if (template.getCode() != 200 && template.getCode() != -9000) {
            value.close();
            ApiException apiException = new ApiException(template.getCode(), template.getMsg());
            apiException.errorCode = template.getErrorCode();
            apiException.otherStr = template.getCustWx();
            apiException.setData(template.getData());
            throw apiException;
        }

        String e = template.getE();
        // Only the "des001" marker triggers decryption. Any other value, or a missing one, leaves
        // result as the raw response text.
        if (!TextUtils.isEmpty(e) && "des001".equals(e)) {
            result = processEncryptedData(template);
        }

        LogUtils.logEvent("result", "response====" + result);

        MediaType mediaType = value.contentType();
        // The same charset encodes result and decodes it in the reader, so the text round-trips
        // unchanged. It is UTF-8 when the body has no content type or its type names no charset.
        Charset charset = mediaType != null ? mediaType.charset(Charset.forName("UTF-8")) : Charset.forName("UTF-8");
        InputStream inputStream = new ByteArrayInputStream(result.getBytes(charset));
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
        JsonReader jsonInput = gson.newJsonReader(inputStreamReader);

        // The finally block closes the body even when the adapter throws on malformed JSON.
        try {
            return adapter.read(jsonInput);
        } finally {
            value.close();
        }
    }

    /**
     * Returns the envelope as JSON, with data replaced by the decrypted value typed according to
     * its shape. When no branch below applies, the original data is kept.
     */
    private String processEncryptedData(ResponseTemplate template) {
        // 处理加密数据
        String decryptData = DesParamCrypto.decryptDes(template.getData().toString());
        LogUtils.logEvent("result", "Decrypted data: " + decryptData);
        String result;

        // An empty decryption result leaves data as the ciphertext and only re-serialises the
        // envelope.
        if (TextUtils.isEmpty(decryptData)) {
            return plainGson.toJson(template);
        }
        try {
            // Values longer than 3 characters that contain a brace or bracket are treated as JSON.
            // A value starting with [ becomes a list, and anything else, e.g. {"id":5}, is parsed
            // as a JsonObject.
            if (decryptData.length() > 3
                    && (decryptData.contains("{") || decryptData.contains("["))) {

                if (decryptData.startsWith("[")) {
                    processArrayData(template, decryptData);
                } else {
                    JsonObject data = plainGson.fromJson(decryptData, JsonObject.class);
                    template.setData(data);
                }
            } else if (decryptData.contains("{") || decryptData.contains("[")) {
                if ("[]".equals(decryptData)) {
                    template.setData(new ArrayList<>());
                } else if ("{}".equals(decryptData)) {
                    template.setData(new JsonObject());
                }
            } else {
                processPrimitiveData(template, decryptData);
            }

            result = plainGson.toJson(template);
        } catch (JsonIOException e) {
            LogUtils.logEvent("result", "JSON processing error");
            result = plainGson.toJson(template);
        }

        return result;
    }

    /**
     * Arrays without any { hold only primitives and are parsed into a raw ArrayList. For example,
     * [1,2] yields Gson's default Doubles and re-serialises as [1.0,2.0]. Arrays containing { are
     * parsed as a list of JsonObject.
     */
    private void processArrayData(ResponseTemplate template, String decryptData) {
        if (!decryptData.contains("{")) {
            Type structureArray = new TypeToken<ArrayList<?>>() {
            }.getType();
            ArrayList<?> structures = plainGson.fromJson(decryptData, structureArray);
            template.setData(structures);
        } else {
            Type anyTest = new TypeToken<ArrayList<JsonObject>>() {
            }.getType();
            ArrayList<JsonObject> anyList = plainGson.fromJson(decryptData, anyTest);
            template.setData(anyList);
        }
    }

    /**
     * true and false become Booleans so they serialise unquoted. Any other value has every double
     * quote stripped and is stored as a string, so "abc" with quotes becomes abc.
     */
    private void processPrimitiveData(ResponseTemplate template, String decryptData) {
        if ("true".equals(decryptData)) {
            template.setData(true);
        } else if ("false".equals(decryptData)) {
            template.setData(false);
        } else {
            decryptData = decryptData.replace("\"", "");
            template.setData(decryptData);
        }
    }

}

package com.teltevik.jgkz.api.gson;

import android.text.TextUtils;

import com.teltevik.jgkz.api.ApiException;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.utils.LogHelper;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import j4.e_2;
import j4.f_2;
import j4.m_2;
import j4.q_2;

import p4.a_2;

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
    private final e_2 gson;
    private final q_2<T> adapter;
    private final e_2 plainGson;
    private final f_2 gsonBuilder;

    GsonResponseBodyConverter(e_2 gson, q_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
        gsonBuilder = new f_2().c();
        plainGson = gsonBuilder.b();
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // 先取到全局的ResponseBody，然后解析toString()
        String response = value.string();
        ResponseTemplate template = gson.h(response, ResponseTemplate.class);
        String result = response;

        if (template.getCode() != 200 && template.getCode() != -9000) {
            value.close();
            ApiException apiException = new ApiException(template.getCode(), template.getMsg());
            apiException.errorCode = template.getErrorCode();
            apiException.otherStr = template.getCustWx();
            apiException.setData(template.getData());
            throw apiException;
        }

        String e = template.getE();
        if (!TextUtils.isEmpty(e) && "des001".equals(e)) {
            result = processEncryptedData(template);
        }

        LogHelper.logEvent("result", "response====" + result);

        MediaType mediaType = value.contentType();
        Charset charset = mediaType != null ? mediaType.charset(Charset.forName("UTF-8")) : Charset.forName("UTF-8");
        InputStream inputStream = new ByteArrayInputStream(result.getBytes());
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
        a_2 jsonInput = gson.o(inputStreamReader);

        try {
            return adapter.b(jsonInput);
        } finally {
            value.close();
        }
    }

    private String processEncryptedData(ResponseTemplate template) {
        // 处理加密数据
        String decryptData = DesParamCrypto.decryptDes(template.getData().toString());
        LogHelper.logEvent("result", "Decrypted data: " + decryptData);
        String result;

        if (TextUtils.isEmpty(decryptData)) {
            return plainGson.r(template);
        }
        try {
            if (decryptData.length() > 3
                    && (decryptData.contains("{") || decryptData.contains("["))) {

                if (decryptData.startsWith("[")) {
                    processArrayData(template, decryptData);
                } else {
                    m_2 data = plainGson.h(decryptData, m_2.class);
                    template.setData(data);
                }
            } else if (decryptData.contains("{") || decryptData.contains("[")) {
                if ("[]".equals(decryptData)) {
                    template.setData(new ArrayList<>());
                }
            } else {
                processPrimitiveData(template, decryptData);
            }

            result = plainGson.r(template);
        } catch (JsonIOException e) {
            LogHelper.logEvent("result", "JSON processing error");
            result = plainGson.r(template);
        }

        return result;
    }

    private void processArrayData(ResponseTemplate template, String decryptData) {
        if (!decryptData.contains("{")) {
            Type structureArray = new TypeToken<ArrayList<?>>() {
            }.getType();
            ArrayList<?> structures = plainGson.i(decryptData, structureArray);
            template.setData(structures);
        } else {
            Type anyTest = new TypeToken<ArrayList<m_2>>() {
            }.getType();
            ArrayList<m_2> anyList = plainGson.i(decryptData, anyTest);
            template.setData(anyList);
        }
    }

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

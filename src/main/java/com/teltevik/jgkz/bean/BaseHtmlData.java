package com.teltevik.jgkz.bean;

/**
 * Payload handed to a web page through nativeThen(json): the value sits in data.
 */
public class BaseHtmlData<T> {

    T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

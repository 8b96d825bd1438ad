/*
 * Generic reply wrapper holding a code and typed data, plus a message that getMessage reads from
 * the msg field.
 */
package com.valrerel.haoniudustgov.model;

/**
 * 接口返回对象
 */
public class ResultDto<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return msg;
    }
}

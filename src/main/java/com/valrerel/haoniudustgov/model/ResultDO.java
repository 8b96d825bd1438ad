/*
 * Generic read-only wrapper holding a status code and a typed result.
 */
package com.valrerel.haoniudustgov.model;

/**
 * 地区接口返回对象，code 为 0 表示成功
 */
public class ResultDO<T> {

    private int code;
    private T result;

    public int getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }
}

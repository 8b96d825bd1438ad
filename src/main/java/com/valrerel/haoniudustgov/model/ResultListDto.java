/*
 * Generic wrapper for a list response: an int code, a message and a List of T.
 */
package com.valrerel.haoniudustgov.model;

import java.io.Serializable;
import java.util.List;

/**
 * 数据列表接口返回对象
 */
public class ResultListDto<T> implements Serializable {


    private static final long serialVersionUID = -1467576157657126613L;

    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }


    /**
     * Null until setData is called.
     */
    public List<T> getData() {
        return data;
    }


    /**
     * The getter and setter use the name message while the field is msg, so property-based access
     * sees message and field-based access sees msg.
     */
    public String getMessage() {
        return msg;
    }


    public void setCode(int code) {
        this.code = code;
    }


    public void setData(List<T> data) {
        this.data = data;
    }


    public void setMessage(String msg) {
        this.msg = msg;
    }


}

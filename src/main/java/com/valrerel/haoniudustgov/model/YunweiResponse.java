/*
 * Wraps a list of ItemYunwei, null until setList runs and stored as given.
 */
package com.valrerel.haoniudustgov.model;

import java.util.List;

public class YunweiResponse {
    private List<ItemYunwei> list;

    public List<ItemYunwei> getList() {
        return list;
    }

    public void setList(List<ItemYunwei> list) {
        this.list = list;
    }
}

/*
 * Wraps a list of ItemInspect entries, stored and returned as the same reference, null until set.
 */
package com.valrerel.haoniudustgov.model;

import java.util.List;

/**
 * Class: InspectResponse
 */
public class InspectResponse {


    private List<ItemInspect> list;

    public List<ItemInspect> getList() {
        return list;
    }

    public void setList(List<ItemInspect> list) {
        this.list = list;
    }
}

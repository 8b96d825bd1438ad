/*
 * Holds a device search result: a list of ItemMyDevice entries plus three integer counters, count,
 * bj and zc, each stored as given behind a getter and setter.
 */
package com.valrerel.haoniudustgov.model;

import java.util.List;

/**
 * Class: DeviceSearchResp
 */
public class DeviceSearchResp {

    /**
     * Null until set; the getter hands back this same list, so changes made through it show up
     * here.
     */
    private List<ItemMyDevice> DtoList;
    private int bj;
    private int count;
    private int zc;

    public int getBj() {
        return bj;
    }

    public int getCount() {
        return count;
    }

    public List<ItemMyDevice> getDtoList() {
        return DtoList;
    }

    public int getZc() {
        return zc;
    }

    public void setBj(int bj) {
        this.bj = bj;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDtoList(List<ItemMyDevice> DtoList) {
        this.DtoList = DtoList;
    }

    public void setZc(int zc) {
        this.zc = zc;
    }
}

/*
 * Holds four String values for one record: creation time, device number, government name and
 * merchants, each set and read through plain accessors. It does not implement Visitable, so it has
 * no type() method and takes no part in factory dispatch.
 */
package com.valrerel.haoniudustgov.model;

public class ItemSignRecord  {

    private String createTime;
    private String deviceNo;
    private String govName;
    private String merchants;

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getGovName() {
        return govName;
    }

    public String getMerchants() {
        return merchants;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setGovName(String govName) {
        this.govName = govName;
    }

    public void setMerchants(String merchants) {
        this.merchants = merchants;
    }
}

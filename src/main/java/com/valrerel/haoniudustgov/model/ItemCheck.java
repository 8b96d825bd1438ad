/*
 * Holds one check record (device number, person name, description and time, all strings) and
 * implements Visitable so a list adapter can ask which layout to use. The type method passes the
 * record to the factory, which returns the view type for check items.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

/**
 * Class: ItemCheck
 */
public class ItemCheck implements Visitable {

    private String deviceNo;
    private String personName;
    private String describe;
    private String time;

    public ItemCheck(String deviceNo, String personName, String describe, String time) {
        this.deviceNo = deviceNo;
        this.personName = personName;
        this.describe = describe;
        this.time = time;
    }

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public ItemCheck() {
    }

    public String getDescribe() {
        return describe;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getPersonName() {
        return personName;
    }

    public String getTime() {
        return time;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setTime(String time) {
        this.time = time;
    }



    /**
     * Double dispatch: passing this lets the factory pick its check-specific case; a null factory
     * throws NullPointerException.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutForCheck(this);
    }
}

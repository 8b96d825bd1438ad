/*
 * Read-only address record: name, mobile, province, city, district and street names, a detail line
 * and an isDeleted flag. With no setters or constructor, its fields can only be filled
 * reflectively, as a JSON deserializer would do.
 */
package com.valrerel.haoniudustgov.model;

/**
 * 地址
 */
public class Address {

    private String name;
    private String mobile;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String streetName;
    private String address;
    private int isDeleted;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDeleted() {
        return isDeleted;
    }
}

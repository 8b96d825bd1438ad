/*
 * Holds one device's details: ids and names for its place, business and install, an address with
 * lat and lng, iotCard fields, status strings, two boolean flags and a set of int readings. Every
 * value is set and read through plain accessors, with no check, conversion or link between related
 * fields, so an id and its name, or isOnline and onlineStatus, can disagree. type passes the
 * object to the factory's MyDevice overload and returns its int unchanged. Like the other
 * Serializable item classes, it declares no serialVersionUID, so changing its fields changes the
 * derived one.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

import java.io.Serializable;

public class ItemMyDevice implements Visitable, Serializable {
    private String alarmStatus;
    private String brand;
    private int businessId;
    private String businessName;
    /**
     * Each place level (province, city, district, town) keeps an int id and a String name side by
     * side; setting one never updates its partner.
     */
    private int cityId;
    private String cityName;
    private String createTime;
    private String detailAddress;
    private String deviceName;
    private String deviceNo;
    private int districtId;
    private String districtName;
    /**
     * hideStatusView starts false and changes only through setHideStatusView; nothing here sets it
     * from the status strings.
     */
    private boolean hideStatusView;
    /**
     * Readings here are ints, while ItemExcessive keeps the same kinds of value as doubles. An int
     * cannot hold 36.6, and casting it to int before setHumidity yields 36.
     */
    private int humidity;
    private int id;
    private int installId;
    private String installName;
    private String iotCardNo;
    private String iotCardType;
    private String iotCardTypeName;
    /**
     * isOnline is a boolean flag kept apart from the onlineStatus, alarmStatus and timeoutStatus
     * strings. It defaults to false, so an object whose flag was never set reads false.
     */
    private boolean isOnline;
    /**
     * lat and lng are strings, so turning them into numbers needs parsing. Double.parseDouble
     * throws NumberFormatException on text that is not a number and NullPointerException on null.
     */
    private String lat;
    /**
     * linkMobile is text, so leading zeros and a leading + sign are kept, which a numeric type
     * would drop.
     */
    private String linkMobile;
    private String lng;
    private int noise;
    private String onlineStatus;
    private int pm10;
    private int pm25;
    private int provinceId;
    private String provinceName;
    private int temperature;
    private String timeoutStatus;
    private int townId;
    private String townName;
    private String updateTime;
    /**
     * useDay is a stored int; it is not computed from createTime or updateTime here.
     */
    private int useDay;
    private String windDirectionName;
    private int windPower;
    private int windSpeed;

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public String getBrand() {
        return brand;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public int getHumidity() {
        return humidity;
    }

    public int getId() {
        return id;
    }

    public int getInstallId() {
        return installId;
    }

    public String getInstallName() {
        return installName;
    }

    public String getIotCardNo() {
        return iotCardNo;
    }

    public String getIotCardType() {
        return iotCardType;
    }

    public String getIotCardTypeName() {
        return iotCardTypeName;
    }

    public String getLat() {
        return lat;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public String getLng() {
        return lng;
    }

    public int getNoise() {
        return noise;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public int getPm10() {
        return pm10;
    }

    public int getPm25() {
        return pm25;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getTemperature() {
        return temperature;
    }

    public String getTimeoutStatus() {
        return timeoutStatus;
    }

    public int getTownId() {
        return townId;
    }

    public String getTownName() {
        return townName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUseDay() {
        return useDay;
    }

    public String getWindDirectionName() {
        return windDirectionName;
    }

    public int getWindPower() {
        return windPower;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    public boolean isHideStatusView() {
        return hideStatusView;
    }

    /**
     * The getter is named isIsOnline because the field itself is called isOnline. Under JavaBean
     * naming, the pair isIsOnline/setIsOnline describes a boolean property named isOnline, so
     * renaming either method changes what bean-based tools see.
     */
    public boolean isIsOnline() {
        return isOnline;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setHideStatusView(boolean hideStatusView) {
        this.hideStatusView = hideStatusView;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstallId(int installId) {
        this.installId = installId;
    }

    public void setInstallName(String installName) {
        this.installName = installName;
    }

    public void setIotCardNo(String iotCardNo) {
        this.iotCardNo = iotCardNo;
    }

    public void setIotCardType(String iotCardType) {
        this.iotCardType = iotCardType;
    }

    public void setIotCardTypeName(String iotCardTypeName) {
        this.iotCardTypeName = iotCardTypeName;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setNoise(int noise) {
        this.noise = noise;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setPm10(int pm10) {
        this.pm10 = pm10;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTimeoutStatus(String timeoutStatus) {
        this.timeoutStatus = timeoutStatus;
    }

    public void setTownId(int townId) {
        this.townId = townId;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUseDay(int useDay) {
        this.useDay = useDay;
    }

    public void setWindDirectionName(String windDirectionName) {
        this.windDirectionName = windDirectionName;
    }

    public void setWindPower(int windPower) {
        this.windPower = windPower;
    }

    public void setWindSpeed(int windSpeed) {
        this.windSpeed = windSpeed;
    }

    /**
     * The override passes the object to layoutForMyDevice, with the compiler picking that overload
     * from the static type ItemMyDevice. A null typeFactory throws NullPointerException here.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutForMyDevice(this);
    }
}

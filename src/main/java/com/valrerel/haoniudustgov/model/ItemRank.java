/*
 * Holds one ranked entry: a device count, averages for noise, pm10 and pm25, and a list of
 * per-device records held as DeviceListBean objects. Values go in through setters and come back
 * through getters, with no checks or conversion. It implements Visitable, so a caller holding an
 * ItemTypeFactory can ask it for an int through type(). type() hands the object to the factory's
 * layoutForRank, and the factory chooses the value for this class.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

import java.util.List;

/**
 * Plain holder whose only logic is the type() dispatch; every other member only stores or returns
 * a field.
 */
public class ItemRank  implements Visitable {

    /**
     * Set apart from deviceList, so nothing keeps it equal to deviceList.size(); a count of 5 can
     * sit beside a list of 3 or a null list.
     */
    private int deviceSum;
    private int id;
    private String name;
    /**
     * The three averages are ints, so any fractional value must be rounded or cut before it is
     * set. An average that was never set reads as 0, the same as a real zero.
     */
    private int noiseAvg;
    private int pm10Avg;
    private int pm25Avg;
    /**
     * Null until setDeviceList is called, so callers must check for null before iterating.
     */
    private List<DeviceListBean> deviceList;

    /**
     * Returns the stored list itself, so adding or removing items through it changes this object's
     * contents.
     */
    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    public int getDeviceSum() {
        return deviceSum;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNoiseAvg() {
        return noiseAvg;
    }

    public int getPm10Avg() {
        return pm10Avg;
    }

    public int getPm25Avg() {
        return pm25Avg;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * show up here; passing null clears the list.
     */
    public void setDeviceList(List<DeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }

    public void setDeviceSum(int deviceSum) {
        this.deviceSum = deviceSum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoiseAvg(int noiseAvg) {
        this.noiseAvg = noiseAvg;
    }

    public void setPm10Avg(int pm10Avg) {
        this.pm10Avg = pm10Avg;
    }

    public void setPm25Avg(int pm25Avg) {
        this.pm25Avg = pm25Avg;
    }

    /**
     * Double dispatch: the call resolves to the layoutForRank overload for ItemRank, so the
     * factory picks the int without any instanceof checks.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutForRank(this);
    }

    /**
     * Static nested class, so instances exist without an enclosing ItemRank. It does not implement
     * Visitable and has no type() method.
     */
    public static class DeviceListBean {

        private String brand;
        /**
         * Each id field (business, city, district, install, province, town) is set separately from
         * its matching name field, and nothing here ties a name to its id.
         */
        private int businessId;
        private String businessName;
        private int cityId;
        private String cityName;
        /**
         * Times are kept as raw Strings, neither parsed nor checked, so comparing or sorting them
         * needs parsing first.
         */
        private String createTime;
        private String detailAddress;
        private String deviceName;
        private String deviceNo;
        private int districtId;
        private String districtName;
        private int humidity;
        private int id;
        private int installId;
        private String installName;
        /**
         * Lat and lng are Strings, so they must be parsed before any numeric use; a bad or empty
         * value passes through unchanged.
         */
        private String lat;
        private String lng;
        /**
         * These readings are whole ints. The parent's averages are set on their own and never
         * computed from them here.
         */
        private int noise;
        private int pm10;
        private int pm25;
        private int provinceId;
        private String provinceName;
        private int temperature;
        private int townId;
        private String townName;
        private String updateTime;
        private String windDirectionName;
        private int windPower;
        private int windSpeed;
        /**
         * The three iotCard fields are set one by one, so the type code, its name and the card
         * number can disagree.
         */
        private String iotCardType;
        private String iotCardNo;
        private String iotCardTypeName;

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

        public String getLng() {
            return lng;
        }

        public int getNoise() {
            return noise;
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

        public int getTownId() {
            return townId;
        }

        public String getTownName() {
            return townName;
        }

        public String getUpdateTime() {
            return updateTime;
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

        /**
         * Setters assign without validation, so negative or out-of-range numbers and null Strings
         * are kept as given.
         */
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

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setNoise(int noise) {
            this.noise = noise;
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

        public void setTownId(int townId) {
            this.townId = townId;
        }

        public void setTownName(String townName) {
            this.townName = townName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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
    }
}

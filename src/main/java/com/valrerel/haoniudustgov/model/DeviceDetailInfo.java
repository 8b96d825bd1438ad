/*
 * Groups one device's latest monitoring readings with its descriptive ItemMyDevice record, each
 * kept in a field with plain getters and setters. The nested DeviceDataBean holds every reading as
 * a String, so nothing here parses values, handles units or checks ranges. Callers that need
 * numbers must convert them and handle null or non-numeric values themselves.
 */
package com.valrerel.haoniudustgov.model;

/**
 * Class: DeviceDetailInfo
 */
public class DeviceDetailInfo {

    public DeviceDataBean getDeviceData() {
        return deviceData;
    }

    public ItemMyDevice getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceData(DeviceDataBean deviceData) {
        this.deviceData = deviceData;
    }

    public void setDeviceInfo(ItemMyDevice deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Either reference stays null until its setter is called, and each getter returns the stored
     * object itself.
     */
    private DeviceDataBean deviceData;//监测数据
    private ItemMyDevice deviceInfo;

    /**
     * Static nested, so it can be created without an enclosing DeviceDetailInfo instance; any
     * reading never set stays null.
     */
    public static class DeviceDataBean {
        private String humidity;
        private String noise;
        private String pm10;
        private String pm25;
        private String pressure;
        private String temperature;
        private String tsp;//TSP
        private String windDirectionName;//：风向
        private String windPower;//风级

        /**
         * Kept separate from windPower; nothing here converts between the two or checks that they
         * agree.
         */
        private String windSpeed;

        public String getHumidity() {
            return humidity;
        }

        public String getNoise() {
            return noise;
        }

        public String getPm10() {
            return pm10;
        }

        public String getPm25() {
            return pm25;
        }

        public String getPressure() {
            return pressure;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getTsp() {
            return tsp;
        }

        public String getWindDirectionName() {
            return windDirectionName;
        }

        public String getWindPower() {
            return windPower;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setNoise(String noise) {
            this.noise = noise;
        }

        public void setPm10(String pm10) {
            this.pm10 = pm10;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setTsp(String tsp) {
            this.tsp = tsp;
        }

        public void setWindDirectionName(String windDirectionName) {
            this.windDirectionName = windDirectionName;
        }

        public void setWindPower(String windPower) {
            this.windPower = windPower;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }
    }

}

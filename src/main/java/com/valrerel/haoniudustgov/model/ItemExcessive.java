/*
 * Holds one set of values for a device (humidity, noise, pm10, pm25, pressure, temperature, tsp
 * and wind figures) next to a DetectionFactorMapBean that groups per-factor lower and upper
 * limits, and reports a layout code through type. Data enters only through setters and leaves only
 * through getters. No method validates, converts or compares anything, so a value above its
 * factor's upperLimit is stored and returned unchanged. A caller holding the object as a Visitable
 * calls type with an ItemTypeFactory, and this class answers by passing itself to the factory's
 * Excessive overload. Unlike the other item classes shown, it does not implement Serializable.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

/**
 * Every field keeps its Java default until its setter runs: 0 or 0.0 for the numbers, and null for
 * the strings and for detectionFactorMap. A freshly built object therefore reports zero readings
 * rather than missing ones.
 */
public class ItemExcessive implements Visitable {
    /**
     * createTime is kept as text and never parsed here, so sorting by it uses string order, in
     * which "9" comes after "10".
     */
    private String createTime;
    /**
     * Null until setDetectionFactorMap runs, so a chained call such as
     * getDetectionFactorMap().getPm25() throws NullPointerException on an object whose map was
     * never set.
     */
    private DetectionFactorMapBean detectionFactorMap;
    private String deviceNo;
    /**
     * Readings on this class are doubles, while every limit in the nested beans is an int.
     * Comparing them widens the int, so a pm25 of 75.5 against an upperLimit of 75 tests 75.5 >
     * 75.0, which is true.
     */
    private double humidity;
    /**
     * id is a String here, while each nested limit bean has an int id, so the two kinds of id
     * cannot be compared without conversion.
     */
    private String id;
    private double noise;
    private double pm10;
    private double pm25;
    /**
     * pressure has no matching limit bean in DetectionFactorMapBean, so no limit can be looked up
     * for it through that map.
     */
    private double pressure;
    private double temperature;
    private double tsp;
    /**
     * This stored type number is separate from the type(ItemTypeFactory) method. getType returns
     * whatever setType last stored, type(...) returns what the factory computes, and neither reads
     * the other.
     */
    private int type;
    private int ut;
    /**
     * windDirection and windDirectionName are stored independently; setting one does not update
     * the other, so they can disagree.
     */
    private int windDirection;
    private String windDirectionName;
    private double windPower;
    private double windSpeed;

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored bean itself, not a copy, so changes made through its setters are visible
     * to every holder of this ItemExcessive.
     */
    public DetectionFactorMapBean getDetectionFactorMap() {
        return detectionFactorMap;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public double getHumidity() {
        return humidity;
    }

    public String getId() {
        return id;
    }

    public double getNoise() {
        return noise;
    }

    public double getPm10() {
        return pm10;
    }

    public double getPm25() {
        return pm25;
    }

    public double getPressure() {
        return pressure;
    }

    public double getTemperature() {
        return temperature;
    }

    public double getTsp() {
        return tsp;
    }

    public int getType() {
        return type;
    }

    public int getUt() {
        return ut;
    }

    public int getWindDirection() {
        return windDirection;
    }

    public String getWindDirectionName() {
        return windDirectionName;
    }

    public double getWindPower() {
        return windPower;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    /**
     * Setters store their argument as given, with no null, range or NaN check; for example,
     * setHumidity(-5) and setDeviceNo(null) are both kept.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that bean show through
     * getDetectionFactorMap. Passing null returns the object to its initial no-map state.
     */
    public void setDetectionFactorMap(DetectionFactorMapBean detectionFactorMap) {
        this.detectionFactorMap = detectionFactorMap;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNoise(double noise) {
        this.noise = noise;
    }

    public void setPm10(double pm10) {
        this.pm10 = pm10;
    }

    public void setPm25(double pm25) {
        this.pm25 = pm25;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public void setTsp(double tsp) {
        this.tsp = tsp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUt(int ut) {
        this.ut = ut;
    }

    public void setWindDirection(int windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindDirectionName(String windDirectionName) {
        this.windDirectionName = windDirectionName;
    }

    public void setWindPower(double windPower) {
        this.windPower = windPower;
    }

    public void setWindSpeed(double windSpeed) {
        this.windSpeed = windSpeed;
    }

    /**
     * This is the second half of a double dispatch. The interface call selects this override at
     * run time, and because this has the static type ItemExcessive here, the compiler binds
     * layoutForExcessive. The int comes back unchanged, and no field is read or written.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        // A null typeFactory makes this line throw NullPointerException.
        return typeFactory.layoutForExcessive(this);
    }

    /**
     * Groups one limit bean per factor in eight independent slots. A slot that was never set stays
     * null, so a missing limit appears as a null getter result and must be checked before its
     * limits are read. As a static nested class it keeps no link to an enclosing ItemExcessive and
     * can be built and shared on its own.
     */
    public static class DetectionFactorMapBean {
        private HumidityBean humidity;
        private NoiseBean noise;
        private Pm10Bean pm10;
        private Pm25Bean pm25;
        private TemperatureBean temperature;
        private TspBean tsp;
        private WindPowerBean windPower;
        private WindSpeedBean windSpeed;

        /**
         * Each getter on this map returns the stored bean or null; none of them creates a bean on
         * demand.
         */
        public HumidityBean getHumidity() {
            return humidity;
        }

        public NoiseBean getNoise() {
            return noise;
        }

        public Pm10Bean getPm10() {
            return pm10;
        }

        public Pm25Bean getPm25() {
            return pm25;
        }

        public TemperatureBean getTemperature() {
            return temperature;
        }

        public TspBean getTsp() {
            return tsp;
        }

        public WindPowerBean getWindPower() {
            return windPower;
        }

        public WindSpeedBean getWindSpeed() {
            return windSpeed;
        }

        public void setHumidity(HumidityBean humidity) {
            this.humidity = humidity;
        }

        public void setNoise(NoiseBean noise) {
            this.noise = noise;
        }

        public void setPm10(Pm10Bean pm10) {
            this.pm10 = pm10;
        }

        public void setPm25(Pm25Bean pm25) {
            this.pm25 = pm25;
        }

        public void setTemperature(TemperatureBean temperature) {
            this.temperature = temperature;
        }

        public void setTsp(TspBean tsp) {
            this.tsp = tsp;
        }

        public void setWindPower(WindPowerBean windPower) {
            this.windPower = windPower;
        }

        public void setWindSpeed(WindSpeedBean windSpeed) {
            this.windSpeed = windSpeed;
        }

        /**
         * Limit record for one factor, each field behind a plain getter and setter. Nothing checks
         * that lowerLimit is at most upperLimit, so a lowerLimit of 50 with an upperLimit of 30 is
         * stored as given.
         */
        public static class HumidityBean {
            private String factorName;
            private String factorType;
            private int id;
            /**
             * Both limits are primitive ints that default to 0, so a limit that was never set
             * reads the same as one explicitly set to 0. A bean with no limits set therefore
             * reports the range 0 to 0.
             */
            private int lowerLimit;
            /**
             * openCloseType is a bare int; nothing in this class restricts it to a fixed set of
             * values or acts on it.
             */
            private int openCloseType;
            private String remarks;
            private int upperLimit;

            public String getFactorName() {
                return factorName;
            }

            public String getFactorType() {
                return factorType;
            }

            public int getId() {
                return id;
            }

            public int getLowerLimit() {
                return lowerLimit;
            }

            public int getOpenCloseType() {
                return openCloseType;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getUpperLimit() {
                return upperLimit;
            }

            public void setFactorName(String factorName) {
                this.factorName = factorName;
            }

            public void setFactorType(String factorType) {
                this.factorType = factorType;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Each limit is set on its own, so between the setLowerLimit and setUpperLimit calls
             * the bean can hold a new lower limit with the old upper one.
             */
            public void setLowerLimit(int lowerLimit) {
                this.lowerLimit = lowerLimit;
            }

            public void setOpenCloseType(int openCloseType) {
                this.openCloseType = openCloseType;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setUpperLimit(int upperLimit) {
                this.upperLimit = upperLimit;
            }
        }

        /**
         * Has the same fields and accessors as HumidityBean, yet is a separate class with no
         * shared supertype. Code reading limits across factors has to repeat the same calls for
         * each bean type.
         */
        public static class NoiseBean {
            private String factorName;
            private String factorType;
            private int id;
            private int lowerLimit;
            private int openCloseType;
            private String remarks;
            private int upperLimit;

            public String getFactorName() {
                return factorName;
            }

            public String getFactorType() {
                return factorType;
            }

            public int getId() {
                return id;
            }

            public int getLowerLimit() {
                return lowerLimit;
            }

            public int getOpenCloseType() {
                return openCloseType;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getUpperLimit() {
                return upperLimit;
            }

            public void setFactorName(String factorName) {
                this.factorName = factorName;
            }

            public void setFactorType(String factorType) {
                this.factorType = factorType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLowerLimit(int lowerLimit) {
                this.lowerLimit = lowerLimit;
            }

            public void setOpenCloseType(int openCloseType) {
                this.openCloseType = openCloseType;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setUpperLimit(int upperLimit) {
                this.upperLimit = upperLimit;
            }
        }

        /**
         * Unlike the humidity, noise, temperature, tsp and wind beans, this one has no remarks
         * field and no getRemarks. Code that reads remarks from every factor must skip pm10.
         */
        public static class Pm10Bean {
            private String factorName;
            private String factorType;
            private int id;
            private int lowerLimit;
            private int openCloseType;
            private int upperLimit;

            public String getFactorName() {
                return factorName;
            }

            public String getFactorType() {
                return factorType;
            }

            public int getId() {
                return id;
            }

            public int getLowerLimit() {
                return lowerLimit;
            }

            public int getOpenCloseType() {
                return openCloseType;
            }

            public int getUpperLimit() {
                return upperLimit;
            }

            public void setFactorName(String factorName) {
                this.factorName = factorName;
            }

            public void setFactorType(String factorType) {
                this.factorType = factorType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLowerLimit(int lowerLimit) {
                this.lowerLimit = lowerLimit;
            }

            public void setOpenCloseType(int openCloseType) {
                this.openCloseType = openCloseType;
            }

            public void setUpperLimit(int upperLimit) {
                this.upperLimit = upperLimit;
            }
        }

        /**
         * Matches Pm10Bean field for field, also without remarks, but the two classes are not
         * interchangeable: a Pm10Bean cannot be passed to setPm25.
         */
        public static class Pm25Bean {
            private String factorName;
            private String factorType;
            private int id;
            private int lowerLimit;
            private int openCloseType;
            private int upperLimit;

            public String getFactorName() {
                return factorName;
            }

            public String getFactorType() {
                return factorType;
            }

            public int getId() {
                return id;
            }

            public int getLowerLimit() {
                return lowerLimit;
            }

            public int getOpenCloseType() {
                return openCloseType;
            }

            public int getUpperLimit() {
                return upperLimit;
            }

            public void setFactorName(String factorName) {
                this.factorName = factorName;
            }

            public void setFactorType(String factorType) {
                this.factorType = factorType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLowerLimit(int lowerLimit) {
                this.lowerLimit = lowerLimit;
            }

            public void setOpenCloseType(int openCloseType) {
                this.openCloseType = openCloseType;
            }

            public void setUpperLimit(int upperLimit) {
                this.upperLimit = upperLimit;
            }
        }

        /**
         * Limits are ints, so a fractional bound such as 35.5 cannot be held here, even though the
         * temperature value on ItemExcessive is a double.
         */
        public static class TemperatureBean {
            private String factorName;
            private String factorType;
            private int id;
            private int lowerLimit;
            private int openCloseType;
            private String remarks;
            private int upperLimit;

            public String getFactorName() {
                return factorName;
            }

            public String getFactorType() {
                return factorType;
            }

            public int getId() {
                return id;
            }

            public int getLowerLimit() {
                return lowerLimit;
            }

            public int getOpenCloseType() {
                return openCloseType;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getUpperLimit() {
                return upperLimit;
            }

            public void setFactorName(String factorName) {
                this.factorName = factorName;
            }

            public void setFactorType(String factorType) {
                this.factorType = factorType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLowerLimit(int lowerLimit) {
                this.lowerLimit = lowerLimit;
            }

            public void setOpenCloseType(int openCloseType) {
                this.openCloseType = openCloseType;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setUpperLimit(int upperLimit) {
                this.upperLimit = upperLimit;
            }
        }

        /**
         * Same shape as HumidityBean, remarks included; tsp on ItemExcessive is its matching
         * double reading.
         */
        public static class TspBean {
            private String factorName;
            private String factorType;
            private int id;
            private int lowerLimit;
            private int openCloseType;
            private String remarks;
            private int upperLimit;

            public String getFactorName() {
                return factorName;
            }

            public String getFactorType() {
                return factorType;
            }

            public int getId() {
                return id;
            }

            public int getLowerLimit() {
                return lowerLimit;
            }

            public int getOpenCloseType() {
                return openCloseType;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getUpperLimit() {
                return upperLimit;
            }

            public void setFactorName(String factorName) {
                this.factorName = factorName;
            }

            public void setFactorType(String factorType) {
                this.factorType = factorType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLowerLimit(int lowerLimit) {
                this.lowerLimit = lowerLimit;
            }

            public void setOpenCloseType(int openCloseType) {
                this.openCloseType = openCloseType;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setUpperLimit(int upperLimit) {
                this.upperLimit = upperLimit;
            }
        }

        /**
         * Same shape as HumidityBean; its int limits pair with the double windPower on
         * ItemExcessive. ItemExcessive also stores windDirection, which has no limit bean.
         */
        public static class WindPowerBean {
            private String factorName;
            private String factorType;
            private int id;
            private int lowerLimit;
            private int openCloseType;
            private String remarks;
            private int upperLimit;

            public String getFactorName() {
                return factorName;
            }

            public String getFactorType() {
                return factorType;
            }

            public int getId() {
                return id;
            }

            public int getLowerLimit() {
                return lowerLimit;
            }

            public int getOpenCloseType() {
                return openCloseType;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getUpperLimit() {
                return upperLimit;
            }

            public void setFactorName(String factorName) {
                this.factorName = factorName;
            }

            public void setFactorType(String factorType) {
                this.factorType = factorType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLowerLimit(int lowerLimit) {
                this.lowerLimit = lowerLimit;
            }

            public void setOpenCloseType(int openCloseType) {
                this.openCloseType = openCloseType;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setUpperLimit(int upperLimit) {
                this.upperLimit = upperLimit;
            }
        }

        /**
         * Last of the eight per-factor beans. Nothing here loops over factors, so adding another
         * factor takes a new nested class plus a field, getter and setter in
         * DetectionFactorMapBean.
         */
        public static class WindSpeedBean {
            private String factorName;
            private String factorType;
            private int id;
            private int lowerLimit;
            private int openCloseType;
            private String remarks;
            private int upperLimit;

            public String getFactorName() {
                return factorName;
            }

            public String getFactorType() {
                return factorType;
            }

            public int getId() {
                return id;
            }

            public int getLowerLimit() {
                return lowerLimit;
            }

            public int getOpenCloseType() {
                return openCloseType;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getUpperLimit() {
                return upperLimit;
            }

            public void setFactorName(String factorName) {
                this.factorName = factorName;
            }

            public void setFactorType(String factorType) {
                this.factorType = factorType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLowerLimit(int lowerLimit) {
                this.lowerLimit = lowerLimit;
            }

            public void setOpenCloseType(int openCloseType) {
                this.openCloseType = openCloseType;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setUpperLimit(int upperLimit) {
                this.upperLimit = upperLimit;
            }
        }
    }
}

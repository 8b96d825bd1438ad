/*
 * Holds a device listing together with tallies for alarm, normal and offline devices and an
 * overall total, each stored as given behind plain getters and setters.
 */
package com.valrerel.haoniudustgov.model;

import java.util.List;

/**
 * Class: DevicesResp
 */
public class DevicesResp {

    private int alarmStatusCount;//报警设备数量
    private int allCount;//总设备数量
    /**
     * Stored apart from allCount and from the list's size; nothing here keeps them equal or checks
     * that the status counts add up.
     */
    private int count;
    /**
     * Null until set; getList returns this stored reference itself.
     */
    private List<ItemMyDevice> list;
    private int normalCount;//正常设备数量
    private int timeoutStatusCount;//离线设备数量

    public int getAlarmStatusCount() {
        return alarmStatusCount;
    }

    public int getAllCount() {
        return allCount;
    }

    public int getCount() {
        return count;
    }

    public List<ItemMyDevice> getList() {
        return list;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public int getTimeoutStatusCount() {
        return timeoutStatusCount;
    }

    public void setAlarmStatusCount(int alarmStatusCount) {
        this.alarmStatusCount = alarmStatusCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ItemMyDevice> list) {
        this.list = list;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public void setTimeoutStatusCount(int timeoutStatusCount) {
        this.timeoutStatusCount = timeoutStatusCount;
    }
}

/*
 * Holds one record with device id and number, member id and name, a construct id, a content text,
 * an image String and a creation time, set and read through accessors. It implements Visitable, so
 * type() dispatches through layoutForYunwei. It is also Serializable, so instances can be written
 * with Java serialization.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

import java.io.Serializable;

public class ItemYunwei implements Visitable, Serializable {

    private int constructId;
    private String content;
    private String createTime;
    /**
     * Int ids default to 0 when never set, which looks the same as a real id of 0.
     */
    private int deviceId;
    private String deviceNo;
    private int id;
    /**
     * A single String; splitting it into several images, if needed, is left to the code that reads
     * it.
     */
    private String imgs;
    private int memberId;
    private String memberName;

    public int getConstructId() {
        return constructId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public int getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setConstructId(int constructId) {
        this.constructId = constructId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Passes itself to layoutForYunwei, so the factory picks the int for this class.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutForYunwei(this);
    }
}

/*
 * Holds one record linked to a device through both deviceId and deviceNo, and to a member through
 * memberId and memberName, with text in content, images in imgs, and a govId. Each value passes
 * through plain accessors with no checks. type hands the object to the factory's Inspect overload
 * and returns the int it gets back.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

import java.io.Serializable;

/**
 * The class is Serializable but declares no serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field therefore makes copies serialized before the
 * change fail to deserialize.
 */
public class ItemInspect implements Visitable, Serializable {
    private String content;
    private String createTime;
    private int deviceId;
    private String deviceNo;
    private int govId;
    private int id;
    private String imgs;
    private int memberId;
    private String memberName;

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

    public int getGovId() {
        return govId;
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

    public void setGovId(int govId) {
        this.govId = govId;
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

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutForInspect(this);
    }
}

/*
 * Carries one task record: device id and number, a dispatch number, a category id and name,
 * contact and member fields, a status code and two time Strings. Each is set and read through
 * plain accessors with no validation. It implements Visitable, and type() hands the object to
 * ItemTypeFactory.layoutForTask, so the factory returns the int for tasks.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

public class ItemTask implements Visitable {

    private String comments;
    private String createTime;
    /**
     * deviceId and id are long while lawCatId and lawMemberId are int. Narrowing these two to int
     * would corrupt any value above Integer.MAX_VALUE.
     */
    private long deviceId;
    private String deviceNo;
    private String dispatchNo;
    private long id;
    private int lawCatId;
    private String lawCatName;
    /**
     * Phone numbers are kept as Strings, so leading zeros or a plus sign survive, which an int
     * would drop.
     */
    private String lawLinkMobile;
    private int lawMemberId;
    private String lawName;
    private String linkMobile;
    private String memberLinkName;
    private String memberName;
    /**
     * Bare int with no allowed set of values checked here. An unset status reads as 0, so callers
     * cannot tell a missing status from one set to 0.
     */
    private int status;
    /**
     * Both times stay unparsed Strings, so ordering tasks by time needs parsing first.
     */
    private String updateTime;

    public String getComments() {
        return comments;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDispatchNo() {
        return dispatchNo;
    }

    public long getId() {
        return id;
    }

    public int getLawCatId() {
        return lawCatId;
    }

    public String getLawCatName() {
        return lawCatName;
    }

    public String getLawLinkMobile() {
        return lawLinkMobile;
    }

    public int getLawMemberId() {
        return lawMemberId;
    }

    public String getLawName() {
        return lawName;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public String getMemberLinkName() {
        return memberLinkName;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDispatchNo(String dispatchNo) {
        this.dispatchNo = dispatchNo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLawCatId(int lawCatId) {
        this.lawCatId = lawCatId;
    }

    public void setLawCatName(String lawCatName) {
        this.lawCatName = lawCatName;
    }

    public void setLawLinkMobile(String lawLinkMobile) {
        this.lawLinkMobile = lawLinkMobile;
    }

    public void setLawMemberId(int lawMemberId) {
        this.lawMemberId = lawMemberId;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public void setMemberLinkName(String memberLinkName) {
        this.memberLinkName = memberLinkName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Double dispatch to layoutForTask: the overload is chosen by the static type ItemTask.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutForTask(this);
    }
}

/*
 * Holds a content string, an imgs string, a time string and a long id behind plain accessors; type
 * passes the object to the factory's InspectRecord overload and returns its int unchanged.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

import java.io.Serializable;

public class ItemInspectRecord implements Visitable, Serializable {
    private String content;
    /**
     * id is a long, unlike ItemInspect's int id, so values above 2147483647 fit only here.
     */
    private long id;
    private String imgs;
    private String time;

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getTime() {
        return time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutForInspectRecord(this);
    }
}

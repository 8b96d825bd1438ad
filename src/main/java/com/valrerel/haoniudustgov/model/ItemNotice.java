/*
 * Notification row with an id, title, alarm content and time. Every field has a setter, so a
 * caller can build one by hand. type() dispatches to layoutForNotice, which ItemTypeFactoryImpl
 * maps to item_notice and NoticeViewHolder.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

/**
 * 通知消息
 */
public class ItemNotice implements Visitable {

    private int id;
    private String title;
    private String alarmContent;
    private String time;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlarmContent() {
        return alarmContent;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutForNotice(this);
    }
}

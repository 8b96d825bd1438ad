/*
 * Cleaning record row holding the device number, member name, content and creation time. type()
 * returns layoutForClean, which ItemTypeFactoryImpl pairs with item_clean and CleanViewHolder.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

/**
 * 清洗记录
 */
public class ItemClean implements Visitable {

    private String deviceNo;
    private String memberName;
    private String content;
    private String createTime;

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutForClean(this);
    }
}

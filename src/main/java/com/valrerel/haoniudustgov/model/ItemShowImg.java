/*
 * Row for one image given by its img string, drawn through layoutForShowImg and item_show_img.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

/**
 * 展示的一张网络图片
 */
public class ItemShowImg implements Visitable {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutForShowImg(this);
    }
}

/*
 * Mutable image cell carrying an optional local Bitmap and an img string. type() dispatches to
 * layoutForImg, which ItemTypeFactoryImpl maps to item_add_img and ImgViewHolder.
 */
package com.valrerel.haoniudustgov.model;

import android.graphics.Bitmap;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

/**
 * 巡检提交的图片格；没有 bitmap 的一格是添加按钮
 */
public class ItemImg implements Visitable {

    private Bitmap bitmap;
    private String img;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutForImg(this);
    }
}

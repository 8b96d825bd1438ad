/*
 * Option in a popup list with an id, an item name and a selected flag. type() routes it to
 * layoutForPop, which ItemTypeFactoryImpl pairs with item_pop and PopViewHolder.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

/**
 * 弹框中的一个选项
 */
public class PopBean implements Visitable {

    private int id;
    private String itemName;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutForPop(this);
    }
}

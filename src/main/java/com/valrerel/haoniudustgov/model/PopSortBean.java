/*
 * Holds one selectable entry with a display name, an int sort type, an id and a selected flag.
 * type() passes it to ItemTypeFactory.layoutForSortPop.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

public class PopSortBean implements Visitable {
    private String itemName;
    private int sortType;
    /**
     * Defaults to false. Setting one entry true does not clear the others, so any single-choice
     * rule across entries must be kept by the caller.
     */
    private boolean selected;
    private int id;

    public int getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public int getSortType() {
        return sortType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutForSortPop(this);
    }
}

/*
 * City picker row with a name and an integer level. type() selects layoutForSelectCity, so each
 * instance uses item_select_city.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

/**
 * 选择城市列表的一项
 */
public class ItemSelectCity implements Visitable {

    private String name;
    private int level;

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutForSelectCity(this);
    }
}

/*
 * Lets a model report an int by passing itself to its matching ItemTypeFactory method.
 */
package com.valrerel.haoniudustgov.model;

import com.valrerel.haoniudustgov.adapter2.ItemTypeFactory;

public interface Visitable {
    int type(ItemTypeFactory typeFactory);
}

/*
 * Simple sortable record holding an integer id and a sort-letters string, each read and written
 * only through its own getter and setter.
 */
package com.valrerel.haoniudustgov.model;

/**@功能 排序的实体
 */
public class AZItemEntity<T> {

    //正常字段
    private int id;

    private String mSortLetters;

    public int getId() {
        return id;
    }

    public String getSortLetters() {
        return mSortLetters;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSortLetters(String sortLetters) {
        mSortLetters = sortLetters;
    }
}

/*
 * Base RecyclerView adapter for lists grouped by sort letter, where equal letters must sit next to
 * each other for groups to be found. The lookup methods scan items linearly and return -1 or null
 * when nothing applies; GroupHeaderDecoration uses them to find where a group starts and which
 * letter to draw.
 */
package com.valrerel.haoniudustgov.adapter;

import android.support.v7.widget.RecyclerView;

import com.valrerel.haoniudustgov.model.AZItemEntity;

import java.util.List;

/**
 * 字母分组索引适配器
 */
public abstract class AZSortedAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<AZItemEntity<T>> items;

    public AZSortedAdapter(List<AZItemEntity<T>> items) {
        this.items = items;
    }

    public List<AZItemEntity<T>> getItems() {
        return items;
    }

    /**
     * 找到当前字母块儿的下一个字符块儿的首个位置
     */
    public int findNextLetterPosition(int position) {
        // Returns -1 for a null or empty list or when position is the last index; otherwise walks
        // forward, so for letters A, A, B and position 0 it skips index 1 and returns 2.
        int targetPos = -1;
        if (items == null || items.isEmpty()) {
            return targetPos;
        }
        if (items.size() <= position + 1) {
            return targetPos;
        }

        for (int i = position + 1; i < items.size(); i++) {
            // The letter at position must not be null, since equals is called on it.
            String currentLetter = items.get(position).getSortLetters();
            String letter = items.get(i).getSortLetters();

            if (!currentLetter.equals(letter)) {
                targetPos = i;
                break;
            }
        }

        return targetPos;
    }

    /**
     * 获取index位置item的字母块儿
     */
    public String getSectionLetter(int index) {
        // index is not range-checked; only a null or empty list yields null.
        if (items != null && !items.isEmpty()) {
            return items.get(index).getSortLetters();
        }
        return null;
    }

    /**
     * 查找字母对应的首个位置
     */
    public int findPositionForLetter(String letter) {
        int position = -1;
        if (items == null || items.isEmpty()) {
            return position;
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getSortLetters().equals(letter)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /***
     * 刷新操作
     */
    public void setItems(List<AZItemEntity<T>> items) {
        // Replaces the list reference and redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}

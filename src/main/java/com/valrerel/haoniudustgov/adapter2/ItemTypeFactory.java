/*
 * Visitor contract between list items and the adapter. Each model item's type() calls the one
 * layoutFor method matching its class, passing itself, and gets back a layout resource id. That id
 * also serves as the RecyclerView view type, so createHolder receives it again and maps it to the
 * matching holder. Adding an item kind means adding a method here, implementing it in
 * ItemTypeFactoryImpl and adding a branch to createHolder.
 */
package com.valrerel.haoniudustgov.adapter2;

import android.view.View;

import com.valrerel.haoniudustgov.model.ItemCheck;
import com.valrerel.haoniudustgov.model.ItemClean;
import com.valrerel.haoniudustgov.model.ItemExcessive;
import com.valrerel.haoniudustgov.model.ItemImg;
import com.valrerel.haoniudustgov.model.ItemInspect;
import com.valrerel.haoniudustgov.model.ItemInspectRecord;
import com.valrerel.haoniudustgov.model.ItemMyDevice;
import com.valrerel.haoniudustgov.model.ItemNotice;
import com.valrerel.haoniudustgov.model.ItemRank;
import com.valrerel.haoniudustgov.model.ItemSelectCity;
import com.valrerel.haoniudustgov.model.ItemShowImg;
import com.valrerel.haoniudustgov.model.ItemTask;
import com.valrerel.haoniudustgov.model.ItemYunwei;
import com.valrerel.haoniudustgov.model.PopBean;
import com.valrerel.haoniudustgov.model.PopSortBean;
import com.valrerel.haoniudustgov.model.ShareItem;
import com.valrerel.haoniudustgov.viewholder.BaseViewHolder2;

/**
 * 每种列表项的布局（同时作为 viewType），以及按布局创建 ViewHolder
 */
public interface ItemTypeFactory {

    int layoutForCheck(ItemCheck item);

    int layoutForClean(ItemClean item);

    int layoutForExcessive(ItemExcessive item);

    int layoutForImg(ItemImg item);

    int layoutForInspect(ItemInspect item);

    int layoutForInspectRecord(ItemInspectRecord item);

    int layoutForMyDevice(ItemMyDevice item);

    int layoutForNotice(ItemNotice item);

    int layoutForPop(PopBean item);

    int layoutForRank(ItemRank item);

    int layoutForSelectCity(ItemSelectCity item);

    int layoutForShare(ShareItem item);

    int layoutForShowImg(ItemShowImg item);

    int layoutForSortPop(PopSortBean item);

    int layoutForTask(ItemTask item);

    int layoutForYunwei(ItemYunwei item);

    /**
     * viewType is expected to be one of the layout ids returned by the methods above.
     */
    BaseViewHolder2 createHolder(int viewType, View view);
}

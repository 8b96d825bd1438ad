/*
 * Maps each list item class to a fixed layout resource, and each of those layouts back to its
 * ViewHolder. The layoutFor methods ignore their item argument, so every instance of a class gets
 * the same row layout. The sixteen layout ids they return are exactly the values createHolder
 * accepts. The two halves must stay in step: a layout returned above but missing below makes
 * createHolder throw when that row type is first created.
 */
package com.valrerel.haoniudustgov.adapter2;

import android.view.View;

import com.valrerel.haoniudustgov.R;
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
import com.valrerel.haoniudustgov.viewholder.CheckViewHolder;
import com.valrerel.haoniudustgov.viewholder.CleanViewHolder;
import com.valrerel.haoniudustgov.viewholder.ExcessiveViewHolder;
import com.valrerel.haoniudustgov.viewholder.ImgViewHolder;
import com.valrerel.haoniudustgov.viewholder.InspectRecordViewHolder;
import com.valrerel.haoniudustgov.viewholder.InspectViewHolder;
import com.valrerel.haoniudustgov.viewholder.MyDeviceViewHolder;
import com.valrerel.haoniudustgov.viewholder.NoticeViewHolder;
import com.valrerel.haoniudustgov.viewholder.PopSortViewHolder;
import com.valrerel.haoniudustgov.viewholder.PopViewHolder;
import com.valrerel.haoniudustgov.viewholder.RankViewHolder;
import com.valrerel.haoniudustgov.viewholder.SelectCityViewHolder;
import com.valrerel.haoniudustgov.viewholder.ShareViewHolder;
import com.valrerel.haoniudustgov.viewholder.ShowImgViewHolder;
import com.valrerel.haoniudustgov.viewholder.TaskViewHolder;
import com.valrerel.haoniudustgov.viewholder.YunweiViewHolder;

/**
 * 列表项与布局、布局与 ViewHolder 的对应
 */
public class ItemTypeFactoryImpl implements ItemTypeFactory {

    @Override
    public int layoutForCheck(ItemCheck item) {
        return R.layout.item_check;
    }

    @Override
    public int layoutForClean(ItemClean item) {
        return R.layout.item_clean;
    }

    @Override
    public int layoutForExcessive(ItemExcessive item) {
        return R.layout.item_excessive;
    }

    @Override
    public int layoutForImg(ItemImg item) {
        // ItemImg uses item_add_img, which createHolder pairs with ImgViewHolder; this layout name
        // does not follow the class name.
        return R.layout.item_add_img;
    }

    @Override
    public int layoutForInspect(ItemInspect item) {
        return R.layout.item_inspect;
    }

    @Override
    public int layoutForInspectRecord(ItemInspectRecord item) {
        return R.layout.item_inspect_record;
    }

    @Override
    public int layoutForMyDevice(ItemMyDevice item) {
        return R.layout.item_my_device;
    }

    @Override
    public int layoutForNotice(ItemNotice item) {
        return R.layout.item_notice;
    }

    @Override
    public int layoutForPop(PopBean item) {
        // PopBean and PopSortBean use separate layouts: item_pop leads to PopViewHolder and
        // item_pop_sort to PopSortViewHolder.
        return R.layout.item_pop;
    }

    @Override
    public int layoutForRank(ItemRank item) {
        return R.layout.item_rank;
    }

    @Override
    public int layoutForSelectCity(ItemSelectCity item) {
        return R.layout.item_select_city;
    }

    @Override
    public int layoutForShare(ShareItem item) {
        return R.layout.item_share;
    }

    @Override
    public int layoutForShowImg(ItemShowImg item) {
        return R.layout.item_show_img;
    }

    @Override
    public int layoutForSortPop(PopSortBean item) {
        return R.layout.item_pop_sort;
    }

    @Override
    public int layoutForTask(ItemTask item) {
        return R.layout.item_task;
    }

    @Override
    public int layoutForYunwei(ItemYunwei item) {
        return R.layout.item_yunwei;
    }

    /**
     * viewType is compared with each layout id in turn. The order of the tests does not matter,
     * because resource ids are distinct values.
     */
    @Override
    public BaseViewHolder2 createHolder(int viewType, View view) {
        // Each branch pairs a layout with the holder that expects its views. For example, a
        // viewType of R.layout.item_task builds a TaskViewHolder over the given view.
        if (viewType == R.layout.item_check) {
            return new CheckViewHolder(view);
        } else if (viewType == R.layout.item_clean) {
            return new CleanViewHolder(view);
        } else if (viewType == R.layout.item_excessive) {
            return new ExcessiveViewHolder(view);
        } else if (viewType == R.layout.item_add_img) {
            return new ImgViewHolder(view);
        } else if (viewType == R.layout.item_inspect) {
            return new InspectViewHolder(view);
        } else if (viewType == R.layout.item_inspect_record) {
            return new InspectRecordViewHolder(view);
        } else if (viewType == R.layout.item_my_device) {
            return new MyDeviceViewHolder(view);
        } else if (viewType == R.layout.item_notice) {
            return new NoticeViewHolder(view);
        } else if (viewType == R.layout.item_pop) {
            return new PopViewHolder(view);
        } else if (viewType == R.layout.item_rank) {
            return new RankViewHolder(view);
        } else if (viewType == R.layout.item_select_city) {
            return new SelectCityViewHolder(view);
        } else if (viewType == R.layout.item_share) {
            return new ShareViewHolder(view);
        } else if (viewType == R.layout.item_show_img) {
            return new ShowImgViewHolder(view);
        } else if (viewType == R.layout.item_pop_sort) {
            return new PopSortViewHolder(view);
        } else if (viewType == R.layout.item_task) {
            return new TaskViewHolder(view);
        } else if (viewType == R.layout.item_yunwei) {
            return new YunweiViewHolder(view);
        }
        // Reached for any id not listed, such as a layout returned by a layoutFor method with no
        // branch here. The message carries the numeric id.
        throw new IllegalArgumentException("unknown view type " + viewType);
    }
}

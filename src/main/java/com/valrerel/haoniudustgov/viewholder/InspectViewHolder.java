/*
 * Fills an inspection row: device number and inspector's name behind labels, content and creation
 * time shown bare. Only the data item is read, so the row is display-only with no click handling.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.model.ItemInspect;

import java.util.List;

/**
 * 一条巡检记录：设备、巡检人、说明、时间
 */
public class InspectViewHolder extends BaseViewHolder2<ItemInspect> {
    public InspectViewHolder(View parent) {
        super(parent);
    }

    /**
     * A null labelled value shows "null" after its label through concatenation, while null content
     * or time is passed straight to setText.
     */
    @Override
    public void bind(ItemInspect data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions) {
        ((TextView) getView(R.id.device_no)).setText("设备编号：" + data.getDeviceNo());
        ((TextView) getView(R.id.worker_name)).setText("巡检人员：" + data.getMemberName());
        ((TextView) getView(R.id.remark)).setText(data.getContent());
        ((TextView) getView(R.id.create_time)).setText(data.getCreateTime());
    }
}

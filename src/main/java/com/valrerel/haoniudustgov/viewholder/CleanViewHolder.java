/*
 * Fills a cleaning-record row: device number and cleaner's name behind labels, content and
 * creation time shown bare. Only the data item is read.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.model.ItemClean;

import java.util.List;

/**
 * 一条清洗记录
 */
public class CleanViewHolder extends BaseViewHolder2<ItemClean> {
    public CleanViewHolder(View parent) {
        super(parent);
    }

    /**
     * Labelled fields use string concatenation, so a null value shows as "null" after the label,
     * while the unlabelled content and time are passed to setText as they are.
     */
    @Override
    public void bind(ItemClean data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions) {
        ((TextView) getView(R.id.device_no)).setText("设备编号：" + data.getDeviceNo());
        ((TextView) getView(R.id.worker_name)).setText("清洗人员：" + data.getMemberName());
        ((TextView) getView(R.id.remark)).setText(data.getContent());
        ((TextView) getView(R.id.create_time)).setText(data.getCreateTime());
    }
}

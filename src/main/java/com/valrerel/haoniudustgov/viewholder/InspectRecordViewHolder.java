/*
 * Fills an inspection-record row with its content and time and makes the whole row clickable. The
 * root view carries the position as its tag and the adapter's click listener, so a tap reaches the
 * adapter together with the row index.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.model.ItemInspectRecord;

import java.util.List;

/**
 * 一条巡检记录；点击打开详情
 */
public class InspectRecordViewHolder extends BaseViewHolder2<ItemInspectRecord> {
    public InspectRecordViewHolder(View parent) {
        super(parent);
    }

    @Override
    public void bind(ItemInspectRecord data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions) {
        View rootView = getView(R.id.root_view);
        ((TextView) getView(R.id.remark)).setText(data.getContent());
        ((TextView) getView(R.id.time)).setText(data.getTime());
        // The tag is refreshed on every bind; a reused holder would otherwise report the position
        // it was bound to before.
        rootView.setTag(pos);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}

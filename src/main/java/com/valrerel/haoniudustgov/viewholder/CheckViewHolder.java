/*
 * Fills a check-report row with the checker's name and description behind fixed labels and the
 * time as given. Position, adapter and selected positions are unused, so the row has no click
 * handling.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.model.ItemCheck;

import java.util.List;

/**
 * 一条检测报告：检测人、说明、时间
 */
public class CheckViewHolder extends BaseViewHolder2<ItemCheck> {
    public CheckViewHolder(View parent) {
        super(parent);
    }

    /**
     * Labelled values are joined by string concatenation, so a null shows "null" after its label,
     * while the time goes to setText unchanged.
     */
    @Override
    public void bind(ItemCheck data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions) {
        ((TextView) getView(R.id.name)).setText("检测人：" + data.getPersonName());
        ((TextView) getView(R.id.remark)).setText("检测说明：" + data.getDescribe());
        ((TextView) getView(R.id.time)).setText(data.getTime());
    }
}

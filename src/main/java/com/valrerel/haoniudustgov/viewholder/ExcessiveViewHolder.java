/*
 * Fills an exceedance row with the creation time and four readings, PM2.5, PM10, noise and TSP,
 * each behind its label. Only the data item is read; the other bind arguments are ignored.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.model.ItemExcessive;

import java.util.List;

/**
 * 一条超标记录：时间和当时的读数
 */
public class ExcessiveViewHolder extends BaseViewHolder2<ItemExcessive> {
    public ExcessiveViewHolder(View parent) {
        super(parent);
    }

    /**
     * Each reading is appended to its label by concatenation, so the text follows the getter's
     * string form, e.g. 85 shows "PM2.5：85" and null shows "null".
     */
    @Override
    public void bind(ItemExcessive data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions) {
        ((TextView) getView(R.id.time)).setText(data.getCreateTime());
        ((TextView) getView(R.id.pm25_value)).setText("PM2.5：" + data.getPm25());
        ((TextView) getView(R.id.pm10_value)).setText("PM10：" + data.getPm10());
        ((TextView) getView(R.id.noise_value)).setText("噪声：" + data.getNoise());
        ((TextView) getView(R.id.tsp_value)).setText("TSP：" + data.getTsp());
    }
}

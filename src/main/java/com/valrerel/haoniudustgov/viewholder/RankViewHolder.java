/*
 * Shows one ranking row: its place, a company name with a fixed prefix and three averages, with
 * the root tagged by position for the shared click handler.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.model.ItemRank;

import java.util.List;

public class RankViewHolder extends BaseViewHolder2<ItemRank> {
    public RankViewHolder(View parent) {
        super(parent);
    }

    @Override
    public void bind(ItemRank data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions) {
        View rootView = getView(R.id.root_view);
        TextView no = (TextView) getView(R.id.no);
        TextView name = (TextView) getView(R.id.name);
        TextView pm25Avg = (TextView) getView(R.id.tv_pm25_avg);
        TextView pm10Avg = (TextView) getView(R.id.tv_pm10_avg);
        TextView noiseAvg = (TextView) getView(R.id.tv_noise_avg);

        // The place comes from the adapter position, not the data, so position 0 shows "1";
        // String.valueOf is needed because setText with an int would look up a string resource
        // instead.
        no.setText(String.valueOf(pos + 1));
        name.setText("企业名称：" + data.getName());
        pm25Avg.setText(String.valueOf(data.getPm25Avg()));
        pm10Avg.setText(String.valueOf(data.getPm10Avg()));
        noiseAvg.setText(String.valueOf(data.getNoiseAvg()));

        rootView.setTag(pos);
        rootView.setOnClickListener(adapter.getClickListener());

    }
}

/*
 * Binds one row of a city picker: the name text, a background chosen by level, and a click target
 * on the name view itself rather than a root view, tagged with the row position.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.model.ItemSelectCity;

import java.util.List;

public class SelectCityViewHolder extends BaseViewHolder2<ItemSelectCity> {

    public SelectCityViewHolder(View parent) {
        super(parent);
    }

    @Override
    public void bind(ItemSelectCity data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions) {

        TextView name = (TextView) getView(R.id.name);
        View devide = getView(R.id.devide);

        name.setText(data.getName());

        // Only level 1 gets a white background; a reused row drops the one it had before.
        name.setBackground(null);
        // Level 0 and every level other than 1 keep the null background set just above; a level 2
        // row, for example, shows no white fill.
        if (data.getLevel() != 0){
            if (data.getLevel() == 1){
                name.setBackgroundColor(adapter.getContext().getResources().getColor(R.color.white));
            }
        }

        name.setTag(pos);
        name.setOnClickListener(adapter.getClickListener());

    }
}

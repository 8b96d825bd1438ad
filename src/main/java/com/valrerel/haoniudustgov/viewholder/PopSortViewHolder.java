/*
 * Binds one entry of a sort menu: its name, an arrow image and a text colour picked from the
 * entry's sort type, and a root view tagged with the row position for the adapter's shared
 * listener.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.model.PopSortBean;

import java.util.List;

public class PopSortViewHolder extends BaseViewHolder2<PopSortBean> {
    public PopSortViewHolder(View parent) {
        super(parent);
    }

    @Override
    public void bind(PopSortBean data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions) {
        TextView itemName = (TextView) getView(R.id.pop_item);
        ImageView sortImg = (ImageView) getView(R.id.sort_img);
        View rootView = getView(R.id.root_view);

        itemName.setText(data.getItemName());
        // Sort type 1 gives the red image and red text, 2 the green pair, and any other value
        // falls back to the default image with black text; every branch sets both, so a reused row
        // keeps nothing from its last item.
        if (data.getSortType() == 1) {
            sortImg.setImageResource(R.drawable.sort_red);
            itemName.setTextColor(adapter.getContext().getResources().getColor(R.color.red));
        } else if (data.getSortType() == 2) {
            sortImg.setImageResource(R.drawable.sort_green);
            itemName.setTextColor(adapter.getContext().getResources().getColor(R.color.green));
        } else {
            sortImg.setImageResource(R.drawable.sort_default);
            itemName.setTextColor(adapter.getContext().getResources().getColor(R.color.black));
        }

        rootView.setTag(pos);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}

/*
 * Binds one plain menu entry whose text is red when selected and black otherwise, tagging the root
 * with its position for the adapter's shared click listener.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.model.PopBean;

import java.util.List;

public class PopViewHolder extends BaseViewHolder2<PopBean> {

    public PopViewHolder(View parent) {
        super(parent);
    }

    @Override
    public void bind(PopBean data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions) {
        TextView itemName = (TextView) getView(R.id.pop_item);
        View rootView = getView(R.id.root_view);

        itemName.setText(data.getItemName());
        // Both branches set a colour, so a recycled view that last showed a selected entry goes
        // back to black.
        if (data.isSelected()) {
            itemName.setTextColor(adapter.getContext().getResources().getColor(R.color.red));
        } else {
            itemName.setTextColor(adapter.getContext().getResources().getColor(R.color.black));
        }

        rootView.setTag(pos);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}

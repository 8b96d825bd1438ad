/*
 * Loads one image into a grid cell through the app's Glide helper bound to the adapter's context,
 * and makes the cell's root clickable with its position as tag.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.config.GlideHelper;
import com.valrerel.haoniudustgov.model.ItemShowImg;

import java.util.List;

public class ShowImgViewHolder extends BaseViewHolder2<ItemShowImg> {
    public ShowImgViewHolder(View parent) {
        super(parent);
    }

    @Override
    public void bind(ItemShowImg data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions) {
        View rootView = getView(R.id.root_view);
        ImageView img = (ImageView) getView(R.id.img);
        // Each bind starts a load of this item's address into the reused ImageView, so a recycled
        // cell is pointed at the new image.
        GlideHelper.getContextRequestManager(adapter.getContext()).load(data.getImg()).into(img);
        rootView.setTag(pos);
        rootView.setOnClickListener(adapter.getClickListener());
    }
}

/*
 * Binds one image cell: with no bitmap the add button shows and the delete icon hides, otherwise
 * the reverse. Both controls get the row position as tag and the adapter's shared click listener,
 * so that listener tells them apart by view and finds the row from the tag.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.model.ItemImg;

import java.util.List;

/**
 * 巡检提交的一格：有图片时显示图片和删除，没有时是添加按钮
 */
public class ImgViewHolder extends BaseViewHolder2<ItemImg> {
    public ImgViewHolder(View parent) {
        super(parent);
    }

    @Override
    public void bind(ItemImg data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions) {
        ImageView img = (ImageView) getView(R.id.img);
        View addBtn = getView(R.id.add_btn);
        View deleteImg = getView(R.id.delete_img);
        boolean empty = data.getBitmap() == null;
        // A null bitmap clears any image left from the holder's previous binding, since holders
        // are reused.
        img.setImageBitmap(data.getBitmap());
        addBtn.setVisibility(empty ? View.VISIBLE : View.GONE);
        deleteImg.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Tags and listeners are set on every bind, hidden views included, so a recycled holder
        // always carries its current position.
        addBtn.setTag(pos);
        addBtn.setOnClickListener(adapter.getClickListener());
        deleteImg.setTag(pos);
        deleteImg.setOnClickListener(adapter.getClickListener());
    }
}

/*
 * Binds one maintenance record: four text fields, then a three-column grid of photos built from a
 * comma-separated address string. Each non-empty address adds both a grid item and a preview
 * entry, so the two lists share indexes. A new inner adapter is made on every bind over the
 * holder's reused list, and tapping a photo opens a preview at its index.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.model.ItemShowImg;
import com.valrerel.haoniudustgov.model.ItemYunwei;
import com.valrerel.haoniudustgov.model.Visitable;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

public class YunweiViewHolder extends BaseViewHolder2<ItemYunwei> {
    public YunweiViewHolder(View parent) {
        super(parent);
    }

    /**
     * Photo grid items kept by this holder and refilled on each bind, so they hold only the
     * current record's photos.
     */
    private List<Visitable> visitables = new ArrayList<>();

    @Override
    public void bind(ItemYunwei data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions) {
        TextView device_no = (TextView) getView(R.id.tv_device_no);
        TextView commit_time = (TextView) getView(R.id.tv_commit_time);
        TextView worker_name = (TextView) getView(R.id.tv_worker_name);
        TextView detail_info = (TextView) getView(R.id.tv_detail_info);
        RecyclerView recyclerView = (RecyclerView) getView(R.id.recycler_view);

        device_no.setText(data.getDeviceNo());
        commit_time.setText(data.getCreateTime());
        worker_name.setText(data.getMemberName());
        detail_info.setText(data.getContent());

        List<ImageInfo> photoList = new ArrayList<>();

        // the holder is reused, so drop images of the previous item
        visitables.clear();
        // Image addresses come as one comma-separated string. Empty entries (an empty string gives
        // one) are skipped, and a null value throws.
        String[] imgs = data.getImgs().split(",");
        for (int i = 0; i < imgs.length; i++) {
            if (imgs[i].isEmpty()) {
                continue;
            }
            ItemShowImg item = new ItemShowImg();
            item.setImg(imgs[i]);
            visitables.add(item);
            ImageInfo photo = new ImageInfo();
            photo.setOriginUrl(imgs[i]);
            photo.setThumbnailUrl(imgs[i]);
            photoList.add(photo);
        }
        VisitableAdapter photoAdapter = new VisitableAdapter(visitables, adapter.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(adapter.getContext(), 3));
        recyclerView.setAdapter(photoAdapter);

        photoAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.root_view) {

                    // The tapped cell's Integer tag is its grid position, which matches its index
                    // in photoList since both skip the same entries; for "a.jpg,,b.jpg" the second
                    // cell passes 1 and opens b.jpg. Downloading is turned off.
                    ImagePreview.getInstance().setContext(adapter.getContext())
                            .setIndex(((Integer) v.getTag()).intValue())
                            .setImageInfoList(photoList)
                            .setShowDownButton(false)
                            .start();
                }
            }
        });
    }
}

/*
 * Shows a past inspection read-only. The record passed as the itemInspect extra supplies the
 * remark text and a comma-separated image list, which fills a three-column grid of ItemShowImg
 * cells. A parallel ImageInfo list in the same order backs a full-screen preview. The preview
 * opens at the tapped cell's position with the download button hidden.
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.model.ItemInspectRecord;
import com.valrerel.haoniudustgov.model.ItemShowImg;
import com.valrerel.haoniudustgov.model.Visitable;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

public class InspectDetailActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<String> imagePaths = new ArrayList<>();
    private List<Visitable> imageItems = new ArrayList<>();
    private Intent intent;
    private VisitableAdapter imageAdapter;
    private GridLayoutManager gridLayoutManager;
    private String deviceNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_detail;
    }

    @Override
    protected void initViews() {
        initData();
    }

    private void initData(){
        mTvToolbarTitle.setText("巡检详情");
        // The itemInspect extra is required; the next line calls getContent on it.
        ItemInspectRecord itemInspect =(ItemInspectRecord) getIntent().getSerializableExtra("itemInspect");
        deviceNo =getIntent().getStringExtra("deviceNo");
        remark.setText(itemInspect.getContent());

        imageAdapter = new VisitableAdapter(imageItems,context);
        gridLayoutManager=new GridLayoutManager(context,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(imageAdapter);

        // Image URLs arrive comma-joined, e.g. "a,b" gives two cells; an empty or missing string
        // gives none.
        String [] imagePaths = TextUtils.isEmpty(itemInspect.getImgs()) ? new String[0] : itemInspect.getImgs().split(",");

        // Filled in the same loop as imageItems, so index i in both lists is the same image; the
        // preview relies on this when opening at a cell position.
        List<ImageInfo> previewList = new ArrayList<>();

        for (int i = 0;i < imagePaths.length;i++){
            ItemShowImg item = new ItemShowImg();
            item.setImg(imagePaths[i]);
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(imagePaths[i]);
            // The same URL serves as both the thumbnail and the original.
            imageInfo.setThumbnailUrl(imagePaths[i]);
            previewList.add(imageInfo);
            imageItems.add(item);
        }

        imageAdapter.notifyDataSetChanged();
        imageAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.root_view:
                        // The position read from the cell's tag is used directly as the preview
                        // index in previewList.
                        int position=(int)v.getTag();
                        ImagePreview.getInstance().setContext(imageAdapter.getContext()).setIndex(position)
                                .setImageInfoList(previewList).setShowDownButton(false).start();
                }
            }
        });
    }
}

/*
 * A PopupWindow that inflates popup_avatar, lists the caller's adapter rows in a vertical
 * RecyclerView and dismisses itself when its cancel view is tapped. The adapter supplies the rows
 * and handles their clicks, and the caller decides the size, focus and where the window is shown.
 */
package com.valrerel.haoniudustgov.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;

/**
 * 底部弹出的选择列表（如相册获取、相机拍照），带取消按钮
 */
public class AvatarPopupWindow extends PopupWindow {

    public AvatarPopupWindow(Activity activity, VisitableAdapter adapter, int width, int height, boolean focusable) {
        // The layout is inflated with a null parent, so its root layout parameters are dropped and
        // the width and height passed in set the window size.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_avatar, null), width, height, focusable);
        // rv_popup and tv_popup_cancel must exist in popup_avatar, or findViewById returns null
        // and the following call throws.
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        getContentView().findViewById(R.id.tv_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 有背景时点击外部才会关闭
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }
}

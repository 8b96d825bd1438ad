/*
 * Shows a notice row by copying its alarm content, title and time into three text views.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.model.ItemNotice;

import java.util.List;

public class NoticeViewHolder extends BaseViewHolder2<ItemNotice> {
    public NoticeViewHolder(View parent) {
        super(parent);
    }

    @Override
    public void bind(ItemNotice data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions) {
        TextView alarmContent = (TextView) getView(R.id.alarm_content);
        TextView title = (TextView) getView(R.id.title);
        TextView time = (TextView) getView(R.id.time);
        ImageView readImg = (ImageView) getView(R.id.read_img);
        View rootView = getView(R.id.root_view);
        // Each bind overwrites all three texts, so a reused row never keeps text from the notice
        // it showed before.
        alarmContent.setText(data.getAlarmContent());
        time.setText(data.getTime());
        title.setText(data.getTitle());
    }
}

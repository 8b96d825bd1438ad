/*
 * Binds one dispatch task row: seven text fields copied from the item, then a status label, its
 * colour and a check button chosen by the status code, and two clickable views that carry the row
 * position.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.model.ItemTask;

import java.util.List;

public class TaskViewHolder extends BaseViewHolder2<ItemTask> {
    public TaskViewHolder(View parent) {
        super(parent);
    }

    @Override
    public void bind(ItemTask data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions) {
        TextView tv_task_no = (TextView) getView(R.id.task_no);
        TextView tv_device_no = (TextView) getView(R.id.device_no);
        TextView tv_shop_name = (TextView) getView(R.id.shop_name);
        TextView tv_shop_phone = (TextView) getView(R.id.shop_phone);
        TextView tv_worker_name = (TextView) getView(R.id.worker_name);
        TextView tv_remark = (TextView) getView(R.id.remark);
        TextView tv_create_time = (TextView) getView(R.id.create_time);
        TextView tv_device_detail = (TextView) getView(R.id.device_detail);
        TextView tv_device_check = (TextView) getView(R.id.device_check);
        TextView tv_status = (TextView) getView(R.id.status);

        tv_task_no.setText(data.getDispatchNo());
        tv_device_no.setText(data.getDeviceNo());
        tv_shop_name.setText(data.getMemberName());
        tv_shop_phone.setText(data.getLinkMobile());
        tv_worker_name.setText(data.getLawName());
        tv_remark.setText(data.getComments());
        tv_create_time.setText(data.getCreateTime());

        // Status 0 shows the check button and the red "待反馈" label; any other value, such as 1,
        // hides the button and shows "已反馈" in #117BC5. Both branches set visibility, text and
        // colour, so a recycled row keeps nothing from its last task.
        if (data.getStatus() == 0) {
            tv_device_check.setVisibility(View.VISIBLE);
            tv_status.setText("待反馈");
            tv_status.setTextColor(Color.parseColor("#ff0000"));
        } else {
            tv_device_check.setVisibility(View.GONE);
            tv_status.setText("已反馈");
            tv_status.setTextColor(Color.parseColor("#117BC5"));
        }

        // Detail and check share one listener and the same tag, so the listener has to tell them
        // apart by the clicked view.
        tv_device_detail.setTag(pos);
        tv_device_detail.setOnClickListener(adapter.getClickListener());
        tv_device_check.setTag(pos);
        tv_device_check.setOnClickListener(adapter.getClickListener());
    }
}

/*
 * Fills one device row of a list with name, business name, a one-line address, creation time, an
 * online label and three alarm badges, then makes the row's root clickable through the adapter's
 * shared listener.
 */
package com.valrerel.haoniudustgov.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.adapter.VisitableAdapter;
import com.valrerel.haoniudustgov.model.ItemMyDevice;

import java.util.List;

public class MyDeviceViewHolder extends BaseViewHolder2<ItemMyDevice> {
    public MyDeviceViewHolder(View parent) {
        super(parent);
    }

    @Override
    public void bind(ItemMyDevice data, int pos, VisitableAdapter adapter, List<Integer> selectedPositions) {
        TextView deviceName = (TextView) getView(R.id.device_name);
        TextView companyName = (TextView) getView(R.id.company_name);
        TextView address = (TextView) getView(R.id.address);
        TextView time = (TextView) getView(R.id.time);
        TextView status = (TextView) getView(R.id.status);
        TextView normalStatus = (TextView) getView(R.id.alram_status);
        TextView offLineAlarm = (TextView) getView(R.id.online_status);
        TextView mgAlarm = (TextView) getView(R.id.mg_alarm_status);
        LinearLayout ll_status = (LinearLayout) getView(R.id.ll_status);
        View rootView = getView(R.id.root_view);
        deviceName.setText(data.getDeviceName());
        companyName.setText(data.getBusinessName());
        // The five address parts are joined with no separator, so province "X" and city "Y" read
        // "XY…"; a null part is printed as the text null by string concatenation.
        address.setText(data.getProvinceName() + data.getCityName() + data.getDistrictName() + data.getTownName() + data.getDetailAddress());
        time.setText(data.getCreateTime());
        status.setText(data.isIsOnline() ? "在线" : "离线");
        ll_status.setVisibility(data.isHideStatusView() ? View.GONE : View.VISIBLE);
        // The normal badge shows only when none of the three statuses holds an alarm; constants
        // sit left of equals so a null status counts as no alarm. E.g. timeout "离线报警" with the
        // rest null hides the normal badge, shows the offline badge and hides the exceeded badge.
        if ("离线报警".equals(data.getTimeoutStatus()) || "超标报警".equals(data.getAlarmStatus()) || "离线报警".equals(data.getOnlineStatus())) {
            normalStatus.setVisibility(View.GONE);
        } else {
            normalStatus.setVisibility(View.VISIBLE);
        }
        offLineAlarm.setVisibility("离线报警".equals(data.getTimeoutStatus()) || "离线报警".equals(data.getOnlineStatus()) ? View.VISIBLE : View.GONE);
        mgAlarm.setVisibility("超标报警".equals(data.getAlarmStatus()) ? View.VISIBLE : View.GONE);
        // The position goes into the tag so the one listener shared by all rows can tell which row
        // was tapped.
        rootView.setTag(pos);
        rootView.setOnClickListener(adapter.getClickListener());

    }
}

/*
 * Connects DeviceDetailActivity's annotated fields to views in its layout and routes clicks from
 * four views to its single onClick method. The constructor looks up each view by id, stores it in
 * the activity's field and keeps its own references to the four clickable views. unbind later
 * clears both sides. Construction needs the layout already set, since every lookup is required,
 * and unbind may run only once.
 */
package com.valrerel.haoniudustgov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniudustgov.R;
import com.youth.banner.Banner;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a second unbind is detected.
   */
  private DeviceDetailActivity target;

  /**
   * Held only so that unbind can detach their click listeners.
   */
  private View detailButton;
  private View chaobiaoRecordView;
  private View yunweiRecordView;
  private View toolbarRightView;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error if the id is absent or the view has another type;
    // the quoted text names the field in that error.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // tv_toolbar_right is both a bound field and a click source, so it is found once as a plain
    // View, cast for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight' and method 'onClick'");
    target.mTvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    toolbarRightView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself after
    // the previous one, so one quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.onlineStatus = Utils.findRequiredViewAsType(source, R.id.online_status, "field 'onlineStatus'", TextView.class);
    target.mgAlarmStatus = Utils.findRequiredViewAsType(source, R.id.mgalarm_status, "field 'mgAlarmStatus'", TextView.class);
    target.timeoutStatus = Utils.findRequiredViewAsType(source, R.id.timeout_status, "field 'timeoutStatus'", TextView.class);
    target.useDays = Utils.findRequiredViewAsType(source, R.id.use_days, "field 'useDays'", TextView.class);
    target.installTime = Utils.findRequiredViewAsType(source, R.id.install_time, "field 'installTime'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.deviceNo = Utils.findRequiredViewAsType(source, R.id.device_no, "field 'deviceNo'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPm25 = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tvPm25'", TextView.class);
    target.tvPm10 = Utils.findRequiredViewAsType(source, R.id.tv_pm10, "field 'tvPm10'", TextView.class);
    target.tvNoise = Utils.findRequiredViewAsType(source, R.id.tv_noise, "field 'tvNoise'", TextView.class);
    target.tvTsp = Utils.findRequiredViewAsType(source, R.id.tv_tsp, "field 'tvTsp'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
    target.tvPressure = Utils.findRequiredViewAsType(source, R.id.tv_pressure, "field 'tvPressure'", TextView.class);
    target.tvCloudDirection = Utils.findRequiredViewAsType(source, R.id.tv_cloud_direction, "field 'tvCloudDirection'", TextView.class);
    target.tvCloudSpeed = Utils.findRequiredViewAsType(source, R.id.tv_cloud_speed, "field 'tvCloudSpeed'", TextView.class);
    target.tvCloudLevel = Utils.findRequiredViewAsType(source, R.id.tv_cloud_level, "field 'tvCloudLevel'", TextView.class);
    target.tvIotCardNo = Utils.findRequiredViewAsType(source, R.id.iot_card_no, "field 'tvIotCardNo'", TextView.class);
    target.tvIotCardType = Utils.findRequiredViewAsType(source, R.id.iot_card_type, "field 'tvIotCardType'", TextView.class);
    // These three views have no field in the activity; only their click listener ties them to
    // onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.device_detail_btn, "method 'onClick'");
    detailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chaobiao_record, "method 'onClick'");
    chaobiaoRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yunwei_record, "method 'onClick'");
    yunweiRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailActivity target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on its views.
    target.mTvToolbarTitle = null;
    target.mTvToolbarRight = null;
    target.onlineStatus = null;
    target.mgAlarmStatus = null;
    target.timeoutStatus = null;
    target.useDays = null;
    target.installTime = null;
    target.scrollView = null;
    target.phone = null;
    target.deviceNo = null;
    target.deviceName = null;
    target.banner = null;
    target.tvPm25 = null;
    target.tvPm10 = null;
    target.tvNoise = null;
    target.tvTsp = null;
    target.tvTemperature = null;
    target.tvHumidity = null;
    target.tvPressure = null;
    target.tvCloudDirection = null;
    target.tvCloudSpeed = null;
    target.tvCloudLevel = null;
    target.tvIotCardNo = null;
    target.tvIotCardType = null;

    // Removing the listeners drops each view's path back to the activity through the anonymous
    // listener classes.
    detailButton.setOnClickListener(null);
    detailButton = null;
    chaobiaoRecordView.setOnClickListener(null);
    chaobiaoRecordView = null;
    yunweiRecordView.setOnClickListener(null);
    yunweiRecordView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}

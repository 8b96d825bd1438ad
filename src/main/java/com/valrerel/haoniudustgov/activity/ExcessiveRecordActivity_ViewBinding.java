/*
 * Binds the view fields of ExcessiveRecordActivity by resource id under a root view and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as the root.
 * Each lookup is required: in ButterKnife, a missing id makes construction throw, and the quoted
 * field name appears in that error. unbind may run only once.
 */
package com.valrerel.haoniudustgov.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniudustgov.R;

public class ExcessiveRecordActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are bound; it is set to null in unbind, and that null is what marks
     * the binding as already cleared.
     */
    private ExcessiveRecordActivity target;

    @UiThread
    public ExcessiveRecordActivity_ViewBinding(ExcessiveRecordActivity target) {
        // The decor view is the root of the whole window, so any id in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExcessiveRecordActivity_ViewBinding(ExcessiveRecordActivity target, View source) {
        this.target = target;

        // Each typed lookup also checks the view's class, so changing a view's type in the layout
        // without changing the field type fails here.
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
        target.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
        // emptyView is looked up without a type, so any View subclass is accepted for that id.
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");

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


        target.tvPm25Switch = Utils.findRequiredViewAsType(source, R.id.tv_pm25_switch, "field 'tvPm25Switch'", TextView.class);
        target.tvPm10Switch = Utils.findRequiredViewAsType(source, R.id.tv_pm10_switch, "field 'tvPm10Switch'", TextView.class);
        target.tvNoiseSwitch = Utils.findRequiredViewAsType(source, R.id.tv_noise_switch, "field 'tvNoiseSwitch'", TextView.class);
        target.tvTspSwitch = Utils.findRequiredViewAsType(source, R.id.tv_tsp_switch, "field 'tvTspSwitch'", TextView.class);
        target.tvTemperatureSwitch = Utils.findRequiredViewAsType(source, R.id.tv_temperature_switch, "field 'tvTemperatureSwitch'", TextView.class);
        target.tvHumiditySwitch = Utils.findRequiredViewAsType(source, R.id.tv_humidity_switch, "field 'tvHumiditySwitch'", TextView.class);
        target.tvPressureSwitch = Utils.findRequiredViewAsType(source, R.id.tv_pressure_switch, "field 'tvPressureSwitch'", TextView.class);
        target.tvCloudDirectionSwitch = Utils.findRequiredViewAsType(source, R.id.tv_cloud_direction_switch, "field 'tvCloudDirectionSwitch'", TextView.class);
        target.tvCloudSpeedSwitch = Utils.findRequiredViewAsType(source, R.id.tv_cloud_speed_switch, "field 'tvCloudSpeedSwitch'", TextView.class);
        target.tvCloudLevelSwitch = Utils.findRequiredViewAsType(source, R.id.tv_cloud_level_switch, "field 'tvCloudLevelSwitch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExcessiveRecordActivity target = this.target;
        // A second unbind throws here instead of quietly doing nothing, because target was set to
        // null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is dropped before the fields are cleared, so this binding no longer
        // holds the activity.
        this.target = null;

        // Every field set in the constructor is set back to null here; a new binding needs a
        // matching line in each place.
        target.mTvToolbarTitle = null;
        target.recyclerView1 = null;
        target.mSrlFragmentMe = null;
        target.emptyView = null;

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


        target.tvPm25Switch = null;
        target.tvPm10Switch = null;
        target.tvNoiseSwitch = null;
        target.tvTspSwitch = null;
        target.tvTemperatureSwitch = null;
        target.tvHumiditySwitch = null;
        target.tvPressureSwitch = null;
        target.tvCloudDirectionSwitch = null;
        target.tvCloudSpeedSwitch = null;
        target.tvCloudLevelSwitch = null;
    }
}

/*
 * Shows a bottom popup with three wheels for picking a province, a city and an area, each filled
 * from a network request, and reports the three choices to a listener on confirm. loadRegions
 * chooses its request from level, so each caller sets level and parentId first. A successful reply
 * selects its first entry, raises level and calls loadRegions again, so opening the popup chains
 * the province, city and area fetches. Picking a province or a city restarts the chain from the
 * level below it. The province, city and area fields hold the current choice, and a reply is
 * dropped when the parent id it was sent for no longer matches that choice.
 */
package com.valrerel.haoniudustgov.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.util.DialogUtils;
import com.valrerel.haoniudustgov.util.ScreenUtil;
import com.valrerel.haoniudustgov.model.Province;
import com.valrerel.haoniudustgov.model.ResultDO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CityPopupWindow extends PopupWindow implements View.OnClickListener{
    private Context context;
    private int screenWidth;
    private int screenHeight;
    private View contentView;
    WheelPicker provincePicker;
    WheelPicker cityPicker;
    WheelPicker areaPicker;
    LinearLayout selectLayout;
    TextView confirmButton;
    TextView cancelButton;

    /**
     * Set by any wheel pick and by a filled area reply; confirm is ignored until it is true, and
     * nothing here sets it back to false.
     */
    boolean selected = false;

    /**
     * Chooses what loadRegions fetches: 1 provinces, 2 cities of parentId, 3 areas of parentId;
     * starting at 1 makes the constructor's call load provinces.
     */
    int level = 1;
    List<Province> provinces = new ArrayList<>();
    List<Province> cities = new ArrayList<>();
    List<Province> areas = new ArrayList<>();

    List<String> provinceNames = new ArrayList<>();
    List<String> cityNames = new ArrayList<>();
    List<String> areaNames = new ArrayList<>();

    /**
     * Parent id sent with the city or area request: the chosen province id before a city fetch,
     * the chosen city id before an area fetch.
     */
    int parentId = 0;

    /**
     * provinceId is also what each city reply is checked against, so a reply for an earlier
     * province is dropped.
     */
    int provinceId;
    int cityId;
    int areaId;

    /**
     * The current choice handed to the listener on confirm; city and area are set to null while
     * their lists are being refetched.
     */
    Province province;
    Province city;
    Province area;

    private OnCitySelectedListener listener;

    public CityPopupWindow (Context context) {
        this.context = context;
        // Example: on a 1080 x 1920 screen the popup set up below is 1080 px wide and 1920 / 3 =
        // 640 px tall.
        screenWidth = ScreenUtil.getDisplayMetrics(context).widthPixels;
        // 获取屏幕高
        screenHeight = ScreenUtil.getDisplayMetrics(this.context).heightPixels;

        // Inflated with no parent view; the popup takes the width and height set below.
        contentView = LayoutInflater.from(this.context).inflate(R.layout.select_city, null);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // 设置弹出窗体的宽
        this.setWidth(screenWidth);
        // 设置弹出窗体的高
        this.setHeight(screenHeight / 3);

        // Restores the activity window's full opacity whenever the popup closes, however it is
        // closed.
        this.setOnDismissListener(new CityDismissListener());
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popuwindow);
        provincePicker = contentView.findViewById(R.id.wheel_province);
        cityPicker = contentView.findViewById(R.id.wheel_city);
        areaPicker = contentView.findViewById(R.id.wheel_area);
        selectLayout = contentView.findViewById(R.id.ll_selete);
        confirmButton = contentView.findViewById(R.id.btn_confirm);
        cancelButton = contentView.findViewById(R.id.btn_cancel);

        // The wheels are hidden and their listeners set before loadRegions starts the chain at
        // level 1.
        initWheelListeners();
        loadRegions();
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void initWheelListeners() {
        // Each wheel stays hidden until a reply with entries fills it.
        provincePicker.setVisibility(View.INVISIBLE);
        cityPicker.setVisibility(View.INVISIBLE);
        areaPicker.setVisibility(View.INVISIBLE);

        provincePicker.setSelectedItemPosition(0);
        provincePicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(int position) {
                // Ignores a position past the end of the loaded list, such as when the wheel's
                // items and the list are out of step.
                if (provinces.size() <= position) {
                    return;
                }

                // parentId and provinceId get the same id, so the city reply's stale check passes
                // only for this province.
                parentId = provinces.get(position).getId();
                provinceId = provinces.get(position).getId();
                province = provinces.get(position);
                // level must be set before loadRegions, which reads it to send the city request.
                level = 2;

                loadRegions();
                selected = true;

            }

            @Override
            public void onWheelScrolled(int position) {

            }

            @Override
            public void onWheelScrollStateChanged(int position) {

            }
        });


        cityPicker.setSelectedItemPosition(0);
        cityPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(int position) {
                if (cities.size() <= position) {
                    return;
                }
                // The city id becomes the parent of the area request, and level 3 makes
                // loadRegions fetch areas.
                parentId = cities.get(position).getId();

                cityId = cities.get(position).getId();
                city = cities.get(position);
                level = 3;
                loadRegions();

                selected = true;
            }

            @Override
            public void onWheelScrolled(int position) {

            }

            @Override
            public void onWheelScrollStateChanged(int position) {

            }
        });

        areaPicker.setSelectedItemPosition(0);
        areaPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(int position) {
                if (areas.size() <= position) {
                    return;
                }

                // Picking an area fetches nothing further; it only updates the choice.
                areaId = areas.get(position).getId();
                area = areas.get(position);
                selected = true;
            }

            @Override
            public void onWheelScrolled(int position) {

            }

            @Override
            public void onWheelScrollStateChanged(int position) {

            }
        });
    }

    private void loadRegions() {
        // Copied now because parentId moves down a level as each filled reply arrives; the reply
        // compares this copy with the current choice.
        final int requestedParentId = parentId;

        switch (level) {
            case 1:
                ApiClient.getApiService().getProvinces().enqueue(new retrofit2.Callback<ResultDO<List<Province>>>() {
                    @Override
                    public void onResponse(retrofit2.Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                        // Every callback path calls DialogUtils.dismissLoadingDialog before any
                        // check, so stale, empty and failed replies reach it too.
                        DialogUtils.dismissLoadingDialog();

                        // A reply without a body is ignored and the wheels are left as they were.
                        if(response.body() == null) {
                            return;
                        }

                        // Code 0 counts as success; any other code hides all three wheels.
                        if(response.body().getCode() == 0) {
                            provinces.clear();
                            provinces.addAll(response.body().getResult());

                            // An empty province list leaves every wheel hidden and the chain stops
                            // here.
                            if(provinces == null || provinces.size() == 0)  return;


                            // Names are built in list order, so wheel position n matches index n
                            // of provinces, which the wheel listener relies on.
                            provinceNames.clear();
                            for(Province province : provinces) {
                                provinceNames.add(province.getName());
                            }

                            // The first province becomes the default choice and the parent for the
                            // city fetch, as if the wheel had picked it.
                            parentId = provinces.get(0).getId();
                            provinceId = provinces.get(0).getId();
                            province = provinces.get(0);

                            provincePicker.setData(provinceNames);
                            provincePicker.invalidate();
                            // Raising level before the call makes it request the cities of that
                            // first province.
                            level = 2;
                            loadRegions();
                            provincePicker.setVisibility(View.VISIBLE);
                        }else{
                            provincePicker.setVisibility(View.INVISIBLE);
                            cityPicker.setVisibility(View.INVISIBLE);
                            areaPicker.setVisibility(View.INVISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(retrofit2.Call<ResultDO<List<Province>>> call, Throwable throwable) {
                        // A failed request leaves the wheels as they are, and no retry is made.
                        DialogUtils.dismissLoadingDialog();
                    }
                });

                break;
            case 2:
                // The city and area of the province before do not belong to this one: until this
                // reply fills them they stay empty and their wheels hidden, also when the reply is
                // empty or the request fails.
                city = null;
                area = null;
                cityPicker.setVisibility(View.INVISIBLE);
                areaPicker.setVisibility(View.INVISIBLE);
                ApiClient.getApiService().getCities(parentId).enqueue(new retrofit2.Callback<ResultDO<List<Province>>>() {
                    @Override
                    public void onResponse(retrofit2.Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                        DialogUtils.dismissLoadingDialog();
                        // A reply for a province chosen before the current one is dropped.
                        if (requestedParentId != provinceId) {
                            // Example: province A is picked, then B before A's cities arrive;
                            // provinceId is now B, so A's reply fails this check and is discarded.
                            return;
                        }

                        if(response.body() != null && response.body().getCode() == 0) {
                            cities.clear();
                            cities.addAll(response.body().getResult());

                            // An empty city list stops the chain, with no city or area chosen.
                            if(cities == null || cities.size() == 0)  return;

                            // The first city becomes the default choice and the parent for the
                            // area fetch that follows.
                            parentId = cities.get(0).getId();
                            cityId = cities.get(0).getId();
                            city = cities.get(0);

                            cityNames.clear();
                            for(Province province : cities) {
                                cityNames.add(province.getName());
                            }


                            cityPicker.setData(cityNames);
                            cityPicker.invalidate();
                            level = 3;
                            loadRegions();
                            cityPicker.setVisibility(View.VISIBLE);
                        }else{
                            // A missing body or a non-zero code hides the city and area wheels,
                            // which the reset above already emptied of a choice.
                            cityPicker.setVisibility(View.INVISIBLE);
                            areaPicker.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ResultDO<List<Province>>> call, Throwable throwable) {
                        DialogUtils.dismissLoadingDialog();
                    }
                });

                break;
            case 3:
                // Likewise the area of the city before.
                area = null;
                areaPicker.setVisibility(View.INVISIBLE);
                ApiClient.getApiService().getDistricts(parentId).enqueue(new retrofit2.Callback<ResultDO<List<Province>>>() {
                    @Override
                    public void onResponse(retrofit2.Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                        DialogUtils.dismissLoadingDialog();
                        // Likewise a reply for a city that is no longer the chosen one.
                        if (city == null || requestedParentId != city.getId()) {
                            // city is null while a newer city list is being fetched, so an area
                            // reply arriving in that window is dropped as well.
                            return;
                        }

                        if(response.body() != null && response.body().getCode() == 0) {

                            areas.clear();
                            areas.addAll(response.body().getResult());

                            // An empty area list keeps area null and the area wheel hidden.
                            if(areas == null || areas.size() == 0)  return;

                            if(areas.size() > 0) {
                                areaId = areas.get(0).getId();
                                area = areas.get(0);
                            }else{
                                area =  null;
                                areaId = 0;
                            }
                            areaNames.clear();
                            for(Province province : areas) {
                                areaNames.add(province.getName());
                            }


                            areaPicker.setData(areaNames);
                            areaPicker.invalidate();
                            areaPicker.setVisibility(View.VISIBLE);
                            // A filled area list makes the choice confirmable even before the user
                            // touches a wheel.
                            selected = true;
                        }else{
                            areaPicker.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ResultDO<List<Province>>> call, Throwable throwable) {
                        DialogUtils.dismissLoadingDialog();
                    }
                });
                break;
        }
    }

    public void setBackgroundAlpha(float bgAlpha){
        // context must be an Activity because its window attributes are changed; any other Context
        // throws ClassCastException at this cast.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        // 1f is fully opaque; toggle passes 0.5f to dim the activity behind the popup.
        lp.alpha = bgAlpha;
        ((Activity)context).getWindow().setAttributes(lp);
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the current choice on confirm; city and region may be null, as noted in onClick.
     */
    public interface OnCitySelectedListener {
        void onRegionSelected(Province province,Province city, Province region);
    }


    /**
     * Opens the popup at the bottom of the window that holds view, with the activity dimmed, or
     * closes it if it is already shown.
     */
    public void toggle(View view) {
        if(!isShowing()) {
            setBackgroundAlpha(0.5f);
            showAtLocation(view, Gravity.BOTTOM, 0,0);
        }else{
            dismiss();
        }
    }
    class CityDismissListener implements OnDismissListener{

        @Override
        public void onDismiss() {
            setBackgroundAlpha(1f);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Confirm does nothing until a wheel has been picked or an area list has loaded.
                if (!selected) {
                    return;
                }
                // With no listener set, confirm neither reports nor closes the popup.
                if (selected && listener != null) {
                    // The city and area arguments are null when their lists came back empty or
                    // their request failed.
                    listener.onRegionSelected(province, city, area);
                    setBackgroundAlpha(1f);
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                // Cancel closes without reporting, and the dismiss listener restores opacity.
                dismiss();
                break;
        }
    }
}

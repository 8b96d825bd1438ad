/*
 * Shows a bottom popup with one wheel listing the streets of an area id, fetched from the network,
 * and reports the picked street to a listener on confirm. The constructor and setAreaId both run
 * loadStreets, which clears the previous choice, hides the wheel and sends the request. A reply is
 * used only if areaId still equals the id it was sent for. A filled reply selects its first
 * street, so confirm works without touching the wheel.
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

public class StreetPopupWindow extends PopupWindow implements View.OnClickListener{
    private Context context;
    private int screenWidth;
    private int screenHeight;
    private View contentView;
    /**
     * The area whose streets are listed; changed through setAreaId and compared with the id each
     * reply was sent for.
     */
    private int areaId;

    WheelPicker streetPicker;
    TextView confirmButton;
    TextView cancelButton;

    /**
     * Confirm is ignored until this is true; loadStreets resets it, and a filled reply or a wheel
     * pick sets it.
     */
    boolean selected = false;

    int level = 1;
    List<Province> streets = new ArrayList<>();

    List<String> streetNames = new ArrayList<>();

    /**
     * The street handed to the listener on confirm; null between a new fetch and its filled reply.
     */
    Province street;
    LinearLayout layout;

    private OnStreetSelectedListener listener;

    public StreetPopupWindow (Context context, int areaId) {
        this.context = context;
        // Example: on a 1080 x 1920 screen the popup is 1080 px wide and 1920 / 3 = 640 px tall.
        screenWidth = ScreenUtil.getDisplayMetrics(context).widthPixels;
        // 获取屏幕高
        screenHeight = ScreenUtil.getDisplayMetrics(this.context).heightPixels;

        contentView = LayoutInflater.from(this.context).inflate(R.layout.select_street, null);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // 设置弹出窗体的宽
        this.setWidth(screenWidth);
        // 设置弹出窗体的高
        this.setHeight(screenHeight / 3);
        // Restores the activity window's full opacity whenever the popup closes.
        this.setOnDismissListener(new StreetDismissListener());
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popuwindow);

        // Stored before loadStreets below, which sends this id.
        this.areaId = areaId;

        streetPicker = contentView.findViewById(R.id.wheel_street);
        confirmButton = contentView.findViewById(R.id.btn_confirm);
        cancelButton = contentView.findViewById(R.id.btn_cancel);

        initPicker();

        loadStreets();
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void initPicker() {
        // Hidden until a reply with streets fills it.
        streetPicker.setVisibility(View.INVISIBLE);

        streetPicker.setSelectedItemPosition(0);

        streetPicker.setSelectedItemPosition(0);
        streetPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(int position) {
                // Ignores a position past the end of the loaded list.
                if (streets.size() <= position) {
                    return;
                }

                // Only the choice changes; no new fetch is made.
                street = streets.get(position);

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

    private void loadStreets() {
        // The street of the area before does not belong to this one: until a filled list arrives
        // the wheel is hidden and confirm is ignored, also when the list is empty or the request
        // fails.
        street = null;
        selected = false;
        streetPicker.setVisibility(View.INVISIBLE);
        // Copied so the reply can tell whether setAreaId changed the area while the request was
        // out.
        final int requestedAreaId = areaId;

        ApiClient.getApiService().getStreets(areaId).enqueue(new retrofit2.Callback<ResultDO<List<Province>>>() {
            @Override
            public void onResponse(retrofit2.Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                DialogUtils.dismissLoadingDialog();
                // A reply for an area asked before the current one is dropped.
                if (requestedAreaId != areaId) {
                    // Example: setAreaId(5), then setAreaId(7) before the reply for 5 arrives;
                    // areaId is now 7, so that reply is discarded and only the one for 7 is shown.
                    return;
                }

                // A missing body or a non-zero code keeps the wheel hidden with nothing selected.
                if(response.body() != null && response.body().getCode() == 0) {
                    streets.clear();
                    streets.addAll(response.body().getResult());

                    // An empty result leaves the wheel hidden and nothing selected.
                    if(streets == null || streets.size() == 0)  return;

                    // Names follow list order, so wheel position n matches index n of streets,
                    // which the wheel listener relies on.
                    streetNames.clear();
                    for(Province province : streets) {
                        streetNames.add(province.getName());
                    }

                    streetPicker.setData(streetNames);
                    streetPicker.invalidate();
                    streetPicker.setVisibility(View.VISIBLE);
                    // The first street becomes the default choice, so confirm works at once.
                    street = streets.get(0);
                    selected = true;
                }else{
                    streetPicker.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResultDO<List<Province>>> call, Throwable throwable) {
                // A failure keeps the state loadStreets set: the wheel hidden and nothing
                // selected.
                DialogUtils.dismissLoadingDialog();
            }
        });
    }

    public void setBackgroundAlpha(float bgAlpha){
        // context must be an Activity; any other Context throws ClassCastException at this cast.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity)context).getWindow().setAttributes(lp);
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
        // Refetches at once. A response for an earlier area id that still arrives is dropped.
        loadStreets();
    }
    public void setOnStreetSelectedListener(OnStreetSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnStreetSelectedListener {
        void onStreetSelected(Province street);
    }


    /**
     * Shows the popup at the bottom with the activity dimmed to half opacity, or closes it when it
     * is already shown.
     */
    public void toggle(View view) {
        if(!isShowing()) {
            setBackgroundAlpha(0.5f);
            showAtLocation(view, Gravity.BOTTOM, 0,0);
        }else{
            dismiss();
        }
    }
    class StreetDismissListener implements OnDismissListener{

        @Override
        public void onDismiss() {
            setBackgroundAlpha(1f);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Confirm does nothing while no street has been loaded or picked.
                if (!selected) {
                    return;
                }
                // With no listener set, confirm neither reports nor closes the popup.
                if (selected && listener != null) {
                    listener.onStreetSelected(street);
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

/*
 * Shows one monitoring device. It takes the device passed in the launching intent under
 * "itemMyDevice", fills the header fields and the readings panel from a single device-data
 * request, and runs an image carousel fed by a separate banner request. initViews hands off to
 * initView, which must read the device before it starts the device-data request or enables the
 * click handlers, because both use the device number. The two requests run side by side through
 * UnifiedCallback, and each writes only its own views. Carousel taps hand the matching content
 * address to an ACTION_VIEW intent, and the other buttons open other screens for the same device.
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.model.DeviceDetailInfo;
import com.valrerel.haoniudustgov.model.ItemMyDevice;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.BannerGlideLoader;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DeviceDetailActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvToolbarRight;
    @BindView(R.id.online_status)
    TextView onlineStatus;
    @BindView(R.id.mgalarm_status)
    TextView mgAlarmStatus;
    @BindView(R.id.timeout_status)
    TextView timeoutStatus;
    @BindView(R.id.use_days)
    TextView useDays;
    @BindView(R.id.install_time)
    TextView installTime;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.device_no)
    TextView deviceNo;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Image addresses for the carousel, refilled on each successful banner load.
     */
    List<String> picUrls = new ArrayList<String>();
    /**
     * Click targets for the carousel, filled in the same loop and order as picUrls, so the index
     * of a clicked slide looks up the entry at that index here.
     */
    List<String> contentUrls = new ArrayList<String>();
    @BindView(R.id.tv_pm25)
    TextView tvPm25;
    @BindView(R.id.tv_pm10)
    TextView tvPm10;
    @BindView(R.id.tv_noise)
    TextView tvNoise;
    @BindView(R.id.tv_tsp)
    TextView tvTsp;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_humidity)
    TextView tvHumidity;
    @BindView(R.id.tv_pressure)
    TextView tvPressure;
    @BindView(R.id.tv_cloud_direction)
    TextView tvCloudDirection;
    @BindView(R.id.tv_cloud_speed)
    TextView tvCloudSpeed;
    @BindView(R.id.tv_cloud_level)
    TextView tvCloudLevel;
    @BindView(R.id.iot_card_no)
    TextView tvIotCardNo;
    @BindView(R.id.iot_card_type)
    TextView tvIotCardType;
    /**
     * The device handed in by the list screen; set in initView and read by loadDeviceData and
     * onClick for its number and id.
     */
    private ItemMyDevice device;

    /**
     * Requests the banner list. On code 200 it reads each entry of the JSON "data" array for its
     * picUrl and contentUrl, then gives the images to the carousel and starts it; any other code
     * shows the server message as a toast.
     */
    private void loadBanners() {
        ApiClient.getApiService().getBusinessBanner()
                .enqueue(new UnifiedCallback<ResultDto>(context, null) {
                    @Override
                    public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                        // The raw JSON view of the body is read here rather than a typed payload,
                        // since ResultDto is used without a type argument.
                        JSONObject jsonObject = ResponseParser.parseResponse(response.body(), "businessBanner");
                        if (response.body().getCode() == 200) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            int size = jsonArray.size();
                            // Clearing first means the carousel shows only the images from this
                            // response.
                            picUrls.clear();
                            for (int i = 0; i < size; i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                String picUrl = item.getString("picUrl");
                                String contentUrl = item.getString("contentUrl");
                                picUrls.add(picUrl);
                                contentUrls.add(contentUrl);
                            }
                            // The images are handed over only after the loop, and start() then
                            // shows them with the style, loader, animation and timing set in
                            // initView.
                            banner.setImages(picUrls);
                            banner.start();
                        } else {
                            ToastUtils.showCenteredToast(context, response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches readings and device info for device.getDeviceNo() in one call. On code 200 the
     * nested DeviceDataBean fills the measurement views, and the ItemMyDevice inside the response
     * fills the header, so the header shows the server's values rather than those passed in the
     * intent. Other codes show the server message.
     */
    private void loadDeviceData() {
        ApiClient.getApiService().getDeviceDataV1(device.getDeviceNo())
                .enqueue(new UnifiedCallback<ResultDto<DeviceDetailInfo>>(context, null) {
                    @Override
                    public void handleSuccess(Call<ResultDto<DeviceDetailInfo>> call, Response<ResultDto<DeviceDetailInfo>> response) {
                        ResponseParser.parseResponse(response.body(), "deviceDataV1");
                        if (response.body().getCode() == 200) {
                            DeviceDetailInfo.DeviceDataBean data = response.body().getData().getDeviceData();
                            tvPm25.setText(data.getPm25());
                            tvPm10.setText(data.getPm10());
                            tvNoise.setText(data.getNoise());
                            tvTsp.setText(data.getTsp());
                            tvTemperature.setText(data.getTemperature());
                            tvHumidity.setText(data.getHumidity());
                            tvPressure.setText(data.getPressure());
                            tvCloudDirection.setText(data.getWindDirectionName());
                            tvCloudSpeed.setText(data.getWindSpeed());
                            tvCloudLevel.setText(data.getWindPower());

                            ItemMyDevice deviceInfo = response.body().getData().getDeviceInfo();
                            // isIsOnline picks between the two fixed labels.
                            onlineStatus.setText(deviceInfo.isIsOnline() ? "在线" : "离线");
                            phone.setText(deviceInfo.getLinkMobile());
                            mgAlarmStatus.setText(deviceInfo.getAlarmStatus());
                            timeoutStatus.setText(deviceInfo.getTimeoutStatus());
                            // The day count is joined with the 天 suffix, so a value of 12 shows as
                            // "12天".
                            useDays.setText(deviceInfo.getUseDay() + "天");
                            installTime.setText(deviceInfo.getCreateTime());
                            deviceNo.setText(deviceInfo.getDeviceNo());
                            deviceName.setText(deviceInfo.getDeviceName());
                            tvIotCardNo.setText(deviceInfo.getIotCardNo());
                            tvIotCardType.setText(deviceInfo.getIotCardTypeName());

                            Resources resources = getResources();
                            // The colour is chosen from the text just set: a status containing 报警
                            // turns red, and any other status keeps the colour the layout gives
                            // it.
                            if (mgAlarmStatus.getText().toString().contains("报警")) {
                                mgAlarmStatus.setTextColor(resources.getColor(R.color.red));
                            }
                            if (timeoutStatus.getText().toString().contains("报警")) {
                                timeoutStatus.setTextColor(resources.getColor(R.color.red));
                            }
                        } else {
                            ToastUtils.showCenteredToast(context, response.body().getMessage());
                        }
                    }
                });
    }

    private void initView() {
        mTvToolbarTitle.setText("设备详情");
        // This must come before loadDeviceData and before any click below, since all of them read
        // device.getDeviceNo().
        device = (ItemMyDevice) getIntent().getSerializableExtra("itemMyDevice");
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new BannerGlideLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3500);
        //设置指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // Uses the slide index to pick the content address and hands it to an ACTION_VIEW intent,
        // so the app that handles that address opens it.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Uri uri = Uri.parse(contentUrls.get(position));
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // Both requests start only after the carousel is configured and the device has been read.
        loadBanners();
        loadDeviceData();
    }

    @Override
    protected void initViews() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    private Intent launchIntent;

    /**
     * One handler for four views. The view id chooses the target, and every branch uses the device
     * read in initView.
     */
    @OnClick({R.id.device_detail_btn, R.id.rl_chaobiao_record, R.id.rl_yunwei_record, R.id.tv_toolbar_right})

    void onClick(View view) {

        switch (view.getId()) {
            case R.id.device_detail_btn:
                // Builds the web page address with the device number appended as its last query
                // parameter, then opens it in H5Activity under the 设备详情 title.
                String url = "https://restapi.devices.example/line.html?token=YOUR_API_TOKEN&deviceNo=" + device.getDeviceNo();
                Log.i("DeviceDetail", "deviceNo:" + device.getDeviceNo());
                H5Activity.start(context, url, "设备详情");
                break;
            case R.id.rl_chaobiao_record:
                // launchIntent is shared across branches, and each branch builds a new one before
                // starting it.
                launchIntent = new Intent(context, ExcessiveRecordActivity.class);
                launchIntent.putExtra("deviceNo", device.getDeviceNo());
                startActivity(launchIntent);
                break;
            case R.id.rl_yunwei_record:
                // This screen gets both the device id and the device number; the record screen
                // above gets only the number.
                launchIntent = new Intent(context, YunweiListActivity.class);
                launchIntent.putExtra("deviceId", device.getId());
                launchIntent.putExtra("deviceNo", device.getDeviceNo());
                startActivity(launchIntent);
                break;
            case R.id.tv_toolbar_right:
                // Launches through the Kotlin companion object, passing only the device number.
                CheckListActivity.Companion.start(context,device.getDeviceNo());
                break;
        }
    }
}

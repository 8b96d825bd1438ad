/*
 * Shows devices as labelled markers on an AMap map and lets the user start navigation to a tapped
 * device. initViews reads the launch extras, sets up the map and a one-shot location client, then
 * calls loadDevices. loadDevices picks a source from memberId. With -1 it calls getGovDeviceList
 * with the login user id and mode over RxJava. Otherwise it asks getMyDevices for that member
 * through a Retrofit callback. Both paths centre the camera on the first device and add one marker
 * per device, and a marker tap opens a bottom dialog that passes the coordinates to MapNavigator.
 * The toolbar's right text opens DeviceListActivity with the same selector, and the lifecycle
 * overrides forward to the MapView and location client.
 */
package com.valrerel.haoniudustgov.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.ServiceSettings;
import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.config.MyApplication;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;
import com.valrerel.haoniudustgov.util.ToastUtils;
import com.valrerel.haoniudustgov.util.Logger;
import com.valrerel.haoniudustgov.util.MapNavigator;
import com.valrerel.haoniudustgov.util.ResponseParser;
import com.valrerel.haoniudustgov.model.DevicesResp;
import com.valrerel.haoniudustgov.model.ItemMyDevice;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.model.Visitable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DeviceMapActivity extends BaseActivity implements AMap.OnMyLocationChangeListener {
    private AMap aMap;
    private LocationManager locationManager;
    private String providerName;
    /**
     * Set once by initLocationProviders at the start of initViews, holding only providers enabled
     * at that moment, and read by checkLocationSettings.
     */
    List<String> enabledProviders;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.map)
    MapView mMapView;
    private List<Visitable> visitables = new ArrayList<>();
    /**
     * -1 means no member was passed at launch. It routes loadDevices to getGovDeviceList and makes
     * onViewClicked forward the flag instead of the member id.
     */
    private long memberId = -1;

    private int pageIndex = 1;
    /**
     * Paired with pageIndex 1, which nothing in this class changes, so a member's devices are
     * asked for as one page of up to 9999 items.
     */
    private final int pageSize = 9999;
    /**
     * Launch flag, 0 when absent. It is sent to getGovDeviceList and handed back to the list
     * screen.
     */
    private int mode;
    /**
     * The pending government device list request, disposed at destroy so its reply never reaches a
     * destroyed map.
     */
    private Disposable devicesDisposable;

    /**
     * Created in startLocation. It stays null if creation throws, which is why onDestroy checks it
     * before stopping.
     */
    public AMapLocationClient locationClient;

    public AMapLocationClientOption locationOption;

    /**
     * 异步获取定位结果
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (loc != null) {
                // Error code 0 marks a successful fix. Any other code is logged with its error
                // text.
                if (loc.getErrorCode() == 0) {
                    String address = loc.getCity();
                } else {
                    Logger.debug(tag, "location Error, ErrCode = " + loc.getErrorCode() + ", errInfo = " + loc.getErrorInfo());
                }
            }
        }
    };

    /**
     * Renders layout_maker with the title into a bitmap and uses it as the marker icon, so the
     * device name shows on the map itself. The title is also stored on the marker, where the click
     * listener reads it back for the navigation dialog. Nothing is added while aMap is still null,
     * before initViews.
     */
    private void addPositionMarker(LatLng latLng, String title) {
        if (aMap != null) {
            View view = View.inflate(DeviceMapActivity.this, R.layout.layout_maker, null);

            TextView name = view.findViewById(R.id.maker_name);

            name.setText(title);

            Bitmap bitmap = viewToBitmap(view);

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .draggable(true)
                    .title(title)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));

            aMap.addMarker(markerOptions);
        }
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its natural size, lays it out at exactly
     * that size from the origin, then builds and returns the drawing cache of that layout.
     */
    public static Bitmap viewToBitmap(View view) {
        //测量View大小
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                .UNSPECIFIED));
        //初始化View的布局
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        //将View转化为Bitmap
        view.buildDrawingCache();

        return view.getDrawingCache();
    }

    /**
     * Acts only for request code 100. If either the GPS or the network provider was off when the
     * screen started, it offers to open the system location settings. The provider list is not
     * re-read here, so turning location on later does not change this check until the screen is
     * recreated.
     */
    private void checkLocationSettings(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if (!enabledProviders.contains(LocationManager.GPS_PROVIDER) || !enabledProviders.contains(LocationManager.NETWORK_PROVIDER)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("GPS设置");
                builder.setMessage("地图模式需要使用定位权限，请先打开定位设置");
                builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        Toast.makeText(context, "打开后退出，直接点击返回键即可；若不打开返回下次将再次出现", Toast.LENGTH_LONG).show();
                        startActivityForResult(settingsIntent, 0);
                    }
                });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Fetched on an io thread and observed on the main thread, because the reply moves the camera
     * and adds markers, which must happen on the UI thread.
     */
    private void loadDevices() {
        if (memberId == -1) {
            // The "1|", "2|" and "3|" logs stamp request start, reply arrival and end of marker
            // drawing in milliseconds, so load time can be read from the log.
            Log.i("DeviceMap", "1|" + System.currentTimeMillis());
            ApiClient.getApiService().getGovDeviceList(MyApplication.getLoginUserId(), mode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultDto<DevicesResp>>() {
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Kept so onDestroy can dispose the request and stop its reply from reaching
                    // the map.
                    devicesDisposable = d;
                }

                @Override
                public void onNext(ResultDto<DevicesResp> response) {
                    Log.i("DeviceMap", "2|" + System.currentTimeMillis());
                    // Markers are built from ResponseParser's JSON view of the reply, reading
                    // data.list, not from the typed DevicesResp.
                    JSONObject json = ResponseParser.parseResponse(response, "getGovDeviceList");
                    // Code 200 counts as success. Any other code shows the server's message in a
                    // centred toast and adds nothing to the map.
                    if (response.getCode() == 200) {
                        JSONArray array = json.getJSONObject("data").getJSONArray("list");
                        // With no list the camera stays where it was and no markers are added.
                        if (array == null) {
                            return;
                        }
                        int length = array.size();
                        for (int i = 0; i < length; i++) {
                            JSONObject device = array.getJSONObject(i);
                            // Coordinates arrive as strings. A missing or non-numeric value makes
                            // parseDouble throw.
                            double lat = Double.parseDouble(device.getString("lat"));
                            double lng = Double.parseDouble(device.getString("lng"));
                            // Only the first device moves the camera: centred on it, zoom 15, tilt
                            // 30, bearing 0. Example: devices at (30.1, 120.2) and (30.3, 120.4)
                            // centre the view on (30.1, 120.2), and both get markers.
                            if (i == 0) {
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 15f, 30, 0));
                                aMap.moveCamera(cameraUpdate);//移动地图
                            }
                            LatLng latLng = new LatLng(lat, lng);
                            addPositionMarker(latLng, device.getString("deviceName"));
                        }
                        Log.i("DeviceMap", "3|" + System.currentTimeMillis());
                    } else {
                        ToastUtils.showCenteredToast(context, response.getMessage());
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            loadDevicesByMember();
        }
    }

    /**
     * Same marker drawing as the other path, but the request goes through a Retrofit enqueue with
     * UnifiedCallback, and success is handled in handleSuccess.
     */
    private void loadDevicesByMember() {
        ApiClient.getApiService().getMyDevices(memberId, pageIndex, pageSize)
                .enqueue(new UnifiedCallback<ResultDto<List<ItemMyDevice>>>(context, null) {
                    @Override
                    public void handleSuccess(Call<ResultDto<List<ItemMyDevice>>> call, Response<ResultDto<List<ItemMyDevice>>> response) {
                        JSONObject json = ResponseParser.parseResponse(response.body(), "getByMemberId");
                        if (response.body().getCode() == 200) {
                            // For this endpoint the device array is data itself, not data.list as
                            // in the getGovDeviceList reply.
                            JSONArray array = json.getJSONArray("data");
                            if (array == null) {
                                return;
                            }
                            int length = array.size();
                            for (int i = 0; i < length; i++) {
                                JSONObject device = array.getJSONObject(i);
                                String latText = device.getString("lat");
                                double lat = Double.parseDouble(latText);
                                String lngText = device.getString("lng");
                                double lng = Double.parseDouble(lngText);
                                if (i == 0) {
                                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 15f, 30, 0));
                                    aMap.moveCamera(cameraUpdate);
                                }
                                // Logs the raw lat and lng strings beside the brand, before they
                                // are drawn.
                                Log.i("DeviceMap", device.getString("brand") + "LAT = " + latText + "Lng = " + lngText);
                                LatLng latLng = new LatLng(lat, lng);
                                addPositionMarker(latLng, device.getString("deviceName"));
                            }
                        } else {
                            ToastUtils.showCenteredToast(context, response.body().getMessage());
                        }
                    }

                });
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        try {
            // The privacy show and agree flags are set before the client is built. If anything in
            // the try throws, startLocation returns at once, leaving no listener or options set.
            ServiceSettings.updatePrivacyShow(this, true, true);

            ServiceSettings.updatePrivacyAgree(this, true);
            //初始化定位
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        // 一次定位
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置是否只定位一次,默认为false
        locationOption.setOnceLocation(true);
        // With once-location on, the listener gets a single result. This option asks the client to
        // make that single result its latest fix.
        locationOption.setOnceLocationLatest(true);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 初始化定位信息
     */
    private void initLocationProviders() {
        //获取系统定位服务
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers. It is taken once here and used later by
        // checkLocationSettings.
        enabledProviders = locationManager.getProviders(true);
        enabledProviders.contains(LocationManager.GPS_PROVIDER);
        enabledProviders.contains(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 导航对话框
     */
    private void showNavigationDialog(final double lat, final double lng, final String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_zhuhu_type, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView baidu = view.findViewById(R.id.baidu);
        TextView gaode = view.findViewById(R.id.gaode);
        TextView cancle = view.findViewById(R.id.cancle);
        final Dialog dialog = builder.create();
        // The transparent window background lets only the inflated layout show.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
        dialog.show();
        // Width, height and gravity are written after show(), so they replace the layout the
        // window takes on when shown.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        baidu.setOnClickListener(v -> MapNavigator.navigateToBaidu(context, lat, lng));
        gaode.setOnClickListener(v -> {
            // 开始导航
            MapNavigator.navigateToAmap(context, lat, lng, 1, 0, name);
        });
        cancle.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * No memberId extra is added, so the map opens with memberId -1 and lists devices through
     * getGovDeviceList filtered by this flag.
     */
    public static void startWithFlag(Context context, int flag) {
        Intent intent = new Intent(context, DeviceMapActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * No flag extra is added, so mode is 0. Any memberId other than -1 routes loading to
     * loadDevicesByMember, while passing -1 behaves like startWithFlag with flag 0.
     */
    public static void startWithMemberId(Context context, long memberId) {
        Intent intent = new Intent(context, DeviceMapActivity.class);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    /**
     * Order matters here. Providers are read first for later permission results, and the extras
     * are read before loadDevices uses mode and memberId. The map is configured and the marker
     * click listener set before devices are requested.
     */
    @Override
    protected void initViews() {
        initLocationProviders();
        mode = getIntent().getIntExtra("flag", 0);
        memberId = getIntent().getLongExtra("memberId", -1);
        tvToolbarTitle.setText("地图模式");
        tvToolbarRight.setText("切换到列表模式");
        aMap = mMapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        aMap.setMyLocationStyle(myLocationStyle);
        // Turns on the map's own location layer. Its fixes are delivered to onMyLocationChange,
        // separately from locationClient's listener.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(DeviceMapActivity.this);
        aMap.getUiSettings().setAllGesturesEnabled(true);//所有手势全部可用
        aMap.getUiSettings().setZoomGesturesEnabled(true);//设置地图手势中的缩放手势开启,其他的都可以进入对应的方法进行设置，不做过多解释
        aMap.getUiSettings().setScrollGesturesEnabled(true);
        aMap.getUiSettings().setRotateGesturesEnabled(true);
        aMap.getUiSettings().setTiltGesturesEnabled(true);
        startLocation();
        AMap.OnMarkerClickListener listener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LatLng latLng = marker.getPosition();
                Log.i("DeviceMap", "onMarkerClick" + latLng.toString());
                showNavigationDialog(latLng.latitude, latLng.longitude, marker.getTitle());
                // Returning true marks the tap as handled, so the map skips its default marker
                // response and only the navigation dialog appears.
                return true;
            }
        };
        aMap.setOnMarkerClickListener(listener);
        loadDevices();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_map;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Teardown runs request, then map view, then location client. The null checks cover steps
        // that never started: the member path stores no Disposable, and client creation can fail.
        super.onDestroy();
        if (devicesDisposable != null) {
            devicesDisposable.dispose();
        }
        mMapView.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }


    @Override
    public void onMyLocationChange(Location location) {
        // 定位回调监听
        if (location != null) {
            Log.e("amap",
                    "onMyLocationChange 定位成功， lat: " + location.getLatitude()
                            + " lon: " + location.getLongitude());
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                // A key missing from the bundle reads as 0 for the ints and null for errorInfo.
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                // 定位类型，可能为GPS WIFI等，具体可以参考官网的定位SDK介绍
                int locationType = bundle.getInt("locationType");

                Log.e("amap", "定位信息， code: " + errorCode
                        + " errorInfo: " + errorInfo + " locationType: " + locationType);
            } else {
                Log.e("amap", "定位信息， bundle is null ");

            }
        } else {
            Log.e("amap", "定位失败");
        }
    }

    /**
     * The MapView gets pause and resume together with the activity, matching onCreate and
     * onDestroy, so its rendering follows the screen's visibility.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is passed on, and checkLocationSettings filters on request code
        // 100.
        checkLocationSettings(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }


    /**
     * Forwards whichever selector this screen was opened with, flag when memberId is -1 and
     * memberId otherwise, so the list shows the same devices. This activity is not finished, so
     * back returns to the map.
     */
    @OnClick({R.id.tv_toolbar_right})
    public void onViewClicked() {
        Intent intent = new Intent(context, DeviceListActivity.class);
        if (memberId == -1) {
            intent.putExtra("flag", mode);
        } else {
            intent.putExtra("memberId", memberId);
        }
        startActivity(intent);
    }
}

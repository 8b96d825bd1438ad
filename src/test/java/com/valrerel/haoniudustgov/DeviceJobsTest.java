/*
 * Robolectric tests that drive the device screens against the server behind ApiClient and check
 * what each screen shows against what the same API returns. A test usually logs in, moves between
 * screens by tapping views and taking the next started activity, then waits with waitFor for the
 * asynchronous load before it asserts. The helpers search and detail chain these steps so that a
 * test can start on one device's detail screen. pull and refreshShowsNoStaleRows start a
 * SmartRefreshLayout load and wait until its state is back to None. Expected values are fetched in
 * the test itself, so they follow whatever the server holds, and some tests add reports to it.
 */
package com.valrerel.haoniudustgov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valrerel.haoniudustgov.activity.AddCheckActivity;
import com.valrerel.haoniudustgov.activity.CheckListActivity;
import com.valrerel.haoniudustgov.activity.DeviceDetailActivity;
import com.valrerel.haoniudustgov.activity.DeviceListActivity;
import com.valrerel.haoniudustgov.activity.DeviceMapActivity;
import com.valrerel.haoniudustgov.activity.ExcessiveRecordActivity;
import com.valrerel.haoniudustgov.activity.H5Activity;
import com.valrerel.haoniudustgov.activity.SearchActivity;
import com.valrerel.haoniudustgov.activity.YunweiListActivity;
import com.valrerel.haoniudustgov.adapter2.ItemTypeFactoryImpl;
import com.valrerel.haoniudustgov.config.MyApplication;
import com.valrerel.haoniudustgov.model.DeviceDetailInfo;
import com.valrerel.haoniudustgov.model.DevicesResp;
import com.valrerel.haoniudustgov.model.ItemCheck;
import com.valrerel.haoniudustgov.model.ItemClean;
import com.valrerel.haoniudustgov.model.ItemExcessive;
import com.valrerel.haoniudustgov.model.ItemImg;
import com.valrerel.haoniudustgov.model.ItemInspect;
import com.valrerel.haoniudustgov.model.ItemInspectRecord;
import com.valrerel.haoniudustgov.model.ItemMyDevice;
import com.valrerel.haoniudustgov.model.ItemNotice;
import com.valrerel.haoniudustgov.model.ItemRank;
import com.valrerel.haoniudustgov.model.ItemSelectCity;
import com.valrerel.haoniudustgov.model.ItemShowImg;
import com.valrerel.haoniudustgov.model.ItemTask;
import com.valrerel.haoniudustgov.model.ItemYunwei;
import com.valrerel.haoniudustgov.model.PopBean;
import com.valrerel.haoniudustgov.model.PopSortBean;
import com.valrerel.haoniudustgov.model.ShareItem;
import com.valrerel.haoniudustgov.model.Visitable;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.ApiService;
import com.valrerel.haoniudustgov.viewholder.CheckViewHolder;
import com.valrerel.haoniudustgov.viewholder.CleanViewHolder;
import com.valrerel.haoniudustgov.viewholder.ExcessiveViewHolder;
import com.valrerel.haoniudustgov.viewholder.ImgViewHolder;
import com.valrerel.haoniudustgov.viewholder.InspectRecordViewHolder;
import com.valrerel.haoniudustgov.viewholder.InspectViewHolder;
import com.valrerel.haoniudustgov.viewholder.MyDeviceViewHolder;
import com.valrerel.haoniudustgov.viewholder.NoticeViewHolder;
import com.valrerel.haoniudustgov.viewholder.PopSortViewHolder;
import com.valrerel.haoniudustgov.viewholder.PopViewHolder;
import com.valrerel.haoniudustgov.viewholder.RankViewHolder;
import com.valrerel.haoniudustgov.viewholder.SelectCityViewHolder;
import com.valrerel.haoniudustgov.viewholder.ShareViewHolder;
import com.valrerel.haoniudustgov.viewholder.ShowImgViewHolder;
import com.valrerel.haoniudustgov.viewholder.TaskViewHolder;
import com.valrerel.haoniudustgov.viewholder.YunweiViewHolder;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cc.shinichi.library.view.ImagePreviewActivity;

/** Jobs 6-9: home counts, device search, map, list, detail, check reports, records, pollution rank. */
public class DeviceJobsTest extends JobTestBase {

    /**
     * Tests call the API directly, and synchronously, to get the values a screen is expected to
     * show.
     */
    private static ApiService api() {
        return ApiClient.getApiService();
    }

    /**
     * Casts the view to TextView, so the id must name a TextView in that activity's layout, or the
     * cast or the getText call fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts the items the adapter holds, not the views the list has laid out;
     * refreshShowsNoStaleRows compares the two.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Calls shownRows for its effect on the list and returns that same list, so it can be chained
     * into texts(...) or getChildAt(...).
     */
    private static RecyclerView laidOut(RecyclerView list) {
        shownRows(list);
        return list;
    }

    /**
     * With more set to true it starts a load-more, otherwise a refresh. The assertion fails if the
     * layout refuses to start the load. Waiting for RefreshState.None makes the caller's next
     * assertion see the finished reply.
     */
    private static void pull(SmartRefreshLayout layout, boolean more) {
        assertTrue(more ? layout.autoLoadMore() : layout.autoRefresh());
        waitFor(() -> layout.getState() == RefreshState.None);
    }

    /** Pulls to refresh and, before the reply comes, checks that the list shows no row its adapter no longer holds. */
    private static void refreshShowsNoStaleRows(SmartRefreshLayout layout, RecyclerView list) {
        // Lays out the current rows first, so there are views that could go stale once the refresh
        // clears the data.
        shownRows(list);
        assertTrue(layout.autoRefresh());
        // Runs right after autoRefresh and before any reply is handled, so the only thing it can
        // catch is views left over for rows the adapter no longer holds.
        assertEquals(rows(list), shownRows(list));
        waitFor(() -> layout.getState() == RefreshState.None);
    }

    /**
     * Asks for page 1 with a page size of 1000, so one call returns every report of the device.
     * Items come back untyped and are read as maps by the callers, for example get("personName").
     */
    private static List<?> reports(String deviceNo) throws IOException {
        return (List<?>) api().getReportList(deviceNo, 1, 1000).execute().body().getData();
    }

    /** The list shows every device's name, and a tap on the row at position opens that device's detail. */
    private static void showsAllAndOpens(Activity from, RecyclerView list, List<ItemMyDevice> devices, int position) {
        // The contains check passes only when each name appears in the text gathered from the
        // laid-out list.
        String shown = texts(laidOut(list));
        for (ItemMyDevice device : devices) {
            assertTrue(shown, shown.contains(device.getDeviceName()));
        }
        // position is used as a child index. It matches the adapter position only while the first
        // row is the first child, as it is on a list that has not been scrolled.
        tap(list.getChildAt(position).findViewById(R.id.root_view));
        // peek, unlike get, leaves the intent queued, so the following next call can still use it.
        ItemMyDevice opened = (ItemMyDevice) shadowOf(from).peekNextStartedActivity().getSerializableExtra("itemMyDevice");
        assertEquals(devices.get(position).getDeviceNo(), opened.getDeviceNo());
        next(from, DeviceDetailActivity.class);
    }

    /**
     * Returns as soon as the search is tapped, without waiting for results. Callers wait on the
     * row count themselves.
     */
    private static SearchActivity search(MainActivity main, String keyword) {
        tap(main.findViewById(R.id.right_view));
        SearchActivity search = next(main, SearchActivity.class);
        ((TextView) search.findViewById(R.id.et_keyword)).setText(keyword);
        tap(search.findViewById(R.id.tv_search));
        return search;
    }

    /**
     * Searches for the exact device number and expects exactly one row. It then waits until the
     * detail shows that number, which means the device data has loaded. For example,
     * detail("YC2023001") ends on that device's detail screen.
     */
    private static DeviceDetailActivity detail(String deviceNo) {
        SearchActivity search = search(login(), deviceNo);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 1);
        tap(laidOut(list).getChildAt(0).findViewById(R.id.root_view));
        DeviceDetailActivity detail = next(search, DeviceDetailActivity.class);
        waitFor(() -> text(detail, R.id.device_no).equals(deviceNo));
        return detail;
    }

    @Test // job 6: home shows the server's counts; tiles open the map by status; 搜索 opens the search
    public void homeCountsTilesAndSearch() {
        // Status 0 is the call whose counts fill the home screen. The total is shown as a bare
        // number, and the three status counts are shown with the 台 suffix.
        MainActivity main = login();
        // Waits until the total is not empty, because the counts arrive after login returns.
        waitFor(() -> text(main, R.id.total_num).length() > 0);
        DevicesResp counts = api().getGovDeviceList(MyApplication.getLoginUserId(), 0).blockingFirst().getData();
        assertEquals(String.valueOf(counts.getAllCount()), text(main, R.id.total_num));
        assertEquals(counts.getNormalCount() + "台", text(main, R.id.zc_num));
        assertEquals(counts.getAlarmStatusCount() + "台", text(main, R.id.cbbj_num));
        assertEquals(counts.getTimeoutStatusCount() + "台", text(main, R.id.offline_num));
        // Index order matters: each tile is expected to start DeviceMapActivity with its own index
        // as the flag extra, so normal is 0, over alarm is 1 and offline is 2.
        int[] tiles = {R.id.normal_view, R.id.over_alarm_view, R.id.offline_alarm_view};
        for (int flag = 0; flag < tiles.length; flag++) {
            tap(main.findViewById(tiles[flag]));
            // get, not peek, removes each intent, so every pass of the loop reads the intent its
            // own tap started.
            Intent map = shadowOf(main).getNextStartedActivity();
            assertEquals(DeviceMapActivity.class.getName(), map.getComponent().getClassName());
            assertEquals(flag, map.getIntExtra("flag", -1));
        }
        tap(main.findViewById(R.id.right_view));
        next(main, SearchActivity.class);
    }

    @Test // job 7: a typed keyword lists the matching devices; a row opens its detail
    public void searchListsDevicesAndOpensDetail() throws IOException {
        SearchActivity search = search(login(), "扬尘");
        // The same keyword is sent straight to the API to get the expected device list.
        List<ItemMyDevice> found = api().searchNew(MyApplication.getLoginUserId(), "扬尘").execute().body().getData().getDtoList();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == found.size());
        // Checked after the rows match, so that the tap on position 1 below has a second row to
        // hit.
        assertTrue(found.size() > 1);
        showsAllAndOpens(search, list, found, 1);
    }

    @Test // job 7: the over-limit map shows the server's devices as markers; a marker offers navigation; 切换到列表模式 keeps the status
    public void mapMarkersNavigationAndSwitchToList() {
        MainActivity main = login();
        tap(main.findViewById(R.id.over_alarm_view));
        DeviceMapActivity map = next(main, DeviceMapActivity.class);
        // Status 1 gives the over-limit devices, the same flag the over_alarm_view tile passes.
        List<ItemMyDevice> over = api().getGovDeviceList(MyApplication.getLoginUserId(), 1).blockingFirst().getData().getList();
        MapView mapView = map.findViewById(R.id.map);
        // Markers are counted as children of the MapView, one for each device.
        waitFor(() -> mapView.getChildCount() == over.size());
        for (int i = 0; i < over.size(); i++) {
            // Children are compared by index, so marker order must follow the server's list order,
            // with each marker's content description set to its device name.
            assertEquals(over.get(i).getDeviceName(), mapView.getChildAt(i).getContentDescription());
        }
        CameraPosition camera = mapView.getMap().getCameraPosition();
        // The camera is expected to centre on the first device's latitude and to use a tilt of 30.
        assertEquals(Double.parseDouble(over.get(0).getLat()), camera.target.latitude, 1e-9);
        assertEquals(30f, camera.tilt, 0f);
        tap(mapView.getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("高德地图"));
        // No map app is installed yet, so this tap is expected to fall back to an ACTION_VIEW
        // intent whose data holds the longitude and then the latitude.
        tap(dialog.findViewById(R.id.gaode));
        Intent navigation = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // Both values pass through Double.parseDouble, so "113.650" and "34.760" are matched as
        // "113.65,34.76".
        assertTrue(navigation.getDataString(), navigation.getDataString().contains(Double.parseDouble(over.get(0).getLng()) + "," + Double.parseDouble(over.get(0).getLat())));
        // After a package with this name is installed, the same tap must target that package
        // directly.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(map.getPackageManager()).installPackage(amap);
        tap(dialog.findViewById(R.id.gaode));
        assertEquals(amap.packageName, shadowOf(map).getNextStartedActivity().getPackage());
        tap(map.findViewById(R.id.tv_toolbar_right));
        // Switching to list mode carries flag 1 from this over-limit map on to DeviceListActivity.
        assertEquals(1, shadowOf(map).peekNextStartedActivity().getIntExtra("flag", -1));
        next(map, DeviceListActivity.class);
    }

    @Test // job 7: the normal devices' list fills, refreshes in place (no stale rows before the reply), loads more without repeating the devices and opens a detail
    public void deviceListRefreshLoadMoreAndDetail() {
        MainActivity main = login();
        tap(main.findViewById(R.id.normal_view));
        DeviceMapActivity map = next(main, DeviceMapActivity.class);
        tap(map.findViewById(R.id.tv_toolbar_right));
        DeviceListActivity devices = next(map, DeviceListActivity.class);
        // Status 0 lists the normal devices, the same flag the normal_view tile passes.
        List<ItemMyDevice> normal = api().getGovDeviceList(MyApplication.getLoginUserId(), 0).blockingFirst().getData().getList();
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = devices.findViewById(R.id.srl_fragment_me);
        waitFor(() -> rows(list) == normal.size());
        // Afterwards the count must equal the server's count again. A refresh that appended
        // instead of replacing would double it.
        refreshShowsNoStaleRows(refresh, list);
        assertEquals(normal.size(), rows(list));
        // The whole list fits on the first page, so a load-more must add nothing, and repeated
        // devices would raise the count.
        pull(refresh, true);
        assertEquals(normal.size(), rows(list));
        showsAllAndOpens(devices, list, normal, 0);
    }

    @Test // job 7: the detail shows the server's readings and banner; its links open the H5 page, the banner page and the record screens
    public void detailReadingsBannerAndLinks() throws IOException {
        DeviceDetailActivity detail = detail("YC2023001");
        DeviceDetailInfo info = api().getDeviceDataV1("YC2023001").execute().body().getData();
        assertEquals(info.getDeviceData().getPm25(), text(detail, R.id.tv_pm25));
        assertEquals(info.getDeviceData().getWindDirectionName(), text(detail, R.id.tv_cloud_direction));
        assertEquals(info.getDeviceInfo().getDeviceName(), text(detail, R.id.device_name));
        // The label is chosen by isIsOnline, one of two fixed strings.
        assertEquals(info.getDeviceInfo().isIsOnline() ? "在线" : "离线", text(detail, R.id.online_status));

        List<?> banners = (List<?>) api().getBusinessBanner().execute().body().getData();
        // The first child of the Banner is taken to be its ViewPager.
        ViewPager pager = (ViewPager) ((Banner) detail.findViewById(R.id.banner)).getChildAt(0);
        // Waits until the pager has an adapter holding one page for each banner the API returns.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == banners.size());
        // Measures and lays out the pager by hand at 1080 by 400, so that it has a laid-out page
        // to tap.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        tap(pager.getChildAt(0));
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The first banner's contentUrl entry must be exactly the data of the ACTION_VIEW intent.
        assertEquals(((Map<?, ?>) banners.get(0)).get("contentUrl"), page.getDataString());

        tap(detail.findViewById(R.id.device_detail_btn));
        // Only the end of the URL is checked: it must end with the device number as its deviceNo
        // query value.
        assertTrue(shadowOf(detail).peekNextStartedActivity().getStringExtra(H5Activity.PARAM_URL).endsWith("deviceNo=YC2023001"));
        next(detail, H5Activity.class);
        // Both record screens and the report list must receive the device number as the deviceNo
        // string extra.
        tap(detail.findViewById(R.id.rl_chaobiao_record));
        assertEquals("YC2023001", shadowOf(detail).peekNextStartedActivity().getStringExtra("deviceNo"));
        next(detail, ExcessiveRecordActivity.class);
        tap(detail.findViewById(R.id.rl_yunwei_record));
        assertEquals("YC2023001", shadowOf(detail).peekNextStartedActivity().getStringExtra("deviceNo"));
        next(detail, YunweiListActivity.class);
        assertEquals("检测报告", text(detail, R.id.tv_toolbar_right));
        tap(detail.findViewById(R.id.tv_toolbar_right));
        assertEquals("YC2023001", shadowOf(detail).peekNextStartedActivity().getStringExtra("deviceNo"));
        next(detail, CheckListActivity.class);
    }

    @Test // job 7: 检测报告 lists the reports; a committed new one is stored and shown when the list reloads
    public void checkReportAddedAndListReloads() throws IOException {
        DeviceDetailActivity detail = detail("YC2023001");
        tap(detail.findViewById(R.id.tv_toolbar_right));
        CheckListActivity checks = next(detail, CheckListActivity.class);
        RecyclerView list = checks.findViewById(R.id.recycler_view);
        // The number of reports is read before the list is opened, so it matches what the list
        // loads.
        int before = reports("YC2023001").size();
        // The list shows at most one page of 20. For example, 23 reports show 20 rows and 5
        // reports show 5.
        waitFor(() -> rows(list) == Math.min(before, 20));
        tap(checks.findViewById(R.id.tv_toolbar_right));
        // Peeks the for-result request, because its intent is needed later to deliver
        // AddCheckActivity's result back.
        ShadowActivity.IntentForResult request = shadowOf(checks).peekNextStartedActivityForResult();
        AddCheckActivity add = next(checks, AddCheckActivity.class);
        assertEquals("YC2023001", text(add, R.id.mDeviceNoTextView));
        // nanoTime makes the name unique, so the later checks find this report and not an older
        // one.
        String name = "质检员" + System.nanoTime();
        ((TextView) add.findViewById(R.id.mCheckNameTextView)).setText(name);
        ((TextView) add.findViewById(R.id.mCheckDescribeTextView)).setText("与便携仪比对一致");
        tap(add.findViewById(R.id.commitButton));
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The new report must be first in the API list, read back as a map.
        assertEquals(name, ((Map<?, ?>) reports("YC2023001").get(0)).get("personName"));
        // Robolectric does not pass the result between activities on its own, so it is handed to
        // CheckListActivity by hand with the original request intent.
        shadowOf(checks).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Waits until the reloaded list shows the new name.
        waitFor(() -> texts(laidOut(list)).contains(name));
    }

    @Test // job 8: over-limit records with the threshold panel; a refresh replaces the rows (no stale rows before the reply), an empty later page keeps them
    public void excessiveRecordsThresholdsAndPaging() throws IOException {
        DeviceDetailActivity detail = detail("YC2023002");
        tap(detail.findViewById(R.id.rl_chaobiao_record));
        ExcessiveRecordActivity records = next(detail, ExcessiveRecordActivity.class);
        // Fetches page 1 with a page size of 20 for the expected rows.
        List<ItemExcessive> expected = api().getExcessiveRecords("YC2023002", 1, 20).execute().body().getData();
        RecyclerView list = records.findViewById(R.id.recycler_view1);
        waitFor(() -> rows(list) == expected.size());
        // Between 1 and 19 records means one page holds all of them, so a later load-more has
        // nothing to add.
        assertTrue(expected.size() > 0 && expected.size() < 20);
        // The threshold panel is checked against the first record's factor map.
        ItemExcessive.DetectionFactorMapBean factors = expected.get(0).getDetectionFactorMap();
        // openCloseType 1 gives the 开 suffix, and any other value gives 关.
        assertEquals(factors.getPm25().getOpenCloseType() == 1 ? "PM2.5(开)" : "PM2.5(关)", text(records, R.id.tv_pm25_switch));
        // The range is lower～upper. For example, a lower limit of 0 and an upper limit of 75 give
        // "0～75".
        assertEquals(factors.getPm25().getLowerLimit() + "～" + factors.getPm25().getUpperLimit(), text(records, R.id.tv_pm25));
        assertEquals(factors.getTemperature().getOpenCloseType() == 1 ? "温度(开)" : "温度(关)", text(records, R.id.tv_temperature_switch));
        assertTrue(texts(laidOut(list)).contains(expected.get(0).getCreateTime()));
        SmartRefreshLayout refresh = records.findViewById(R.id.srl_fragment_me);
        refreshShowsNoStaleRows(refresh, list);
        assertEquals(expected.size(), rows(list));
        // Load-more past the last page must keep the rows and leave the refresh layout visible,
        // not swap it for an empty view.
        pull(refresh, true);
        assertEquals(expected.size(), rows(list));
        assertEquals(View.VISIBLE, refresh.getVisibility());
    }

    @Test // job 8: maintenance records with image grids; tapping an image opens the viewer at it
    public void maintenanceRecordsOpenImageViewer() throws IOException {
        DeviceDetailActivity detail = detail("YC2023001");
        tap(detail.findViewById(R.id.rl_yunwei_record));
        YunweiListActivity yunwei = next(detail, YunweiListActivity.class);
        List<ItemYunwei> expected = api().getInspectListNoAuth("YC2023001").execute().body().getData().getList();
        RecyclerView list = yunwei.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == expected.size());
        laidOut(list);
        // Finds the first record whose imgs string has a comma, that is, at least two images, so
        // that a second cell exists to tap. If no record has one, the loop runs off the end of the
        // list and throws.
        int row = 0;
        while (!expected.get(row).getImgs().contains(",")) {
            row++;
        }
        // For example, "a.png,b.png" splits into two URLs, and the grid must have exactly two
        // cells.
        List<String> images = Arrays.asList(expected.get(row).getImgs().split(","));
        assertTrue(texts(list.getChildAt(row)).contains(expected.get(row).getContent()));
        RecyclerView grid = list.getChildAt(row).findViewById(R.id.recycler_view);
        assertEquals(images.size(), rows(grid));
        // Taps the second cell, so the viewer must open at index 1 with the whole URL list.
        tap(laidOut(grid).getChildAt(1).findViewById(R.id.root_view));
        Intent viewer = shadowOf(yunwei).peekNextStartedActivity();
        assertEquals(1, viewer.getIntExtra("index", -1));
        assertEquals(images, viewer.getStringArrayListExtra("originUrls"));
        next(yunwei, ImagePreviewActivity.class);
    }

    @Test // job 9: the rank tab lists companies in the server's order, once after a load-more and a pull (scrolled before its reply); the sort menu shows the choice; a row opens that company's map
    public void pollutionRankSortAndCompanyMap() throws IOException {
        MainActivity main = login();
        tap(main.findViewById(R.id.rb_tab_three));
        // The rank tab adds its fragment with the tag IndexFragment3 asynchronously, so the test
        // waits for it before reading its view.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("IndexFragment3") != null);
        View rank = main.getSupportFragmentManager().findFragmentByTag("IndexFragment3").getView();
        List<ItemRank> expected = api().getPollutionRank(MyApplication.getLoginUserId()).execute().body().getData();
        RecyclerView list = rank.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == expected.size());
        SmartRefreshLayout refresh = rank.findViewById(R.id.mRefreshLayout);
        // A load-more must not repeat companies, so the count stays at the server's count.
        pull(refresh, true);
        assertEquals(expected.size(), rows(list));
        // A pull with a scroll before its reply must also leave the count unchanged.
        refreshWhileScrolling(refresh, list);
        assertEquals(expected.size(), rows(list));
        laidOut(list);
        for (int i = 0; i < expected.size(); i++) {
            // Rank numbers are 1-based, so child i shows i + 1. Names carry the fixed prefix.
            assertEquals(String.valueOf(i + 1), ((TextView) list.getChildAt(i).findViewById(R.id.no)).getText().toString());
            assertEquals("企业名称：" + expected.get(i).getName(), ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        View sortLayout = rank.findViewById(R.id.sort_layout);
        TextView current = rank.findViewById(R.id.current_sort_content);
        TextView sort2 = rank.findViewById(R.id.sort2);
        // Tapping the current sort opens the menu. Picking sort2 copies its text into the current
        // label and closes the menu.
        tap(current);
        assertEquals(View.VISIBLE, sortLayout.getVisibility());
        tap(sort2);
        assertEquals(sort2.getText().toString(), current.getText().toString());
        assertEquals(View.GONE, sortLayout.getVisibility());

        // The second company is used, and its id must reach DeviceMapActivity as the memberId long
        // extra.
        ItemRank company = expected.get(1);
        tap(list.getChildAt(1).findViewById(R.id.root_view));
        assertEquals(company.getId(), shadowOf(main).peekNextStartedActivity().getLongExtra("memberId", -1));
        DeviceMapActivity map = next(main, DeviceMapActivity.class);
        MapView mapView = map.findViewById(R.id.map);
        // One marker is expected for each of the company's devices, as counted by deviceSum.
        waitFor(() -> mapView.getChildCount() == company.getDeviceSum());
        // A set of names is used because marker order is not checked here, only that every marker
        // belongs to the company.
        Set<String> names = new HashSet<>();
        for (ItemRank.DeviceListBean device : company.getDeviceList()) {
            names.add(device.getDeviceName());
        }
        for (int i = 0; i < mapView.getChildCount(); i++) {
            assertTrue(names.contains(mapView.getChildAt(i).getContentDescription().toString()));
        }
    }

    @Test // rule: a new search replaces the old results; a search matching nothing says so
    public void searchReplacesResultsAndSaysWhenNothingFound() {
        SearchActivity search = search(login(), "扬尘");
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Waits for more than one row, so that the exact-number search below visibly replaces the
        // results.
        waitFor(() -> rows(list) > 1);
        ((TextView) search.findViewById(R.id.et_keyword)).setText("YC2023003");
        tap(search.findViewById(R.id.tv_search));
        // The row count must drop to exactly one, which shows the new results replace the old ones
        // instead of being appended to them.
        waitFor(() -> rows(list) == 1);
        ((TextView) search.findViewById(R.id.et_keyword)).setText("不存在的设备");
        tap(search.findViewById(R.id.tv_search));
        // A keyword that matches nothing must clear the list and show the not-found toast.
        waitFor(() -> rows(list) == 0);
        assertEquals("未找到相关设备", ShadowToast.getTextOfLatestToast());
    }

    @Test // rule: a check report with an empty field is refused; the report list's first page replaces, a later page appends
    public void checkReportsRefuseEmptyFieldsAndPage() throws IOException {
        // This device is used so that the reports added here do not affect the other tests'
        // devices.
        DeviceDetailActivity detail = detail("YC2023003");
        int before = reports("YC2023003").size();
        tap(detail.findViewById(R.id.tv_toolbar_right));
        CheckListActivity checks = next(detail, CheckListActivity.class);
        tap(checks.findViewById(R.id.tv_toolbar_right));
        AddCheckActivity add = next(checks, AddCheckActivity.class);
        ((TextView) add.findViewById(R.id.mCheckNameTextView)).setText("质检员");
        ((TextView) add.findViewById(R.id.mCheckDescribeTextView)).setText("   ");
        tap(add.findViewById(R.id.commitButton));
        assertEquals("请将检测报告内容填写完整", ShadowToast.getTextOfLatestToast());
        // The report count is unchanged, so the refused report never reached the server.
        assertEquals(before, reports("YC2023003").size());

        // Adds reports through the API until there are 25, so the list needs two pages. If there
        // are already 25 or more, the loop adds none.
        for (int i = before; i < 25; i++) {
            api().monitorReport("YC2023003", "质检员" + i, "分页检测").execute();
        }
        int total = reports("YC2023003").size();
        RecyclerView list = checks.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = checks.findViewById(R.id.srl_fragment_me);
        // A refresh shows the first page of 20. Load-more then appends the rest, for example 20 +
        // 5 = 25. A second refresh drops back to 20, replacing the rows instead of adding to them.
        pull(refresh, false);
        assertEquals(20, rows(list));
        pull(refresh, true);
        assertEquals(total, rows(list));
        pull(refresh, false);
        assertEquals(20, rows(list));
    }

    @Test // rule: a device with no records shows the empty view on both record screens
    public void recordsOfDeviceWithoutAnyShowEmptyView() {
        DeviceDetailActivity detail = detail("YC2023004");
        tap(detail.findViewById(R.id.rl_chaobiao_record));
        ExcessiveRecordActivity records = next(detail, ExcessiveRecordActivity.class);
        // A device with no excessive records must show the empty view and hide the refresh layout.
        waitFor(() -> records.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.findViewById(R.id.srl_fragment_me).getVisibility());
        // The maintenance screen is started from the same detail activity, which is still open
        // under the records screen.
        tap(detail.findViewById(R.id.rl_yunwei_record));
        YunweiListActivity yunwei = next(detail, YunweiListActivity.class);
        waitFor(() -> yunwei.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // The maintenance list must also hold no rows at all.
        assertEquals(0, rows(yunwei.findViewById(R.id.recycler_view)));
    }

    @Test // rule: ItemTypeFactoryImpl gives every Visitable model its own row layout and holder
    public void itemTypeFactoryGivesEachModelItsHolder() {
        // Each model is paired with the holder class the factory must create for it.
        ItemTypeFactoryImpl factory = new ItemTypeFactoryImpl();
        Object[][] cases = {
                {new ItemCheck(), CheckViewHolder.class}, {new ItemClean(), CleanViewHolder.class},
                {new ItemExcessive(), ExcessiveViewHolder.class}, {new ItemImg(), ImgViewHolder.class},
                {new ItemInspect(), InspectViewHolder.class}, {new ItemInspectRecord(), InspectRecordViewHolder.class},
                {new ItemMyDevice(), MyDeviceViewHolder.class}, {new ItemNotice(), NoticeViewHolder.class},
                {new PopBean(), PopViewHolder.class}, {new ItemRank(), RankViewHolder.class},
                {new ItemSelectCity(), SelectCityViewHolder.class}, {new ShareItem(), ShareViewHolder.class},
                {new ItemShowImg(), ShowImgViewHolder.class}, {new PopSortBean(), PopSortViewHolder.class},
                {new ItemTask(), TaskViewHolder.class}, {new ItemYunwei(), YunweiViewHolder.class}};
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        List<Integer> layouts = new ArrayList<>();
        for (Object[] c : cases) {
            // type(factory) returns a layout id. The id serves as the view type and is the layout
            // that gets inflated.
            int type = ((Visitable) c[0]).type(factory);
            // No two models may share a layout id, because the factory tells them apart by the id
            // alone.
            assertFalse(layouts.contains(type));
            layouts.add(type);
            // Inflates the real layout, so each holder is built on the row it binds.
            View row = LayoutInflater.from(parent.getContext()).inflate(type, parent, false);
            assertEquals(c[1], factory.createHolder(type, row).getClass());
        }
        // A layout id the factory does not map must throw IllegalArgumentException instead of
        // returning a holder.
        assertThrows(IllegalArgumentException.class, () -> factory.createHolder(R.layout.item_sign_record, parent));
    }
}

/*
 * Robolectric tests for signing in at a device by scanning its code, for submitting and listing
 * inspections, for clean records, and for components started in bare hosts: two list fragments,
 * the region pickers, and a letter-sorted adapter with its group-header decoration. Most
 * activities are built directly with Robolectric.buildActivity from intents that carry deviceId or
 * deviceNo, rather than reached by tapping. Camera and scanner flows are simulated: the test calls
 * the permission result itself, captures the intent started for a result, and feeds a result back
 * with receiveResult. scan, addCameraPhoto and takePhoto wrap these steps, and idle drains the
 * main looper between them.
 */
package com.valrerel.haoniudustgov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valrerel.haoniudustgov.activity.CleanListActivity;
import com.valrerel.haoniudustgov.activity.InspectCommitActivity;
import com.valrerel.haoniudustgov.activity.InspectDetailActivity;
import com.valrerel.haoniudustgov.activity.InspectListActivity;
import com.valrerel.haoniudustgov.activity.InspectRecordActivity;
import com.valrerel.haoniudustgov.activity.SignRecordActivity;
import com.valrerel.haoniudustgov.adapter.AZSortedAdapter;
import com.valrerel.haoniudustgov.adapter.GroupHeaderDecoration;
import com.valrerel.haoniudustgov.base.BaseFragment;
import com.valrerel.haoniudustgov.event.RefreshInspectEvent;
import com.valrerel.haoniudustgov.fragment.IndexFragment2;
import com.valrerel.haoniudustgov.fragment.ZixunFragment;
import com.valrerel.haoniudustgov.model.AZItemEntity;
import com.valrerel.haoniudustgov.model.Province;
import com.valrerel.haoniudustgov.util.ImageUtils;
import com.valrerel.haoniudustgov.view.CityPopupWindow;
import com.valrerel.haoniudustgov.view.StreetPopupWindow;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

/** Sign records, inspections, clean records, and the components a host starts (messages, dispatch tasks, region pickers, letter groups). */
public class InspectJobsTest extends JobTestBase {

    /**
     * Tests build a device code by appending a device number to this prefix, for example
     * CODE_PREFIX + "YC2023004". A URL on another host is used as the code that is not a device
     * code.
     */
    private static final String CODE_PREFIX = "https://scan.example/deviceDetail.html?deviceNo=";

    // Job 11: the me tab opens the sign records; scanning a device code signs there and the list reloads with it.
    @Test
    public void scanSignsAtDeviceAndListReloads() {
        MainActivity main = login();
        // idle lets the tab switch finish, so the sigh view of the me tab can be clicked.
        main.findViewById(R.id.rb_tab_four).performClick();
        idle();
        main.findViewById(R.id.sigh).performClick();
        SignRecordActivity sign = next(main, SignRecordActivity.class);
        RecyclerView list = sign.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        int before = list.getAdapter().getItemCount();
        // Lays out the first row, so the list already has views when the scan empties it for the
        // reload.
        row(list, 0);

        scan(sign, CODE_PREFIX + "YC2023004");
        waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list is emptied for the reload: it shows only what its adapter holds.
        assertEquals(list.getAdapter().getItemCount(), shownRows(list));
        // Exactly one new row appears, and it must be first, with the device number and the office
        // name.
        waitFor(() -> list.getAdapter().getItemCount() == before + 1);
        String first = texts(row(list, 0));
        assertTrue(first, first.contains("YC2023004") && first.contains("金水区环保局"));
    }

    // Sign rules: a code that is no device code is refused before the server; an unknown device gets the server's refusal.
    @Test
    public void signRefusesForeignAndUnknownCodes() {
        login();
        // The sign records screen is built directly after login, because only its own behaviour is
        // tested here.
        SignRecordActivity sign = Robolectric.buildActivity(SignRecordActivity.class).setup().get();
        RecyclerView list = sign.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        int before = list.getAdapter().getItemCount();

        scan(sign, "https://other.example/page?id=YC2023001");
        // No waitFor here: a code that is not a device code is refused before any server call, so
        // the toast is already shown.
        assertEquals("非设备二维码，无法签到", ShadowToast.getTextOfLatestToast());
        scan(sign, CODE_PREFIX + "NOPE999");
        // An unknown device is refused by the server, so the test waits for the reply's toast,
        // which names the device.
        waitFor(() -> "设备不存在: NOPE999".equals(ShadowToast.getTextOfLatestToast()));
        // Neither scan may add a row.
        assertEquals(before, list.getAdapter().getItemCount());
    }

    // Job 12: a photo from the camera is uploaded and the inspection submitted; both open inspection lists reload once with it.
    @Test
    public void submittedInspectionReloadsOpenLists() {
        login();
        // One intent is copied for both screens and given each class with setClass, so both show
        // device 2.
        Intent device = new Intent().putExtra("deviceId", 2L).putExtra("deviceNo", "YC2023002");
        InspectListActivity byDevice = Robolectric.buildActivity(InspectListActivity.class,
                new Intent(device).setClass(RuntimeEnvironment.getApplication(), InspectListActivity.class)).setup().get();
        InspectRecordActivity records = Robolectric.buildActivity(InspectRecordActivity.class,
                new Intent(device).setClass(RuntimeEnvironment.getApplication(), InspectRecordActivity.class)).setup().get();
        RecyclerView byDeviceList = byDevice.findViewById(R.id.recycler_view);
        RecyclerView recordList = records.findViewById(R.id.recycler_view);
        // Gives both screens time to finish their first load before the counts are taken.
        settle(1000);
        int byDeviceBefore = byDeviceList.getAdapter().getItemCount();
        int recordsBefore = recordList.getAdapter().getItemCount();
        // texts ends each text with a newline, as the expected string shows.
        assertEquals("添加巡检\n", texts(byDevice.findViewById(R.id.right_view)));
        tap(byDevice.findViewById(R.id.right_view));
        // get removes the intent started from the list screen, so it does not linger for the next
        // call. The commit itself is started from the records screen.
        Intent fromList = shadowOf(byDevice).getNextStartedActivity();
        assertEquals(InspectCommitActivity.class.getName(), fromList.getComponent().getClassName());

        records.findViewById(R.id.tv_add_inspect).performClick();
        InspectCommitActivity commit = next(records, InspectCommitActivity.class);
        addCameraPhoto(commit);
        // nanoTime makes the remark unique, so the reloaded rows can be told apart from older
        // inspections.
        String remark = "扬尘围挡检查" + System.nanoTime();
        ((TextView) commit.findViewById(R.id.remark)).setText(remark);
        commit.findViewById(R.id.commit_btn).performClick();
        waitFor(commit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Each list must grow by exactly one, which shows it reloaded once instead of appending
        // twice.
        waitFor(() -> recordList.getAdapter().getItemCount() == recordsBefore + 1
                && byDeviceList.getAdapter().getItemCount() == byDeviceBefore + 1);
        assertTrue(texts(row(recordList, 0)).contains(remark));
        assertTrue(texts(row(byDeviceList, 0)).contains(remark));
        assertEquals(View.GONE, byDevice.findViewById(R.id.empty_view).getVisibility());
    }

    // Job 12: a record opens its detail with its remark and images; tapping an image opens the viewer at it.
    @Test
    public void recordDetailOpensImageViewer() {
        login();
        InspectRecordActivity records = Robolectric.buildActivity(InspectRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InspectRecordActivity.class)
                        .putExtra("deviceId", 1L).putExtra("deviceNo", "YC2023001")).setup().get();
        RecyclerView recordList = records.findViewById(R.id.recycler_view);
        waitFor(() -> recordList.getAdapter().getItemCount() > 0);
        // The last row is tapped, and the reload after the event must bring the count back to last
        // + 1.
        int last = recordList.getAdapter().getItemCount() - 1;
        row(recordList, last).findViewById(R.id.root_view).performClick();
        InspectDetailActivity detail = next(records, InspectDetailActivity.class);
        // A refresh event empties the list at once, so no stale row is left to tap while it reloads.
        EventBus.getDefault().post(new RefreshInspectEvent());
        assertEquals(recordList.getAdapter().getItemCount(), shownRows(recordList));
        waitFor(() -> recordList.getAdapter().getItemCount() == last + 1);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("现场围挡完好，喷淋正常开启"));

        // Tapping the first image must open the viewer at index 0, with URLs pointing to the
        // stored file.
        RecyclerView images = detail.findViewById(R.id.recycler_view);
        row(images, 0).findViewById(R.id.root_view).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(0, viewer.getIntExtra("index", -1));
        assertTrue(viewer.getStringArrayListExtra("originUrls").get(0).endsWith("/files/inspect1.png"));
    }

    // Submit rules: no photo, no remark and a remark of odd signs are refused; a denied camera opens no camera.
    @Test
    public void commitRefusesMissingPhotoRemarkAndCamera() {
        login();
        // The controller is kept so the activity can be recreated later, while the camera is open.
        ActivityController<InspectCommitActivity> controller = Robolectric.buildActivity(InspectCommitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InspectCommitActivity.class).putExtra("deviceId", 1L)).setup();
        InspectCommitActivity commit = controller.get();
        ((TextView) commit.findViewById(R.id.remark)).setText("检查");
        // Drains every for-result start queued during setup, so the assertNull below sees only
        // starts caused by the denied permission.
        while (shadowOf(commit).getNextStartedActivityForResult() != null) {
            idle();
        }
        // Remark set but no photo: the photo check must refuse first.
        commit.findViewById(R.id.commit_btn).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        // Request code 1 with the camera denied and storage granted must show the denial toast and
        // start nothing.
        commit.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("您拒绝了相机权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(commit).getNextStartedActivityForResult());

        addCameraPhoto(commit);
        ((TextView) commit.findViewById(R.id.remark)).setText("  ");
        commit.findViewById(R.id.commit_btn).performClick();
        assertEquals("请输入巡检说明", ShadowToast.getTextOfLatestToast());
        ((TextView) commit.findViewById(R.id.remark)).setText("围挡<破损>");
        idle();
        commit.findViewById(R.id.commit_btn).performClick();
        assertEquals("请输入合理的描述", ShadowToast.getTextOfLatestToast());
        assertFalse(commit.isFinishing());

        // Recreated while the camera is open, the screen still takes the photo.
        takePhoto(commit);
        InspectCommitActivity again = controller.recreate().get();
        // The result goes to the new instance with the activity's own requestCamera code and null
        // data, so the photo must be found from state the new instance holds.
        shadowOf(again).callOnActivityResult(InspectCommitActivity.requestCamera, Activity.RESULT_OK, null);
        RecyclerView images = again.findViewById(R.id.recycler_view);
        // Waits for the new instance's image list to reach two cells after the photo arrives.
        waitFor(() -> images.getAdapter().getItemCount() == 2);
    }

    // Job 12: the clean records of a device, newest first; a device without any shows the empty view.
    @Test
    public void cleanRecordsOfDevice() {
        login();
        CleanListActivity cleans = Robolectric.buildActivity(CleanListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CleanListActivity.class).putExtra("deviceNo", "YC2023001")).setup().get();
        RecyclerView list = cleans.findViewById(R.id.recycler_view);
        // Device YC2023001 has exactly two clean records, and the first row must show the newest
        // one's text.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list, 0)).contains("清洗外壳与防护罩"));
        assertEquals(View.GONE, cleans.findViewById(R.id.empty_view).getVisibility());

        CleanListActivity none = Robolectric.buildActivity(CleanListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CleanListActivity.class).putExtra("deviceNo", "YC2023003")).setup().get();
        waitFor(() -> none.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    // Job 16: the messages fragment in a plain host lists the messages; a pull replaces them rather than appending,
    // and a scroll before its reply does not reach rows the list no longer holds.
    @Test
    public void messagesFragmentListsAndRefreshes() {
        login();
        FragmentActivity host = host(new IndexFragment2());
        RecyclerView list = host.findViewById(R.id.recycler_view1);
        // The messages fragment loads three messages, with the reminder first.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(list, 0)).contains("噪声提醒"));

        refreshWhileScrolling(host.findViewById(R.id.srl_fragment_me), list);
        // The count stays at three after the pull, so the rows were replaced and not appended.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    // Job 16: a waiting dispatch task opens the inspection commit with its dispatch id; after the submit the list reloads it as answered.
    @Test
    public void dispatchTaskInspectedShowsAnswered() {
        login();
        FragmentActivity host = host(new ZixunFragment());
        RecyclerView list = host.findViewById(R.id.recycler_view1);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        SmartRefreshLayout more = host.findViewById(R.id.srl_fragment_me);
        // A load-more must add nothing to the three tasks.
        assertTrue(more.autoLoadMore());
        waitFor(() -> more.getState() == RefreshState.None);
        assertEquals(3, list.getAdapter().getItemCount());
        refreshWhileScrolling(more, list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, host.findViewById(R.id.empty_view).getVisibility());

        View waiting = rowOf(list, "待反馈");
        // The task number is kept, because the row is found again by text after the reload and its
        // position may change.
        String taskNo = ((TextView) waiting.findViewById(R.id.task_no)).getText().toString();
        waiting.findViewById(R.id.device_check).performClick();
        InspectCommitActivity commit = next(host, InspectCommitActivity.class);
        // Opened from a dispatch task, the commit screen must carry a positive dispatchId.
        assertTrue(commit.getIntent().getLongExtra("dispatchId", 0) > 0);
        addCameraPhoto(commit);
        ((TextView) commit.findViewById(R.id.remark)).setText("已督促洒水降尘");
        commit.findViewById(R.id.commit_btn).performClick();
        waitFor(commit::isFinishing);

        // After the submit the same task must reload as answered, still among three rows.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && rowOf(list, taskNo) != null
                && texts(rowOf(list, taskNo)).contains("已反馈"));
        // An answered task no longer offers the inspect button.
        assertEquals(View.GONE, rowOf(list, taskNo).findViewById(R.id.device_check).getVisibility());
    }

    // Job 16: the region picker fills province, city and district from the server; a new province reloads the next wheels; confirm hands back the choice,
    // with no city or district of the province before while the new ones are not there (not yet, or none); likewise a street.
    @Test
    public void cityPickerChainsWheelsAndHandsBackChoice() {
        login();
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CityPopupWindow city = new CityPopupWindow(host);
        Province[] chosen = new Province[3];
        // The listener copies province, city and district into the array, so each confirm can be
        // checked.
        city.setOnCitySelectedListener((p, c, a) -> {
            chosen[0] = p;
            chosen[1] = c;
            chosen[2] = a;
        });
        city.toggle(host.getWindow().getDecorView());
        View content = city.getContentView();
        waitFor(() -> content.findViewById(R.id.wheel_area).getVisibility() == View.VISIBLE);

        // Picks the province below the first and confirms before its cities load, so only the
        // province is handed back.
        tapNextRow(content.findViewById(R.id.wheel_province));
        content.findViewById(R.id.btn_confirm).performClick();
        assertEquals("山东省", chosen[0].getName());
        assertNull(chosen[1]);
        assertNull(chosen[2]);
        // Reopening and settling lets the new province's city and district wheels load. Confirm
        // then hands back their first entries and closes the popup.
        city.toggle(host.getWindow().getDecorView());
        settle(1000);
        content.findViewById(R.id.btn_confirm).performClick();
        assertEquals("山东省", chosen[0].getName());
        assertEquals("济南市", chosen[1].getName());
        assertEquals("历下区", chosen[2].getName());
        assertFalse(city.isShowing());

        city.toggle(host.getWindow().getDecorView());
        // Moves on to the next province, which has no cities. The city wheel stays invisible, and
        // confirm hands back null for city and district.
        tapNextRow(content.findViewById(R.id.wheel_province));
        settle(1000);
        assertEquals(View.INVISIBLE, content.findViewById(R.id.wheel_city).getVisibility());
        content.findViewById(R.id.btn_confirm).performClick();
        assertEquals("湖北省", chosen[0].getName());
        assertNull(chosen[1]);
        assertNull(chosen[2]);

        // The street picker starts on area 111, then 112 is set. Its second street is picked by
        // tapping the next row.
        StreetPopupWindow street = new StreetPopupWindow(host, 111);
        Province[] pickedStreet = new Province[1];
        street.setOnStreetSelectedListener(s -> pickedStreet[0] = s);
        waitFor(() -> street.getContentView().findViewById(R.id.wheel_street).getVisibility() == View.VISIBLE);
        street.setAreaId(112);
        settle(1000);
        tapNextRow(street.getContentView().findViewById(R.id.wheel_street));
        street.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("建设路街道", pickedStreet[0].getName());

        pickedStreet[0] = null;
        // Area 122 has no streets. The wheel hides, and confirm hands back nothing, so the null
        // set before stays.
        street.setAreaId(122);
        settle(1000);
        street.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertNull(pickedStreet[0]);
        assertEquals(View.INVISIBLE, street.getContentView().findViewById(R.id.wheel_street).getVisibility());
    }

    // Job 16: letter groups: the next group, the first row of a letter, and a header gap above each group's first row only;
    // a removed row is drawn while it animates away.
    @Test
    public void letterGroupsAndHeaders() {
        List<AZItemEntity<String>> items = new ArrayList<>();
        // Letters by position: A at 0 and 1, B at 2, C at 3 and 4.
        for (String letter : new String[]{"A", "A", "B", "C", "C"}) {
            AZItemEntity<String> item = new AZItemEntity<>();
            item.setSortLetters(letter);
            items.add(item);
        }
        AZSortedAdapter<String, RecyclerView.ViewHolder> adapter = new AZSortedAdapter<String, RecyclerView.ViewHolder>(items) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position).getSortLetters());
            }
        };
        // From 0 the next letter starts at 2, from 2 at 3, and from 3 there is none, giving -1. C
        // first appears at 3, and Z is absent, giving -1.
        assertEquals(2, adapter.findNextLetterPosition(0));
        assertEquals(3, adapter.findNextLetterPosition(2));
        assertEquals(-1, adapter.findNextLetterPosition(3));
        assertEquals(3, adapter.findPositionForLetter("C"));
        assertEquals(-1, adapter.findPositionForLetter("Z"));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        GroupHeaderDecoration decoration = new GroupHeaderDecoration(new GroupHeaderDecoration.GroupHeaderBuilder(host).setHeight(30));
        list.addItemDecoration(decoration);
        host.setContentView(list);
        idle();
        // The builder's height of 30 is expected in pixels as 30 times the display density.
        int height = (int) (30 * host.getResources().getDisplayMetrics().density);
        // Only the first row of each group gets the header gap, at positions 0, 2 and 3.
        int[] expected = {height, 0, height, height, 0};
        for (int i = 0; i < 5; i++) {
            Rect gap = new Rect();
            decoration.getItemOffsets(gap, row(list, i), list, new RecyclerView.State());
            assertEquals("row " + i, expected[i], gap.top);
        }

        // Removes the second A and notifies only that removal, so the list animates it away.
        items.remove(1);
        adapter.notifyItemRemoved(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        // After one layout the list still has five children, because the removed row stays while
        // it animates. Drawing must not fail on it.
        assertEquals(5, list.getChildCount());
        list.draw(new Canvas(Bitmap.createBitmap(1080, 1000, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Clicking sign must ask for the camera. The grant is delivered by hand, and the captured
     * scanner intent is started with scanContent set. The scanner's result is then handed back to
     * the sign screen.
     */
    private static void scan(SignRecordActivity sign, String code) {
        sign.findViewById(R.id.sign).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(sign).getLastRequestedPermission().requestedPermissions[0]);
        sign.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult opened = shadowOf(sign).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), opened.intent.getComponent().getClassName());
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(opened.intent).putExtra("scanContent", code)).setup().get();
        shadowOf(sign).receiveResult(opened.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Lets the sign screen handle the result before the caller asserts.
        idle();
    }

    private static void addCameraPhoto(InspectCommitActivity commit) {
        RecyclerView images = commit.findViewById(R.id.recycler_view);
        int before = images.getAdapter().getItemCount();
        // RESULT_OK with null data: the photo is expected to be read from the output file that
        // takePhoto wrote.
        shadowOf(commit).receiveResult(takePhoto(commit).intent, Activity.RESULT_OK, null);
        waitFor(() -> images.getAdapter().getItemCount() == before + 1);
    }

    /** Opens the camera from the last image cell and writes the photo it takes. */
    private static ShadowActivity.IntentForResult takePhoto(InspectCommitActivity commit) {
        RecyclerView images = commit.findViewById(R.id.recycler_view);
        // The last image cell holds the add button.
        row(images, images.getAdapter().getItemCount() - 1).findViewById(R.id.add_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView choices = popup.getContentView().findViewById(R.id.rv_popup);
        assertEquals("相机拍照", texts(row(choices, 0)).trim());
        row(choices, 0).findViewById(R.id.root_view).performClick();
        String[] asked = shadowOf(commit).getLastRequestedPermission().requestedPermissions;
        // new int[asked.length] is all zeros, that is, PERMISSION_GRANTED for every permission
        // asked.
        commit.onRequestPermissionsResult(1, asked, new int[asked.length]);
        ShadowActivity.IntentForResult camera = shadowOf(commit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the photo into the image directory, under the last path segment of the camera
        // intent's output Uri.
        File photo = new File(ImageUtils.getDirPath("image"), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 PNG is enough to give the screen a decodable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return camera;
    }

    private static FragmentActivity host(BaseFragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views can be found when host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /**
     * Returns the first row whose text contains the given text, or null. waitFor conditions rely
     * on that null while the list reloads.
     */
    private static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(text)) {
                return row(list, i);
            }
        }
        return null;
    }

    /**
     * Lays out the wheel's parent 1080 wide and up to 2000 tall, so the wheel has a real height to
     * touch.
     */
    private static void tapNextRow(WheelPicker wheel) {
        ((View) wheel.getParent()).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        ((View) wheel.getParent()).layout(0, 0, 1080, ((View) wheel.getParent()).getMeasuredHeight());
        // Touches 40 dp below the centre. For example, a height of 300 at density 2 gives 150 + 80
        // = 230. The down and up at the same point form a tap, which the tests use to select the
        // row after the current one.
        float y = wheel.getHeight() / 2f + 40 * wheel.getResources().getDisplayMetrics().density;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, y, 0));
    }

    private static void idle() {
        // Runs every task already posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

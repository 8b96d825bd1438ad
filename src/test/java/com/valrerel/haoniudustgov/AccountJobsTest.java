/*
 * Robolectric tests that drive the account, message and web-page activities against the base
 * class's test server, reading results from toasts, view texts and the server's state. Activities
 * are built by open from explicit intents, fields are filled with type, and tap returns the toast
 * a click raised. Password tests change the seeded account's password, so restorePassword resets
 * it after every test through the same send-code and forget-password calls. loginWith and
 * changeAvatar replay whole user flows and return the toast they end with; writePicture writes the
 * files the camera and crop apps would write.
 */
package com.valrerel.haoniudustgov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valrerel.haoniudustgov.activity.ChangePwdActivity;
import com.valrerel.haoniudustgov.activity.ChangePwdActivity1;
import com.valrerel.haoniudustgov.activity.ForgetPwdActivity;
import com.valrerel.haoniudustgov.activity.ForgetPwdActivity2;
import com.valrerel.haoniudustgov.activity.GuideActivity;
import com.valrerel.haoniudustgov.activity.H5Activity;
import com.valrerel.haoniudustgov.activity.HelpCenterActivity;
import com.valrerel.haoniudustgov.activity.LinkCustomerActivity;
import com.valrerel.haoniudustgov.activity.LoginActivity;
import com.valrerel.haoniudustgov.activity.MsgCenterActivity;
import com.valrerel.haoniudustgov.activity.MsgDetailActivity;
import com.valrerel.haoniudustgov.activity.MyinfoActivity;
import com.valrerel.haoniudustgov.activity.PdfActivity;
import com.valrerel.haoniudustgov.activity.PrivacyPolicyActivity;
import com.valrerel.haoniudustgov.activity.WebViewActivity;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.util.Md5Utils;
import com.valrerel.haoniudustgov.util.PasswordValidator;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;

/** Jobs 13, 14 and 15 (account screens, messages, web pages) and the rules they rest on. */
public class AccountJobsTest extends JobTestBase {

    /**
     * The seeded account's phone; the reset, change and set screens and restorePassword all use
     * it.
     */
    private static final String PHONE = "13800138000";

    // The seeded password again for the other tests.
    @After
    public void restorePassword() throws Exception {
        // A code must be requested first so server.smsCode has one for this phone; the reset call
        // then takes the MD5 of "123456", so the next test can log in with that password.
        ApiClient.getApiService().sendMessageCode(PHONE, 1).execute();
        ApiClient.getApiService().forgetPassword(PHONE, 1, server.smsCode(PHONE), Md5Utils.md5("123456")).execute();
    }

    // Job 13: forget password: the code is sent, the button counts down, a wrong code is refused, the right one resets the password.
    @Test
    public void forgetPasswordResetsWithSmsCode() {
        ForgetPwdActivity forget = open(intent(ForgetPwdActivity.class));
        type(forget, R.id.phone, PHONE);
        TextView send = forget.findViewById(R.id.send_code);
        send.performClick();
        // The countdown disables the button on its first tick, when the text reads 60 seconds
        // left.
        waitFor(() -> !send.isEnabled());
        assertEquals("60秒", send.getText().toString());
        String code = server.smsCode(PHONE);
        // The wrong code is chosen to differ from the real one: "111111" if the server's code is
        // "000000", otherwise "000000".
        type(forget, R.id.check_code, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.password, "reset789");
        type(forget, R.id.repeat_password, "reset789");
        forget.findViewById(R.id.next_btn).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code keeps the screen open, so the right code is tried on the same form.
        assertFalse(forget.isFinishing());

        type(forget, R.id.check_code, code);
        forget.findViewById(R.id.next_btn).performClick();
        waitFor(forget::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // loginWith clears the stored user and logs in through the login screen, so success means
        // the server now holds the new password.
        assertEquals("登录成功", loginWith("reset789"));

        // Advancing the main looper 60 seconds runs the countdown to its end, so the button shows
        // its finish text and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    // Job 13: change password from my info: the stored phone, then the new password's MD5 is stored by the server.
    @Test
    public void changePasswordFromMyInfo() {
        login();
        MyinfoActivity info = open(intent(MyinfoActivity.class));
        info.findViewById(R.id.change_pwd_view).performClick();
        ChangePwdActivity change = next(info, ChangePwdActivity.class);
        // The screen text must hold the title, the label and the stored phone in a row.
        assertTrue(texts(change.getWindow().getDecorView()).contains("修改密码\n手机号\n" + PHONE));
        change.findViewById(R.id.next_btn).performClick();
        ChangePwdActivity1 change1 = next(change, ChangePwdActivity1.class);
        // ChangePwdActivity hands the phone and flag 1 to the next screen; the later tests open
        // the password screens with the same extras.
        assertEquals(PHONE, change1.getIntent().getStringExtra("phone"));
        assertEquals(1, change1.getIntent().getIntExtra("flag", 0));
        assertTrue(texts(change1.getWindow().getDecorView()).contains("手机号\n" + PHONE));
        type(change1, R.id.password, "123456");
        type(change1, R.id.new_password, "change456");
        type(change1, R.id.repeat_password, "change456");
        change1.findViewById(R.id.finish_btn).performClick();
        waitFor(change1::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The old password is now refused, showing the change reached the server rather than only
        // the app.
        assertEquals("账号或密码错误", loginWith("123456"));
        assertEquals("登录成功", loginWith("change456"));
    }

    // Job 13: set password (ForgetPwdActivity2) shows the phone and sets the new password.
    @Test
    public void setPassword() {
        login();
        // Opened directly with the phone and flag extras, skipping the earlier steps.
        ForgetPwdActivity2 set = open(intent(ForgetPwdActivity2.class).putExtra("phone", PHONE).putExtra("flag", 1));
        assertTrue(texts(set.getWindow().getDecorView()).contains("设置密码\n手机号\n" + PHONE));
        type(set, R.id.password, "set2024");
        type(set, R.id.repeat_password, "set2024");
        set.findViewById(R.id.finish_btn).performClick();
        waitFor(set::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("登录成功", loginWith("set2024"));
    }

    // Job 13: my info: avatar from the album and from the camera, cropped and uploaded; the nickname edited.
    @Test
    public void myInfoAvatarAndNickname() throws Exception {
        login();
        // External storage is reported as mounted before the screen opens, since the picture files
        // written below live under it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Camera";
        // Registering an activity for ACTION_IMAGE_CAPTURE lets the package manager resolve the
        // camera intent to an app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        MyinfoActivity info = open(intent(MyinfoActivity.class));
        assertTrue(texts(info.getWindow().getDecorView()).contains("jsgov\n手机号\n" + PHONE));

        assertEquals("头像上传成功", changeAvatar(info, 0, Activity.RESULT_OK));
        String album = prefs().getString("key_user_logo", "");
        // The album upload stores a logo URL served by the test server, whose path starts with
        // /files/upload-.
        assertTrue(album, album.startsWith("http://127.0.0.1:" + server.port() + "/files/upload-"));
        assertEquals("头像上传成功", changeAvatar(info, 1, Activity.RESULT_OK));
        String shot = prefs().getString("key_user_logo", "");
        // The camera upload yields a URL different from the album one, showing the second upload
        // replaced the first.
        assertNotEquals(album, shot);
        // A cancelled crop uploads nothing: the avatar stays.
        assertNull(changeAvatar(info, 0, Activity.RESULT_CANCELED));
        assertEquals(shot, prefs().getString("key_user_logo", ""));

        // nanoTime modulo 10000 adds a suffix from 0 to 9999, so a nickname left by an earlier run
        // is unlikely to satisfy the wait below.
        String nick = "昵称" + System.nanoTime() % 10000;
        info.findViewById(R.id.username_view).performClick();
        // The nickname editor is the newest dialog; its decor view holds the edit text and the
        // confirm button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.nick_edittext)).setText(nick);
        dialog.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> nick.contentEquals(((TextView) info.findViewById(R.id.username)).getText()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The server's user info is read back so the new nickname and the camera avatar URL are
        // checked where they are stored.
        Map<?, ?> user = (Map<?, ?>) ApiClient.getApiService().getUserInfo().execute().body().getData();
        assertEquals(nick, user.get("username"));
        assertEquals(shot, user.get("head"));
    }

    // Job 13: help, contact, PDF and privacy-policy pages show their titles; the back arrow closes them.
    @Test
    public void infoPages() {
        // Each page is matched to its title: HelpCenterActivity to 帮助中心, PdfActivity to 关于我们,
        // LinkCustomerActivity to 联系客服.
        for (Class<? extends Activity> type : new Class[]{HelpCenterActivity.class, LinkCustomerActivity.class, PdfActivity.class}) {
            Activity page = open(intent(type));
            assertTrue(texts(page.getWindow().getDecorView()).contains(
                    type == HelpCenterActivity.class ? "帮助中心" : type == PdfActivity.class ? "关于我们" : "联系客服"));
            tap(page, R.id.iv_toolbar_left);
            assertTrue(page.isFinishing());
        }
        PrivacyPolicyActivity policy = open(intent(PrivacyPolicyActivity.class));
        assertTrue(texts(policy.getWindow().getDecorView()).contains("隐私政策和用户协议"));
        // The privacy page is checked through the URL its WebView loaded.
        assertTrue(shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/PrivacyPolicyNew.html"));
    }

    // Job 13: the guide pages are swiped to the last one, which goes on to the login screen.
    @Test
    public void guideSwipesToLoginOnLastPage() {
        GuideActivity guide = open(intent(GuideActivity.class));
        ViewFlipper flipper = guide.findViewById(R.id.Viewflipper);
        // Each pass sends one leftward swipe: down at x 900, a move to 500 and up at 100, all at y
        // 800 and 30 ms apart.
        for (int i = 0; i < 4; i++) {
            long t = SystemClock.uptimeMillis();
            guide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 800, 0));
            guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 500, 800, 0));
            guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 800, 0));
        }
        assertEquals(3, flipper.getDisplayedChild());
        guide.findViewById(R.id.jump_main).performClick();
        assertTrue(guide.isFinishing());
        // key_is_first is read with a default of true, so the assertion passes only if the guide
        // stored false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("sp_app_info", 0).getBoolean("key_is_first", true));
        next(guide, LoginActivity.class);
    }

    // Job 14: the message center lists the messages; a load-more replaces them, leaving no duplicates.
    @Test
    public void messageCenterListsAndLoadsMore() {
        MsgCenterActivity center = open(intent(MsgCenterActivity.class));
        RecyclerView list = center.findViewById(R.id.recycler_view);
        // The wait ends once the message adapter reports three rows.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The first row's text shows title, time and content, in that order.
        assertTrue(texts(row(list, 0)).contains("噪声提醒\n2024-05-03 16:00:00\nYC2023005 噪声超过 70dB"));
        SmartRefreshLayout refresh = center.findViewById(R.id.srl_fragment_me);
        // autoLoadMore returns true when it starts a load; after the layout settles the count is
        // checked again and must still be three rather than growing.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    // Job 14: the news detail shows the HTML from the server with its images fitted; an unknown news shows the server's message.
    @Test
    public void newsDetailShowsHtml() {
        MsgDetailActivity detail = open(intent(MsgDetailActivity.class).putExtra("id", 1));
        WebView web = detail.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The HTML passed to loadDataWithBaseURL must contain both the article text and the
        // full-width style on its images; the HTML itself is the failure message.
        assertTrue(html, html.contains("六个百分百") && html.contains("style=\"width: 100%\""));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("资讯详情"));

        // Id 99 has no news on the server, so the toast carries the server's message.
        open(intent(MsgDetailActivity.class).putExtra("id", 99));
        waitFor(() -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    // Job 15: the H5 page loads its url in the X5 WebView under its title; back closes it and it is destroyed cleanly.
    @Test
    public void h5PageLoadsUrl() throws InterruptedException {
        String url = "http://127.0.0.1:" + server.port() + "/files/news-1.html";
        // The controller is kept, unlike in open, so the activity can later be paused, stopped and
        // destroyed.
        ActivityController<H5Activity> controller = Robolectric.buildActivity(H5Activity.class,
                intent(H5Activity.class).putExtra(H5Activity.PARAM_URL, url).putExtra(H5Activity.PARAM_TITLE, "设备详情")).setup();
        H5Activity h5 = controller.get();
        assertTrue(texts(h5.getWindow().getDecorView()).contains("设备详情"));
        com.tencent.smtt.sdk.WebView web = h5.findViewById(R.id.web_view);
        // The wrapper's getView returns the platform WebView, whose shadow records the URL that
        // was loaded.
        assertEquals(url, shadowOf((WebView) web.getView()).getLastLoadedUrl());
        // The page's settings must refuse mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) web.getView()).getSettings().getMixedContentMode());
        // Closed within 200 ms of the page reaching 100%: the progress bar's hide timer must not fire after destroy.
        List<Throwable> errors = new ArrayList<>();
        // RxJava errors, such as ones delivered after disposal, are collected rather than thrown,
        // so the test can assert that none arrived.
        RxJavaPlugins.setErrorHandler(errors::add);
        // Reporting 100% progress starts the progress bar's hide timer just before the page is
        // closed.
        shadowOf((WebView) web.getView()).getWebChromeClient().onProgressChanged((WebView) web.getView(), 100);
        h5.findViewById(R.id.iv_toolbar_left).performClick();
        assertTrue(h5.isFinishing());
        controller.pause().stop().destroy();
        // The sleep runs past the 200 ms hide delay, and idling the main looper then lets any late
        // timer callback run.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        // The handler is reset before asserting, so a failure leaves no global RxJava state for
        // other tests.
        RxJavaPlugins.reset();
        // Comparing the string form puts any collected errors in the failure message.
        assertEquals("[]", errors.toString());
    }

    // Job 15: WebViewActivity shows the title and loads the url of its intent.
    @Test
    public void webViewShowsTitleAndUrl() {
        String url = "http://127.0.0.1:" + server.port() + "/files/doc-3.html";
        WebViewActivity page = open(intent(WebViewActivity.class).putExtra("title", "使用帮助").putExtra("url", url));
        assertTrue(texts(page.getWindow().getDecorView()).contains("使用帮助"));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    // Password screens: empty and malformed phones, an unregistered phone (server's message), mismatch and format refused.
    @Test
    public void passwordScreensRefuseBadInput() {
        ForgetPwdActivity forget = open(intent(ForgetPwdActivity.class));
        // With the phone field empty, the send-code button refuses with a toast.
        assertEquals("请输入手机号码", tap(forget, R.id.send_code));
        // "12800138000" starts with 12, which isValidPhoneNumber rejects because the second digit
        // must be 3 to 9.
        type(forget, R.id.phone, "12800138000");
        assertEquals("请输入正确的手机号码", tap(forget, R.id.send_code));
        type(forget, R.id.phone, "13900000000");
        forget.findViewById(R.id.send_code).performClick();
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // A refused send leaves the button with its initial text, so no countdown was started.
        assertEquals("获取验证码", ((TextView) forget.findViewById(R.id.send_code)).getText().toString());
        type(forget, R.id.check_code, "123456");
        type(forget, R.id.password, "abc123");
        type(forget, R.id.repeat_password, "abc124");
        // The repeat password differs only in its last character, "abc123" against "abc124".
        assertEquals("两次密码输入不一致", tap(forget, R.id.next_btn));

        ChangePwdActivity1 change = open(intent(ChangePwdActivity1.class).putExtra("phone", PHONE).putExtra("flag", 1));
        ForgetPwdActivity2 set = open(intent(ForgetPwdActivity2.class).putExtra("phone", PHONE).putExtra("flag", 1));
        // The current password is filled once on the change screen; the loop fills the fields both
        // screens share.
        type(change, R.id.password, "123456");
        for (Activity screen : new Activity[]{change, set}) {
            // The change screen names its new-password field new_password, while the set screen
            // uses password.
            int newId = screen == change ? R.id.new_password : R.id.password;
            type(screen, newId, "abc123");
            type(screen, R.id.repeat_password, "abc124");
            assertEquals("密码和确认密码不一致", tap(screen, R.id.finish_btn));
            // "abc_123" matches its repeat but has an underscore, which isValid's
            // letters-and-digits rule rejects, so only the format check fails.
            type(screen, newId, "abc_123");
            type(screen, R.id.repeat_password, "abc_123");
            assertEquals("密码格式不正确", tap(screen, R.id.finish_btn));
            assertFalse(screen.isFinishing());
        }
    }

    // PasswordValidator: the phone, password and remark rules the screens check.
    @Test
    public void validatorRules() {
        // Edge cases: "19912345678" has 11 digits and second digit 9; "12812345678" fails on the
        // second digit, "1381234567" has 10 digits and "138123456789" has 12.
        assertTrue(PasswordValidator.isValidPhoneNumber("19912345678"));
        assertFalse(PasswordValidator.isValidPhoneNumber("12812345678") || PasswordValidator.isValidPhoneNumber("1381234567")
                || PasswordValidator.isValidPhoneNumber("138123456789"));
        // Password bounds: 6 and 16 characters pass; 5 or 17 characters, a space or Chinese
        // characters fail.
        assertTrue(PasswordValidator.isValid("abc123") && PasswordValidator.isValid("Abcdefgh12345678"));
        assertFalse(PasswordValidator.isValid("abc12") || PasswordValidator.isValid("Abcdefgh123456789")
                || PasswordValidator.isValid("abc 123") || PasswordValidator.isValid("密码abc123"));
        // Chinese comma, full stop and brackets, letters, digits and "!" are in the allowed set;
        // "<", ">", "/" and "#" are not.
        assertTrue(PasswordValidator.isValidInput("现场已洒水，围挡完好（2处）。Ok!"));
        assertFalse(PasswordValidator.isValidInput("<b>已处理</b>") || PasswordValidator.isValidInput("完成#1"));
    }

    /**
     * Each intent names its activity class, which open reads back to know what to build.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // The class is loaded from the intent's component name, and setup brings the activity
            // to the resumed, visible state before it is returned.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test as an AssertionError instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps a view and returns the toast it shows. */
    private static String tap(Activity screen, int id) {
        // The toast record is cleared first, so a toast from an earlier step is never returned;
        // null means the click showed none.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        // Idling the main looper runs work the click posted before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static android.content.SharedPreferences prefs() {
        // sp_user_info holds the logged-in user's data, including the key_user_logo value the
        // avatar test reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_user_info", 0);
    }

    /** Logs in afresh (stored user cleared) through the login screen and returns the toast it answers with. */
    private static String loginWith(String password) {
        // commit writes synchronously, so the login screen starts with no stored user.
        prefs().edit().clear().commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_name, "jsgov");
        type(login, R.id.login_password, password);
        // Cleared before the click so the wait below ends on this login's toast, not an older one.
        ShadowToast.reset();
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Changes the avatar as a user does: the popup entry (0 album, 1 camera), that app's answer, the crop app's output. */
    private static String changeAvatar(MyinfoActivity info, int choice, int cropResult) {
        info.findViewById(R.id.headimg_view).performClick();
        RecyclerView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_popup);
        row(choices, choice).findViewById(R.id.root_view).performClick();
        // The choice starts one activity for result; its intent is taken here and answered below.
        ShadowActivity.IntentForResult source = shadowOf(info).getNextStartedActivityForResult();
        Intent picked = null;
        if (choice == 1) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, source.intent.getAction());
            // For the camera the picture is written to the EXTRA_OUTPUT the screen supplied, and
            // the result carries no data.
            writePicture(source.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        } else {
            assertEquals(Intent.ACTION_PICK, source.intent.getAction());
            // For the album the answer carries a media-store content URI as the picked image.
            picked = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
        }
        // Answering with RESULT_OK makes the screen start the crop activity, which is picked up
        // next.
        shadowOf(info).receiveResult(source.intent, Activity.RESULT_OK, picked);
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop output is written even for a cancelled result, so only the result code decides
        // whether an upload follows.
        writePicture(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        ShadowToast.reset();
        // Null result data matches cropImage's return-data false, where the picture is read from
        // the output file.
        shadowOf(info).receiveResult(crop.intent, cropResult, null);
        if (cropResult == Activity.RESULT_OK) {
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        } else {
            // A cancelled crop shows no toast to wait for, so the test settles for a fixed 1000 ms
            // and then reads null.
            settle(1000);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** As the camera or crop app writes its picture to the given file uri, or FileProvider uri ("external" = external storage). */
    private static void writePicture(Uri uri) {
        // Example: a content URI with path "/external/image/5.jpg" becomes image/5.jpg under
        // external storage; a file URI uses its path as is.
        File file = "file".equals(uri.getScheme()) ? new File(uri.getPath())
                : new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external/".length()));
        try (OutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 ARGB bitmap compressed as PNG gives the screen a real picture to read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Any write failure fails the test at once.
            throw new AssertionError(e);
        }
    }
}

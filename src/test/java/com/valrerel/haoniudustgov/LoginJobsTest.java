/*
 * Tests the login screen's flows against the stub server that JobTestBase starts: the first-start
 * consent dialog, login and its refusals, the permission request followed by the update download,
 * and the me tab with logout. Consent and login state live in the shared preferences files
 * sp_app_info and sp_user_info, which the tests read directly to check what a flow stored. The
 * last two tests drive UnifiedCallback by hand, with a cancelled call or a bodiless reply, and
 * check how it ends a SmartRefreshLayout and when it shows the offline dialog.
 */
package com.valrerel.haoniudustgov;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valrerel.haoniudustgov.activity.AboutusActivity;
import com.valrerel.haoniudustgov.activity.LoginActivity;
import com.valrerel.haoniudustgov.activity.PrivacyPolicyActivity;
import com.valrerel.haoniudustgov.activity.SignRecordActivity;
import com.valrerel.haoniudustgov.model.ResultDto;
import com.valrerel.haoniudustgov.net.ApiClient;
import com.valrerel.haoniudustgov.net.UnifiedCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/** Jobs 2, 3, 4 and 10 (privacy consent, login, permissions and version check, the me tab) and the rules they rest on. */
public class LoginJobsTest extends JobTestBase {

    /**
     * The order matters: the permission test compares this array element by element with the
     * permissions the screen requested.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Mode 0 is Context.MODE_PRIVATE, the mode the app's own files are opened with.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /**
     * Permissions are granted before the screen is created. The permission test instead builds the
     * screen without them, and there it sees the request.
     */
    private static LoginActivity openLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * The consent dialog is recognised by having a confirm_btn, so other shown dialogs are
     * skipped; null means none was shown.
     */
    private static Dialog privacyDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.confirm_btn) != null) {
                return dialog;
            }
        }
        return null;
    }

    // Job 2: the first start asks for consent; links open the policy, decline closes, agree is stored and not asked again.
    @Test
    public void privacyConsent() {
        LoginActivity login = openLogin();
        Dialog dialog = privacyDialog();
        assertTrue(dialog.isShowing());
        // This link sits on the login screen itself, not in the dialog.
        tap(login.findViewById(R.id.privacy_policy1));
        next(login, PrivacyPolicyActivity.class);
        TextView deal = dialog.findViewById(R.id.deal_text);
        // The dialog text carries two clickable spans; the second is clicked to check that the
        // link inside the text also opens the policy screen.
        ClickableSpan[] links = ((Spanned) deal.getText()).getSpans(0, deal.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(deal);
        next(login, PrivacyPolicyActivity.class);
        tap(dialog.findViewById(R.id.cancel_btn));
        assertTrue(login.isFinishing());
        // Declining stores nothing, so the default of true still comes back and the next start
        // asks again.
        assertTrue(prefs("sp_app_info").getBoolean("key_is_first", true));

        // Clears the shown-dialog list so privacyDialog finds only the dialog of the next screen.
        ShadowDialog.reset();
        LoginActivity again = openLogin();
        dialog = privacyDialog();
        tap(dialog.findViewById(R.id.confirm_btn));
        assertFalse(dialog.isShowing());
        assertFalse(again.isFinishing());
        assertFalse(prefs("sp_app_info").getBoolean("key_is_first", true));

        ShadowDialog.reset();
        openLogin();
        // After agreeing, a third start finds no consent dialog.
        assertNull(privacyDialog());
    }

    // Job 3: the server checks the account; the user is stored and the main screen opens, and next time login is skipped.
    @Test
    public void loginStoresUserAndOpensMain() {
        MainActivity main = login();
        assertNotNull(main);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        SharedPreferences user = prefs("sp_user_info");
        assertTrue(user.getBoolean("key_had_login", false));
        // Id 1 is the seeded gov user's id as the stub server returns it.
        assertEquals(1L, user.getLong("key_user_id", 0));
        assertFalse(user.getString("key_user_token", "").isEmpty());

        // With key_had_login stored, a new login screen finishes at once and hands over to the
        // main screen.
        LoginActivity again = openLogin();
        assertTrue(again.isFinishing());
        next(again, MainActivity.class);
    }

    // Rule: empty fields are refused with a toast and a wrong password shows the server's message.
    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        // Marking the first start as done keeps the consent dialog from covering the form.
        prefs("sp_app_info").edit().putBoolean("key_is_first", false).commit();
        LoginActivity login = openLogin();
        TextView name = login.findViewById(R.id.login_name);
        TextView password = login.findViewById(R.id.login_password);
        // With both fields empty, only the user-name toast appears, so the name is checked first.
        tap(login.findViewById(R.id.login_btn));
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        name.setText("jsgov");
        tap(login.findViewById(R.id.login_btn));
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());

        password.setText("wrong");
        tap(login.findViewById(R.id.login_btn));
        // The wrong-password toast comes from the server's reply on a network thread, hence the
        // wait, unlike the local checks above.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(prefs("sp_user_info").getBoolean("key_had_login", false));
    }

    // Job 4: the permissions are asked, then a newer server version offers an update that downloads and opens the installer.
    @Test
    public void permissionsThenUpdateDownloadsAndInstalls() throws Exception {
        prefs("sp_app_info").edit().putBoolean("key_is_first", false).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No update dialog exists yet: the version check has not shown anything before the
        // permission answer.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertArrayEquals(PERMISSIONS, shadowOf(login).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, shadowOf(login).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // 0 is PackageManager.PERMISSION_GRANTED for each of the four permissions, answering
        // request code 1 as the system would.
        login.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, 0, 0, 0});

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(update.getWindow().getDecorView()).contains("检测到新版本1.0.2"));
        // Drains every intent started so far, so the wait below sees only the one started after
        // the update button is tapped.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the permission request the screen made before
        }
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent install = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.valrerel.haoniudustgov.fileprovider", install.getData().getAuthority());
        // The download is expected as update.apk in the app's external files directory, which the
        // FileProvider authority above exposes.
        File apk = new File(login.getExternalFilesDir(null), "update.apk");
        // The stored file must match byte for byte what the stub server serves for version 1.0.2.
        try (InputStream served = new URL("http://127.0.0.1:" + server.port() + "/files/dustgov-1.0.2.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    // Job 10: the me tab shows the user and opens sign records, about us, the dialer; logout clears the stored user.
    @Test
    public void meTab() {
        MainActivity main = login();
        // Tab four is the me tab; its texts are read from the whole window.
        tap(main.findViewById(R.id.rb_tab_four));
        String shown = texts(main.getWindow().getDecorView());
        // The collected text is the failure message, so a failing run shows what was on screen.
        assertTrue(shown, shown.contains("jsgov") && shown.contains("13800138000"));

        tap(main.findViewById(R.id.sigh));
        next(main, SignRecordActivity.class);
        tap(main.findViewById(R.id.aboutus_view));
        next(main, AboutusActivity.class);
        tap(main.findViewById(R.id.call_us));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel", call.getData().getScheme());

        tap(main.findViewById(R.id.logout_btn));
        assertTrue(main.isFinishing());
        Intent logout = shadowOf(main).peekNextStartedActivity();
        assertTrue(logout.getBooleanExtra("logout", false));
        SharedPreferences user = prefs("sp_user_info");
        assertFalse(user.getBoolean("key_had_login", true));
        // After logout the token is read as an empty string rather than the null default, so the
        // key holds an empty value instead of being removed.
        assertEquals("", user.getString("key_user_token", null));
        LoginActivity login = next(main, LoginActivity.class);
        // A login screen opened with the logout extra stays open instead of skipping to the main
        // screen.
        assertFalse(login.isFinishing());
    }

    // Rule: a call that fails shows 请检查网络连接 only when offline, and ends a running refresh as failed.
    @Test
    public void failedCallShowsNetworkDialogOnlyOffline() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Online by default: the failure must end the refresh without showing the network dialog.
        SmartRefreshLayout refresh = refreshing(activity);
        failCall(activity, refresh);
        assertEquals(RefreshState.None, refresh.getState());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the callback is made to see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // No layout is passed here; only the dialog is checked.
        failCall(activity, null);
        assertEquals("请检查网络连接", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static void failCall(Activity activity, SmartRefreshLayout refresh) {
        AtomicBoolean failed = new AtomicBoolean();
        // Cancelling before enqueueing makes OkHttp fail the call without reaching the server, so
        // onFailure runs every time.
        Call<ResultDto> call = ApiClient.getApiService().getMember();
        call.cancel();
        call.enqueue(new UnifiedCallback<ResultDto>(activity, refresh) {
            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                // The base handling runs before the flag is set, so once waitFor returns, its
                // dialog and refresh changes are already done.
                super.onFailure(call, t);
                failed.set(true);
            }

            @Override
            public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
            }
        });
        waitFor(failed::get);
    }

    /**
     * Listeners are set before autoRefresh so the layout has a refresh running that a callback can
     * then end, bringing the state back to None.
     */
    private static SmartRefreshLayout refreshing(Activity activity) {
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.setOnRefreshListener(l -> { });
        layout.setOnLoadMoreListener(l -> { });
        layout.autoRefresh();
        return layout;
    }

    // Rule: a reply without a body ends refresh and load-more as failed and never reaches handleSuccess.
    @Test
    public void nullBodySkipsHandleSuccess() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout refresh = refreshing(activity);
        SmartRefreshLayout more = new SmartRefreshLayout(activity);
        more.setOnLoadMoreListener(l -> { });
        more.autoLoadMore();
        AtomicBoolean handled = new AtomicBoolean();
        // Both layouts go through the same callback, one in refresh and one in load-more, so both
        // ways of finishing are covered.
        for (SmartRefreshLayout layout : new SmartRefreshLayout[]{refresh, more}) {
            new UnifiedCallback<ResultDto>(activity, layout) {
                @Override
                public void handleSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                    handled.set(true);
                }
            }.onResponse(null, Response.error(404, ResponseBody.create(MediaType.parse("application/json"), "{}")));
            assertEquals(RefreshState.None, layout.getState());
        }
        assertFalse(handled.get());
    }
}

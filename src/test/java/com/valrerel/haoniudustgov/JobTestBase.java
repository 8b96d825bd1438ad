package com.valrerel.haoniudustgov;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.valrerel.haoniudustgov.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.DustServer;

/**
 * Runs the app under Robolectric against the replacement API server (stubs/server), started once on a
 * free port of this machine; the base-URL setting dust.api.url points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected static DustServer server;

    @BeforeClass
    public static void startServer() {
        // Started once per test run; records written by one test are still there in the next.
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = DustServer.start(0);
            // Set before any app screen is built, so the app reads this base URL.
            System.setProperty("dust.api.url", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /** FileProvider keeps the roots of the first test's app directories in a static cache; each test has its own. */
    @Before
    public void clearFileProviderCache() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs what a test's last tap left on the main looper: ButterKnife takes no click until it has run. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: replies arrive on it from the network threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs what replies have posted, then sleeps to let the network threads go on.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs what was posted together with the reply that met the condition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, for replies that may or may not come. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Taps a view and runs the main looper, as a screen does after a tap. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at an adapter position, laid out as the screen shows it. */
    protected static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Lays the list out first: findViewHolderForAdapterPosition gives null for a row not laid
        // out.
        shownRows(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** How many rows a list shows once laid out as the next frame does: a list not asked to lay out again keeps the rows it had. */
    protected static int shownRows(RecyclerView list) {
        // A height of up to 100000 pixels lays out every row, not just one screen of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildCount();
    }

    /** Pulls to refresh a list shown one row high and scrolls it before the reply comes, as a user may. */
    protected static void refreshWhileScrolling(SmartRefreshLayout pull, RecyclerView list) {
        // One row high, then scrolled two rows down while the refresh is running.
        int height = row(list, 0).getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        // autoRefresh returns true only when a refresh starts.
        assertTrue(pull.autoRefresh());
        list.scrollBy(0, 2 * height);
        waitFor(() -> pull.getState() == RefreshState.None);
    }

    /** All the texts a window shows, in order. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not visible is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** The activity that the given one started last, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in as the seeded gov user through the login screen, as a user does, and returns the main screen. */
    protected static MainActivity login() {
        // Granted up front, so no screen stops to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION");
        // commit writes synchronously, so the value is stored before the login screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_app_info", 0).edit()
                .putBoolean("key_is_first", false).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_name)).setText("jsgov");
        ((TextView) login.findViewById(R.id.login_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // The login screen finishes only on a successful login.
        waitFor(login::isFinishing);
        return next(login, MainActivity.class);
    }
}

package com.valrerel.haoniudustgov;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.valrerel.haoniudustgov.activity.LoginActivity;
import com.valrerel.haoniudustgov.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: the host launches the manifest's launcher activity on a fresh install; the splash screen
 * hands on to the login screen. Run alone (README) it prints what the first screen shows and writes a
 * picture of it to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends JobTestBase {

    @Test
    public void launcherShowsSplashThenLogin() throws Exception {
        // The intent comes from the manifest's launcher activity; it is null if none is declared.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash delay must stay under 1600 ms for the splash to have finished here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(splash.isFinishing());
        LoginActivity login = next(splash, LoginActivity.class);

        // The first start asks for the permissions; the user grants them.
        String[] asked = shadowOf(login).getLastRequestedPermission().requestedPermissions;
        // A new int array is all 0, which is PackageManager.PERMISSION_GRANTED.
        int[] granted = new int[asked.length];
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        login.onRequestPermissionsResult(1, asked, granted);
        waitFor(() -> ShadowDialog.getShownDialogs().size() >= 2);

        View screen = login.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder("--- " + login.getClass().getSimpleName() + " ---\n" + texts(screen));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown.append("--- dialog ---\n").append(texts(dialog.getWindow().getDecorView()));
        }
        System.out.println(shown);
        assertTrue(shown.toString(), shown.toString().contains("登录"));

        // Uses the laid-out size; a zero width or height makes createBitmap throw. NATIVE graphics
        // mode makes draw paint real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // This is a relative path, so a target folder must exist in the working directory, or this
        // throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

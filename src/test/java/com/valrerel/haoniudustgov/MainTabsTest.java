/*
 * Robolectric tests of the main screen's bottom tabs. Checking a tab's RadioButton must show the
 * fragment with the matching tag and hide the one shown before. Two back presses must end the app,
 * and the second test checks that the chosen tab survives the activity being rebuilt. The exit
 * check installs a SecurityManager that turns System.exit into an exception, so the test JVM keeps
 * running. The old manager is put back in finally. Both tests use visible() to decide what counts
 * as shown.
 */
package com.valrerel.haoniudustgov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

public class MainTabsTest extends JobTestBase {

    // Job 5: the tabs switch the shown fragment; a second back press within two seconds exits.
    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainActivity main = login();
        ((RadioButton) main.findViewById(R.id.rb_tab_three)).setChecked(true);
        waitFor(() -> visible(main, "IndexFragment3"));
        // The first tab's fragment, if it exists, must now be hidden or detached.
        assertFalse(visible(main, "IndexFragment1"));
        ((RadioButton) main.findViewById(R.id.rb_tab_four)).setChecked(true);
        waitFor(() -> visible(main, "IndexFragment4"));
        assertFalse(visible(main, "IndexFragment3"));

        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // The second press is expected to call System.exit(0); checkExit throws instead, and its
        // message carries the status for the assert in the catch block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Left empty so that every other permission check is allowed while this manager is in
            // place. That includes the setSecurityManager call in the finally block.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            main.onBackPressed();
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // This holds only if the activity calls finish before System.exit, since the thrown
        // exception stops onBackPressed at the exit call.
        assertTrue(main.isFinishing());
    }

    // Job 5: the main screen recreated (turned) while its home and rank tabs load shows the rank tab again, filled.
    @Test
    public void recreateWhileTabsLoad() {
        // The MainActivity from login is finished so that only the instance built below is
        // checked.
        login().finish();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioButton) controller.get().findViewById(R.id.rb_tab_three)).setChecked(true);
        // recreate() destroys and rebuilds the activity as a configuration change would; get()
        // returns the new instance.
        MainActivity main = controller.recreate().get();
        // The && short-circuits, so findFragmentByTag is dereferenced only once the third tab's
        // fragment is shown; the wait ends when its recycler_view holds at least one item.
        waitFor(() -> visible(main, "IndexFragment3") && ((RecyclerView) main.getSupportFragmentManager()
                .findFragmentByTag("IndexFragment3").getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        assertFalse(visible(main, "IndexFragment1"));
    }

    /**
     * A tag with no fragment gives false, and so does a fragment that is kept in the manager but
     * hidden or not added.
     */
    private static boolean visible(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }
}

// Stand-in for youth Banner 1.4 (com.youth.banner), not served by any registry: only the members this app calls.
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {
    /** Banner style: a row of dots, one per image, the current one bright. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred along the bottom edge. */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;
}

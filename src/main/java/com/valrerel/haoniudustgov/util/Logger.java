/*
 * Wraps android.util.Log behind one static threshold, CURRENT_LEVEL, compared with each call's
 * level before the tag and text are forwarded.
 */
package com.valrerel.haoniudustgov.util;

import android.util.Log;

public class Logger {
    public Logger() {
    }

    private final static int LEVEL_VERBOSE = 1;
    private final static int LEVEL_DEBUG = 2;
    private final static int LEVEL_INFO = 3;
    private final static int LEVEL_WARN = 4;
    private final static int LEVEL_ERROR = 5;
    /**
     * Levels rise with severity and a call prints when CURRENT_LEVEL is at or below its level; at
     * LEVEL_NONE every check fails, while LEVEL_WARN keeps only warn and error.
     */
    private final static int LEVEL_NONE = 6;

    //  当前调试级别为VERBOSE,即打印所有
    private static int CURRENT_LEVEL = LEVEL_VERBOSE;

    public static void verbose(String tag, String txt) {
        if (CURRENT_LEVEL <= LEVEL_VERBOSE) {
            Log.v(tag, txt);
        }
    }

    public static void debug(String tag, String txt) {
        if (CURRENT_LEVEL <= LEVEL_DEBUG) {
            Log.d(tag, txt);
        }
    }

    public static void info(String tag, String txt) {
        if (CURRENT_LEVEL <= LEVEL_INFO) {
            Log.i(tag, txt);
        }
    }

    public static void warn(String tag, String txt) {
        if (CURRENT_LEVEL <= LEVEL_WARN) {
            Log.w(tag, txt);
        }
    }

    public static void error(String tag, String txt) {
        if (CURRENT_LEVEL <= LEVEL_ERROR) {
            Log.e(tag, txt);
        }
    }
}

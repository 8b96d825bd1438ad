/*
 * Reports screen-on, screen-off and unlock events to one ScreenListener. start stores the listener
 * and registers a receiver for the three broadcast actions on the given context. It then reports
 * the current screen state once through PowerManager, so the listener learns it without waiting
 * for a broadcast.
 */
package com.valrerel.haoniudustgov.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 监听屏幕锁屏以及解锁
 */
public class ScreenMonitor {
    private Context context;
    private ScreenReceiver receiver;
    private ScreenListener listener;

    public ScreenMonitor(Context context) {
        this.context = context;
        receiver = new ScreenReceiver();
    }

    /**
     * Only onScreenOn or onScreenOff can come from here; onUserPresent comes only from a
     * broadcast.
     */
    private void notifyScreenState() {
        PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = powerManager.isScreenOn();
        if (isScreenOn) {
            if (listener != null) {
                listener.onScreenOn();
            }
        } else {
            if (listener != null) {
                listener.onScreenOff();
            }
        }
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
    }

    public void start(ScreenListener listener) {
        // The listener is stored before registering because ScreenReceiver calls it with no null
        // check.
        this.listener = listener;
        registerReceiver();
        notifyScreenState();
    }

    public void stop() {
        // Android throws if this receiver is not registered, so stop must come after a start and
        // not be called twice.
        context.unregisterReceiver(receiver);
    }

    private class ScreenReceiver extends BroadcastReceiver {

        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            }

        }

    }

    public interface ScreenListener {
        void onScreenOn();
        void onScreenOff();
        void onUserPresent();
    }

}

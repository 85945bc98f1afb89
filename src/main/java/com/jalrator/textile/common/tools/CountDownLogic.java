/*
 * Counts down a number of seconds against the elapsed-realtime clock, reporting the remaining time
 * to a callback about twice a second. Ticks run on the Looper of the thread that calls start,
 * because the Handler is created there. The start time defaults to construction time and can be
 * replaced with setStartTime before start. stop removes the pending tick and lets start run again.
 */
package com.jalrator.textile.common.tools;

import android.os.Handler;
import android.os.SystemClock;

/**
 * 计时器
 */
public class CountDownLogic {

    public interface Callback {

        /**
         * Both overloads are called on every tick: this one splits the time into days, and the
         * other folds the days into hours.
         */
        void onCountDownUpdate(int day, int hour, int min, int second);

        void onCountDownUpdate(int hour, int min, int second);
    }

    private long startTime;
    private long durationSeconds;
    private Callback callback;

    public CountDownLogic(long durationSeconds) {
        this.durationSeconds = durationSeconds;
        startTime = SystemClock.elapsedRealtime();
    }

    public CountDownLogic setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Expects a SystemClock.elapsedRealtime value in milliseconds, since each tick subtracts it
     * from that clock.
     */
    public CountDownLogic setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public void start() {
        // A non-null handler means a loop is already posted, so repeated start calls do not run a
        // second one.
        if (handler != null) {
            return;
        }

        handler = new Handler();
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                // Elapsed milliseconds are floored to whole seconds before subtracting. For
                // example, 100 seconds with 2500 ms elapsed leaves 100 - 2 = 98.
                long remainTime = durationSeconds - (SystemClock.elapsedRealtime() - startTime) / 1000;
                // At or below zero, both callbacks get zeros and no further tick is posted.
                // handler stays set, so start does nothing until stop is called.
                if (remainTime <= 0) {
                    if (callback != null) {
                        callback.onCountDownUpdate(0, 0, 0, 0);
                        callback.onCountDownUpdate(0, 0, 0);
                    }
                } else {
                    // Worked split: 90061 remaining seconds give 1 day, 1 hour, 1 minute and 1
                    // second, and the three-argument callback gets 25 hours.
                    int day = (int) (remainTime / 86400); // ( 24 * 60 * 60 )
                    remainTime -= day * 86400;

                    int hour = (int) (remainTime / 3600); // ( 60 * 60 );
                    remainTime -= hour * 3600;

                    int min = (int) (remainTime / 60); // 60;
                    remainTime -= min * 60;

                    int second = (int) remainTime;

                    if (callback != null) {
                        callback.onCountDownUpdate(day, hour, min, second);
                        callback.onCountDownUpdate(hour + day * 24, min, second);
                    }

                    // A 500 ms period keeps the shown second from lagging a full second or
                    // skipping when a tick runs late.
                    handler.postDelayed(tickRunnable, 500);

                }
            }
        };
        handler.post(tickRunnable);
    }

    private Handler handler;
    private Runnable tickRunnable;

    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
            handler = null;
        }
    }
}

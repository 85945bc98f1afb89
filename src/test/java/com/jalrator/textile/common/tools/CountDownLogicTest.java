/*
 * Starts CountDownLogic with a number of seconds and records each callback as text in ticks. The
 * main looper is paused, so callbacks run only when the test idles it or advances its clock. For
 * the same moment the tests expect the day form first, then the hour form.
 */
package com.jalrator.textile.common.tools;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The countdown that the send-code buttons and the notice dialog show. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CountDownLogicTest {

    private final List<String> ticks = new ArrayList<>();

    private CountDownLogic.Callback recorder() {
        return new CountDownLogic.Callback() {
            @Override
            public void onCountDownUpdate(int day, int hour, int min, int second) {
                ticks.add(day + "d" + hour + ":" + min + ":" + second);
            }

            @Override
            public void onCountDownUpdate(int hour, int min, int second) {
                ticks.add(hour + ":" + min + ":" + second);
            }
        };
    }

    @Test
    public void splitsRemainingSecondsIntoDaysAndTotalHours() {
        // 90061 s is 86400 + 3600 + 60 + 1, which is 1 day, 1 h, 1 min and 1 s, while the hour
        // form folds the day in as 25 total hours.
        new CountDownLogic(90061).setCallback(recorder()).start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1d1:1:1", ticks.get(0));
        assertEquals("25:1:1", ticks.get(1));
    }

    @Test
    public void reportsZeroOnceAtTheEndAndStopsTicking() {
        CountDownLogic logic = new CountDownLogic(2).setCallback(recorder());
        logic.start();
        // idleFor moves the paused looper's clock 3 s ahead, past the 2 s count.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals("0d0:0:0", ticks.get(ticks.size() - 2));
        assertEquals("0:0:0", ticks.get(ticks.size() - 1));
        int size = ticks.size();
        // Five more seconds add no ticks, so the countdown stopped once it had reported zero.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(size, ticks.size());
    }
}

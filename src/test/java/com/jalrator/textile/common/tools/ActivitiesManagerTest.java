package com.jalrator.textile.common.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesManagerTest {

    public static class Screen extends Activity {
    }

    @Test
    public void activityExistsFromCreateUntilDestroy() {
        ActivitiesManager.init(RuntimeEnvironment.getApplication());
        String name = Screen.class.getName();
        assertFalse(ActivitiesManager.isActivityExist(name));
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).create();
        assertTrue(ActivitiesManager.isActivityExist(name));
        controller.destroy();
        assertFalse(ActivitiesManager.isActivityExist(name));
    }
}

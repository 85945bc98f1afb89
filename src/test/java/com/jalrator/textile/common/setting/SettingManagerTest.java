package com.jalrator.textile.common.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.jalrator.android.framework.data.ZData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings are stored, not just held in memory. */
@RunWith(RobolectricTestRunner.class)
public class SettingManagerTest {

    @Test
    public void valuesSurviveAFreshContext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ZData.init(app, null);
        SettingManager.putString("erp_token", "t1");
        SettingManager.putBoolean("hasShowSwitchSite", true);
        SettingManager.putInt("alert", 7);
        SettingManager.putLong("get_erpToken_time", 123L);

        // As after a restart: the store is opened again through another context object.
        Context fresh = app.createPackageContext(app.getPackageName(), 0);
        ZData.init(fresh, null);
        assertEquals("t1", SettingManager.getString("erp_token"));
        assertTrue(SettingManager.getBoolean("hasShowSwitchSite"));
        assertEquals(7, SettingManager.getInt("alert"));
        assertEquals(123L, SettingManager.getLong("get_erpToken_time"));
    }
}

package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login gate: LoginManager opens the login screen, which logs in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        // As UserRouter.init registers it.
        Router.register("LoginActivity", LoginActivity.class);
    }

    @Test
    public void loginWithPhoneAndCodeStoresTheUserAndRunsTheWaitingAction() throws Exception {
        LoginManager.logout();
        final int[] runs = new int[1];
        LoginManager.login(app, new Runnable() {
            @Override
            public void run() {
                runs[0]++;
            }
        });
        Intent intent = shadowOf(app).getNextStartedActivity();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_code)).setText("1234");
        activity.findViewById(R.id.btn_login).performClick();
        StandIn.waitFor(() -> activity.isFinishing());

        assertTrue(LoginManager.isLogin());
        assertEquals("fabric_buyer", LoginManager.getUser().getMember_name());
        assertEquals(1, runs[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requestsAfterTheLoginCarryTheMembersKeyAndNoneAfterLogout() {
        LoginManager.logout();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_code)).setText("1234");
        activity.findViewById(R.id.btn_login).performClick();
        StandIn.waitFor(() -> LoginManager.isLogin());

        ZData.create(AccountMiners.class).getUserInfo(null).start();
        assertTrue(standIn.request("/v1/member/memberinfo").contains("key=stub-key"));

        LoginManager.logout();
        ZData.create(AccountMiners.class).getSettingMenus(null).start();
        assertFalse(standIn.request("/v1/member/account/settingmenus").contains("key="));
    }
}

/*
 * Covers three login paths against the recorded server: LoginManager.login with a waiting action,
 * the register and reset links on the login screen, and the member key that requests carry.
 * LoginManager is reached through static calls, so each test logs out first instead of relying on
 * a fresh state. Requests are checked by a path fragment and the parameters their recorded text
 * contains.
 */
package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.UserRouter;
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

    /**
     * Only the login route is registered here, which is what LoginManager.login needs. The second
     * test calls UserRouter.init itself for the register and reset routes.
     */
    @Before
    public void setUp() throws Exception {
        // As UserRouter.init registers it.
        Router.register("LoginActivity", LoginActivity.class);
    }

    @Test
    public void loginWithPhoneAndCodeStoresTheUserAndRunsTheWaitingAction() throws Exception {
        LoginManager.logout();
        // A one-element array lets the anonymous Runnable count its runs, since a captured local
        // int could not be changed from inside it.
        final int[] runs = new int[1];
        // While logged out, this starts the login screen and keeps the action to run after a
        // successful login.
        LoginManager.login(app, new Runnable() {
            @Override
            public void run() {
                runs[0]++;
            }
        });
        // The login screen is started from the application, so its intent comes from the
        // application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_code)).setText("1234");
        activity.findViewById(R.id.btn_login).performClick();
        StandIn.waitFor(() -> activity.isFinishing());

        assertTrue(LoginManager.isLogin());
        assertEquals("fabric_buyer", LoginManager.getUser().getMember_name());
        // Exactly one run: the waiting action runs once after the login succeeds.
        assertEquals(1, runs[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLinksOpenRegisterAndResetWhoseSendCodeButtonShowsAndSends() {
        LoginManager.logout();
        UserRouter.init();
        // Built without an intent, so the screen opens directly rather than through LoginManager.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // Only the started class is checked; the register screen is never built.
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        UpdatePasswordActivity reset = Robolectric.buildActivity(UpdatePasswordActivity.class, intent).setup().get();

        TextView sendCode = (TextView) reset.findViewById(R.id.tv_send_code);
        // Before any click, the send button shows its idle label.
        assertEquals("获取验证码", sendCode.getText().toString());
        ((EditText) reset.findViewById(R.id.edit_phone)).setText("13800000000");
        sendCode.performClick();
        // The reset flow requests an SMS of the forgetpwd type for the typed number.
        assertNotNull(standIn.request("/v1/sms/getcaptcha/forgetpwd/13800000000"));
        ((EditText) reset.findViewById(R.id.edit_password)).setText("mianliao2026");
        ((EditText) reset.findViewById(R.id.edit_check_code)).setText("5678");
        reset.findViewById(R.id.tv_sure).performClick();
        StandIn.waitFor(reset::isFinishing);
        // The three fields go out form-encoded in this exact order: the phone as username, then
        // the new password, then the code. The match relies on that order.
        assertTrue(standIn.request("/v1/login/forgotpassword").contains("username=13800000000&newpassword=mianliao2026&code=5678"));
    }

    @Test
    public void requestsAfterTheLoginCarryTheMembersKeyAndNoneAfterLogout() {
        LoginManager.logout();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_code)).setText("1234");
        activity.findViewById(R.id.btn_login).performClick();
        StandIn.waitFor(() -> LoginManager.isLogin());

        // Sent right after login, so the recorded request must carry the key from the login
        // response.
        ZData.create(AccountMiners.class).getUserInfo(null).start();
        assertTrue(standIn.request("/v1/member/memberinfo").contains("key=stub-key"));

        LoginManager.logout();
        ZData.create(AccountMiners.class).getSettingMenus(null).start();
        // After logout no key parameter of any value goes out, checked on a different request from
        // the one above.
        assertFalse(standIn.request("/v1/member/account/settingmenus").contains("key="));
    }
}

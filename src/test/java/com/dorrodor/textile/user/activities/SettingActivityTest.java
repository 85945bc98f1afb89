/*
 * Opens the settings page from the header view's setting layout, then clicks each entry in turn
 * and reads the intent it started from the page's shadow. The pay-password entry is checked twice.
 * With the member flagged as having a pay password, it opens the update screen. After logout, it
 * opens the login screen instead.
 */
package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.UserRouter;
import com.dorrodor.textile.user.view.mine.UserInfoHeaderView;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 设置 in Mine's header opens the settings page; each of its entries opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theHeadersSettingOpensThePageAndEachEntryItsScreen() {
        // Routes are registered and the member logged in before the header is clicked.
        UserRouter.init();
        StandIn.logIn();
        // With this flag set, the pay entry is expected to pass param_type "1".
        LoginManager.getUser().setIs_paypassword("1");
        // The header view is built on the application, so its started intent is read from the
        // application's shadow.
        new UserInfoHeaderView(app).getSettingLayout().performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

        assertEquals(UpdatePasswordActivity.class.getName(), opened(activity, R.id.tv_update_password).getComponent().getClassName());
        Intent pay = opened(activity, R.id.tv_pay_password);
        assertEquals(NewUpdatePayPasswordActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("param_type"));
        Intent privacy = opened(activity, R.id.tv_privacy);
        assertEquals(PrivacyStateDetailActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("1", privacy.getStringExtra("type"));
        // Privacy and agreement are told apart by the type extra, "1" and "2".
        assertEquals("2", opened(activity, R.id.tv_agreement).getStringExtra("type"));
        assertEquals(AccountCancellationActivity.class.getName(), opened(activity, R.id.tv_account_cancellation).getComponent().getClassName());
        assertTrue(StandIn.shows(activity.findViewById(R.id.tv_version), "当前版本 1.0"));

        // A logged-out member is asked to log in before the pay password.
        LoginManager.logout();
        // The same entry after logout starts LoginActivity; only the class is checked.
        assertEquals(LoginActivity.class.getName(), opened(activity, R.id.tv_pay_password).getComponent().getClassName());
    }

    /**
     * The click and the read happen together, so each check sees only its own intent. A click that
     * starts nothing yields null.
     */
    private static Intent opened(Activity activity, int entry) {
        activity.findViewById(entry).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}

/*
 * Drives the phone-number change from the account page. The account page's row starts
 * BindPhoneActivity, which starts SafetyCheckActivity for a result. Robolectric does not pass that
 * result back between the two screens, so the test builds the check screen from the captured
 * intent and feeds its result to the bind screen through the shadow. setUp fixes the member's
 * bound number so the check's SMS path can be matched. openFromAccountPage and row are shared by
 * both tests.
 */
package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.UserRouter;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** 更换手机号 from the account page: the safety check of the bound phone comes first, its code goes with the new phone. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    /**
     * Each test reads the requests it caused back through this rule instance, matched by a path
     * fragment.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() {
        // Registers the routes that the account page's rows open; the row click below needs them.
        UserRouter.init();
        StandIn.logIn();
        User user = LoginManager.getUser();
        // The check's SMS path ends in the bound number, so the first test's path assertion
        // depends on this exact value. setUser stores the changed user back.
        user.setMember_mobile("13800000000");
        LoginManager.setUser(user);
    }

    @Test
    public void theSafetyCodeReachesUpdatePhoneWithTheNewPhone() {
        BindPhoneActivity bind = openFromAccountPage();
        // BindPhoneActivity starts the check for a result as soon as it is set up. Its intent is
        // then built into a real SafetyCheckActivity.
        ShadowActivity.IntentForResult check = shadowOf(bind).getNextStartedActivityForResult();
        SafetyCheckActivity safety = Robolectric.buildActivity(SafetyCheckActivity.class, check.intent).setup().get();

        safety.findViewById(R.id.tv_send_code).performClick();
        assertNotNull(standIn.request("/v1/sms/getcaptcha/safetycheck/13800000000"));
        ((EditText) safety.findViewById(R.id.edit_check_code)).setText("2468");
        safety.findViewById(R.id.tv_sure).performClick();
        // The check request is answered asynchronously, so its request and result are read only
        // after the check screen is finishing.
        StandIn.waitFor(safety::isFinishing);
        assertTrue(standIn.request("/v1/member/account/safetycheck").contains("code=2468"));
        // Hands the check's result code and data to the bind screen by hand. This is the only way
        // the check code 2468 can later reach the update request.
        shadowOf(bind).receiveResult(check.intent, shadowOf(safety).getResultCode(), shadowOf(safety).getResultIntent());

        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900000000");
        bind.findViewById(R.id.tv_send_code).performClick();
        assertNotNull(standIn.request("/v1/sms/getcaptcha/bindphone/13900000000"));
        ((EditText) bind.findViewById(R.id.et_code)).setText("1357");
        bind.findViewById(R.id.btn_bind).performClick();
        // The bind screen is finishing only after the update has been answered, so the update
        // request and the stored user are read after this.
        StandIn.waitFor(bind::isFinishing);

        String update = standIn.request("/v1/member/account/updatephone");
        // A single update request carries all three values: the new number and its code from this
        // screen, and the check code from the earlier screen. The request text is the failure
        // message.
        assertTrue(update, update.contains("newPhone=13900000000") && update.contains("newCode=1357") && update.contains("checkCode=2468"));
        assertEquals("13900000000", LoginManager.getUser().getMember_mobile());
    }

    @Test
    public void leavingTheSafetyCheckLeavesTheChangeOfPhone() {
        BindPhoneActivity bind = openFromAccountPage();
        ShadowActivity.IntentForResult check = shadowOf(bind).getNextStartedActivityForResult();
        // A cancelled result with no data, as the back key gives it. The bind screen then has no
        // check code and must finish rather than stay open.
        shadowOf(bind).receiveResult(check.intent, Activity.RESULT_CANCELED, null);

        assertTrue(bind.isFinishing());
    }

    /** The account page lists the stand-in's setting menus; its 更换手机号 row opens the change. */
    private BindPhoneActivity openFromAccountPage() {
        // The account page loads its menus from the server, so the row exists only after that
        // response. The lookup repeats until it finds the row.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        StandIn.waitFor(() -> row(account.findViewById(R.id.data_view), "更换手机号") != null);
        ((View) row(account.findViewById(R.id.data_view), "更换手机号").getParent()).performClick();
        Intent intent = shadowOf(account).getNextStartedActivity();
        return Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search in child order. It returns the first leaf view that StandIn.shows reports
     * for the text. ViewGroups are searched but never returned, and null means no leaf in the tree
     * matched.
     */
    private static View row(View view, String text) {
        if (StandIn.shows(view, text) && !(view instanceof ViewGroup)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

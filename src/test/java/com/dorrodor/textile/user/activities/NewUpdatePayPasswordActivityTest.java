/*
 * Opens the pay-password screen from the input view's set-password link and checks its SMS and
 * change requests. The member gets a fixed mobile so the send request can be matched. The first
 * tap of the confirm button, with no password typed, must send no change request. The second tap,
 * with a password, sends it hashed with MD5. requestTo returns null when no recorded request
 * matches, which the empty-password check needs.
 */
package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.newpay.view.NewInputPayPassWordView;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 去设置 in the pay-password input: setting a first pay password sends its own SMS type, not the reset's; an empty password sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class NewUpdatePayPasswordActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void settingAFirstPayPasswordSendsItsOwnTypeAndRefusesAnEmptyPassword() {
        StandIn.logIn();
        User user = LoginManager.getUser();
        user.setMember_mobile("13800000000");
        LoginManager.setUser(user);
        // A plain Activity hosts the input view, so the link's started intent can be read from its
        // shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new NewInputPayPassWordView(host).findViewById(R.id.tv_set_password).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        NewUpdatePayPasswordActivity activity = Robolectric.buildActivity(NewUpdatePayPasswordActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_send_code).performClick();
        String send = standIn.request("/api/sms/send_captcha");
        // The send request carries the safetycheck type and the member's mobile; the request text
        // is the failure message.
        assertTrue(send, send.contains("type=safetycheck") && send.contains("phone=13800000000"));
        ((EditText) activity.findViewById(R.id.edit_check_code)).setText("8642");
        activity.findViewById(R.id.tv_sure).performClick();
        // A condition that never holds runs the short wait to its end. This gives a change
        // request, had one been sent, time to be recorded before the null check.
        StandIn.waitFor(() -> false, 10);
        assertNull(requestTo("/api/member/change_pay_pass"));

        ((EditText) activity.findViewById(R.id.edit_password)).setText("135790");
        activity.findViewById(R.id.tv_sure).performClick();
        StandIn.waitFor(activity::isFinishing);
        String change = standIn.request("/api/member/change_pay_pass");
        assertNotNull(change);
        // The change carries the SMS type and code from the send step, and the MD5 of the password
        // computed by the same helper.
        assertTrue(change, change.contains("sms_type=safetycheck") && change.contains("sms_code=8642")
                && change.contains("pay_pass=" + MD5.encode("135790")));
    }

    /**
     * Scans the requests in recorded order and returns the first whose text contains the path, or
     * null when none does.
     */
    private String requestTo(String path) {
        for (String line : standIn.requests()) {
            if (line.contains(path)) {
                return line;
            }
        }
        return null;
    }
}

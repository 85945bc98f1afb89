/*
 * Raises the balance in a copy of the served data, opens the withdraw screen while logged in, and
 * checks that the typed amount goes out unchanged, cents included.
 */
package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

/** 提现 of the whole balance sends the amount with the cents as typed. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawCashActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aLargeBalanceIsWithdrawnToTheCent() throws Exception {
        // The balance is edited in the copy that serveCopy returns, by a plain text replace. The
        // old text must match the file exactly, spacing included, or the balance stays as it was.
        Path info = standIn.serveCopy().resolve("nodejs/GET/v1/cash/common/information.json");
        Files.writeString(info, Files.readString(info).replace("\"balance\": 1280.00", "\"balance\": 200000.01"));
        StandIn.logIn();
        WithdrawCashActivity activity = Robolectric.buildActivity(WithdrawCashActivity.class).setup().get();
        assertTrue(StandIn.waitFor(() -> activity.findViewById(R.id.et_amount) != null));
        ((EditText) activity.findViewById(R.id.et_amount)).setText("200000.01");
        ((EditText) activity.findViewById(R.id.et_pay_password)).setText("123456");
        activity.findViewById(R.id.btn_withdraw).performClick();
        // The amount sits between ampersands, so only the exact text with both decimals matches,
        // not a reformatted value such as 200000.0.
        assertTrue(standIn.request("withdrawcash").contains("&amount=200000.01&"));
    }
}

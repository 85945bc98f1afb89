/*
 * Opens the recharge screen and the second-certification screen through Router and checks how each
 * handles an amount. The recharge screen rejects an empty or zero amount, hands a class-II
 * recharge to Class2RechargeValidActivity, and on the online way sends the order and status
 * requests and ends with an unpaid toast. The certification screen signs the card with an SMS code
 * and the agreement before handing over. assertHandedOver checks the Intent both hand-overs start.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.ShoppingMallRouter;
import com.jalrator.textile.common.router.Router;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The two recharge screens OpenRechargeUtil opens: the amount is checked, and the class-II way
 * hands amount, account and phone to Class2RechargeValidActivity's SMS step. Money never moves:
 * the online way ends unpaid at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivitiesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Only ShoppingMallRouter is registered, since both routes used here belong to it.
     */
    @Before
    public void setUp() {
        StandIn.logIn();
        ShoppingMallRouter.init();
    }

    /**
     * asSubclass turns a started class that is not an Activity into a ClassCastException here
     * rather than later.
     */
    private Activity open(String route) throws Exception {
        Router.open(app, route);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Reads the next Intent the screen itself started and checks its target and the three extras
     * the SMS step needs, against fixed values both hand-over tests expect.
     */
    private static void assertHandedOver(Activity from, String amount) {
        Intent valid = shadowOf(from).getNextStartedActivity();
        assertEquals(Class2RechargeValidActivity.class.getName(), valid.getComponent().getClassName());
        assertEquals(amount, valid.getStringExtra("amount"));
        assertEquals("1500000000001", valid.getStringExtra("accountNo"));
        assertEquals("13800000000", valid.getStringExtra("mobile"));
    }

    @Test
    public void amountIsCheckedAndTheClass2WayHandsOverToItsSmsStep() throws Exception {
        Activity recharge = open("SelectRechargeActivity?isCloseNewZPayDialog=0");
        View class2 = recharge.findViewById(R.id.rb_class2);
        // The account number comes from a request of its own, which the hand-over needs too.
        StandIn.waitFor(() -> class2.getVisibility() == View.VISIBLE && ReflectionHelpers.getField(recharge, "accountNo") != null);
        assertEquals("二类户充值（平安银行苏州分行 0001）", ((TextView) class2).getText().toString());

        recharge.findViewById(R.id.tv_sure).performClick();
        // An empty amount is refused first.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.et_amount)).setText("0");
        recharge.findViewById(R.id.tv_sure).performClick();
        // A zero amount is refused with a different toast.
        assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts a screen.
        assertNull(shadowOf(recharge).getNextStartedActivity());

        ((EditText) recharge.findViewById(R.id.et_amount)).setText("500");
        // The class-II way must be picked before confirming, or the online way is taken, as in the
        // next test.
        class2.performClick();
        recharge.findViewById(R.id.tv_sure).performClick();
        assertHandedOver(recharge, "500");
    }

    /**
     * Without picking class-II, confirming 300 places an online recharge order; asking for its
     * status afterwards reports it unpaid.
     */
    @Test
    public void unionPayRechargeEndsUnpaid() throws Exception {
        Activity recharge = open("SelectRechargeActivity?isCloseNewZPayDialog=0");
        StandIn.waitFor(() -> recharge.findViewById(R.id.rb_class2).getVisibility() == View.VISIBLE
                && ReflectionHelpers.getField(recharge, "accountNo") != null);
        ((EditText) recharge.findViewById(R.id.et_amount)).setText("300");
        recharge.findViewById(R.id.tv_sure).performClick();
        // The order-number request carries the amount and the payment method code.
        assertTrue(standIn.request("client-pay-unionPay-payOrderSn").contains("payAmount=300&payMeth=5"));
        // The recharge request carries the order number from the answer before it.
        assertTrue(standIn.request("client-pay-unionPay-recharge").contains("CZ202612170001"));

        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's right button asks the server for the payment status of that order.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_right).performClick();
        assertTrue(standIn.request("client-pay-getPaymentStatus").contains("CZ202612170001"));
        assertTrue(StandIn.waitFor(() -> "充值未完成，订单尚未支付".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    /**
     * The certification screen asks for a sign on the masked card, refuses to confirm until the
     * agreement is checked, then validates the sign with the typed code and hands over.
     */
    @Test
    public void secondCertificationSignsTheCardBeforeHandingOver() throws Exception {
        Activity certify = open("PingAnRechargeSecondCertificationActivity?isCloseNewZPayDialog=0");
        TextView card = certify.findViewById(R.id.tv_bank_card);
        // Both the card and the agreement text come from answers, so the test waits until both
        // show.
        StandIn.waitFor(() -> card.getText().length() > 0 && ((TextView) certify.findViewById(R.id.tv_agreement)).getText().length() > 0);
        ((EditText) certify.findViewById(R.id.et_amount)).setText("800");
        certify.findViewById(R.id.tv_get_code).performClick();
        assertTrue(standIn.request("/classIIRecharge/applySignUpgrade").contains("bankNo=6230****0001"));
        // the screen keeps the sign when its answer is in, just before the sent toast
        assertTrue(StandIn.waitFor(() -> "验证码已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        ((EditText) certify.findViewById(R.id.et_code)).setText("975310");
        certify.findViewById(R.id.tv_sure).performClick();
        // The typed code alone is not enough; the agreement box must be checked too.
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) certify.findViewById(R.id.cb_agreement)).setChecked(true);
        certify.findViewById(R.id.tv_sure).performClick();
        String sign = standIn.request("/classIIRecharge/signValid");
        // The sign number comes from the sign answer; the typed code goes out as otpValue.
        assertTrue(sign, sign.contains("\"signId\":\"SIGN202612170001\"") && sign.contains("\"otpValue\":\"975310\""));
        // The hand-over starts only after the sign answer, so the test waits for it.
        StandIn.waitFor(() -> shadowOf(certify).peekNextStartedActivity() != null);
        assertHandedOver(certify, "800");
    }
}

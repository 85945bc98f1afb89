/*
 * Walks the credit repayment screens after a log-in before each test, laying out each list with
 * rowsOf so that row buttons can be clicked. The first test repays the bill on row 1. The started
 * RepaymentActivity gets the bill's contract, account and period and shows the remaining amount.
 * After an amount and a password are entered, it posts the repay and shows the refusal as a toast.
 * The second test takes the row 0 bill out early and checks that the to-be-paid list grows.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.NoOutstandingPaymentView;
import com.dorrodor.textile.shoppingmall.view.payment.TobepaidPaymentView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A bill to be paid is repaid from its row (the stand-in refuses the repay); an unbilled one is taken out early, to be paid. */
@RunWith(RobolectricTestRunner.class)
public class RepaymentActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() {
        StandIn.logIn();
    }

    /**
     * Measures and lays out the list at 1080×1920 so that RecyclerView creates its child rows,
     * then returns the same list for chaining.
     */
    private static RecyclerView rowsOf(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    @Test
    public void aBillsRepayOpensItsRepaymentAndShowsTheRefusal() {
        TobepaidPaymentActivity bills = Robolectric.buildActivity(TobepaidPaymentActivity.class).setup().get();
        TobepaidPaymentView list = (TobepaidPaymentView) bills.findViewById(R.id.to_be_paid_payment_view);
        StandIn.waitFor(() -> list.getData().size() > 0);
        TextView repay = rowsOf(list.getRecyclerView()).getChildAt(1).findViewById(R.id.tv_action);
        assertEquals("还款", repay.getText().toString());
        repay.performClick();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RepaymentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ZQ202611007", intent.getStringExtra(RepaymentActivity.CONTRACT_NO));
        assertEquals("6100011007", intent.getStringExtra(RepaymentActivity.INCOME_ACCOUNT_NO));
        // The period arrives as a long extra; 0 is the default that getLongExtra returns when the
        // extra is missing, so an unset period cannot pass.
        assertEquals(202611L, intent.getLongExtra(RepaymentActivity.PERIOD, 0));

        RepaymentActivity repayment = Robolectric.buildActivity(RepaymentActivity.class, intent).setup().get();
        TextView remainder = repayment.findViewById(R.id.tv_remainder_repayment);
        assertTrue(StandIn.waitFor(() -> remainder.getText().toString().contains("¥2,380.00")));
        assertTrue(standIn.request("/v1/creditPay/repaymentView").contains("incomeAccountNo=6100011007"));

        ((EditText) repayment.findViewById(R.id.edit_money)).setText("1200.5");
        // Confirming with 1200.5 typed opens the password dialog as the latest dialog; its view
        // ids come from the user module's R.
        repayment.findViewById(R.id.but_sure).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        assertNotNull(password);
        ((EditText) password.findViewById(com.dorrodor.textile.user.R.id.et_pass_word)).setText("123456");
        password.findViewById(com.dorrodor.textile.user.R.id.tv_sure).performClick();

        // The repay is a POST whose body carries the amount exactly as typed, 1200.5, not padded
        // to two decimals, next to the bill's contract and period.
        String request = standIn.request("POST /nodejs-api/v1/creditPay/repay");
        assertTrue(request, request.contains("contractNo=ZQ202611007") && request.contains("period=202611")
                && request.contains("repaymentAmount=1200.5"));
        // String.valueOf keeps a missing toast from throwing, since it turns null into the text
        // "null", which fails the comparison.
        assertTrue(StandIn.waitFor(() -> "还款未受理：演示服务器不办理还款".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    @Test
    public void anUnbilledBillIsTakenOutEarly() {
        NoOutstandingPaymentActivity bills = Robolectric.buildActivity(NoOutstandingPaymentActivity.class).setup().get();
        NoOutstandingPaymentView list = (NoOutstandingPaymentView) bills.findViewById(R.id.no_outstanding_payment_view);
        StandIn.waitFor(() -> list.getData().size() > 0);
        TextView takeEarly = rowsOf(list.getRecyclerView()).getChildAt(0).findViewById(R.id.tv_action);
        assertEquals("提前出账", takeEarly.getText().toString());
        takeEarly.performClick();

        String request = standIn.request("/v1/creditPay/bill/takeEarly");
        // The early take-out names the row 0 bill by contract ZQ202612001 and merchant 6100012001.
        assertTrue(request, request.contains("contractNo=ZQ202612001") && request.contains("merchantNo=6100012001"));
        assertTrue(StandIn.waitFor(() -> "已提前出账，请在还款日前还款".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        TobepaidPaymentView due = (TobepaidPaymentView) Robolectric.buildActivity(TobepaidPaymentActivity.class).setup().get()
                .findViewById(R.id.to_be_paid_payment_view);
        // A freshly built to-be-paid list now holds three bills, one more than the two that
        // PaymentCreditActivityTest reads.
        assertTrue(StandIn.waitFor(() -> due.getData().size() == 3));
    }
}

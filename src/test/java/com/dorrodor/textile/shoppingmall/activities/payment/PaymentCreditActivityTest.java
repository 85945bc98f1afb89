/*
 * Opens the credit screen and checks its available amount, shown with a thousands separator and
 * two decimals as ¥33,640.00. It then builds TobepaidPaymentActivity from the intent that the
 * to-be-paid entry starts, and reads that screen's list data.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.TobepaidPaymentView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 账期管理 shows the credit figures and opens the bills to be paid, which list the stand-in's bills. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCreditActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void showsCreditAndBillsToBePaid() throws Exception {
        PaymentCreditActivity credit = Robolectric.buildActivity(PaymentCreditActivity.class).setup().get();
        StandIn.waitFor(() -> credit.findViewById(R.id.tv_avables_amount) != null);
        assertEquals("¥33,640.00", ((TextView) credit.findViewById(R.id.tv_avables_amount)).getText().toString());

        credit.findViewById(R.id.ll_tobepaid_payment).performClick();
        // The tap's intent is read from the application's queue and used to build the next
        // activity by hand, since Robolectric starts none by itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TobepaidPaymentActivity.class.getName(), intent.getComponent().getClassName());

        TobepaidPaymentActivity bills = Robolectric.buildActivity(TobepaidPaymentActivity.class, intent).setup().get();
        TobepaidPaymentView list = (TobepaidPaymentView) bills.findViewById(R.id.to_be_paid_payment_view);
        StandIn.waitFor(() -> list.getData().size() > 0);
        assertEquals(2, list.getData().size());
        // Index 1 is the second of the two bills, identified by its store name.
        assertEquals("绍兴瑞丰纺织", list.getData().get(1).getStoreName());
    }
}

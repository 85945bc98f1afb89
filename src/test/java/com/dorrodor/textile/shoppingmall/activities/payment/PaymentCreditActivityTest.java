package com.dorrodor.textile.shoppingmall.activities.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.TobepaidPaymentView;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.config.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubs.server.StubServer;

/** 账期管理 shows the credit figures and opens the bills to be paid, which list the stand-in's bills. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCreditActivityTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"));
        ZData.init(RuntimeEnvironment.getApplication(), null);
        Config.setApiAddress("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        StubServer.stop(server);
    }

    @Test
    public void showsCreditAndBillsToBePaid() throws Exception {
        PaymentCreditActivity credit = Robolectric.buildActivity(PaymentCreditActivity.class).setup().get();
        for (int i = 0; i < 100 && credit.findViewById(R.id.tv_avables_amount) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("¥35,600.00", ((TextView) credit.findViewById(R.id.tv_avables_amount)).getText().toString());

        credit.findViewById(R.id.ll_tobepaid_payment).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TobepaidPaymentActivity.class.getName(), intent.getComponent().getClassName());

        TobepaidPaymentActivity bills = Robolectric.buildActivity(TobepaidPaymentActivity.class, intent).setup().get();
        TobepaidPaymentView list = (TobepaidPaymentView) bills.findViewById(R.id.to_be_paid_payment_view);
        for (int i = 0; i < 100 && list.getData().size() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getData().size());
        assertEquals("绍兴瑞丰纺织", list.getData().get(1).getStoreName());
    }
}

package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.refund.RefundListItem1;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.router.Router;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import stubs.server.StubServer;

/** The refund list shows the stand-in's refunds, and a row's detail link opens and loads that refund's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class RefundListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"));
        ZData.init(app, null);
        Config.setApiAddress("http://127.0.0.1:" + server.getAddress().getPort());
        // As UserRouter.init registers it.
        Router.register("RefundDetailActivity", RefundDetailActivity.class);
    }

    @After
    public void stopServer() {
        StubServer.stop(server);
    }

    @Test
    public void listShowsRefundsAndRowOpensDetail() throws Exception {
        RefundListActivity activity = Robolectric.buildActivity(RefundListActivity.class).setup().get();
        ArrayList<View> rows = new ArrayList<>();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            activity.getWindow().getDecorView().findViewsWithText(rows, "绍兴柯桥面料行", View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(1, rows.size());
        View row = rows.get(0);
        while (!(row instanceof RefundListItem1)) row = (View) row.getParent();
        assertEquals("订单编号：O202612100001", ((TextView) row.findViewById(R.id.tv_order_odd)).getText().toString());

        row.findViewById(R.id.tv_detail).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("refund_id"));

        // The detail screen loads the refund named by that extra.
        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class, next).setup().get();
        ArrayList<View> cause = new ArrayList<>();
        for (int i = 0; i < 100 && cause.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            detail.getWindow().getDecorView().findViewsWithText(cause, "退货原因：布料颜色与描述不符", View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(1, cause.size());
    }
}

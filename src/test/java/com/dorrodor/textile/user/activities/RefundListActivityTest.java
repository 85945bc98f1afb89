/*
 * Checks the refund list, the detail screen reached from a row, and the picture preview reached
 * from the detail. Each screen is built from the intent the previous one started. The list and the
 * detail load asynchronously, so both are polled by hand: sleep, run the main looper's queued
 * work, then search the window for a text. setUp registers the detail route that the row link
 * opens.
 */
package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.refund.RefundListItem1;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.router.Router;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The refund list shows the stand-in's refunds, and a row's detail link opens and loads that refund's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class RefundListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        // As UserRouter.init registers it.
        Router.register("RefundDetailActivity", RefundDetailActivity.class);
    }

    @Test
    public void listShowsRefundsAndRowOpensDetail() throws Exception {
        RefundListActivity activity = Robolectric.buildActivity(RefundListActivity.class).setup().get();
        ArrayList<View> rows = new ArrayList<>();
        // At most 100 rounds of 50 ms, so about five seconds. Each round sleeps so the response
        // can arrive, idles the main looper so its callbacks run, then searches by text. The loop
        // stops at the first round that finds a view.
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            activity.getWindow().getDecorView().findViewsWithText(rows, "柯桥锦绣纺织", View.FIND_VIEWS_WITH_TEXT);
        }
        // Exactly one match means one listed refund shows that store name.
        assertEquals(1, rows.size());
        View row = rows.get(0);
        while (!(row instanceof RefundListItem1)) row = (View) row.getParent();
        assertEquals("订单编号：2026121510003", ((TextView) row.findViewById(R.id.tv_order_odd)).getText().toString());

        row.findViewById(R.id.tv_detail).performClick();
        // The link starts the detail from the application context, so the application's shadow
        // holds the intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), next.getComponent().getClassName());
        // The refund id travels as a string extra, "1" for this row.
        assertEquals("1", next.getStringExtra("refund_id"));

        // The detail screen loads the refund named by that extra.
        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class, next).setup().get();
        ArrayList<View> cause = new ArrayList<>();
        // Polls the same way as for the list, now for the detail's reason text.
        for (int i = 0; i < 100 && cause.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            detail.getWindow().getDecorView().findViewsWithText(cause, "退货原因：布料颜色与描述不符", View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(1, cause.size());

        // Its picture opens the preview of that picture.
        detail.findViewById(R.id.iv_refund_pic).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        // Only the end of the first url is matched, so the server's host and port do not matter.
        assertTrue(preview.getStringArrayListExtra("images").get(0).endsWith("/stub-images/refund/1.jpg"));
    }
}

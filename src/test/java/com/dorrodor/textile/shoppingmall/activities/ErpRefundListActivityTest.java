/*
 * Logs in, starts ErpRefundListActivity and idles the main looper until an ErpRefundListView
 * anywhere under the decor view holds rows. It then checks that there are two rows, clicks the
 * first and checks that ErpRefundDetailsActivity is started with the refundOrderSn extra. findList
 * is re-run on every pass because the list view may only be attached after an idle.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.view.goods.ErpRefundListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The after-sale list shows the stand-in server's requests, and a tapped request opens its detail by refund order sn. */
@RunWith(RobolectricTestRunner.class)
public class ErpRefundListActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Runs before each test, ahead of buildActivity, so anything the activity reads at creation
     * already sees the logged-in state.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.logIn();
    }

    /**
     * Depth-first search for the first ErpRefundListView. Unlike the finders in the other tests,
     * it does not require a RecyclerView. Returns null while none is attached.
     */
    private static ErpRefundListView findList(View view) {
        if (view instanceof ErpRefundListView) {
            return (ErpRefundListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ErpRefundListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsRequestsAndOpensDetail() throws Exception {
        ErpRefundListActivity activity = Robolectric.buildActivity(ErpRefundListActivity.class).setup().get();
        ErpRefundListView list = null;
        // Up to 100 rounds, each a 50 ms sleep plus a main-looper idle. The loop exits as soon as
        // the list has data; otherwise list stays null or empty and the assertions below fail.
        for (int i = 0; i < 100 && (list == null || list.getData().size() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = findList(activity.getWindow().getDecorView());
        }
        assertNotNull(list);
        assertEquals(2, list.getData().size());
        RecyclerView rows = list.getRecyclerView();
        // Measuring and laying out the RecyclerView is what creates row views, so getChildAt(0)
        // has a row to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ErpRefundDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("TH2026121500001", detail.getStringExtra("refundOrderSn"));
    }
}

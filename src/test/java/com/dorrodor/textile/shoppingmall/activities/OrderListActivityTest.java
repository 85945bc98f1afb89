/*
 * Logs in and initialises ShoppingMallRouter before each test. The test then opens
 * OrderListActivity at order state 3 and idles the main looper until an OrderListView under
 * view_pager has rows. It checks the row count and the store name and state text of the first row,
 * then clicks that row and checks that OrderDetailActivity is started with its params_ordersn
 * extra.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.ShoppingMallRouter;
import com.dorrodor.textile.shoppingmall.view.order.list.OrderListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order list shows the stand-in server's orders, and a tapped order opens its detail by order sn. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        StandIn.logIn();
        // Called in setUp, so it runs before every buildActivity in this class.
        ShoppingMallRouter.init();
    }

    /**
     * Matches only an OrderListView whose RecyclerView already exists, so the loop never takes a
     * list it cannot lay out. Otherwise it recurses depth-first and returns null when nothing
     * matches.
     */
    private static OrderListView findList(View view) {
        if (view instanceof OrderListView && ((OrderListView) view).getRecyclerView() != null) {
            return (OrderListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                OrderListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsOrdersAndOpensDetail() throws Exception {
        Intent intent = OrderListActivity.getIntent(RuntimeEnvironment.getApplication());
        // KEY_ORDER_STATE "3" picks which state's orders the list shows; the first row is expected
        // to read 待收货.
        intent.putExtra(OrderListActivity.KEY_ORDER_STATE, "3");
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        OrderListView list = null;
        // Up to 100 rounds of a 50 ms sleep and a main-looper idle. The search starts at
        // view_pager, not at the decor view, and the loop exits once the list has data.
        for (int i = 0; i < 100 && (list == null || list.getData().size() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = findList(activity.findViewById(R.id.view_pager));
        }
        assertNotNull(list);
        assertEquals(2, list.getData().size());
        RecyclerView rows = list.getRecyclerView();
        rows.measure(0, 0);
        // Measuring and laying out the RecyclerView creates the row views, so the row fields can
        // be read and the first row clicked.
        rows.layout(0, 0, 1080, 1920);
        assertEquals("柯桥锦绣纺织", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("待收货", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_order_state)).getText().toString());

        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is opened by the first row's order sn, passed as the params_ordersn extra.
        assertEquals("2026121510003", detail.getStringExtra("params_ordersn"));
    }
}

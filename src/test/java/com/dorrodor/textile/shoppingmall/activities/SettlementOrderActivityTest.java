/*
 * Runs a whole purchase under Robolectric: the cart's ticked line is settled, the order placed,
 * and the pay dialog, cart, order detail and unpaid list are checked against StandIn's answers and
 * recorded requests. A second test keeps Mine on screen and watches its unpaid badge rise as an
 * order is placed. A third serves only the line answer, so no address comes back and the order is
 * refused. payDialog and unpaid find the dialog and badge these tests wait on.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.activity.MainActivity;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.cart.newview.NewShoppingCartListView;
import com.dorrodor.textile.user.view.mine.MineView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * Settling a ticked cart line places the order with the address, line and express, then opens the pay dialog for its total;
 * the line leaves the cart, and the new order opens and is listed under 待付款; Mine, already shown, counts it there.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementOrderActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        StandIn.logIn();
    }

    /**
     * Ticks cart 9002, settles it, submits the order, checks the pay dialog's price with and
     * without the fee, then checks that the cart, the order detail and the unpaid list all show
     * the result.
     */
    @Test
    public void settlesTickedCartLinesAndOpensThePayDialog() throws Exception {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        NewShoppingCartListView list = (NewShoppingCartListView) cart.findViewById(R.id.cart_list_view);
        StandIn.waitFor(() -> list.getData().size() > 0);
        RecyclerView rows = list.getRecyclerView();
        // measure(0, 0) is an UNSPECIFIED spec of size 0, which lets the rows take their own size,
        // and the layout then creates the child views.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Ticks the second child, the line with cart_id 9002 that the requests below must carry.
        rows.getChildAt(1).findViewById(R.id.cb_goods).performClick();
        cart.findViewById(R.id.tv_settlement).performClick();
        // The settlement screen is started on the application; peek keeps the Intent queued for
        // the next line.
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettlementOrderActivity.class.getName(), intent.getComponent().getClassName());

        SettlementOrderActivity activity = Robolectric.buildActivity(SettlementOrderActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The total appears only once the line request is answered.
        StandIn.waitFor(() -> StandIn.shows(screen, "¥370.00"));
        assertTrue(standIn.request("/v1/buy/buy_step1").contains("cart_id=9002"));
        assertTrue(StandIn.shows(screen, "王小布  13800000000"));
        assertTrue(StandIn.shows(screen, "真丝双绉\n藏青，幅宽114cm"));
        assertEquals("共5件  合计：", ((TextView) activity.findViewById(R.id.tv_description)).getText().toString());
        assertEquals("¥370.00", ((TextView) activity.findViewById(R.id.tv_total_price)).getText().toString());

        activity.findViewById(R.id.tv_submit).performClick();
        String order = standIn.request("/api/add_shop_order");
        // The address and the cart line go out as form fields, while the store and express are
        // inside a JSON part.
        assertTrue(order, order.contains("cart_id=9002") && order.contains("address_id=401"));
        assertTrue(order, order.contains("\"store_id\":201") && order.contains("\"express_type\":\"顺丰速运\""));
        // Waits through payDialog, so any other dialog shown meanwhile is ignored.
        StandIn.waitFor(() -> payDialog() != null);
        Dialog pay = payDialog();
        assertNotNull(pay);
        assertTrue(standIn.request("/api/get_pay_order_list").contains("2026121790001"));
        assertEquals("370.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_zfb_amount).getVisibility());
        // Alipay adds its 0.6% fee: 370.00 × 0.006 = 2.22 exactly, so no cent is rounded up.
        pay.findViewById(R.id.tv_zfb_pay_amount).performClick();
        assertEquals("372.22", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());

        ShoppingCartActivity again = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        NewShoppingCartListView left = (NewShoppingCartListView) again.findViewById(R.id.cart_list_view);
        assertTrue(StandIn.waitFor(() -> left.getData().size() == 1));
        assertEquals(9001, left.getData().get(0).getCart_id());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "2026121790001")).setup().get();
        assertTrue(StandIn.waitFor(() -> StandIn.shows(detail.getWindow().getDecorView(), "真丝双绉")));
        Intent unpaid = OrderListActivity.getIntent(RuntimeEnvironment.getApplication());
        unpaid.putExtra(OrderListActivity.KEY_ORDER_STATE, "1");
        View orders = Robolectric.buildActivity(OrderListActivity.class, unpaid).setup().get().getWindow().getDecorView();
        // The unpaid row shows the five pieces at 370.00, of which 25.00 is freight and 345.00 the
        // goods.
        assertTrue(StandIn.waitFor(() -> StandIn.shows(orders, "共计5件商品  合计:370.00(含运费25.00)")));
    }

    /**
     * With Mine already on screen, placing an order raises its unpaid badge from 2 to 3 without
     * reopening Mine.
     */
    @Test
    public void minesUnpaidCountFollowsAPlacedOrder() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.main_nav_bar)).getChildAt(4).performClick();
        // After the tab tap, Mine is the first child of the main content.
        MineView mine = (MineView) ((ViewGroup) home.findViewById(R.id.main_content)).getChildAt(0);
        assertTrue(StandIn.waitFor(() -> mine.getData().size() > 1));
        mine.getRecyclerView().scrollToPosition(2); // 我的订单, below the header and 我的账户
        // The badge shows only once its row is built after the scroll, so this waits for it.
        assertTrue(StandIn.waitFor(() -> "2".equals(unpaid(home))));
        SettlementOrderActivity activity = Robolectric.buildActivity(SettlementOrderActivity.class,
                SettlementOrderActivity.getIntent(RuntimeEnvironment.getApplication(), "9001", 1)).setup().get();
        assertTrue(StandIn.waitFor(() -> StandIn.shows(activity.getWindow().getDecorView(), "¥405.00")));
        activity.findViewById(R.id.tv_submit).performClick();
        // The badge rises without Mine being opened again.
        assertTrue(StandIn.waitFor(() -> "3".equals(unpaid(home))));
    }

    /** The badge of Mine's 待付款. */
    private static String unpaid(MainActivity home) {
        ArrayList<View> titles = new ArrayList<>();
        home.findViewById(R.id.main_content).findViewsWithText(titles, "待付款", View.FIND_VIEWS_WITH_TEXT);
        // The badge is the number view next to the first 待付款 label found; null when that row is
        // not built.
        return titles.isEmpty() ? null : ((TextView) ((View) titles.get(0).getParent()).findViewById(R.id.number)).getText().toString();
    }

    @Test
    public void refusesAnOrderWithoutAddress() throws Exception {
        // A fresh data tree holding only the copied buy_step1 answer, so no saved address comes
        // back with the line.
        File data = Files.createTempDirectory("settle").toFile();
        File lines = new File(data, "nodejs/POST/v1/buy/buy_step1.json");
        lines.getParentFile().mkdirs();
        Files.copy(new File("stubs/server/data/nodejs/POST/v1/buy/buy_step1.json").toPath(), lines.toPath(), StandardCopyOption.REPLACE_EXISTING);
        standIn.serve(data);

        SettlementOrderActivity activity = Robolectric.buildActivity(SettlementOrderActivity.class,
                SettlementOrderActivity.getIntent(RuntimeEnvironment.getApplication(), "9001", 1)).setup().get();
        View screen = activity.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.shows(screen, "¥375.00"));
        // The screen asks for an address in place of showing one.
        assertTrue(StandIn.shows(screen, "请选择收货地址"));
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // No order request was sent.
        assertNull(standIn.request("/api/add_shop_order"));
    }

    /**
     * Returns the latest dialog only when it is showing and holds the immediate-payment button,
     * and null otherwise.
     */
    private static Dialog payDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_immediate_payment) != null ? dialog : null;
    }
}

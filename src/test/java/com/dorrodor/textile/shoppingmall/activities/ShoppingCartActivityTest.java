/*
 * Drives the cart screen after a log-in before each test, reading NewShoppingCartListView's data
 * and laying out its RecyclerView by hand so that row views exist. One test checks store headers,
 * the − button and the site tabs. Another changes a spec through the dialog, deletes the line and
 * checks the tab count. The last serves a cart answer whose responseData is null by overwriting a
 * file under serveCopy.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.cart.newview.NewShoppingCartListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The cart lists a site's goods with a store header on each store's first row, a line's − sets its
 * count, a site tab lists that site's goods; a line whose spec was changed can be deleted, and the
 * site's tab counts it out; a cart answered without a body shows no goods.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        StandIn.logIn();
    }

    @Test
    public void listsCartGoodsByStoreAndSite() throws Exception {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        NewShoppingCartListView list = (NewShoppingCartListView) activity.findViewById(R.id.cart_list_view);
        StandIn.waitFor(() -> list.getData().size() > 0);
        RecyclerView rows = list.getRecyclerView();
        assertEquals(2, list.getData().size());
        // RecyclerView creates its child views only during layout, so without this measure and
        // layout getChildAt(0) would be null under Robolectric.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.ll_store).getVisibility());
        assertEquals("常熟华纺布业", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_store_name)).getText().toString());
        // Rows 0 and 1 are lines of one store, so only row 0 shows the store header.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.ll_store).getVisibility());
        assertEquals("真丝双绉", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_goods_name)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.btn_minus).performClick();
        // The line starts at 30; the wait ends once the count moves, and 30 − 1 = 29 is asserted.
        StandIn.waitFor(() -> list.getData().get(0).getGoods_num() != 30);
        assertEquals(29, list.getData().get(0).getGoods_num());
        // A second activity, built afresh, loads the cart again and must read 29, so the new count
        // is held by whatever answers the cart request and not only by the first activity's list
        // data.
        NewShoppingCartListView again = (NewShoppingCartListView) Robolectric.buildActivity(ShoppingCartActivity.class).setup().get()
                .findViewById(R.id.cart_list_view);
        assertTrue(StandIn.waitFor(() -> again.getData().size() > 0 && again.getData().get(0).getGoods_num() == 29));

        StandIn.tap(activity.getWindow().getDecorView(), "柯桥(2)");
        StandIn.waitFor(() -> list.getData().size() == 2 && list.getData().get(0).getStore_id() == 202);
        // Laid out again after the tab swap so that row 0 is bound to store 202's line before its
        // name is read.
        rows.layout(0, 0, 1080, 1920);
        assertEquals("柯桥锦绣纺织", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_store_name)).getText().toString());
    }

    @Test
    public void deletesLineAfterSpecChange() throws Exception {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        NewShoppingCartListView list = (NewShoppingCartListView) activity.findViewById(R.id.cart_list_view);
        StandIn.waitFor(() -> list.getData().size() > 0);
        RecyclerView rows = list.getRecyclerView();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.tv_goods_spec).performClick();
        // The poll uses tap's boolean result, so it ends only once a dialog exists and its 藏青
        // value has been tapped.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && StandIn.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "藏青"));
        StandIn.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Layout is redone on each pass because the row shows the new spec only after a layout
        // binds it.
        StandIn.waitFor(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);
            return StandIn.shows(rows.getChildAt(0), "藏青，幅宽150cm");
        });
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        assertTrue(StandIn.waitFor(() -> list.getData().size() == 1));

        // The other site's answer counts the deleted line out of this site's tab.
        View decor = activity.getWindow().getDecorView();
        // Before the delete this site had two lines; 2 − 1 gives the 常熟(1) that is checked after
        // the switch.
        StandIn.tap(decor, "柯桥(2)");
        assertTrue(StandIn.waitFor(() -> list.getData().size() == 2 && list.getData().get(0).getStore_id() == 202));
        assertTrue(StandIn.shows(decor, "常熟(1)"));
    }

    @Test
    public void showsNoGoodsForAnAnswerWithoutBody() throws Exception {
        Path cart = standIn.serveCopy().resolve("php-api/GET/api/cart/cartlist_new.json");
        Files.writeString(cart, "{\"responseStatus\":0,\"responseMsg\":\"ok\",\"responseData\":null}");

        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        NewShoppingCartListView list = (NewShoppingCartListView) activity.findViewById(R.id.cart_list_view);
        // Confirms that the cart request went out, so the empty list below cannot come from a
        // request that was never made.
        assertNotNull(standIn.request("/api/cart/cartlist_new"));
        // The condition is never true, so this only lets pending work run up to the bound of 10
        // before the list is checked.
        StandIn.waitFor(() -> false, 10);
        assertEquals(0, list.getData().size());
    }
}

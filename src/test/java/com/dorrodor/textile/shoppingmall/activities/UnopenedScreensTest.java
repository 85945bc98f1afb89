/*
 * Opens three screens directly through their own getIntent or newInstance, after a log-in before
 * each test, and checks the first request each makes and the rows it shows. The special list and
 * the new-products fragment are checked by request query and list data. The DaiFa test walks from
 * the cart screen to DaiFaGoodsEditActivity, picks a brand and submits a goods line. It then
 * follows that line back to the cart's goods block, its fee request and the total.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.daifa.DaiFaBrandListView;
import com.dorrodor.textile.shoppingmall.view.daifa.TextAndEdit;
import com.dorrodor.textile.shoppingmall.view.newproduct.NewProductFragment;
import com.dorrodor.textile.shoppingmall.view.newproduct.NewProductListView;
import com.dorrodor.textile.shoppingmall.view.shop.SpecialListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens that nothing in the app opens yet, each opened as its getIntent/newInstance would: their first request and rows. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() {
        StandIn.logIn();
    }

    @Test
    public void specialListShowsTheSpecialsTemplates() {
        SpecialListActivity activity = Robolectric.buildActivity(SpecialListActivity.class,
                SpecialListActivity.getIntent(RuntimeEnvironment.getApplication(), "2001", "35")).setup().get();
        SpecialListView list = activity.findViewById(R.id.lv_special);
        assertTrue(StandIn.waitFor(() -> list.getData().size() == 2));
        // The two getIntent arguments arrive in the query in order, store_id=2001 then
        // special_id=35.
        assertTrue(standIn.request("/v1/special/list").contains("store_id=2001&special_id=35"));
        assertTrue(StandIn.shows(list, "春夏雪纺专场"));
    }

    @Test
    public void newProductsListTheCategorysNewGoods() {
        // A bare FragmentActivity hosts the fragment; commitNow attaches it synchronously, so
        // rvGoodsList exists for findViewById on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle arguments = new Bundle();
        arguments.putString("param_gcid", "2");
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NewProductFragment.newInstance(arguments)).commitNow();
        NewProductListView list = host.findViewById(R.id.rvGoodsList);
        assertTrue(StandIn.waitFor(() -> list.getData() != null && list.getData().size() == 3));
        String request = standIn.request("/api/goods/newgoodslist");
        // The arguments set only param_gcid; timekey=3 and curpage=1 are what the fragment adds by
        // itself for the first page.
        assertTrue(request, request.contains("gc_id=2") && request.contains("timekey=3") && request.contains("curpage=1"));
        assertEquals("天丝牛仔面料", list.getData().get(0).getGoods_name());
        assertTrue(StandIn.waitFor(() -> StandIn.shows(list, "针织面料")));
    }

    @Test
    public void daiFaCartTakesAGoodsLineFromItsForm() {
        DaiFaActivity cart = Robolectric.buildActivity(DaiFaActivity.class,
                DaiFaActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(StandIn.waitFor(() -> cart.findViewById(R.id.tv_add_goods) != null));
        assertTrue(standIn.request("/v1/daifa/information") != null);
        assertTrue(StandIn.shows(cart.findViewById(R.id.ll_receiver), "请填写收件人"));

        cart.findViewById(R.id.tv_add_goods).performClick();
        // The add-goods tap's intent is taken from the application's queue and used to build the
        // form activity by hand, since Robolectric does not start activities itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DaiFaGoodsEditActivity form = Robolectric.buildActivity(DaiFaGoodsEditActivity.class, intent).setup().get();
        ((TextAndEdit) form.findViewById(R.id.pinpai_edit)).setText("锦华");
        DaiFaBrandListView brands = form.findViewById(R.id.brand_list);
        assertTrue(StandIn.waitFor(() -> brands.getData() != null && brands.getData().size() == 2));
        // Laid out by hand so that the first brand row exists to be tapped.
        RecyclerView rows = brands.getRecyclerView();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        ((TextAndEdit) form.findViewById(R.id.goods_name_edit)).setText("雪纺印花");
        ((TextAndEdit) form.findViewById(R.id.num_edit)).setText("30");
        ((TextAndEdit) form.findViewById(R.id.price_edit)).setText("12.5");
        form.findViewById(R.id.sure_tv).performClick();

        // The typed price 12.5 shows with two decimals, times the count 30.
        assertTrue(StandIn.waitFor(() -> StandIn.shows(cart.findViewById(R.id.ll_goods), "¥12.50 × 30")));
        String fee = standIn.request("op=daifa_price");
        // The fee request body carries storeid as a string and pnum as the number 30; no field
        // typed in this test holds 2001.
        assertTrue(fee, fee.contains("\"storeid\":\"2001\"") && fee.contains("\"pnum\":30"));
        // The total of 381.00 is 6.00 more than the goods line alone, 12.50 × 30 = 375.00.
        assertTrue(StandIn.waitFor(() -> StandIn.shows(cart.findViewById(R.id.tv_total), "合计 ¥381.00")));
    }
}

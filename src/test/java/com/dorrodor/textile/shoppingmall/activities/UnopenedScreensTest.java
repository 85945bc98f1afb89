package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.R;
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
        assertTrue(standIn.request("/v1/special/list").contains("store_id=2001&special_id=35"));
        assertTrue(StandIn.shows(list, "春夏雪纺专场"));
    }

    @Test
    public void newProductsListTheCategorysNewGoods() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle arguments = new Bundle();
        arguments.putString("param_gcid", "2");
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NewProductFragment.newInstance(arguments)).commitNow();
        NewProductListView list = host.findViewById(R.id.rvGoodsList);
        assertTrue(StandIn.waitFor(() -> list.getData() != null && list.getData().size() == 3));
        String request = standIn.request("/api/goods/newgoodslist");
        assertTrue(request, request.contains("gc_id=2") && request.contains("timekey=3") && request.contains("curpage=1"));
        assertEquals("天丝牛仔面料", list.getData().get(0).getGoods_name());
        assertTrue(StandIn.waitFor(() -> StandIn.shows(list, "针织面料")));
    }
}

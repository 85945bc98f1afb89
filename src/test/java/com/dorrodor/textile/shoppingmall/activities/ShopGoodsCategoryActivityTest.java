/*
 * Builds the store category screen for store 201 through its own getIntent, waits until the month
 * 11月 shows next to the class 真丝, then taps the month and checks the started intent. The month tap
 * must carry both the store id and the tapped month text to GoodsListActivity.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.ShoppingMallRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A store's category screen shows its classes and months; a month opens the store's goods of that time. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsCategoryActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void monthOpensTheStoresGoodsOfThatTime() {
        ShoppingMallRouter.init();
        Intent intent = ShopGoodsCategoryActivity.getIntent(RuntimeEnvironment.getApplication(), "201");
        ShopGoodsCategoryActivity activity = Robolectric.buildActivity(ShopGoodsCategoryActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Polled because the labels may not be there yet when setup returns; 真丝 is asserted only
        // after 11月 has shown.
        assertTrue(StandIn.waitFor(() -> StandIn.shows(root, "11月")));
        assertTrue(StandIn.shows(root, "真丝"));
        StandIn.tap(root, "11月");
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        // The month goes in param_time as the shown text itself, 11月, next to the store id 201
        // that was given to getIntent.
        assertEquals("201", list.getStringExtra("param_storeid"));
        assertEquals("11月", list.getStringExtra("param_time"));
    }
}

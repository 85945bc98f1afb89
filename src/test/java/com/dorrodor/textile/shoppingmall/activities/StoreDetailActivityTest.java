/*
 * Opens StoreDetailActivity for store 201 through its getIntent. The first test collapses the
 * AppBarLayout without animation, waits until the top bar v_bg is fully opaque and compares screen
 * positions through top(). The second types into the search box and reads the GoodsListActivity
 * intent right after the click.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.widget.EditText;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.R;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The store page's header collapses down to the top bar, leaving its tabs below it; its search
 * opens the store's goods for the typed words.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void collapsedHeaderLeavesTheTabsBelowTheTopBar() {
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class,
                StoreDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "201")).setup().get();
        assertTrue(StandIn.waitFor(() -> StandIn.shows(activity.getWindow().getDecorView(), "全部商品")));
        ((AppBarLayout) activity.findViewById(R.id.AppBarLayout)).setExpanded(false, false);
        View tabs = activity.findViewById(R.id.tab_layout);
        View bar = activity.findViewById(R.id.v_bg);
        // Alpha 1 marks the bar as fully drawn; the tabs must then start at or below the bar's
        // bottom edge, top(bar) plus its height.
        assertTrue(StandIn.waitFor(() -> bar.getAlpha() >= 1));
        assertTrue(top(tabs) >= top(bar) + bar.getHeight());
    }

    @Test
    public void searchOpensTheStoresGoodsForTheTypedWords() {
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class,
                StoreDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "201")).setup().get();
        ((EditText) activity.findViewById(R.id.edit_search)).setText("雪纺");
        activity.findViewById(R.id.rl_search).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("雪纺", list.getStringExtra("param_keyword"));
        // Both the typed keyword and the store id 201 given to getIntent must travel in the list
        // intent.
        assertEquals("201", list.getStringExtra("param_storeid"));
    }

    /**
     * Returns the view's y position on screen: getLocationOnScreen fills a two-slot array with x
     * at index 0 and y at index 1.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }
}

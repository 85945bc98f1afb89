/*
 * Checks that SearchActivity sends a goods search and a store search to different routes, each
 * under its own keyword extra. Leading and trailing spaces are trimmed, while a space inside the
 * keyword is kept.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A search opens the goods list or the store list with the keyword under the extra each reads. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Empty activities registered under the route names, so only the Intent that reaches them is
     * checked.
     */
    public static class GoodsList extends Activity {
    }

    public static class StoreList extends Activity {
    }

    @Test
    public void goodsAndStoreSearchesOpenTheirListsWithTheKeyword() {
        Application app = RuntimeEnvironment.getApplication();
        ZData.init(app, null);
        Router.register("GoodsListActivity", GoodsList.class);
        Router.register("StoreListActivity", StoreList.class);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, SearchActivity.getIntent(app)).setup().get();

        ((EditText) activity.findViewById(R.id.et_keyword)).setText(" 棉布 ");
        activity.findViewById(R.id.tv_search).performClick();
        Intent goods = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsList.class.getName(), goods.getComponent().getClassName());
        // The spaces around the typed keyword are gone.
        assertEquals("棉布", goods.getStringExtra("param_keyword"));

        // The store option switches which route and extra the search uses.
        activity.findViewById(R.id.rb_store).performClick();
        ((EditText) activity.findViewById(R.id.et_keyword)).setText("纺织 厂");
        activity.findViewById(R.id.tv_search).performClick();
        Intent stores = shadowOf(app).getNextStartedActivity();
        assertEquals(StoreList.class.getName(), stores.getComponent().getClassName());
        // The inner space stays, and stores read the keyword under key_word rather than
        // param_keyword.
        assertEquals("纺织 厂", stores.getStringExtra("key_word"));
    }
}

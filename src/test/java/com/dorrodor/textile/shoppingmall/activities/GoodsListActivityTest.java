/*
 * Opens GoodsListActivity for the category given by param_gcid, then waits until a view under the
 * decor view shows the expected goods title. It then checks that the goods RecyclerView uses a
 * StaggeredGridLayoutManager, which means a grid. The text wait orders the layout-manager check
 * after the list has been filled.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The goods list opened for a category loads its adverts and the goods page and shows the goods, as
 * a grid.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void showsCategoryGoods() throws Exception {
        // The intent is built directly instead of through a helper, so only param_gcid is passed,
        // and it is passed as a String.
        Intent intent = new Intent(app, GoodsListActivity.class).putExtra("param_gcid", "11");
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        // assertTrue fails the test if waitFor returns false, meaning the title never appeared.
        assertTrue(StandIn.waitFor(() -> StandIn.shows(activity.getWindow().getDecorView(), "雪纺印花面料")));
        GoodsListView list = activity.findViewById(R.id.rv_goods_list);
        assertTrue(list.getRecyclerView().getLayoutManager() instanceof StaggeredGridLayoutManager);
    }
}

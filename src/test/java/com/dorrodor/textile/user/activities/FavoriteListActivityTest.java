/*
 * Opens the favorites screen through the Router with a store fav_type, then checks the store list
 * request, the rows it shows, and unfollowing by long press. The intent the router started is
 * built into the activity, so the query string is what reaches it.
 */
package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.user.UserRouter;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.textile.common.router.Router;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Mine's 关注店铺 link lists the followed stores, not goods; an unfollowed store leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theStoreRouteListsTheFollowedStoresAndALongPressUnfollowsOne() {
        StandIn.logIn();
        UserRouter.init();
        // UserRouter.init has run first so the route name resolves. The fav_type=store query alone
        // picks the store list.
        Router.open(app, "FavoriteListActivity?fav_type=store");
        Intent intent = shadowOf(app).getNextStartedActivity();
        FavoriteListActivity activity = Robolectric.buildActivity(FavoriteListActivity.class, intent).setup().get();
        // The store list is requested while the screen sets up; only the GET path is checked.
        assertNotNull(standIn.request("GET /v1/favorites/store"));
        View screen = activity.getWindow().getDecorView();
        // The name and the main business sit in one text joined by a newline, so the whole string
        // must match.
        assertTrue(StandIn.waitFor(() -> StandIn.shows(screen, "常熟华纺布业\n主营：雪纺、府绸、印花面料")));
        assertTrue(StandIn.shows(screen, "关注店铺"));

        // a long press unfollows the store: the list loads again without it
        RecyclerView rows = ((PTRListDataView<?>) activity.getRootView().getChildAt(1)).getRecyclerView(); // below the title bar
        // The first row is the store whose id appears in the delete path below.
        rows.getChildAt(0).performLongClick();
        assertNotNull(standIn.request("POST /v1/favorites/delete/3001"));
        // Both halves are needed: the remaining store showing proves the list reloaded, and the
        // removed store's absence proves it left.
        assertTrue(StandIn.waitFor(() -> StandIn.shows(screen, "柯桥锦绣纺织\n主营：真丝、亚麻、混纺面料")
                && !StandIn.shows(screen, "常熟华纺布业\n主营：雪纺、府绸、印花面料")));
    }
}

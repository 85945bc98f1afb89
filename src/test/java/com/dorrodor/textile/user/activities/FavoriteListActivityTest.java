package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.user.UserRouter;
import com.jalrator.textile.common.router.Router;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Mine's 关注店铺 link lists the followed stores, not goods. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void theStoreRouteListsTheFollowedStores() {
        StandIn.logIn();
        UserRouter.init();
        Router.open(app, "FavoriteListActivity?fav_type=store");
        Intent intent = shadowOf(app).getNextStartedActivity();
        FavoriteListActivity activity = Robolectric.buildActivity(FavoriteListActivity.class, intent).setup().get();
        assertNotNull(standIn.request("GET /v1/favorites/store"));
        assertTrue(StandIn.waitFor(() -> StandIn.shows(activity.getWindow().getDecorView(), "常熟华纺布业\n主营：雪纺、府绸、印花面料")));
        assertTrue(StandIn.shows(activity.getWindow().getDecorView(), "关注店铺"));
    }
}

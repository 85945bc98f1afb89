/*
 * Registers TargetActivity under route names with Router.register, opens links with Router.open,
 * and reads the intents recorded by Robolectric's shadows. Links opened from the application are
 * read from the application's shadow. The function link is opened from a built activity and read
 * from that activity's shadow.
 */
package com.jalrator.textile.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.jalrator.textile.common.h5.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Links opened through the Router reach the right screen. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /**
     * This empty activity serves as a route target; only its class name is checked.
     */
    public static class TargetActivity extends Activity {
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void routeWithParamsOpensRegisteredScreenWithExtras() {
        Router.register("GoodsListActivity", TargetActivity.class);
        // Each query parameter becomes a string extra, and the percent-encoded keyword arrives
        // decoded.
        Router.open(app, "GoodsListActivity?param_gcid=12&param_keyword=" + "%E5%B8%83");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("param_gcid"));
        assertEquals("布", intent.getStringExtra("param_keyword"));
    }

    @Test
    public void webLinkOpensH5FunctionLinkRunsItUnknownRouteOpensNothing() {
        // This web link matches no registered route name and opens in H5Activity.
        Router.open(app, "https://example.com/page?a=1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());

        // A link naming an app function runs it: here the dialer opens with the number.
        Activity activity = Robolectric.buildActivity(TargetActivity.class).setup().get();
        Router.open(activity, "https://example.com/call?params_func=functionTel&params_phone=5550100");
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("tel:5550100"), intent.getData());

        // Neither an unknown route nor openPage with a bare web address starts anything, so the
        // shadow has no next intent.
        Router.open(app, "NoSuchScreen?x=1");
        Router.openPage(app, "https://example.com/");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void chainUriReachesTheOpenedScreenIntact() {
        Router.register("Home", TargetActivity.class);
        String chain = "GoodsDetailActivity?params_goodsid=7&from=push";
        // appendChainUri attaches the whole chained link, with its own query, to the Home path
        // under the _chain_ extra.
        Router.open(app, Router.appendChainUri(Router.getPath("Home"), chain));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // BaseActivity.openChainUri decodes the extra once more before opening it.
        assertEquals(chain, Uri.decode(intent.getStringExtra("_chain_")));
        // from belongs to the chained link, so it must not appear as an extra of Home.
        assertNull(intent.getStringExtra("from"));
    }
}

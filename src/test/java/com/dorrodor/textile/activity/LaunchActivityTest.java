/*
 * Drives the app's start chain under Robolectric against a throwaway HTTP server on a free
 * loopback port. The server answers the ad-position path with whatever JSON the reply field holds
 * at the time of the request. Each test launches LaunchActivity and reads the next started intent
 * to see where it routed. The ad tests launch twice: they expect the first launch to store the ad
 * picture in the "ADV" preferences and the second to route to AdvertisingActivity. They then
 * advance the main looper's clock and check that Home is started exactly once.
 */
package com.dorrodor.textile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.fangzhibao.textile.R;
import com.jalrator.textile.common.config.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * The start chain: launcher, guide, splash ad, Home (once, when the ad is skipped), against a local
 * server giving the splash ad.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * The tests expect this one ad's picture URL to end up stored under PIC; NO_AD answers with an
     * empty list.
     */
    private static final String AD = "{\"responseStatus\":0,\"responseMsg\":\"ok\",\"responseData\":[{\"ap_code\":\"app.splash\","
            + "\"adv_list\":[{\"adv_id\":\"1\",\"ads\":[{\"pic\":\"http://127.0.0.1/ad.png\",\"url\":\"GoodsListActivity\",\"rawUrl\":\"\"}]}]}]}";

    private static final String NO_AD = "{\"responseStatus\":0,\"responseMsg\":\"ok\",\"responseData\":[]}";

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * The server thread reads this on each request, so a test must set it before its first launch;
     * it defaults to the ad reply.
     */
    private String reply = AD;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/ad/position/list", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The declared length is the encoded byte count, so it matches what is written below.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Every activity is built after this, so the app's requests all reach this server.
        Config.setApiAddress("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Intent launch() {
        // setup() runs the lifecycle up to resume, where the routing happens; Robolectric only
        // records the intent it starts.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // Reading the next started activity consumes it, so a later call returns null unless
        // something else was started since.
        return shadowOf(app).getNextStartedActivity();
    }

    private String storedAdPicture() throws InterruptedException {
        SharedPreferences adv = app.getSharedPreferences("ADV", 0);
        // Polls for up to 100 × 50 ms = 5 s because the ad reply arrives on another thread; it
        // returns an empty string if PIC never fills.
        for (int i = 0; i < 100 && adv.getString("PIC", "").isEmpty(); i++) {
            Thread.sleep(50);
        }
        return adv.getString("PIC", "");
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageLeadsHomeWhenThereIsNoAd() throws Exception {
        reply = NO_AD;
        Intent guide = launch();
        assertEquals(IntroductoryPageActivity.class.getName(), guide.getComponent().getClassName());

        IntroductoryPageActivity activity = Robolectric.buildActivity(IntroductoryPageActivity.class, guide).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager1);
        pager.setCurrentItem(2);
        View last = pager.getChildAt(pager.getChildCount() - 1);
        ((ImageView) last.findViewById(R.id.first_img)).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunsShowTheStoredAdWhichLeadsHome() throws Exception {
        // The first launch's intent is ignored; it only has to fetch and store the ad.
        launch();
        assertEquals("http://127.0.0.1/ad.png", storedAdPicture());
        Intent ad = launch();
        assertEquals(AdvertisingActivity.class.getName(), ad.getComponent().getClassName());

        AdvertisingActivity activity = Robolectric.buildActivity(AdvertisingActivity.class, ad).setup().get();
        activity.findViewById(R.id.tv).performClick();
        // Advancing the clock by 3 s also runs any countdown step still pending, so a skip that
        // left the countdown running would start Home a second time.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // No second start may follow the one from the skip.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theAdComingBackMidCountdownLeadsHomeOnce() throws Exception {
        launch();
        assertEquals("http://127.0.0.1/ad.png", storedAdPicture());
        Intent ad = launch();

        ActivityController<AdvertisingActivity> controller = Robolectric.buildActivity(AdvertisingActivity.class, ad).setup();
        // Leaves the activity 1.5 s into the countdown, then stops and restarts it as if the user
        // came back.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        controller.pause().stop().restart();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Checks that leaving and returning did not make both countdowns start Home.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

/*
 * Serves the mall consult paths from a loopback HttpServer, which picks the page by the curpage
 * query value, and points ZData and Config at it. The main looper is paused, so nothing the list
 * posts runs until a helper idles it. awaitRows and idle both alternate idling with short sleeps,
 * because HTTP replies arrive on other threads. Each page asked is appended to pagesAsked, which
 * the test compares against 1, 2, then 1 again after a refresh.
 */
package com.jalrator.android.framework.ui.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dorrodor.textile.shoppingmall.model.counsult.MallConsult;
import com.dorrodor.textile.shoppingmall.view.consult.MallConsultListView;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.config.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Paging of the pull-to-refresh lists, through the mall consult list against a local server that
 * serves two pages: page 1 with two rows and more to come, page 2 with one row and no more.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PTRListDataViewTest {
    private HttpServer server;
    /**
     * The list is synchronized because the server thread appends to it while the test thread reads
     * it.
     */
    private final List<String> pagesAsked = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/member/mallconsult", exchange -> {
            // The whole-query pattern keeps only the digits after curpage=, so "a=b&curpage=2&x=y"
            // gives "2"; any value other than "1" is answered with the last page.
            String page = exchange.getRequestURI().getQuery().replaceAll(".*curpage=(\\d+).*", "$1");
            pagesAsked.add(page);
            String body = page.equals("1")
                    ? "{\"responseStatus\":0,\"responseMsg\":\"ok\",\"hasMore\":true,\"responseData\":[{\"mc_content\":\"1a\"},{\"mc_content\":\"1b\"}]}"
                    : "{\"responseStatus\":0,\"responseMsg\":\"ok\",\"hasMore\":false,\"responseData\":[{\"mc_content\":\"2a\"}]}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        ZData.init(RuntimeEnvironment.getApplication(), null);
        Config.setApiAddress("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void loadMoreAppendsTheNextPageTheLastPageStopsLoadingAndRefreshStartsOver() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Not attached to a window, so the list lays out only when the test says.
        MallConsultListView view = new MallConsultListView(activity);

        view.startLoad();
        awaitRows(view, "1a", "1b");
        // Two rows and the load-more footer; laying the list out shows the footer, which asks
        // for page 2.
        assertEquals(3, view.getRecyclerView().getAdapter().getItemCount());
        // The view is never attached to a window, so this explicit measure and layout is what
        // binds the footer and makes it request the next page.
        layout(view);
        awaitRows(view, "1a", "1b", "2a");

        // Page 2 said there is no more: the footer is gone and another layout asks for nothing.
        assertEquals(3, view.getRecyclerView().getAdapter().getItemCount());
        layout(view);
        // Idling for 200 ms gives any request the layout might start time to reach the server
        // before pagesAsked is checked.
        idle(200);
        assertEquals(Arrays.asList("1", "2"), pagesAsked);

        // A refresh starts over at page 1 and replaces the data instead of appending, so only page
        // 1's two rows remain.
        view.onPtrRefresh();
        awaitRows(view, "1a", "1b");
        assertEquals(Arrays.asList("1", "2", "1"), pagesAsked);
    }

    private static void layout(View view) {
        // The exact 480 by 2000 size leaves room for every row and the footer in a single layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }

    private static void idle(long millis) throws InterruptedException {
        // This uses wall-clock time, since the paused looper's clock does not move on its own and
        // network replies need real time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void awaitRows(MallConsultListView view, String... expected) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        // The loop allows up to five seconds; each pass idles the main looper so that delivered
        // results are applied, then rebuilds rows from getData.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            rows.clear();
            for (MallConsult row : view.getData()) {
                rows.add(row.getMc_content());
            }
            if (rows.equals(Arrays.asList(expected))) {
                return;
            }
            Thread.sleep(10);
        }
        // On timeout the message carries the last rows seen, which shows how far loading got.
        assertTrue("rows " + rows, false);
    }
}

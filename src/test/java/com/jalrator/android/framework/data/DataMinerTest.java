/*
 * Runs a JDK HttpServer on a loopback port, points Config's API address at it, and builds requests
 * with ZData.create over the app's Miners interfaces. The handler records each request's method,
 * URI, content type, body and Blade-Auth header in a queue. It answers with whatever JSON the
 * reply field holds, so a test sets reply before it starts a miner. Results come back through the
 * observer, and run starts a miner and waits up to ten seconds for one. NotifyErrorEvents posted
 * on the default EventBus are collected in events.
 */
package com.jalrator.android.framework.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.service.AppMiners;
import com.dorrodor.textile.shoppingmall.service.MallConsultMiners;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.jalrator.android.framework.eventbus.NotifyErrorEvent;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.service.UploadMiners;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Requests through the app's Miners interfaces against a local server that Config points at. */
@RunWith(RobolectricTestRunner.class)
public class DataMinerTest {

    private HttpServer server;
    /** Per request: method, uri, content type, body, Blade-Auth header. */
    private final BlockingQueue<String[]> requests = new LinkedBlockingQueue<>();
    /**
     * Holds either the miner from onDataSuccess or the DataMinerError from onDataError, so each
     * test casts to what it expects; a timeout yields null instead.
     */
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();
    private final BlockingQueue<NotifyErrorEvent> events = new LinkedBlockingQueue<>();
    /**
     * The field is volatile because the server's handler thread reads it while the test thread
     * replaces it between requests; the default status 0 is the one the tests treat as success.
     */
    private volatile String reply = "{\"responseStatus\":0,\"responseMsg\":\"ok\"}";

    private final DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
        @Override
        public void onDataSuccess(DataMiner miner) {
            results.add(miner);
        }

        @Override
        public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
            results.add(error);
            return true;
        }
    };

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back from getAddress when the API
        // address is built; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The order of this array is what req[0] to req[4] index in the tests; the body is
            // read in full before the response is sent.
            requests.add(new String[]{exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                    exchange.getRequestHeaders().getFirst("Content-Type"),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    exchange.getRequestHeaders().getFirst("Blade-Auth")});
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, not the string length, because the
            // replies carry Chinese text.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The params supplier adds os=ANDROID, which the tests expect ahead of each miner's own
        // parameters, whether in the query or in the form body.
        ZData.init(RuntimeEnvironment.getApplication(), () -> {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("os", "ANDROID");
            return params;
        });
        // This is set after start so that the port chosen by the system is known.
        Config.setApiAddress("http://127.0.0.1:" + server.getAddress().getPort());
        // Registering lets onNotifyError receive events; tearDown unregisters, so a later test
        // does not deliver to this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    @Subscribe
    public void onNotifyError(NotifyErrorEvent event) {
        events.add(event);
    }

    private Object run(DataMiner miner) throws InterruptedException {
        miner.start();
        // poll gives null after ten seconds, so a request that never answers fails the assertion
        // instead of hanging the test.
        return results.poll(10, TimeUnit.SECONDS);
    }

    private String[] request() throws InterruptedException {
        return requests.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void getSendsQueryAndDefaultParamsAndParsesTypedPayload() throws Exception {
        reply = "{\"responseStatus\":0,\"responseData\":[{\"ap_code\":\"home_top\"}],\"hasMore\":true}";
        DataMiner miner = ZData.create(AppMiners.class).advertising("home_top", observer);
        // On success the observer is handed the same miner instance that was started.
        assertSame(miner, run(miner));
        String[] req = request();
        assertEquals("GET", req[0]);
        // The default param comes first, then the method's own: os=ANDROID, then codes=home_top.
        assertEquals("/v1/ad/position/list?os=ANDROID&codes=home_top", req[1]);
        AppMiners.AdvertisingEntity entity = miner.getData();
        assertEquals("home_top", entity.getResponseData().get(0).getAp_code());
        // hasMore sits at the top level of the reply, beside responseData, and is read through the
        // typed entity.
        assertTrue(entity.hasMore());
    }

    @Test
    public void postSendsFormAndFillsPlaceholder() throws Exception {
        run(ZData.create(MallConsultMiners.class).addMallConsult("布料", observer));
        String[] req = request();
        assertEquals("POST /v1/member/mallconsult/add", req[0] + " " + req[1]);
        assertTrue(req[2].startsWith("application/x-www-form-urlencoded"));
        // The body is form-encoded: os first, then content as percent-encoded UTF-8 bytes of the
        // argument "布料".
        assertEquals("os=ANDROID&content=%E5%B8%83%E6%96%99", req[3]);

        run(ZData.create(AppMiners.class).checkToken("abc", observer));
        // The token argument fills a path placeholder, so the URI ends in /abc and carries no
        // query for it.
        assertEquals("/v1/fragment/token/abc", request()[1]);
    }

    @Test
    public void postJsonGoesToJavaGatewayWithAuthorization() throws Exception {
        // The value set here must come back as the Blade-Auth header, captured in req[4].
        ZData.setJavaAuthorization("bearer t");
        ArrayMap<String, Object> form = new ArrayMap<>();
        form.put("mobile", "13800000000");
        run(ZData.create(NewPayMiners.class).activateAccount(form, observer));
        String[] req = request();
        // For a JSON post the default params stay in the query, while the body holds only the form
        // map serialized as JSON.
        assertEquals("/java/zjf-pays/openAccountV3/activateAccount?os=ANDROID", req[1]);
        assertEquals("application/json; charset=utf-8", req[2]);
        assertEquals("{\"mobile\":\"13800000000\"}", req[3]);
        assertEquals("bearer t", req[4]);
    }

    @Test
    public void fileGoesAsMultipartPart() throws Exception {
        reply = "{\"responseStatus\":0,\"responseData\":[\"http://img/a.jpg\"]}";
        File file = File.createTempFile("upload", ".jpg");
        Files.write(file.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
        DataMiner miner = ZData.create(UploadMiners.class).uploadGoodsImage("goods_image",
                new UploadFile("image/jpeg", file), "image_upload", null, observer);
        assertSame(miner, run(miner));
        String[] req = request();
        assertEquals("/php/index.php?act=goods&op=image_upload", req[1]);
        assertTrue(req[2].startsWith("multipart/form-data; boundary="));
        // The parts are matched as raw text: the name field as a plain part, then the file under
        // imgupload with the temp file's name, its content type and its exact bytes.
        assertTrue(req[3].contains("name=\"name\"\r\n\r\ngoods_image\r\n"));
        assertTrue(req[3].contains("name=\"imgupload\"; filename=\"" + file.getName()
                + "\"\r\nContent-Type: image/jpeg\r\n\r\nJPEGDATA\r\n"));
        assertEquals("http://img/a.jpg", ((UploadMiners.UploadImageEntity) miner.getData()).getResponseData().get(0));
    }

    @Test
    public void serverStatusReachesOnDataErrorAndNeedLoginPostsEvent() throws Exception {
        reply = "{\"responseStatus\":102,\"responseMsg\":\"余额不足\"}";
        // A non-zero responseStatus arrives as a TYPE_SERVER error, with the status as its code
        // and responseMsg as its message.
        DataMiner.DataMinerError error = (DataMiner.DataMinerError) run(ZData.create(AppMiners.class).getAppNotice(observer));
        assertEquals(102, error.getCode());
        assertEquals(DataMiner.DataMinerError.TYPE_SERVER, error.getType());
        assertEquals("余额不足", error.getMessage());
        // Status 102 posts no NotifyErrorEvent, while 401 below posts one that reports
        // isNeedLogin.
        assertTrue(events.isEmpty());

        reply = "{\"responseStatus\":401,\"responseMsg\":\"请重新登录\"}";
        error = (DataMiner.DataMinerError) run(ZData.create(AppMiners.class).getAppNotice(observer));
        assertEquals(401, error.getCode());
        assertTrue(events.poll(10, TimeUnit.SECONDS).isNeedLogin());
    }
}

package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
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

import java.io.File;

import stubs.server.StubServer;

/** The new address book lists the receive addresses the stand-in server returns. */
@RunWith(RobolectricTestRunner.class)
public class NewAddressListActivityTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"));
        ZData.init(RuntimeEnvironment.getApplication(), null);
        Config.setApiAddress("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        StubServer.stop(server);
    }

    @Test
    public void showsOneRowPerAddress() throws Exception {
        NewAddressListActivity activity = Robolectric.buildActivity(NewAddressListActivity.class).setup().get();
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.ll_address);
        for (int i = 0; i < 100 && rows.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, rows.getChildCount());
        assertEquals("赵纱", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }
}

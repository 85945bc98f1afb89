package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.view.goods.ErpRefundListView;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;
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

/** The after-sale list shows the stand-in server's requests, and a tapped request opens its detail by refund order sn. */
@RunWith(RobolectricTestRunner.class)
public class ErpRefundListActivityTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"));
        ZData.init(RuntimeEnvironment.getApplication(), null);
        Config.setApiAddress("http://127.0.0.1:" + server.getAddress().getPort());
        User user = new User();
        user.setKey("k1");
        user.setMember_name("buyer");
        LoginManager.setUser(user);
    }

    @After
    public void stopServer() {
        StubServer.stop(server);
    }

    private static ErpRefundListView findList(View view) {
        if (view instanceof ErpRefundListView) {
            return (ErpRefundListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ErpRefundListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsRequestsAndOpensDetail() throws Exception {
        ErpRefundListActivity activity = Robolectric.buildActivity(ErpRefundListActivity.class).setup().get();
        ErpRefundListView list = null;
        for (int i = 0; i < 100 && (list == null || list.getData().size() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = findList(activity.getWindow().getDecorView());
        }
        assertNotNull(list);
        assertEquals(2, list.getData().size());
        RecyclerView rows = list.getRecyclerView();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ErpRefundDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("TH2026121500001", detail.getStringExtra("refundOrderSn"));
    }
}

package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.server.StubServer;

/** The detail shows the stand-in's goods; one piece of a spec added in the spec dialog goes to the cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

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

    @Test
    public void showsGoodsAndAddsToCart() throws Exception {
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                GoodsDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "100001")).setup().get();
        for (int i = 0; i < 100 && activity.findViewById(R.id.tv_goods_title) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("雪纺印花面料", ((TextView) activity.findViewById(R.id.tv_goods_title)).getText().toString());
        assertEquals("¥12.50", ((TextView) activity.findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("常熟华纺布业", ((TextView) activity.findViewById(R.id.tv_store_name)).getText().toString());

        activity.findViewById(R.id.tv_add).performClick();
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.ll_specs) == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup specs = dialog.findViewById(R.id.ll_specs);
        View lastGroup = specs.getChildAt(specs.getChildCount() - 1);
        lastGroup.findViewById(R.id.count_view).findViewById(R.id.btn_add).performClick();
        dialog.findViewById(R.id.tv_add).performClick();
        for (int i = 0; i < 100 && !"添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }
}

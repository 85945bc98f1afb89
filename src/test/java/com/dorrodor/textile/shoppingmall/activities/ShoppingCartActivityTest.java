package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.cart.newview.NewShoppingCartListView;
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

/** The cart lists the stand-in server's goods, with a store header on each store's first row. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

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
    public void listsCartGoodsByStore() throws Exception {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        NewShoppingCartListView list = (NewShoppingCartListView) activity.findViewById(R.id.cart_list_view);
        RecyclerView rows = list.getRecyclerView();
        for (int i = 0; i < 100 && list.getData().size() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, list.getData().size());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.ll_store).getVisibility());
        assertEquals("常熟华纺布业", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.ll_store).getVisibility());
        assertEquals("柯桥锦绣纺织", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("真丝双绉", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_goods_name)).getText().toString());
    }
}

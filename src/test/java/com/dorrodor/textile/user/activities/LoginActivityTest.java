package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.router.Router;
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

/** The login gate: LoginManager opens the login screen, which logs in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"));
        Config.setApiAddress("http://127.0.0.1:" + server.getAddress().getPort());
        ZData.init(app, null);
        // As UserRouter.init registers it.
        Router.register("LoginActivity", LoginActivity.class);
    }

    @After
    public void stopServer() {
        StubServer.stop(server);
    }

    @Test
    public void loginWithPhoneAndCodeStoresTheUserAndRunsTheWaitingAction() throws Exception {
        LoginManager.logout();
        final int[] runs = new int[1];
        LoginManager.login(app, new Runnable() {
            @Override
            public void run() {
                runs[0]++;
            }
        });
        Intent intent = shadowOf(app).getNextStartedActivity();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_code)).setText("1234");
        activity.findViewById(R.id.btn_login).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(LoginManager.isLogin());
        assertEquals("fabric_buyer", LoginManager.getUser().getMember_name());
        assertEquals(1, runs[0]);
        assertTrue(activity.isFinishing());
    }
}

package com.dorrodor.textile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrodor.textile.user.activities.LoginActivity;
import com.fangzhibao.textile.R;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.user.LoginManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.StubServer;

/** Home and its tabs against the stand-in backend, as the launcher's "Home" route opens them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    private MainActivity start(File data) throws Exception {
        server = StubServer.start(0, data);
        Config.setApiAddress("http://127.0.0.1:" + server.getAddress().getPort());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() throws InterruptedException {
        // requests still on their way answer within this test, not in the next one
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        StubServer.stop(server);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the current tab comes to show the text within a few seconds. */
    private static boolean tabShows(Activity activity, String text) throws InterruptedException {
        View content = activity.findViewById(R.id.main_content);
        for (int i = 0; i < 100 && !shows(content, text); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shows(content, text);
    }

    private static void tab(Activity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.main_nav_bar)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStarted(String className) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(className)) {
                return className;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheStandInGoodsAndEachTabItsOwnContent() throws Exception {
        MainActivity activity = start(new File("stubs/server/data"));
        assertTrue(tabShows(activity, "雪纺印花面料"));
        tab(activity, 1);
        assertTrue(tabShows(activity, "服装面料"));
        assertFalse(shows(activity.findViewById(R.id.main_content), "雪纺印花面料"));
        tab(activity, 2);
        assertTrue(tabShows(activity, "常熟华纺布业"));
        tab(activity, 0);
        assertTrue(tabShows(activity, "雪纺印花面料"));
    }

    @Test
    public void cartAndMineAskALoggedOutUserToLogInAndShowAfterLogin() throws Exception {
        LoginManager.logout();
        MainActivity activity = start(new File("stubs/server/data"));
        tab(activity, 4);
        assertEquals(LoginActivity.class.getName(), nextStarted(LoginActivity.class.getName()));
        assertFalse(shows(activity.findViewById(R.id.main_content), "王小布"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(com.dorrodor.textile.user.R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(com.dorrodor.textile.user.R.id.et_code)).setText("1234");
        login.findViewById(com.dorrodor.textile.user.R.id.btn_login).performClick();
        for (int i = 0; i < 100 && LoginManager.isNotLogin(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tab(activity, 3);
        assertTrue(tabShows(activity, "雪纺印花面料"));
        tab(activity, 4);
        assertTrue(tabShows(activity, "王小布"));
    }

    private static File updateReply(String version, String needUpdate) throws Exception {
        File dir = Files.createTempDirectory("update").toFile();
        File file = new File(dir, "php-api/GET/api/app/get_app.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("{\"responseStatus\":0,\"responseData\":{\"needUpdate\":\"" + needUpdate
                + "\",\"message\":\"修复问题\",\"apkUrl\":\"http://127.0.0.1/app.apk\",\"appVersion\":\"" + version + "\"}}")
                .getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    private static Dialog updateDialog() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "立即更新") ? dialog : null;
    }

    @Test
    public void updateIsOfferedOnlyForANewerVersionMarkedNeedUpdateOnceInstallsAreAllowed() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        start(updateReply("99.0", "2"));
        assertNull(updateDialog());
        stopServer();
        start(updateReply("0.1", "1"));
        assertNull(updateDialog());
        stopServer();

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        MainActivity activity = start(updateReply("99.0", "1"));
        assertNull(updateDialog());
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(shows(updateDialog().getWindow().getDecorView(), "发现新版本 99.0"));
    }
}

/*
 * Exercises Home and its bottom-bar tabs against the StandIn rule's stub server, which a test may
 * re-point at a copied or hand-built data folder before building the activity. Tabs are switched
 * by clicking nav-bar children by index and idling the main looper, and tab content is then polled
 * with StandIn.waitFor until the expected text shows. What the app starts is read from the shadow
 * application's started-activity and started-service queues, which each read consumes. The update
 * tests build one-file data folders holding a chosen version and needUpdate flag, and they toggle
 * the shadow package manager's install permission between cases.
 */
package com.dorrodor.textile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.update.UpdateService;
import com.dorrodor.textile.shoppingmall.view.home.ShoppingMallMainView;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.fangzhibao.textile.R;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** Home and its tabs against the stand-in backend, as the launcher's "Home" route opens them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance, and so a new rule, for each test; the rule starts its
     * server before the test and stops it after.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Whether the current tab comes to show the text within a few seconds. */
    private static boolean tabShows(Activity activity, String text) {
        // The container is looked up once, but each polling round searches it afresh, so views
        // added after the reply still count.
        View content = activity.findViewById(R.id.main_content);
        return StandIn.waitFor(() -> StandIn.shows(content, text));
    }

    private static void tab(Activity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.main_nav_bar)).getChildAt(index).performClick();
        // Runs the work the click posted, so the new tab's views exist before the caller polls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStarted(String className) {
        // Drains the queue until it finds a match; intents passed over are dropped, and the result
        // is null once the queue is empty.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(className)) {
                return className;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheStandInGoodsAndEachTabItsOwnContent() throws Exception {
        MainActivity activity = start();
        assertTrue(tabShows(activity, "雪纺印花面料"));
        tab(activity, 1);
        assertTrue(tabShows(activity, "服装面料"));
        // The first tab's text must be gone once another tab is current.
        assertFalse(StandIn.shows(activity.findViewById(R.id.main_content), "雪纺印花面料"));
        tab(activity, 2);
        assertTrue(tabShows(activity, "常熟华纺布业"));
        tab(activity, 0);
        assertTrue(tabShows(activity, "雪纺印花面料"));
    }

    @Test
    public void cartAndMineAskALoggedOutUserToLogInAndShowAfterLogin() throws Exception {
        // Logs out first so the test starts logged out, whatever earlier tests left behind.
        LoginManager.logout();
        MainActivity activity = start();
        tab(activity, 4);
        assertEquals(LoginActivity.class.getName(), nextStarted(LoginActivity.class.getName()));
        assertFalse(StandIn.shows(activity.findViewById(R.id.main_content), "王小布"));

        // Robolectric does not open started activities itself, so the login screen is built by
        // hand.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(com.dorrodor.textile.user.R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(com.dorrodor.textile.user.R.id.et_code)).setText("1234");
        login.findViewById(com.dorrodor.textile.user.R.id.btn_login).performClick();
        // The result is not checked here; if login never finishes, the tab assertions below fail
        // instead.
        StandIn.waitFor(() -> LoginManager.isLogin());
        tab(activity, 3);
        assertTrue(tabShows(activity, "雪纺印花面料"));
        tab(activity, 4);
        assertTrue(tabShows(activity, "王小布"));
    }

    @Test
    public void homeShowsQualityAndBigScreenBlocksWithNoItems() throws Exception {
        // Works on a copy so that editing the home reply leaves the shared stub data untouched.
        Path data = standIn.serveCopy();
        Path reply = data.resolve("nodejs/GET/v1/index/default.json");
        // Puts two blocks with empty item lists at the front of specials; this relies on the file
        // spelling the key exactly this way, or the replace changes nothing.
        Files.writeString(reply, Files.readString(reply).replace("\"specials\": [",
                "\"specials\": [{\"templatetype\": \"quality\", \"title\": \"品质优选\", \"specialitems\": []},"
                        + "{\"templatetype\": \"bigscreen\", \"specialitems\": []},"));
        MainActivity activity = start();
        ShoppingMallMainView home = activity.findViewById(R.id.mall_view);
        // More than one header means the inserted blocks were bound.
        assertTrue(StandIn.waitFor(() -> home.getAdapter().getHeaderCount() > 1));
        home.getRecyclerView().scrollToPosition(1); // the quality block, first header below the top one
        assertTrue(tabShows(activity, "品质优选"));
    }

    @Test
    public void storesShowWhenTheirFiltersHaveNoAreas() throws Exception {
        // The fresh folder holds only the store list and the search-condition reply written below.
        File data = Files.createTempDirectory("stores").toFile();
        File stores = new File(data, "php-api/GET/api/store_search/store_list.json");
        stores.getParentFile().mkdirs();
        Files.copy(new File("stubs/server/data/php-api/GET/api/store_search/store_list.json").toPath(), stores.toPath());
        // The condition reply has a store_class list and no other keys.
        Files.write(new File(stores.getParentFile(), "search_condition.json").toPath(),
                "{\"responseStatus\":0,\"responseData\":{\"store_class\":[{\"sc_id\":1,\"sc_name\":\"织造厂\"}]}}"
                        .getBytes(StandardCharsets.UTF_8));
        standIn.serve(data);
        MainActivity activity = start();
        tab(activity, 2);
        assertTrue(tabShows(activity, "常熟华纺布业"));
        StandIn.tap(activity.findViewById(R.id.main_content), "分类");
        assertTrue(StandIn.waitFor(() -> {
            // Passes only when the latest dialog is showing and contains the class name from the
            // condition reply.
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && StandIn.shows(dialog.getWindow().getDecorView(), "织造厂");
        }));
    }

    /**
     * Writes only the app-info reply, with version and needUpdate filled into its JSON.
     */
    private static File updateReply(String version, String needUpdate) throws Exception {
        File dir = Files.createTempDirectory("update").toFile();
        File file = new File(dir, "php-api/GET/api/app/get_app.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("{\"responseStatus\":0,\"responseData\":{\"needUpdate\":\"" + needUpdate
                + "\",\"message\":\"修复问题\",\"apkUrl\":\"http://127.0.0.1/app.apk\",\"appVersion\":\"" + version + "\"}}")
                .getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    private static Dialog updateDialog() {
        // Waits a fixed 40 rounds (about 2 s) because absence cannot end the wait early, then
        // returns the latest dialog only if it shows the update button text.
        StandIn.waitFor(() -> false, 40);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && StandIn.shows(dialog.getWindow().getDecorView(), "立即更新") ? dialog : null;
    }

    @Test
    public void updateIsOfferedOnlyForANewerVersionMarkedNeedUpdateOnceInstallsAreAllowed() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // A newer version marked "2" must not be offered, nor an older one marked "1" below.
        standIn.serve(updateReply("99.0", "2"));
        start();
        assertNull(updateDialog());
        standIn.serve(updateReply("0.1", "1"));
        start();
        assertNull(updateDialog());

        // With installs not allowed, the app is expected to open the unknown-sources settings
        // instead of the dialog.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        standIn.serve(updateReply("99.0", "1"));
        MainActivity activity = start();
        assertNull(updateDialog());
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Returning from settings with installs now allowed must bring up the dialog for the newer
        // version.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(StandIn.shows(updateDialog().getWindow().getDecorView(), "发现新版本 99.0"));
    }

    @Test
    public void anUpdateWhoseDownloadFailedCanBeStartedAgain() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        int closedPort;
        // The port is free while the socket holds it and is closed again at once, so nothing
        // listens there for the download.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        File data = updateReply("99.0", "1");
        Path reply = data.toPath().resolve("php-api/GET/api/app/get_app.json");
        // Moves the download URL onto that closed port.
        Files.writeString(reply, Files.readString(reply).replace("127.0.0.1/", "127.0.0.1:" + closedPort + "/"));
        standIn.serve(data);
        start();
        View dialog = updateDialog().getWindow().getDecorView();
        StandIn.tap(dialog, "立即更新");
        // Robolectric does not run started services, so the download started by the tap is run
        // here with start id 1.
        Robolectric.buildService(UpdateService.class, updateStarted()).create().startCommand(0, 1);
        StandIn.waitFor(() -> false, 20); // the refused download reports back
        StandIn.tap(dialog, "立即更新");
        // The second tap must start the download service again.
        assertNotNull(updateStarted());
    }

    /** The download the app has started since the last call, passing over its other services. */
    private Intent updateStarted() {
        // Drains the started-service queue, skipping the app's other services, and returns null
        // once it is empty.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            if (service.getComponent() != null && UpdateService.class.getName().equals(service.getComponent().getClassName())) {
                return service;
            }
        }
        return null;
    }
}

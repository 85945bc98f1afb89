/*
 * Checks OrderDetailActivity for order 2026121610002 with a logged-in session. One test taps the
 * masked-address icon, waits for the code dialog, enters a wrong code and then the right one, and
 * checks the toast and that the address goes from masked to full. The other copies the served
 * order detail into a temp tree, replaces func_params with a string that is not JSON, serves that
 * tree, and checks that the masked address still shows.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * A masked receive address asks for the SMS code: a wrong code is refused, the right one shows the address in full.
 * An info whose func_params does not parse still shows.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT collects views whose text contains the string,
     * ignoring case, so a partial match is enough. The result is false only when nothing under
     * root matches.
     */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void theAddressShowsInFullAfterTheRightCode() {
        StandIn.logIn();
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "2026121610002")).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(StandIn.waitFor(() -> activity.findViewById(R.id.iv_icon_look_receive_address) != null));
        activity.findViewById(R.id.iv_icon_look_receive_address).performClick();
        // The dialog is polled until it is showing and holds et_code, so typing below never hits a
        // missing field.
        assertTrue(StandIn.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.et_code) != null;
        }));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        ((EditText) dialog.findViewById(R.id.et_code)).setText("0000");
        // With the code 0000 typed above, tapping tv_sure must give the 验证码错误 toast and leave the
        // address masked.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertTrue(StandIn.waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(shows(root, "浙江省绍兴市柯桥区****"));

        ((EditText) dialog.findViewById(R.id.et_code)).setText("1234");
        // The code 1234 is accepted, after which the full street address must appear under root.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertTrue(StandIn.waitFor(() -> shows(root, "中国轻纺城东区 88 号")));
    }

    @Test
    public void anInfoWhoseFunctionDoesNotParseStillShows() throws Exception {
        // The edited file is placed under the same php-api/GET/... relative path in a fresh temp
        // tree, and that tree is what serve(data) is given.
        File data = Files.createTempDirectory("detail").toFile();
        File detail = new File(data, "php-api/GET/api/order/orderdetail/2026121610002.json");
        detail.getParentFile().mkdirs();
        String reply = new String(Files.readAllBytes(new File("stubs/server/data/php-api/GET/api/order/orderdetail/2026121610002.json").toPath()), StandardCharsets.UTF_8);
        // The JSON-encoded object in func_params becomes a bare string that does not parse.
        // assertNotEquals proves the pattern matched, so the test cannot pass on an unchanged
        // file.
        String changed = reply.replace("\"func_params\": \"{\\\"op\\\": \\\"change_receive_address\\\"}\"", "\"func_params\": \"change_receive_address\"");
        assertNotEquals(reply, changed);
        Files.write(detail.toPath(), changed.getBytes(StandardCharsets.UTF_8));
        // serve is called before logIn and buildActivity, so every request the activity makes
        // reads the edited tree.
        standIn.serve(data);

        StandIn.logIn();
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "2026121610002")).setup().get();
        assertTrue(StandIn.waitFor(() -> shows(activity.getWindow().getDecorView(), "浙江省绍兴市柯桥区****")));
    }
}

/*
 * Fills in a refund request for one order and submits it. The test waits for the order's goods,
 * picks a reason from the dialog, types an amount, and adds two pictures through the take-photo
 * screen. Each photo result is fed back by hand through the shadow, using a temporary file. The
 * apply request is checked for the reason and for two uploaded urls in upload order.
 */
package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.user.R;
import com.jalrator.textile.common.takephoto.TakePhotoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** A refund request with two pictures: each is taken and uploaded, and their own urls go in pic_info. */
@RunWith(RobolectricTestRunner.class)
public class RefundableActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void takenPicturesAreUploadedAndSentWithTheRequest() throws Exception {
        StandIn.logIn();
        // The order number extra selects the order whose goods are loaded.
        Intent intent = new Intent(app, RefundableActivity.class).putExtra("order_sn", "2026121110004");
        RefundableActivity activity = Robolectric.buildActivity(RefundableActivity.class, intent).setup().get();
        ViewGroup goods = activity.findViewById(R.id.lv_goods);
        // The goods list fills asynchronously, and the reason dialog is opened only after it has
        // rows.
        assertTrue(StandIn.waitFor(() -> goods.getChildCount() > 0));
        activity.findViewById(R.id.tv_refund_reason).performClick();
        // waitFor repeats the tap on the reason's text until the tap returns true, so the dialog
        // may still be showing up on the first tries.
        assertTrue(StandIn.waitFor(() -> StandIn.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "数量不对")));
        ((EditText) activity.findViewById(R.id.et_refund_amount)).setText("60");

        // 添加图片 (twice) opens the take-photo screen (the permissions are granted), whose photo comes back as its result
        ViewGroup pictures = activity.findViewById(R.id.ll_pics);
        for (int taken = 1; taken <= 2; taken++) {
            activity.findViewById(R.id.tv_add_pic).performClick();
            // A condition that never holds runs the short wait to its end. This lets the click's
            // permission step finish and the take-photo screen start.
            StandIn.waitFor(() -> false, 10);
            ShadowActivity.IntentForResult take = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull(take);
            assertEquals(TakePhotoActivity.class.getName(), take.intent.getComponent().getClassName());
            // The photo result is a temporary file holding a few bytes; its file uri goes as a
            // string under key.uri.
            File photo = File.createTempFile("refund", ".jpg");
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            shadowOf(activity).receiveResult(take.intent, Activity.RESULT_OK,
                    new Intent().putExtra("key.uri", Uri.fromFile(photo).toString()));
            // A final copy of the loop counter, because the lambda can capture only effectively
            // final locals. The expected picture count grows by one per pass: 1, then 2.
            int shown = taken;
            assertTrue(StandIn.waitFor(() -> pictures.getChildCount() == shown));
        }

        activity.findViewById(R.id.tv_sure).performClick();
        String apply = standIn.request("/v1/refund/apply");
        assertTrue(apply, apply.contains("pic_info=http://127.0.0.1:"));
        // pic_info joins the two upload urls with a comma, the first upload first. Each url starts
        // at the loopback address and the server's port.
        assertTrue(apply, apply.contains("/stub-images/upload/1.jpg,http://127.0.0.1:") && apply.contains("/stub-images/upload/2.jpg"));
        assertTrue(apply, apply.contains("reason_info=数量不对"));
    }
}

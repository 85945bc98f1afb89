/*
 * Walks the image search from GoodsCategoryActivity through the permission screen,
 * TakePhotoActivity's gallery pick and the uCrop crop. Each activity result that Robolectric
 * records as requested is delivered by hand. Files are written where the pick and crop results
 * point, so the later steps find real files. Requests and on-screen text are checked through the
 * StandIn rule's helpers. The second test checks only that a content URI with no file path reaches
 * UCropActivity as its input URI.
 */
package com.jalrator.textile.common.takephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsCategoryActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsListActivity;
import com.jalrator.textile.common.takephoto.bean.Point;
import com.karumi.dexter.DexterActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/**
 * Image search from the category tab's camera: a picture picked on the camera screen and cropped is
 * uploaded, and the goods list opens with the keyword the upload answered and shows its goods.
 */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void pickedPictureListsTheGoodsOfTheUploadsKeyword() throws Exception {
        Activity category = Robolectric.buildActivity(GoodsCategoryActivity.class).setup().get();
        category.findViewById(R.id.iv_pic).performClick();
        // The camera click first starts DexterActivity through the application; only after it is
        // set up with that intent does the category screen start the camera screen for a result,
        // which is awaited next.
        Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        StandIn.waitFor(() -> shadowOf(category).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(category).getNextStartedActivityForResult();
        TakePhotoActivity takePhoto = Robolectric.buildActivity(TakePhotoActivity.class, camera.intent).setup().get();

        takePhoto.findViewById(R.id.iv_pickphotograph).performClick();
        File picked = new File(app.getCacheDir(), "picked.jpg");
        // The pick result must point at an existing file; three arbitrary bytes are enough for
        // these assertions.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadowOf(takePhoto).receiveResult(shadowOf(takePhoto).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The pick result makes TakePhotoActivity start the crop for a result, and UCrop.getOutput
        // reads the output URI from that intent, so the file is written there before the crop
        // result arrives.
        Intent crop = shadowOf(takePhoto).getNextStartedActivityForResult().intent;
        Files.write(new File(UCrop.getOutput(crop).getPath()).toPath(), new byte[]{1, 2, 3});
        // The crop intent is passed back as the result data, so it carries the same output URI the
        // crop was given.
        shadowOf(takePhoto).receiveResult(crop, Activity.RESULT_OK, crop);
        assertTrue(takePhoto.isFinishing());
        // The empty body drains every intent queued on the application.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops the camera's own screens, so the next one is what the upload's answer opens
        }

        // TakePhotoActivity's result code and data go to the category screen as the camera's
        // result, which is what starts the search upload asserted next.
        shadowOf(category).receiveResult(camera.intent, shadowOf(takePhoto).getResultCode(), shadowOf(takePhoto).getResultIntent());
        assertNotNull(standIn.request("/php/index.php?act=goods&op=search"));
        StandIn.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class, list).setup().get();
        // The goods list's request must carry the keyword that the search reply gave.
        assertNotNull(standIn.request("keyword=雪纺印花面料"));
        assertTrue(StandIn.waitFor(() -> StandIn.shows(goods.getWindow().getDecorView(), "全棉府绸")));
    }

    @Test
    public void galleryPictureWithNoFilePathIsCroppedFromItsUri() {
        // createIntent with a default Point builds the launch intent directly, without the
        // category screen.
        TakePhotoActivity takePhoto = Robolectric.buildActivity(TakePhotoActivity.class, TakePhotoActivity.createIntent(new Point(), app)).setup().get();

        takePhoto.findViewById(R.id.iv_pickphotograph).performClick();
        // This documents-provider URI has no file path, so the crop must take the URI itself as
        // input.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        shadowOf(takePhoto).receiveResult(shadowOf(takePhoto).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(takePhoto).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked, crop.getParcelableExtra("com.yalantis.ucrop.InputUri"));
    }
}

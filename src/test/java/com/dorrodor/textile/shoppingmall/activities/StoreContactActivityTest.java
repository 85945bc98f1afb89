/*
 * Opens StoreContactActivity for store 201 with param_storeid in the intent and polls its window
 * for text. One test checks that the phone line shows in exactly one view. The other taps the
 * licence line and checks two things: a business_info request was made for store 201, and the
 * started StoreBusinessLicenseActivity gets a picture URL built for that store.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dorrodor.textile.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The store contact screen loads the store named in its intent and shows its info lines and contacts, and opens its licence. */
@RunWith(RobolectricTestRunner.class)
public class StoreContactActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void showsStoreContacts() throws Exception {
        Intent intent = new Intent(app, StoreContactActivity.class).putExtra("param_storeid", "201");
        StoreContactActivity activity = Robolectric.buildActivity(StoreContactActivity.class, intent).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText appends to found on each call and nothing clears it, but the poll
        // stops at the first non-empty result, so found holds the matches of one call only.
        StandIn.waitFor(() -> {
            activity.getWindow().getDecorView().findViewsWithText(found, "电话 555-0101", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // One match means the text 电话 555-0101 appears in exactly one view of the window.
        assertEquals(1, found.size());
    }

    @Test
    public void licenceLineOpensTheStoresLicencePicture() {
        Intent intent = new Intent(app, StoreContactActivity.class).putExtra("param_storeid", "201");
        StoreContactActivity activity = Robolectric.buildActivity(StoreContactActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(StandIn.waitFor(() -> StandIn.shows(root, "营业执照信息")));
        StandIn.tap(root, "营业执照信息");
        // peek leaves the intent queued, so the getNextStartedActivity below still returns it.
        assertTrue(StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent licence = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreBusinessLicenseActivity.class.getName(), licence.getComponent().getClassName());
        assertTrue(standIn.request("/api/store/business_info").contains("store_id=201"));
        assertTrue(licence.getStringExtra(StoreBusinessLicenseActivity.KEY_URL).endsWith("/stub-images/licence/201.jpg"));
    }
}

package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;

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

/** The store contact screen loads the store named in its intent and shows its info lines and contacts. */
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
        StandIn.waitFor(() -> {
            activity.getWindow().getDecorView().findViewsWithText(found, "电话 555-0101", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        assertEquals(1, found.size());
    }
}

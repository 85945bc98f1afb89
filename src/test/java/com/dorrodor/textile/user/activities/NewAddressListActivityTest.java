/*
 * Builds the address book without logging in and checks the rows it adds to its container once the
 * server's list arrives.
 */
package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The new address book lists the receive addresses the stand-in server returns. */
@RunWith(RobolectricTestRunner.class)
public class NewAddressListActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void showsOneRowPerAddress() throws Exception {
        NewAddressListActivity activity = Robolectric.buildActivity(NewAddressListActivity.class).setup().get();
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.ll_address);
        // The wait is only for the first row, and the test then expects two. This relies on all
        // rows being added in one pass.
        StandIn.waitFor(() -> rows.getChildCount() > 0);
        assertEquals(2, rows.getChildCount());
        // Rows keep the server's order; the name in the second row is checked.
        assertEquals("赵纱", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }
}

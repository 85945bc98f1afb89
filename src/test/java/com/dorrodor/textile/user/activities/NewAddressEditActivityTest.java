/*
 * Runs the address book's add flow. The book's add button starts the editor, and pasted text is
 * sent for recognition, whose answer fills name, phone, area and street. Saving with the default
 * box checked sends an add and then a default update. The book activity stays alive across the
 * edit, so its reload is checked on the same instance once the editor finishes.
 */
package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The new address editor, opened by the new address book's add button; the book shows what it saved. */
@RunWith(RobolectricTestRunner.class)
public class NewAddressEditActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aPastedAddressFillsTheFieldsAndTheSwitchMakesTheNewAddressTheDefault() {
        StandIn.logIn();
        // The book is built first so that its add button's own intent opens the editor.
        NewAddressListActivity list = Robolectric.buildActivity(NewAddressListActivity.class).setup().get();
        list.findViewById(R.id.btn_add_address).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        NewAddressEditActivity activity = Robolectric.buildActivity(NewAddressEditActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_paste)).setText("李织 13900001234 浙江省绍兴市柯桥区钱清镇轻纺原料市场6号");
        activity.findViewById(R.id.tv_recognize).performClick();
        EditText name = activity.findViewById(R.id.et_name);
        // Recognition answers asynchronously; a non-empty name field shows the fields were filled.
        assertTrue(StandIn.waitFor(() -> name.length() > 0));
        // The whole pasted line is sent; only its start up to the district is matched.
        assertTrue(standIn.request("/api/member/auto").contains("address=李织 13900001234 浙江省绍兴市柯桥区"));
        assertEquals("李织", name.getText().toString());
        assertEquals("13900001234", ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());
        // The area label joins province, city and district with single spaces.
        assertEquals("浙江省 绍兴市 柯桥区", ((TextView) activity.findViewById(R.id.tv_area)).getText().toString());
        // The spaces around the number differ from the pasted text, so this value comes from the
        // recognition answer.
        assertEquals("钱清镇轻纺原料市场 6 号", ((EditText) activity.findViewById(R.id.et_address)).getText().toString());

        ((CheckBox) activity.findViewById(R.id.cb_default)).setChecked(true);
        activity.findViewById(R.id.btn_save).performClick();
        // The add carries area id 3303 although no area was picked by hand. The checked box adds a
        // second request naming the saved address id 1.
        assertTrue(standIn.request("/api/member/add_address").contains("area_id=3303"));
        assertTrue(standIn.request("/api/member/update_default").contains("address_id=1"));
        assertTrue(StandIn.waitFor(activity::isFinishing));

        // the book reloads: the saved address comes first, as the one default
        LinearLayout rows = list.findViewById(R.id.ll_address);
        // Three rows: the two addresses the book listed before plus the new one.
        assertTrue(StandIn.waitFor(() -> rows.getChildCount() == 3));
        assertEquals("李织", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_default_tip).getVisibility());
        // Only the first row shows the default tip; the second row hides it.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_default_tip).getVisibility());
    }
}

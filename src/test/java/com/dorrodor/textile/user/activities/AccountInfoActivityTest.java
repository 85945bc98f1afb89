/*
 * Logs in and opens Mine through the fifth entry of MainActivity's nav bar, then checks the shown
 * name. It saves a new name in AccountInfoActivity and checks that the same header shows it
 * without the main screen being rebuilt. A second log-in and a new MainActivity then check the
 * saved name again.
 */
package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.activity.MainActivity;
import com.dorrodor.textile.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 个人资料: a saved name is the member's name from then on, in Mine's header at once. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aSavedNameShowsInMinesHeaderAtOnceAndAfterTheNextLogin() {
        StandIn.logIn();
        MainActivity shown = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) shown.findViewById(com.fangzhibao.textile.R.id.main_nav_bar)).getChildAt(4).performClick();
        View header = shown.findViewById(com.fangzhibao.textile.R.id.main_content);
        assertTrue(StandIn.waitFor(() -> StandIn.shows(header, "王小布")));
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        ((EditText) info.findViewById(R.id.et_name)).setText("王布布");
        info.findViewById(R.id.btn_save).performClick();
        // The wait ends once the save has finished the info screen; the header built before the
        // save must then show 王布布.
        assertTrue(StandIn.waitFor(info::isFinishing));
        assertTrue(StandIn.waitFor(() -> StandIn.shows(header, "王布布")));

        // logged in anew, the name comes only from the member info the stand-in serves
        StandIn.logIn();
        // Built anew after the second log-in, so its header is not the one updated in place above.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.fangzhibao.textile.R.id.main_nav_bar)).getChildAt(4).performClick();
        View mine = main.findViewById(com.fangzhibao.textile.R.id.main_content);
        assertTrue(StandIn.waitFor(() -> StandIn.shows(mine, "王布布")));
    }
}

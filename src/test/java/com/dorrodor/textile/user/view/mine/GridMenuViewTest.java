/*
 * Builds a GridMenuView on a set-up Activity and binds it to a MenuModel parsed from JSON by
 * fastjson, then works through its views. One test clicks the withdraw button and checks the
 * dialog that opens. The other reads the balance text. The StandIn rule is a field, so it applies
 * to each test, and the first test also calls StandIn.logIn before it builds the view.
 */
package com.dorrodor.textile.user.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.MenuModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Mine's 提现 with a notice that carries an agreement: the notice stays open until it is agreed.
 * An account block with the balance's entry alone still shows the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class GridMenuViewTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void withdrawNoticeStaysOpenWithoutConsent() throws Exception {
        StandIn.logIn();
        GridMenuView menu = new GridMenuView(Robolectric.buildActivity(Activity.class).setup().get());
        // Here subcontent has two entries, an empty one and one titled 冻结, and the bound view must
        // still contain bnt_withdraw.
        menu.bind(JSON.parseObject("{\"title\":\"我的账户\",\"subcontent\":[{},{\"title\":\"冻结\"}]}", MenuModel.class));
        menu.findViewById(R.id.bnt_withdraw).performClick();
        // getLatestDialog returns null until some dialog has been shown, so the null check must
        // come before the window is read; matching the agreement title makes sure the click below
        // reaches the notice and not some other dialog.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && StandIn.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提现授权书"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_sure is clicked without agreeing first, so the toast must ask for consent and the
        // dialog must stay showing.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先阅读并同意授权条款", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void anAccountWithOneEntryShowsItsBalance() {
        GridMenuView menu = new GridMenuView(Robolectric.buildActivity(Activity.class).setup().get());
        // Here there is only one subcontent entry, titled 可用余额, and acctAvailBal "12.50" is
        // expected verbatim in tv_usable_money, with no reformatting of the string.
        menu.bind(JSON.parseObject("{\"title\":\"我的账户\",\"acctAvailBal\":\"12.50\",\"subcontent\":[{\"title\":\"可用余额\"}]}", MenuModel.class));
        assertEquals("12.50", ((TextView) menu.findViewById(R.id.tv_usable_money)).getText().toString());
    }
}

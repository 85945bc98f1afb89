/*
 * Two tests of NewBillActivity's type-filter popup, both logged in. The first waits for the
 * unfiltered expenditure total, reopens the filter until its list shows the types, taps two of
 * them and confirms. It then checks that the request carried transTypes=1,3 and that both totals
 * follow the filter. The second serves an empty temp directory and checks that confirming with
 * nothing picked closes the popup.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

/** 月度账单's 筛选: the picked types list only their rows, with their own totals. */
@RunWith(RobolectricTestRunner.class)
public class NewBillActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void twoPickedTypesListOnlyTheirRowsAndTotals() throws Exception {
        StandIn.logIn();
        NewBillActivity activity = Robolectric.buildActivity(NewBillActivity.class).setup().get();
        TextView in = activity.findViewById(R.id.tv_income);
        TextView out = activity.findViewById(R.id.tv_expenditure);
        assertTrue(StandIn.waitFor(() -> "支出¥:-860.00元".contentEquals(out.getText())));
        // A one-element array lets the lambda below hand out the popup view, since a lambda may
        // only capture effectively final locals.
        View[] pop = new View[1];
        // The types come with their own answer: the filter lists them once it has taken it.
        assertTrue(StandIn.waitFor(() -> {
            // Each round clicks the filter again and reads the latest popup, so the check sees a
            // popup shown after the types arrived. The popup is laid out first so its rows exist
            // to be found.
            activity.findViewById(R.id.ll_filtrate_type).performClick();
            pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            pop[0].measure(0, 0);
            pop[0].layout(0, 0, 1080, 1920);
            return StandIn.shows(pop[0], "提现");
        }));
        StandIn.tap(pop[0], "充值");
        StandIn.tap(pop[0], "提现");
        StandIn.tap(pop[0], "确定");
        // The taps on 充值 and 提现 must reach the request as transTypes=1,3, in that order.
        assertTrue(standIn.request("transTypes=1,3") != null);
        assertTrue(StandIn.waitFor(() -> "支出¥:0.00元".contentEquals(out.getText())));
        assertTrue("收入¥:1500.00元".contentEquals(in.getText()));
    }

    @Test
    public void filterConfirmedWithoutTypesClosesIt() throws Exception {
        // Serving an empty temp directory takes the place of the usual data. The types request,
        // checked two lines down, is still made.
        standIn.serve(Files.createTempDirectory("bill").toFile());
        StandIn.logIn();
        NewBillActivity activity = Robolectric.buildActivity(NewBillActivity.class).setup().get();
        assertTrue(standIn.request("orderTransTypes") != null);
        activity.findViewById(R.id.ll_filtrate_type).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.confirm_pop).performClick();
        // The popup was shown by the click, so its closing can only come from the confirm handler.
        assertFalse(popup.isShowing());
    }
}

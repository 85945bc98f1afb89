/*
 * Opens the pre-deposit bill screen and polls it with its own waitFor helper until the chip row
 * rl_types has two chips and the list holds a given number of rows. One test taps the second chip
 * and checks the selection and the reloaded rows. The other makes page 2 fail once by overriding
 * its served file, then checks that load-more asks for page 2 again rather than moving on.
 */
package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.account.AccountBillListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

/** The pre-deposit bill: filter chips come from the first page, a tapped chip reloads the list by its type. */
@RunWith(RobolectricTestRunner.class)
public class AccountBillActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void chipsFollowTheResponseAndATappedChipReloadsItsType() throws Exception {
        AccountBillActivity activity = Robolectric.buildActivity(AccountBillActivity.class).setup().get();
        ViewGroup types = (ViewGroup) activity.findViewById(R.id.rl_types);
        AccountBillListView list = (AccountBillListView) activity.findViewById(R.id.data_view);

        waitFor(types, list, 2);
        assertTrue(types.getChildAt(0).isSelected());
        assertFalse(types.getChildAt(1).isSelected());

        types.getChildAt(1).performClick();
        waitFor(types, list, 1);
        assertFalse(types.getChildAt(0).isSelected());
        assertTrue(types.getChildAt(1).isSelected());
        assertEquals("账户充值", list.getData().get(0).getTitle());
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        AccountBillActivity activity = Robolectric.buildActivity(AccountBillActivity.class).setup().get();
        AccountBillListView list = (AccountBillListView) activity.findViewById(R.id.data_view);
        waitFor((ViewGroup) activity.findViewById(R.id.rl_types), list, 2);

        // Page 2 fails (the stand-in answers it with an error), then the retry asks for page 2 again.
        Path failure = standIn.serveCopy().resolve("nodejs/GET/v1/member/log/predeposit@curpage=2.json");
        Files.writeString(failure, "{\"responseStatus\": 1, \"responseMsg\": \"busy\"}");
        list.onLoadMore();
        standIn.request("curpage=2");
        StandIn.waitFor(() -> false, 10);
        // Once the override is deleted, the retry is no longer served the error file.
        Files.delete(failure);
        list.onLoadMore();
        StandIn.waitFor(() -> false, 10);
        // Two page-2 requests mean the failed page was not counted as loaded; had the page counter
        // moved on, the retry would have asked for curpage=3 and the count would be 1.
        assertEquals(2, standIn.requests().stream().filter(line -> line.contains("curpage=2")).count());
    }

    /**
     * Idles the main looper and then checks; up to 100 passes with a 50 ms sleep give about 5 s
     * before it fails with the expected row count in the message.
     */
    private void waitFor(ViewGroup types, AccountBillListView list, int rows) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Both conditions must hold in the same pass; the data is null-checked because the
            // list may not have been given any yet.
            if (types.getChildCount() == 2 && list.getData() != null && list.getData().size() == rows) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("bill list did not load " + rows + " rows");
    }
}

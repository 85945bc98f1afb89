/*
 * Starts BankAccountActivity with the StandIn rule active and waits until the company account name
 * holds text. It then reads the license, bank and address fields and the visibility of the
 * person-account and no-data layouts. The single wait on one non-empty field orders every later
 * assertion after the data is bound, so all the fields are expected to be filled in the same pass.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account details: both accounts of the stand-in answer are shown, the no-data layout is hidden. */
@RunWith(RobolectricTestRunner.class)
public class BankAccountActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void showsCompanyAndPersonAccounts() throws Exception {
        BankAccountActivity activity = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        TextView companyAccount = (TextView) activity.findViewById(R.id.tv_company_account_name);
        // Before binding, the text has length 0, so this first non-empty value gates all the
        // checks below.
        StandIn.waitFor(() -> companyAccount.getText().length() > 0);
        assertEquals("1500****8888", companyAccount.getText().toString());
        assertEquals("苏州布源纺织品有限公司", ((TextView) activity.findViewById(R.id.tv_license_name)).getText().toString());
        assertEquals("中国工商银行(1234)", ((TextView) activity.findViewById(R.id.tv_person_bind_bank)).getText().toString());
        assertEquals("江苏省苏州市吴江区******", ((TextView) activity.findViewById(R.id.tv_detail_address)).getText().toString());
        // VISIBLE for the person block together with GONE for the no-data block confirms that the
        // data branch was shown and not the empty one.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_person_account).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_data).getVisibility());
    }
}

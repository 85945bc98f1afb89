package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.config.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubs.server.StubServer;

/** The account details: both accounts of the stand-in answer are shown, the no-data layout is hidden. */
@RunWith(RobolectricTestRunner.class)
public class BankAccountActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"));
        ZData.init(app, null);
        Config.setApiAddress("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        StubServer.stop(server);
    }

    @Test
    public void showsCompanyAndPersonAccounts() throws Exception {
        BankAccountActivity activity = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        TextView companyAccount = (TextView) activity.findViewById(R.id.tv_company_account_name);
        for (int i = 0; i < 100 && companyAccount.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("1500****8888", companyAccount.getText().toString());
        assertEquals("苏州布源纺织品有限公司", ((TextView) activity.findViewById(R.id.tv_license_name)).getText().toString());
        assertEquals("中国工商银行(1234)", ((TextView) activity.findViewById(R.id.tv_person_bind_bank)).getText().toString());
        assertEquals("江苏省苏州市吴江区******", ((TextView) activity.findViewById(R.id.tv_detail_address)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_person_account).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_data).getVisibility());
    }
}

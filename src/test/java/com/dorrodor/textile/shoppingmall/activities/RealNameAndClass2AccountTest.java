/*
 * Drives the real-name, class-II account, card-binding, card-unbinding and activation screens
 * under Robolectric. Each screen is opened through Router as the app opens it, then its form is
 * filled, its buttons tapped, and both the toasts and the request bodies StandIn recorded are
 * checked. setUp logs in and registers both routers' routes before every test, and open() turns a
 * route into the Intent Router started and builds that screen from it. Small helpers type text,
 * read text, wait for a toast and tap the first row of a popup list. newUserData copies the served
 * data tree and overwrites two answers so the account card looks like a new user's.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.activity.MainActivity;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.ShoppingMallRouter;
import com.dorrodor.textile.user.UserRouter;
import com.dorrodor.textile.user.activities.PingAnClass2AccountActivateActivity;
import com.jalrator.textile.common.router.Router;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * Real-name and the class-II account screens, each opened by the route Mine's account card builds,
 * against the stand-in: the typed form goes out in the request and the answer is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameAndClass2AccountTest {

    /**
     * Router starts activities on this application, so open() reads the started Intent from its
     * shadow rather than from any screen's.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new test class instance is made per test, so each test gets its own rule; serve() swaps
     * the data it answers from, and request() and requests() read what the screens sent.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Router.open can only resolve names registered here; the activation screen's class is
     * imported from the user package, which is why UserRouter is initialised as well as
     * ShoppingMallRouter.
     */
    @Before
    public void setUp() {
        StandIn.logIn();
        ShoppingMallRouter.init();
        UserRouter.init();
    }

    /** The screen a route opens, as the Router starts it. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(String route) throws Exception {
        // Router.open only starts the Intent; the screen is then built from that same Intent, so
        // whatever Router put into it reaches the screen's onCreate.
        Router.open(app, route);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A null Intent means Router started nothing for the route; the message names the route so
        // the failing test shows which one.
        assertNotNull("no screen for " + route, intent);
        // The class is looked up by name and setup() runs the screen through create, start and
        // resume; the unchecked cast trusts the caller's declared type, so a mismatch fails with a
        // ClassCastException at the caller's assignment.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * EditText extends TextView, so this reads typed fields and plain labels alike.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean toasted(String text) {
        // Polls through StandIn.waitFor until the latest toast equals the text; String.valueOf
        // turns a missing toast into the string null, so equals is never called on null.
        return StandIn.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Taps the first row of the drop-down list on screen. */
    private static void pickFirstInPopup() {
        // The popup may only appear after the tap's work finishes, so this waits for it before
        // reading it.
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rcv_search_type);
        // Nothing is drawn under Robolectric, so without this measure and layout pass the list has
        // no child views and getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
    }

    /** A stand-in whose balance info is a new user's: no account of any kind and no real-name record. */
    private File newUserData() throws Exception {
        // Copies the whole served data tree into a fresh temporary directory, keeping relative
        // paths, so the two overwrites below change only this test's copy.
        Path from = new File("stubs/server/data").toPath();
        Path to = Files.createTempDirectory("newuser");
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk visits a directory before its entries, so each target directory exists
            // before its files are copied; the walk's root relativizes to an empty path, which
            // resolves to the new directory itself, and createDirectories accepts it as already
            // present.
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // Balance info with every account and sign flag set to 0, which the Mine card reads as a
        // user who has opened nothing.
        Files.writeString(to.resolve("php-api/GET/api/account_pan/get_account_pingan_info.json"),
                "{\"responseStatus\":0,\"responseMsg\":\"ok\",\"responseData\":{\"accountNo\":\"\",\"bigAccount\":0,"
                        + "\"hasOpenAccount\":0,\"hasOpenClassIIAccount\":0,\"isSign\":0}}");
        // The real-name record answers with an empty data object, so the screens see no prior
        // record.
        Files.writeString(to.resolve("java/GET/zjf-pays/openAccount/getAttestation.json"),
                "{\"responseStatus\":0,\"responseMsg\":\"ok\",\"responseData\":{}}");
        return to.toFile();
    }

    /**
     * Opens Mine on a new user, checks that the open-account button shows and the company upgrade
     * is hidden, then checks that tapping the button starts the personal form with isGoOpenAccount
     * set to 1.
     */
    @Test
    public void minesOpenAccountButtonFollowsTheAccountStateAndOpensThePersonalForm() throws Exception {
        standIn.serve(newUserData());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.fangzhibao.textile.R.id.main_nav_bar)).getChildAt(4).performClick();
        // Waiting on both views means the card row exists and the account state has already been
        // applied to it.
        StandIn.waitFor(() -> main.findViewById(R.id.tv_open_account) != null
                && main.findViewById(R.id.tv_up_company_account).getVisibility() == View.GONE);
        // A card made after the account state came (as when the list makes its rows anew) shows
        // the state only through the sticky replay.
        View parent = main.findViewById(R.id.tv_open_account);
        // Climbs from the button to the list that holds it; the loop assumes the button sits
        // inside a RecyclerView.
        while (!(parent instanceof RecyclerView)) {
            parent = (View) parent.getParent();
        }
        RecyclerView rows = (RecyclerView) parent;
        RecyclerView.Adapter<?> adapter = rows.getAdapter();
        // Detaching the adapter and clearing the recycled pool make the list create every row anew
        // on reattach instead of rebinding old holders, so the card is built only after the state
        // arrived.
        rows.setAdapter(null);
        rows.getRecycledViewPool().clear();
        rows.setAdapter(adapter);
        // The layout pass is what actually creates the fresh rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("开通账户", text(main, R.id.tv_open_account));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_open_account).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_up_company_account).getVisibility());

        // Emptying the application's started-activity queue leaves only the Intent the card's tap
        // starts to be read below.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops what the tabs opened so far
        }
        main.findViewById(R.id.tv_open_account).performClick();
        // peek leaves the Intent queued, so the get on the next line still returns it.
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectRealNameAuthActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("1", form.getStringExtra("isGoOpenAccount"));
    }

    /**
     * Taps a photo button, waits for the screen to start an activity for a result, then answers it
     * with RESULT_OK and a file URI under the key.uri extra.
     */
    private void takePhoto(Activity activity, int button) throws Exception {
        activity.findViewById(button).performClick();
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("idcard", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("key.uri", Uri.fromFile(photo).toString()));
    }

    /**
     * The personal form refuses a submit without both ID photos, fills itself from the two photo
     * answers, sends a code to the typed phone, and then submits the record and starts the
     * card-binding screen with the name.
     */
    @Test
    public void personalFormIsFilledFromTheIdCardAndGoesOnToOpeningTheAccount() throws Exception {
        SelectRealNameAuthActivity form = open("SelectRealNameAuthActivity?isGoOpenAccount=1");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请拍摄身份证人像面和国徽面", ShadowToast.getTextOfLatestToast());

        takePhoto(form, R.id.iv_add_id_card_front);
        // Waits until the address shows, then checks the name, ID number and area that fill the
        // form.
        StandIn.waitFor(() -> "盛泽镇纺织路88号".equals(text(form, R.id.et_address)));
        assertEquals("王小布", text(form, R.id.et_name));
        assertEquals("320509199001010011", text(form, R.id.et_id_card));
        assertEquals("江苏省苏州市吴江区", text(form, R.id.tv_area));
        takePhoto(form, R.id.iv_add_id_card_back);
        StandIn.waitFor(() -> "2036-05-12".equals(text(form, R.id.et_id_card_validity)));

        form.findViewById(R.id.tv_occupation).performClick();
        pickFirstInPopup();
        // This is the first occupation row, and the submit below expects it sent as occupation 1.
        assertEquals("单位负责人", text(form, R.id.tv_occupation));
        type(form, R.id.et_phone, "13800000000");
        form.findViewById(R.id.tv_get_code).performClick();
        // The code request carries the typed phone as its mobile parameter.
        assertTrue(standIn.request("/blade-user/phone/getCode").contains("mobile=13800000000"));
        type(form, R.id.et_code, "246810");
        form.findViewById(R.id.tv_submit).performClick();

        String submit = standIn.request("/zjf-pays/openAccountV3/submitAttestation");
        // The body must carry the name read from the front photo, the picked occupation, the
        // county code, the typed SMS code and the back photo's uploaded path.
        assertTrue(submit, submit.contains("\"userName\":\"王小布\"") && submit.contains("\"occupation\":\"1\"")
                && submit.contains("\"countyCode\":\"320509\"") && submit.contains("\"smsCode\":\"246810\"")
                && submit.contains("idcard/back-2.jpg"));
        assertTrue(toasted("提交成功"));
        // The binding screen is started on the application, so it is read from the application's
        // shadow.
        Intent bind = shadowOf(app).getNextStartedActivity();
        assertEquals(PingAnClass2BindCardActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("王小布", bind.getStringExtra("name"));
    }

    /**
     * The detail screen opened with upCompany=1 shows the masked record and leads to the company
     * form.
     */
    @Test
    public void detailShowsTheMaskedRecordAndLeadsToTheCompanyForm() throws Exception {
        Activity detail = open("RealNameAuthenticationDetailActivity2?upCompany=1");
        StandIn.waitFor(() -> text(detail, R.id.tv_user_name).length() > 0);
        // The eighteen-digit ID number keeps its first four and last four digits, with the ten
        // between replaced by asterisks.
        assertEquals("3205**********0011", text(detail, R.id.tv_id_card));
        assertEquals("升级企业账户", text(detail, R.id.tv_up_company));
        detail.findViewById(R.id.tv_up_company).performClick();
        Intent company = shadowOf(detail).getNextStartedActivity();
        assertEquals(CompanySubmitRealNameActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("1", company.getStringExtra("isGoOpenAccount"));
    }

    @Test
    public void companyFormIsFilledFromTheLicence() throws Exception {
        CompanySubmitRealNameActivity form = open("CompanySubmitRealNameActivity?isGoOpenAccount=1");
        takePhoto(form, R.id.iv_add_business_licence);
        StandIn.waitFor(() -> "91320509MA1N2B3C4D".equals(text(form, R.id.et_unified_credit_code)));
        assertEquals("苏州盛泽华纺纺织有限公司", text(form, R.id.et_licence_name));
        // Shows that the licence photo went to the OCR request, as well as filling the fields.
        assertNotNull(standIn.request("/zjf-pays/imgOcr/license"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_business_licence).getVisibility());
    }

    /**
     * The binding screen refuses a submit before a code is sent; it then sends the typed card in
     * the SMS request and submits the picked bank, the typed code and the order number from the
     * SMS answer.
     */
    @Test
    public void bindCardSendsTheTypedCardWithTheCodeOfItsSms() throws Exception {
        // The name goes into the route as Mine's card builds it.
        PingAnClass2BindCardActivity bind = open("PingAnClass2BindCardActivity?name=" + "王小布");
        assertEquals("王小布", text(bind, R.id.tv_name));
        StandIn.waitFor(() -> text(bind, R.id.tv_agreement).length() > 0);
        assertEquals("《平安银行电子账户服务协议》", text(bind, R.id.tv_agreement));

        bind.findViewById(R.id.tv_bank).performClick();
        pickFirstInPopup();
        type(bind, R.id.et_card_no, "6222020200112233445");
        type(bind, R.id.et_phone, "13800000000");
        bind.findViewById(R.id.tv_submit).performClick();
        // Tapping submit without first asking for a code is refused by a toast.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        bind.findViewById(R.id.tv_get_code).performClick();
        assertTrue(standIn.request("/zjf-pays/openAccount/bindCardSendSms").contains("\"bankNo\":\"6222020200112233445\""));
        // the screen keeps the send's numbers when its answer is in, just before the sent toast
        assertTrue(toasted("验证码已发送"));
        type(bind, R.id.et_code, "135790");
        ((android.widget.CheckBox) bind.findViewById(R.id.cb_agreement)).setChecked(true);
        bind.findViewById(R.id.tv_submit).performClick();

        String request = standIn.request("/zjf-pays/openAccountV3/bindCard");
        // otpOrderNo is not typed anywhere; it comes from the SMS answer the screen kept.
        assertTrue(request, request.contains("\"bankName\":\"中国工商银行\"") && request.contains("\"smsCode\":\"135790\"")
                && request.contains("\"otpOrderNo\":\"OTP202612170001\""));
        assertTrue(toasted("绑卡成功，二类户已开通"));
    }

    /**
     * The card list hides unbind on the first row, and unbinding the second row goes through a
     * code dialog whose request carries the masked card and the business number.
     */
    @Test
    public void cardListUnbindsACardWithTheCodeSentToTheAccountsPhone() throws Exception {
        // The route carries the name percent-encoded; the header below shows it decoded.
        PingAnClass2AccountCardListActivity cards = open("PingAnClass2AccountCardListActivity?name=%E7%8E%8B%E5%B0%8F%E5%B8%83");
        assertEquals("开户名：王小布", text(cards, R.id.tv_name));
        com.dorrodor.textile.shoppingmall.view.PingAnClass2AccountCardListView list = cards.findViewById(R.id.data_view);
        // The list view has its rows only once the first answer is in.
        StandIn.waitFor(() -> list.getRecyclerView() != null && list.getRecyclerView().getAdapter() != null
                && list.getRecyclerView().getAdapter().getItemCount() >= 2);
        RecyclerView rows = list.getRecyclerView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        // The safe card (level 1) cannot be unbound; the ordinary one can.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.tv_unbind_bank_card).getVisibility());
        rows.getChildAt(1).findViewById(R.id.tv_unbind_bank_card).performClick();

        // The unbind tap shows a dialog, and its views are reached through the dialog's decor
        // view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        content.findViewById(R.id.tv_get_code).performClick();
        assertTrue(standIn.request("/zjf-pays/openAccountV3/unbindCardSendSms").contains("\"unBindCardNo\":\"6222****0088\""));
        assertTrue(toasted("验证码已发送"));
        ((EditText) content.findViewById(R.id.et_code)).setText("112233");
        content.findViewById(R.id.tv_right).performClick();
        // The trailing ? sets this path apart from unbindCardSendSms, which begins with the same
        // text.
        String unbind = standIn.request("/zjf-pays/openAccountV3/unbindCard?");
        // businessNo is not typed; it comes from the unbind SMS answer.
        assertTrue(unbind, unbind.contains("\"smsCode\":\"112233\"") && unbind.contains("\"businessNo\":\"BN202612170002\""));
        assertTrue(toasted("解绑成功"));
    }

    /**
     * The activation dialog refuses an empty code without sending anything, then sends the typed
     * code with the order number from its SMS answer, and closes the screen on success.
     */
    @Test
    public void activationSendsTheCodeWithTheNumbersOfItsSms() throws Exception {
        PingAnClass2AccountActivateActivity activate = open("PingAnClass2AccountActivateActivity?name=王小布&mobileNo=13800000000");
        // The screen's own dialog, whatever an earlier test's late answer may have shown since.
        View dialog = ShadowDialog.getShownDialogs().stream().map(d -> d.getWindow().getDecorView())
                .filter(v -> StandIn.shows(v, "手机号：138****0000")).findFirst().get();
        // Confirming before any code is typed must only toast.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入验证码", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // findRequest matches with contains, so the ? keeps activateAccountSendSms from matching,
        // and null shows that no activation was sent.
        assertNull(findRequest("/zjf-pays/openAccountV3/activateAccount?"));

        dialog.findViewById(R.id.tv_get_code).performClick();
        assertTrue(standIn.request("/zjf-pays/openAccountV3/activateAccountSendSms").contains("mobile=13800000000"));
        assertTrue(toasted("验证码已发送"));
        ((EditText) dialog.findViewById(R.id.edittext)).setText("654321");
        dialog.findViewById(R.id.tv_sure).performClick();
        String request = standIn.request("/zjf-pays/openAccountV3/activateAccount?");
        assertTrue(request, request.contains("\"smsCode\":\"654321\"") && request.contains("\"otpOrderNo\":\"OTP202612170003\""));
        assertTrue(toasted("激活成功!"));
        // A successful activation finishes the screen.
        assertTrue(activate.isFinishing());
    }

    /**
     * Scans every recorded request in order and returns the first that contains the text, or null
     * when none does.
     */
    private String findRequest(String text) {
        for (String line : standIn.requests()) {
            if (line.contains(text)) {
                return line;
            }
        }
        return null;
    }
}

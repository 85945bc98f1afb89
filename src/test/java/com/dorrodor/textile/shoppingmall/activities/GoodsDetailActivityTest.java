/*
 * Opens GoodsDetailActivity for goods 100001 under Robolectric, logged in by setUp. One test
 * checks the bound title, price and store, adds a piece through the spec dialog, then reads the
 * result back from a freshly built ShoppingCartActivity. Another claims the second voucher in the
 * voucher dialog. Two more edit a served answer on disk through serveCopy() before building the
 * activity, so the first request already reads the edited file: one gives the detail a null
 * responseData, the other gives one comment two image paths.
 */
package com.dorrodor.textile.shoppingmall.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.cart.newview.NewShoppingCartListView;
import com.dorrodor.textile.shoppingmall.view.goods.detail.GoodsCommentListView;
import com.jalrator.textile.common.ui.image.ImageGridView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The detail shows the stand-in's goods; one piece of a spec added in the spec dialog goes to the
 * cart, which then counts it; a voucher of the 领券 dialog is claimed by its id; a detail answered
 * without a body shows no goods; a comment's pictures show once, also after a refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        StandIn.logIn();
    }

    @Test
    public void showsGoodsAndAddsToCart() throws Exception {
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                GoodsDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "100001")).setup().get();
        // Waiting for the title view to exist orders the text checks after the layout holding it
        // is in place.
        StandIn.waitFor(() -> activity.findViewById(R.id.tv_goods_title) != null);
        assertEquals("雪纺印花面料", ((TextView) activity.findViewById(R.id.tv_goods_title)).getText().toString());
        assertEquals("¥12.50", ((TextView) activity.findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("常熟华纺布业", ((TextView) activity.findViewById(R.id.tv_store_name)).getText().toString());

        activity.findViewById(R.id.tv_add).performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_specs) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup specs = dialog.findViewById(R.id.ll_specs);
        // Only the last spec group's count view is incremented. Its btn_add raises that amount
        // before the dialog's own tv_add sends it.
        View lastGroup = specs.getChildAt(specs.getChildCount() - 1);
        lastGroup.findViewById(R.id.count_view).findViewById(R.id.btn_add).performClick();
        dialog.findViewById(R.id.tv_add).performClick();
        // String.valueOf turns a null latest toast into "null", so the condition stays false,
        // rather than throwing, until the expected toast appears.
        StandIn.waitFor(() -> "添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // A separate cart activity is built, so the asserted goods and count come from what the
        // cart itself loads, not from state in the detail activity.
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        NewShoppingCartListView list = (NewShoppingCartListView) cart.findViewById(R.id.cart_list_view);
        assertTrue(StandIn.waitFor(() -> list.getData().size() > 0));
        assertEquals(100001, list.getData().get(0).getGoods_id());
        assertEquals(31, list.getData().get(0).getGoods_num());
    }

    @Test
    public void claimsTheTappedVoucher() throws Exception {
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                GoodsDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "100001")).setup().get();
        StandIn.waitFor(() -> activity.findViewById(R.id.rl_goods_voucher) != null);
        activity.findViewById(R.id.rl_goods_voucher).performClick();
        // The dialog is read straight after the click with no wait, so the click must show it
        // synchronously.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView vouchers = dialog.findViewById(R.id.recycler_view);
        // Both rows must be bound before index 1, the second voucher, can be tapped. Its claim
        // request path ends in 201/32, which the next line looks up.
        StandIn.waitFor(() -> vouchers.getChildCount() == 2);
        vouchers.getChildAt(1).findViewById(R.id.tv_sure).performClick();
        assertNotNull(standIn.request("/v1/voucher/getvoucher/201/32"));
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("领取成功，已放入您的优惠券", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsNoGoodsForADetailWithoutBody() throws Exception {
        // Writing this file in the copied tree makes the detail answer for goods 100001 carry
        // responseStatus 0 with a null responseData.
        Path detail = standIn.serveCopy().resolve("nodejs/GET/v1/goods/goodsdetail/100001.json");
        Files.writeString(detail, "{\"responseStatus\":0,\"responseMsg\":\"ok\",\"responseData\":null}");

        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                GoodsDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "100001")).setup().get();
        assertNotNull(standIn.request("/v1/goods/goodsdetail/100001"));
        // The condition is never true, so this call only serves as a bounded pause before the
        // title is checked. The title is expected to stay empty.
        StandIn.waitFor(() -> false, 10);
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_goods_title)).getText().toString());
    }

    @Test
    public void aCommentsPicturesShowOnceAfterARefresh() throws Exception {
        Path comments = standIn.serveCopy().resolve("nodejs/GET/v1/goods/comments/100001.json");
        // replaceFirst changes only the first empty geval_image array, so exactly one comment gets
        // the two image paths. The \\[ escapes the bracket in the regex.
        Files.writeString(comments, Files.readString(comments).replaceFirst("\"geval_image\": \\[]",
                "\"geval_image\": [\"/stub-images/goods/100001.jpg\", \"/stub-images/goods/100002.jpg\"]"));
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                GoodsDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "100001")).setup().get();
        StandIn.waitFor(() -> activity.findViewById(R.id.view_pager) != null);
        ViewPager pages = activity.findViewById(R.id.view_pager);
        // Selecting page index 2 without smooth scrolling is what the wait below relies on to
        // bring gv_images into the tree with two images.
        pages.setCurrentItem(2, false);
        assertTrue(StandIn.waitFor(() -> activity.findViewById(R.id.gv_images) != null
                && ((ImageGridView) activity.findViewById(R.id.gv_images)).getImages().size() == 2));
        // Refreshes every GoodsCommentListView child of the pager. The waits that follow look for
        // the second comments request, then pause, and the images must still number 2, not 4.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i) instanceof GoodsCommentListView) {
                ((GoodsCommentListView) pages.getChildAt(i)).onPtrRefresh();
            }
        }
        StandIn.waitFor(() -> standIn.requests().stream().filter(r -> r.contains("/v1/goods/comments/100001")).count() == 2);
        StandIn.waitFor(() -> false, 5);
        assertEquals(2, ((ImageGridView) activity.findViewById(R.id.gv_images)).getImages().size());
    }
}

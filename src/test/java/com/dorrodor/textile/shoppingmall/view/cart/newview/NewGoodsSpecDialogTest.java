/*
 * Builds NewGoodsSpecDialog on a plain Activity and binds it a spec model parsed from JSON. The
 * model has one spec group, 颜色, whose value 11 is checked, and its data holds a SKU only for 1→11.
 * The test confirms that SKU through the sure tap, then taps another value and checks that the
 * dialog refuses to confirm.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tapping a spec value picks the SKU of the checked values; a missing SKU cannot be confirmed. */
@RunWith(RobolectricTestRunner.class)
public class NewGoodsSpecDialogTest {

    @Test
    public void picksSkuOfCheckedValues() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The AppCompat theme is set before the dialog is constructed, so the views it inflates
        // resolve against an AppCompat theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        NewGoodsSpecModel model = JSON.parseObject("{\"spec\":[{\"sp_id\":\"1\",\"sp_name\":\"颜色\",\"spec\":["
                + "{\"sp_value_id\":\"11\",\"sp_value\":\"米白\",\"ischecked\":true},{\"sp_value_id\":\"12\",\"sp_value\":\"藏青\"}]}],"
                + "\"data\":{\"1\":{\"11\":{\"goods_id\":5,\"goods_price\":\"8.00\",\"goods_storage\":9,\"goods_state\":1}}}}",
                NewGoodsSpecModel.class);
        final NewGoodsSpecModel.DataBeanX[] chosen = new NewGoodsSpecModel.DataBeanX[1];
        NewGoodsSpecDialog dialog = new NewGoodsSpecDialog(activity);
        dialog.setOnActionCallBack(new NewGoodsSpecDialog.OnActionCallBack() {
            @Override public void onAction(NewGoodsSpecModel.DataBeanX dataBeanX) { chosen[0] = dataBeanX; }
            @Override public void onDismiss(NewGoodsSpecModel.DataBeanX dataBeanX) { }
        });
        dialog.bind(model, 2, "¥1.00");
        // The SKU of the checked value 11 sets the price to its goods_price of 8.00 rather than
        // the ¥1.00 given to bind.
        assertEquals("¥8.00", dialog.tvPrice.getText().toString());
        dialog.onViewClicked(dialog.tvSure);
        assertEquals(5, chosen[0].getGoods_id());

        ((LinearLayout) dialog.llSpecs.getChildAt(1)).getChildAt(1).performClick();
        // The only SKU is keyed 1→11, so once the tapped value replaces 11 nothing matches: the
        // error shows, sure is disabled and the price falls back to the ¥1.00 given to bind.
        assertEquals(View.VISIBLE, dialog.tvError.getVisibility());
        assertFalse(dialog.tvSure.isEnabled());
        assertEquals("¥1.00", ((TextView) dialog.getView().findViewById(R.id.tv_price)).getText().toString());
    }
}

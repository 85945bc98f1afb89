/*
 * Binds the one annotated field, viewPager, of GoodsListKeywordAdvertView to its view_pager view,
 * and clears it on unbind. The lookup throws if the id is missing or the view is not a ZViewPager.
 * A second unbind throws as well.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class GoodsListKeywordAdvertView_ViewBinding implements Unbinder {
    private GoodsListKeywordAdvertView target;

    public GoodsListKeywordAdvertView_ViewBinding(GoodsListKeywordAdvertView target) {
        // The search root is the advert view itself, into which its layout is inflated.
        this(target, target);
    }

    public GoodsListKeywordAdvertView_ViewBinding(GoodsListKeywordAdvertView target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
    }

    @Override
    public void unbind() {
        GoodsListKeywordAdvertView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}

/*
 * Assigns MallRankingView's five bound fields (title image, subtitle, pager, tab strip and inner
 * layout) from views under a source view, and clears them in unbind. Each lookup is required and
 * type-checked, so a missing id or a view of the wrong type fails when the binding is created.
 * unbind nulls only these five fields; the handler, the adapter and the event-bus registration are
 * left as they are.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class MallRankingView_ViewBinding implements Unbinder {
    private MallRankingView target;

    public MallRankingView_ViewBinding(MallRankingView target) {
        // The view itself is the search root, which is the form ButterKnife.bind(this) uses.
        this(target, target);
    }

    public MallRankingView_ViewBinding(MallRankingView target, View source) {
        this.target = target;

        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ZImageView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
        target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", SmartTabLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MallRankingView target = this.target;
        // Only one unbind is allowed; the first call nulls target, so any repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitle = null;
        target.tvSubTitle = null;
        target.viewPager = null;
        target.tabView = null;
        target.layout = null;
    }
}

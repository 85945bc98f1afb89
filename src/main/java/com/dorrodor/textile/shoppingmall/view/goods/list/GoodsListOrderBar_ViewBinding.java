/*
 * Connects a GoodsListOrderBar to its child views: it looks up the five buttons by id, assigns
 * them to the bar's fields and routes clicks on the four sort buttons to onViewClicked. It keeps
 * the target and each clicked view so unbind can detach the listeners and null the fields. After
 * unbind, the binding can't be used again.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.SortButton;

public class GoodsListOrderBar_ViewBinding implements Unbinder {
    private GoodsListOrderBar target;

    /**
     * Kept only so unbind can remove the click listeners. The filter button gets no listener here,
     * so it has no field.
     */
    private View overallView;
    private View newView;
    private View salesView;
    private View priceView;

    public GoodsListOrderBar_ViewBinding(GoodsListOrderBar target) {
        // Uses the bar itself as the root to search, which works because the bar inflates its
        // layout into itself.
        this(target, target);
    }

    public GoodsListOrderBar_ViewBinding(final GoodsListOrderBar target,
            View view) {
        this.target = target;

        // Required lookups throw if the id is absent or the view has the wrong type. The text
        // names the field for that error message.
        target.sortButtonFilter = Utils.findRequiredViewAsType(view, R.id.sort_button_filter, "field 'sortButtonFilter'", SortButton.class);
        View view2 = Utils.findRequiredView(view, R.id.sort_button_overall, "field 'sortButtonOverall' and method 'onViewClicked'");
        target.sortButtonOverall = Utils.castView(view2, R.id.sort_button_overall, "field 'sortButtonOverall'", SortButton.class);
        overallView = view2;
        // The debouncing listener forwards a click to doClick but drops one that arrives while an
        // earlier click is still being debounced, so a quick double tap does not fire two sort
        // callbacks.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.sort_button_sales, "field 'sortButtonSales' and method 'onViewClicked'");
        target.sortButtonSales = Utils.castView(view3, R.id.sort_button_sales, "field 'sortButtonSales'", SortButton.class);
        salesView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.sort_button_new, "field 'sortButtonNew' and method 'onViewClicked'");
        target.sortButtonNew = Utils.castView(view4, R.id.sort_button_new, "field 'sortButtonNew'", SortButton.class);
        newView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.sort_button_price, "field 'sortButtonPrice' and method 'onViewClicked'");
        target.sortButtonPrice = Utils.castView(view5, R.id.sort_button_price, "field 'sortButtonPrice'", SortButton.class);
        priceView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsListOrderBar target = this.target;
        // Unbinding twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sortButtonFilter = null;
        target.sortButtonOverall = null;
        target.sortButtonSales = null;
        target.sortButtonNew = null;
        target.sortButtonPrice = null;

        // Listeners are removed as well as the references dropped, so a tap after unbinding does
        // not call onViewClicked on a bar whose fields are null.
        overallView.setOnClickListener(null);
        overallView = null;
        salesView.setOnClickListener(null);
        salesView = null;
        newView.setOnClickListener(null);
        newView = null;
        priceView.setOnClickListener(null);
        priceView = null;
    }
}

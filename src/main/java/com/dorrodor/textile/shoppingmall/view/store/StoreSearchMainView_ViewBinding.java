/*
 * Assigns StoreSearchMainView's five view fields from the views with matching ids under a source
 * view, and nulls them again on unbind.
 */
package com.dorrodor.textile.shoppingmall.view.store;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.store.list.StoreFilterBar;
import com.dorrodor.textile.shoppingmall.view.store.list.StoreListView;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;

public class StoreSearchMainView_ViewBinding implements Unbinder {
    private StoreSearchMainView target;

    /**
     * Uses the target as its own source, which suits a view that has inflated its layout into
     * itself.
     */
    public StoreSearchMainView_ViewBinding(StoreSearchMainView target) {
        this(target, target);
    }

    public StoreSearchMainView_ViewBinding(StoreSearchMainView target, View source) {
        this.target = target;

        // Each quoted field description is used in the error raised when a view is missing or has
        // the wrong type.
        target.filterBar = Utils.findRequiredViewAsType(source, R.id.grid_filter, "field 'filterBar'", StoreFilterBar.class);
        target.rvStoreClass = Utils.findRequiredViewAsType(source, R.id.rv_store_class, "field 'rvStoreClass'", RecyclerView.class);
        target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", StoreListView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", DefaultLoadingView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StoreSearchMainView target = this.target;
        // Unbinding works once; a second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any repeat call reaches the exception above.
        this.target = null;

        target.filterBar = null;
        target.rvStoreClass = null;
        target.rvStoreList = null;
        target.loading = null;
        target.llContent = null;
    }
}

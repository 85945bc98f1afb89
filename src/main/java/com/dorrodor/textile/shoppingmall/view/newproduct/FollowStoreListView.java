/*
 * Both constructors only delegate to StoreFollowMainView, so paging, row binding and tap handling
 * all come from it unchanged.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrodor.textile.shoppingmall.view.home.StoreFollowMainView;

/**
 * The followed-store list of NewProductFollowFragment: the same list as StoreFollowMainView.
 */
public class FollowStoreListView extends StoreFollowMainView {

    public FollowStoreListView(Context context) {
        // Delegates with null attributes, as when the view is created in code.
        this(context, null);
    }

    public FollowStoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * ZLoadingView that inflates smart_match_view_loading for its loading state, given the base
 * class's default layout params; the empty-state text and images are passed straight to the
 * superclass.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.loadingview.ZLoadingView;

public class SmartMatchLoadingView extends ZLoadingView {
    public SmartMatchLoadingView(Context context, CharSequence text, int resIdText, int resIdImg) {
        super(context, text, resIdText, resIdImg);
    }

    @Override
    protected View createLoadingView() {
        View view = View.inflate(getContext(), R.layout.smart_match_view_loading, null);
        view.setLayoutParams(createDefaultLP());
        return view;
    }
}

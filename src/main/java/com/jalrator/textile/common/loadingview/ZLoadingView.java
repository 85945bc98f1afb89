/*
 * Supplies the empty-state and error-state views that DefaultLoadingView shows, built from this
 * module's own layouts. The message and the two image resources passed to the constructor are
 * applied each time createEmptyView or createErrorView builds a view. The empty view is a
 * pull-to-refresh container. A pull, when the inherited canPTRWhenEmpty flag allows it, calls the
 * inherited retry handler, and completeEmptyRefresh ends the refresh. The error view picks its
 * text from the error's type and code.
 */
package com.jalrator.textile.common.loadingview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.NetworkError;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.data.EmptyView;
import com.jalrator.android.framework.ui.data.ErrorView;
import com.jalrator.android.framework.ui.data.PTRConfig;
import com.jalrator.android.framework.ui.data.PTRContainer;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ZLoadingView extends DefaultLoadingView {

    private CharSequence emptyMsg;
    private int emptyImage;
    private int errorImage;

    public ZLoadingView(Context context, CharSequence emptyMsg, int emptyImage, int errorImage) {
        super(context);
        this.emptyMsg = emptyMsg;
        this.emptyImage = emptyImage;
        this.errorImage = errorImage;
    }

    /**
     * Non-static so it can read the outer view's canPTRWhenEmpty and dataRetryHandler at gesture
     * time, so later changes to either take effect without rebuilding this view.
     */
    private class ZEmptyView extends PTRContainer implements EmptyView {
        TextView emptyText;
        ImageView emptyIcon;
        public ZEmptyView(Context context) {
            super(context);
            PTRConfig.configure(this);
            setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    return canPTRWhenEmpty;
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // With no handler the refresh still starts but nothing reloads, and the header
                    // stays until completeEmptyRefresh is called.
                    if (dataRetryHandler != null) {
                        dataRetryHandler.doDataRetry();
                    }
                }
            });

            final View layout = inflate(getContext(), R.layout.z_loading_view_empty, null);
            emptyText = ViewUtil.findView(layout, android.R.id.title);
            emptyIcon = ViewUtil.findView(layout, android.R.id.icon);
            addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // PtrFrameLayout finds its content child in onFinishInflate, which runs by itself only
            // for XML inflation, so it is called by hand after the child is added.
            onFinishInflate();
        }

        @Override
        public void completeEmptyRefresh() {
            refreshComplete();
        }
    }

    @Override
    protected View createEmptyView() {
        ZEmptyView view = new ZEmptyView(getContext());
        view.emptyText.setText(emptyMsg);
        view.emptyIcon.setImageResource(emptyImage);
        view.setLayoutParams(createDefaultLP());
        return view;
    }

    /**
     * Static because it needs nothing from the outer view; inflating with this as root attaches
     * the layout directly.
     */
    private static class ZErrorView extends RelativeLayout implements ErrorView  {
        TextView errorText;
        ImageView errorIcon;
        public ZErrorView(Context context) {
            super(context);
            inflate(context, R.layout.z_loading_view_error, this);
            errorText = ViewUtil.findView(this, android.R.id.text1);
            errorIcon = ViewUtil.findView(this, android.R.id.icon);
        }

        @Override
        public void showError(DataMiner.DataMinerError error) {
            // A server error shows its own message, or the fallback text plus the code when that
            // message is empty, e.g. code 500 with no message gives "未知错误: 500". Any other type is
            // mapped from the code by NetworkError.
            if (error.getType() == DataMiner.DataMinerError.TYPE_SERVER) {
                errorText.setText(StringUtil.isNotEmpty(error.getMessage()) ? error.getMessage() : "未知错误: " + error.getCode());
            } else {
                errorText.setText(NetworkError.getErrorMessage(error.getCode()));
            }
        }
    }

    @Override
    protected View createErrorView() {
        ZErrorView view = new ZErrorView(getContext());
        view.errorIcon.setImageResource(errorImage);
        view.setLayoutParams(createDefaultLP());
        return view;
    }
}

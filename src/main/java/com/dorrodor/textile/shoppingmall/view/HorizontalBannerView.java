/*
 * A banner made of one image. bind loads the model's picture and makes a tap open the model's URL
 * through Router.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.AdvListModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.textile.common.router.Router;

public class HorizontalBannerView extends FrameLayout implements Bindable<AdvListModel.ContentBeanX> {
    private ZImageView zImageView;

    public HorizontalBannerView(Context context) {
        super(context);
        initView();
    }

    public HorizontalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout is inflated into this frame, so the returned view is this FrameLayout and the
        // image is found inside it.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_horizontal_banner, this);
        zImageView = (ZImageView) inflate.findViewById(R.id.zim_banner);

    }

    @Override
    public void bind(final AdvListModel.ContentBeanX data) {
        zImageView.load(data.getPic());
        zImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(getContext(), data.getUrl());//路由规则

            }
        });
    }
}

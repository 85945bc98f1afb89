/*
 * Shows a brand title image that opens the model's href, and below it a grid of brand images, one
 * per special item, each opening its own href. initView inflates the layout and caches both views
 * from the constructor. bind loads the title and swaps in a new grid adapter built from the item
 * list, so rebinding replaces the grid rather than appending to it.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.Template;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.ui.MGridView;

import java.util.ArrayList;

/**
 * 品牌在售
 *
 */
public class BrandOnSaleView extends LinearLayout implements Bindable<TemplateModel> {

    private ZImageView zImageView;
    private MGridView mGridView;


    public BrandOnSaleView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_brand_on_sale , this );
        zImageView = (ZImageView) findViewById(R.id.iv_title);
        mGridView = (MGridView) findViewById(R.id.mGridView);
    }

    @Override
    public void bind(final TemplateModel data) {
        zImageView.load(data.getImageurl());
        // The listener captures this bind's model, so a rebind replaces it with one for the new
        // href.
        zImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HrefHelper.openHref(getContext(), data.getHref());
            }
        });
        final ArrayList<Template> specialitems = data.getSpecialitems();
        // When this check fails, the grid's adapter is cleared so no earlier items remain.
        if(ListUtil.isNotEmpty(specialitems)){
            mGridView.setAdapter(new CommonAdapter<Template>(getContext() , R.layout.item_brand_on_sale , specialitems) {
                @Override
                public void convert(ViewHolder holder, final Template template) {
                    // The item layout's root is expected to be the ZImageView itself; any other
                    // root is left without an image or click handler.
                    View view = holder.getConvertView();
                    if(view instanceof ZImageView){
                        ((ZImageView)view).load(template.getImageurl());
                        // Set on every convert because grid item views are reused across
                        // positions.
                        view.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HrefHelper.openHref(getContext() , template.getHref());
                            }
                        });
                    }
                }
            });
        } else {
            mGridView.setAdapter(null);
        }
    }


    public BrandOnSaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}

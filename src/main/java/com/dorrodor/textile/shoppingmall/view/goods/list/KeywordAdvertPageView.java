/*
 * Shows keyword adverts as a three-column grid of rounded images, each of which opens its link and
 * reports the click. setData hands the list to an inner CommonAdapter, whose convert binds the
 * image and a click listener for each advert. A tap routes to the advert URL when that URL is not
 * empty, and always sends an ad report with the type, the URL and the record id.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.MyInitADVUtil;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.MGridView;

import java.util.ArrayList;

public class KeywordAdvertPageView extends LinearLayout {
    private KeywordAdvertPageAdapter adapter;
    private MGridView          rvGoods;

    /**
     * Binds each advert to one cell built from view_keyword_advert_item.
     */
    private class KeywordAdvertPageAdapter extends CommonAdapter<KeywordAdvertModel.ContentBean.KeywordAdvertBean> {

        public KeywordAdvertPageAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        /**
         * The corner radius is 4 dp converted to pixels for the current screen density.
         */
        @Override
        public void convert(ViewHolder viewHolder, final KeywordAdvertModel.ContentBean.KeywordAdvertBean goodsListBean) {
            ((ZImageView) ViewUtil.findView(viewHolder.getConvertView(), R.id.zImage)).asRoundRect(DensityUtil.dip2px(KeywordAdvertPageView.this.getContext(), 4.0F)).load(goodsListBean.getImage());
            // The listener captures this cell's advert, so each cell reports its own URL and id.
            viewHolder.getConvertView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isNotEmpty(goodsListBean.getUrl())) {
                        Router.open(KeywordAdvertPageView.this.getContext(), goodsListBean.getUrl());
                    }
                    //加入广告请求
                    ArrayMap<String, String> params = new ArrayMap<>();
                    // The report is sent even when the URL is empty, in which case "direct_url"
                    // carries that same value and "sid" is the record id turned into a string.
                    params.put("adv_type", "rec_position");
                    params.put("direct_url", goodsListBean.getUrl());
                    params.put("sid", goodsListBean.getRec_item_id() + "");
                    MyInitADVUtil.getInstance().adv(params);
                }
            });

        }
    }


    public KeywordAdvertPageView(Context context) {
        this(context, null);
    }

    public KeywordAdvertPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeywordAdvertPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_keyword_advert_page, this);
        adapter = new KeywordAdvertPageAdapter(context, R.layout.view_keyword_advert_item);
        rvGoods = (MGridView) view.findViewById(R.id.rv_goods);
        // Three columns with 10 dp of spacing in both directions, converted to pixels.
        rvGoods.setNumColumns(3);
        rvGoods.setVerticalSpacing(DensityUtil.dip2px(getContext(), 10.0F));
        rvGoods.setHorizontalSpacing(DensityUtil.dip2px(getContext(), 10.0F));
        rvGoods.setAdapter(adapter);

    }

    public void setData(ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> datas) {
        // A null list is ignored and the previous data stays shown; an empty list is passed on to
        // the adapter.
        if (datas==null){
            return;
        }
        adapter.setData(datas);
    }
}

/*
 * Renders one titled block of recommended goods as a grid. bind keeps the block, hides the whole
 * view for null data, hides the title row when the title is empty, and hides the grid when there
 * are no items. TemplateGridAdapter fills each grid cell with the goods image, name, price and
 * extra text. A tap on a cell opens that goods item's link through the router.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailGoods;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.MGridView;

import java.util.List;

public class HomeRecommendItemView extends LinearLayout implements Bindable<StoreDetailGoods> {
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R2.id.gv_goods_list)
    MGridView gvGoodsList;
    /**
     * The block from the latest bind, read by the title click handler; null after a null bind.
     */
    private StoreDetailGoods data;

    public HomeRecommendItemView(Context context) {
        this(context, null);
    }

    public HomeRecommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.item_store_detail_recommend, this);
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.title_layout)
    public void onViewClicked() {
        if (data == null) {
            return;
        }
    }

    @Override
    public void bind(StoreDetailGoods data) {
        // Stored before the null check, so a click after a null bind sees null and returns early.
        this.data = data;
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        titleLayout.setVisibility(StringUtil.isNotEmpty(data.getTitle()) ? VISIBLE : GONE);
        // The text is set even when the title row is hidden for an empty title.
        title.setText(data.getTitle());
        if (ListUtil.isNotEmpty(data.getItems())) {
            gvGoodsList.setVisibility(VISIBLE);
            // Each bind creates a new adapter, so rebinding replaces every cell in the grid rather
            // than adding to it.
            TemplateGridAdapter adapter = new TemplateGridAdapter(getContext(), data.getItems());
            gvGoodsList.setAdapter(adapter);
            gvGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                }
            });
        } else {
            gvGoodsList.setVisibility(GONE);
        }
    }

    /**
     * Grid adapter that builds each cell from the template_shop_goods_item layout for one
     * StoreDetailGoods.Goods.
     */
    public static class TemplateGridAdapter extends CommonAdapter<StoreDetailGoods.Goods> {

        public TemplateGridAdapter(Context context, List<StoreDetailGoods.Goods> datas) {
            super(context, R.layout.template_shop_goods_item, datas);
        }

        @Override
        public void convert(final ViewHolder holder, StoreDetailGoods.Goods bean) {
            ZImageView image = holder.getView(R.id.image);
            ImageView zimg = (ImageView) holder.getView(R.id.image_cloud);
            TextView title = holder.getView(R.id.title);
            TextView price = holder.getView(R.id.price);
            TextView detail = holder.getView(R.id.salenum);
            // The placeholder and resize hint are set before load, so they apply to this image
            // request.
            image.placeholder(R.drawable.bg_default);
            image.suggestResize(ZImage.goodsResize.width, ZImage.goodsResize.height);
            image.load(bean.getGoods_image_url());
            title.setText(bean.getGoods_name());
            price.setText(StringUtil.formatPrice(bean.getGoods_price()));
            detail.setText(bean.getGoods_otherinfo());
            // The listener is set again on every convert, so a reused cell opens the link of the
            // item it currently shows.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.open(v.getContext(), bean.getHref());
                }
            });
            // The image_cloud badge shows only for items whose is_yuncang flag is true; otherwise
            // it is hidden, so reused cells never keep a stale badge.
            if (bean.isIs_yuncang()) {
                zimg.setVisibility(View.VISIBLE);
            } else {
                zimg.setVisibility(View.GONE);
            }

        }
    }
}

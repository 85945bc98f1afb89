/*
 * Renders each sub-category as a titled section with a three-column grid of its own child
 * categories. Tapping the title or a grid cell opens the goods list page for that category id
 * through the router. Sections with no children hide the grid and the more icon. Each cell builds
 * its icon address from the category id, using a different host when Config.isProd() is true.
 */
package com.dorrodor.textile.shoppingmall.view.goods.categorynew;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsCategory;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.SimpleGridView;

import java.util.ArrayList;

public class GoodsSubCategoryAdapterNew extends RecyclerViewBaseAdapter<GoodsCategory, SimpleViewHolder> {

    /**
     * A new grid adapter is attached on every bind, capturing this section's child list for both
     * cell views and clicks.
     */
    private void setGridData(SimpleGridView gridCategory, final ArrayList<GoodsCategory> data) {

        gridCategory.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getCount() {
                return ListUtil.size(data);
            }

            @Override
            public View getView(Context context, int position) {
                GoodsCategory gc = data.get(position);
                View view = View.inflate(context, R.layout.item_goods_sub_category_child, null);
                ZImageView ivIcon = (ZImageView) view.findViewById(R.id.iv_icon);
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                tvName.setText(gc.getGc_name());

                String imgUrl;
                // The address ends in category-pic-<id>.jpg on either host, so id 12 loads
                // category-pic-12.jpg.
                if (Config.isProd()) {
                    imgUrl = "https://cdn.shop.example/data/upload/shop/common/category-pic-" + gc.getGc_id() + ".jpg";
                } else {
                    imgUrl = "https://cdn-test.shop.example/data/upload/shop/common/category-pic-" + gc.getGc_id() + ".jpg";
                }
                // Logs every built URL each time a cell view is created.
                Logger.log("GoodsCategoryMainView", imgUrl);
                ivIcon.load(imgUrl);
                return view;
            }

            @Override
            public int getMaxColumn() {
                return 3;
            }
        });

        gridCategory.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsCategory gc = data.get(position);
                // The child's id is passed as the param_gcid query value in the page route.
                Router.openPage(view.getContext(), "GoodsListActivity?param_gcid=" + gc.getGc_id());
            }
        });
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_goods_sub_category, null);
        return new SimpleViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final GoodsCategory goodsCategory, int position) {
        SimpleGridView gridCategory = ViewUtil.findView(holder.itemView, R.id.grid_category);
        TextView tvCategoryTitle = ViewUtil.findView(holder.itemView, R.id.tv_category_title);
        ImageView tvCategoryMore = ViewUtil.findView(holder.itemView, R.id.tv_category_more);

        // The listener is set again on each bind, so a recycled holder opens the category it
        // currently shows.
        tvCategoryTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.openPage(view.getContext(), "GoodsListActivity?param_gcid=" + goodsCategory.getGc_id());
            }
        });

        tvCategoryTitle.setText(goodsCategory.getGc_name());
        // Empty or null children hide the grid and the more icon. The else branch makes them
        // visible again, which is needed because holders are recycled.
        if (ListUtil.isEmpty(goodsCategory.getSubclass())) {
            gridCategory.setVisibility(View.GONE);
            tvCategoryMore.setVisibility(View.GONE);
        } else {
            gridCategory.setVisibility(View.VISIBLE);
            tvCategoryMore.setVisibility(View.VISIBLE);
            // Grid data is only set when there are children to show.
            setGridData(gridCategory, goodsCategory.getSubclass());
        }
    }
}

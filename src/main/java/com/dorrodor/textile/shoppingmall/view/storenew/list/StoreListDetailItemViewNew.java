/*
 * Shows one store as a list row with a grid of up to three recommended goods beneath it. The
 * constructor inflates the row layout, binds the annotated fields and builds one recommendation
 * adapter that lives as long as this view. bind then fills the store fields, wires the follow
 * button and phone icon, and hands that same adapter the recommendations to show. Each
 * recommendation cell loads a rounded goods image, shows its price and opens the goods detail
 * screen when tapped. The follow button's callback writes the new state back into the bound bean,
 * so a later bind of that bean shows it.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreModelNew;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.recyclerview.decoration.SpacesItemDecoration;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.ActivityFunction;

import java.util.ArrayList;

public class StoreListDetailItemViewNew extends RelativeLayout implements Bindable<StoreModelNew.StoreListBean.StoreBean> {
    @BindView(R2.id.iv_icon)
    ZImageView ivIcon;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.iv_phone)
    ImageView ivPhone;
    @BindView(R2.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R2.id.view_follow)
    FavoriteButton viewFollow;
    @BindView(R2.id.tv_zy)
    TextView tvZy;
    @BindView(R2.id.rcv_recommend)
    ZRecyclerView rcvRecommend;

    /**
     * Built once in the constructor and reused by every bind, which only replaces its data.
     */
    private RecyclerViewBaseAdapter<StoreModelNew.StoreListBean.StoreBean.RecommendBean, SimpleViewHolder> adapter;

    public StoreListDetailItemViewNew(Context context) {
        this(context, null);
    }

    public StoreListDetailItemViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view before ButterKnife.bind, because the bind looks
        // the annotated ids up among the inflated children.
        inflate(context, R.layout.item_store_list_detail_new, this);
        ButterKnife.bind(this);
        adapter = new RecyclerViewBaseAdapter<StoreModelNew.StoreListBean.StoreBean.RecommendBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_store_list_recommend, null);
                // Inflating with a null parent leaves the cell without layout params, so
                // wrap-content params are set here for the recycler.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final StoreModelNew.StoreListBean.StoreBean.RecommendBean data, int position) {
                ZImageView ivGoods = (ZImageView) holder.itemView.findViewById(R.id.iv_goods);
                TextView tvPrice = (TextView) holder.itemView.findViewById(R.id.tv_price);
                // The 5dp corner radius is converted to pixels for the current screen density
                // before the image loads.
                ivGoods.asRoundRect(DensityUtil.dip2px(StoreListDetailItemViewNew.this.getContext(), 5.0F))
                        .load(data.getGoods_image());
                ivGoods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The goods id is turned into a string for the detail intent; data is
                        // final so the click listener can still reach this cell's bean.
                        StoreListDetailItemViewNew.this.getContext().startActivity(GoodsDetailActivity.getIntent(StoreListDetailItemViewNew.this.getContext(), data.getGoods_id() + ""));
                    }
                });
                // The price is shown through toString, so a null price here would throw.
                tvPrice.setText(data.getGoods_price().toString());
            }
        };
    }

    @Override
    public void bind(final StoreModelNew.StoreListBean.StoreBean data) {
        ivIcon.load(data.getStore_avatar());
        tvName.setText(data.getStore_name());
        // The phone icon is hidden when the number is blank, though its click listener is still
        // set further down.
        ivPhone.setVisibility(StringUtil.isNotBlank(data.getStore_phone()) ? VISIBLE : GONE);
        tvSalesVolume.setVisibility(StringUtil.isNotBlank(data.getStore_sales()) ? VISIBLE : GONE);
        // The text is set even when the row is hidden, so the view always holds this bean's value.
        tvSalesVolume.setText("销售量" + data.getStore_sales());
        viewFollow.setFollowText("已关注", "+关注");
        // Only is_collect equal to 1 counts as followed; any other value shows the unfollowed
        // state.
        viewFollow.setFollowed(data.getIs_collect() == 1);
        viewFollow.setFavData(FavoriteButton.FAV_TYPE_STORE, data.getStore_id() + "");
        viewFollow.setCallBack(new FavoriteButton.FollowCallBack() {
            @Override
            public void callBack(boolean isFollow) {
                // The new state is stored as 1 or 0 in the bean, matching the check above.
                data.setIs_collect(isFollow ? 1 : 0);
            }
        });
        tvZy.setText("主营：" + data.getStore_zy());
        ivPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityFunction.callPhone(getContext(), data.getStore_phone());
            }
        });

        // The same 5dp spacing, in pixels, is passed for two of the decoration's spacing
        // arguments.
        int space = DensityUtil.dip2px(getContext(), 5.0F);
        SpacesItemDecoration recommendInterval = new SpacesItemDecoration(space, space, 0);
        // Grid setup and setAdapter run on every bind against the same recycler and adapter.
        RecyclerViewUtil.setupGrid(rcvRecommend, adapter.createGridLayoutManager(getContext(), 3), 3, recommendInterval);
        rcvRecommend.setAdapter(adapter);
        // A new list is filled each time, so the adapter never holds the subList view or the
        // bean's own list.
        ArrayList<StoreModelNew.StoreListBean.StoreBean.RecommendBean> beans = new ArrayList<>();
        // subList(0, 3) keeps only the first three recommendations whenever ListUtil.size exceeds 3.
        if (ListUtil.size(data.getRecommend()) > 3) {
            beans.addAll(data.getRecommend().subList(0, 3));
        } else if (data.getRecommend() != null) {
            beans.addAll(data.getRecommend());
        }
        // Replaces the adapter's data with the capped list and refreshes the grid.
        adapter.dataSetAndNotify(beans);
    }
}

/*
 * One grid cell for a store, showing the avatar, name and a follow button filled from a StoreBean.
 * bind sets the views and hooks the button's callback so that following or unfollowing writes
 * is_collect back into that same bean. A later rebind of the bean therefore shows the new follow
 * state.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreModelNew;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;

public class StoreGridItemViewNew extends RelativeLayout implements Bindable<StoreModelNew.StoreListBean.StoreBean> {
    @BindView(R2.id.iv_icon)
    ZImageView ivIcon;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.view_follow)
    FavoriteButton viewFollow;

    public StoreGridItemViewNew(Context context) {
        // The two-argument constructor inflates the item layout into this view and then binds the
        // fields, which stay null until ButterKnife.bind runs.
        this(context, null);
    }

    public StoreGridItemViewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_store_grid_new, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final StoreModelNew.StoreListBean.StoreBean data) {
        ivIcon.load(data.getStore_avatar());
        tvName.setText(data.getStore_name());
        viewFollow.setFollowText("已关注", "+关注");
        // is_collect 1 shows the store as followed; any other value shows it as not followed.
        viewFollow.setFollowed(data.getIs_collect() == 1);
        // The store id is passed as text, so id 42 becomes "42".
        viewFollow.setFavData(FavoriteButton.FAV_TYPE_STORE, "" + data.getStore_id());
        // A new callback is set on each bind and tied to the current bean, so a recycled cell
        // updates the bean it now shows, not an earlier one.
        viewFollow.setCallBack(new FavoriteButton.FollowCallBack() {
            @Override
            public void callBack(boolean isFollow) {
                data.setIs_collect(isFollow ? 1 : 0);
            }
        });
    }
}

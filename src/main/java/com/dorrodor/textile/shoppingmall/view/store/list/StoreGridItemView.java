/*
 * Grid cell for one store in a store list. It inflates its layout, shows the store's avatar and
 * name, and points the follow button at this store's id with the store favorite type. When the
 * button reports a change, the callback writes the new state back into the Store object, so the
 * cell shows that state the next time it is bound.
 */
package com.dorrodor.textile.shoppingmall.view.store.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.Store;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;

public class StoreGridItemView extends RelativeLayout implements Bindable<Store> {
    @BindView(R.id.iv_icon)
    ZImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view_follow)
    FavoriteButton viewFollow;

    public StoreGridItemView(Context context) {
        this(context, null);
    }

    public StoreGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_store_grid, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final Store data) {
        ivIcon.load(data.getStore_avatarurl());
        tvName.setText(data.getStore_name());
        // Sets the button's two label texts before its followed state is applied.
        viewFollow.setFollowText("取消关注", "关注");
        viewFollow.setFollowed(data.isCollection());
        viewFollow.setFavData(FavoriteButton.FAV_TYPE_STORE, data.getStore_id());
        // A new callback is made on each bind and captures the Store bound now.
        viewFollow.setCallBack(new FavoriteButton.FollowCallBack() {
            @Override
            public void callBack(boolean is_collection) {
                data.setIscollection(is_collection);
            }
        });
    }
}

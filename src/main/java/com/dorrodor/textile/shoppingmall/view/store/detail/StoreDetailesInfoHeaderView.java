/*
 * Header showing a store's avatar, name and follow button. initData binds the follow button to the
 * store id first, then fills the avatar, the name and the followed state from the store info. It
 * returns early when there is no store info. setFollowed applies a StoreFollowEvent only when the
 * event's storeId matches the one given to initData, so events for other stores leave the button
 * as it is.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetail;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.eventbus.StoreFollowEvent;

/**
 * The store's avatar, name and follow button above its class list.
 */
public class StoreDetailesInfoHeaderView extends LinearLayout {

    private ZImageView ivIcon;
    private TextView tvName;
    private FavoriteButton viewFollow;
    private String storeId;

    public StoreDetailesInfoHeaderView(Context context) {
        this(context, null);
    }

    public StoreDetailesInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_store_detailes_info_header, this);
        ivIcon = ViewUtil.findView(this, R.id.iv_icon);
        tvName = ViewUtil.findView(this, R.id.tv_name);
        viewFollow = ViewUtil.findView(this, R.id.view_follow);
        viewFollow.setFollowText("取消关注", "关注");
    }

    public void initData(StoreDetailModel model, String storeId) {
        this.storeId = storeId;
        // This is bound before the null check, so the button knows its store even when the detail
        // carries no store info.
        viewFollow.setFavData(FavoriteButton.FAV_TYPE_STORE, storeId);
        StoreDetail info = model != null ? model.getStoreinfo() : null;
        if (info == null) {
            return;
        }
        ivIcon.load(info.getStore_avatar());
        tvName.setText(info.getStore_name());
        // Any iscollection value other than 1 shows the store as not followed.
        viewFollow.setFollowed(info.getIscollection() == 1);
    }

    public void setFollowed(StoreFollowEvent event) {
        if (event != null && StringUtil.isEqual(event.storeId, storeId)) {
            viewFollow.setFollowed(event.followed);
        }
    }
}

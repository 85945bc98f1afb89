/*
 * Shows one store as a list row with avatar, name, sales figure, main business, address, a follow
 * button and a phone icon. The constructor inflates the row layout into this view and binds the
 * annotated fields, so bind works only after construction has finished. bind copies the bean's
 * fields into those views, shows or hides the phone and sales rows by whether their values are
 * blank, and wires the follow and phone handlers.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreModelNew;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.ActivityFunction;

public class StoreListItemViewNew extends RelativeLayout implements Bindable<StoreModelNew.StoreListBean.StoreBean> {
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
    @BindView(R2.id.tv_address)
    TextView tvAddress;

    public StoreListItemViewNew(Context context) {
        this(context, null);
    }

    public StoreListItemViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_store_list_new, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final StoreModelNew.StoreListBean.StoreBean data) {
        ivIcon.load(data.getStore_avatar());
        tvName.setText(data.getStore_name());
        // The phone icon is shown only for a non-blank number; its listener is set below either
        // way.
        ivPhone.setVisibility(StringUtil.isNotBlank(data.getStore_phone()) ? VISIBLE : GONE);
        tvSalesVolume.setVisibility(StringUtil.isNotBlank(data.getStore_sales()) ? VISIBLE : GONE);
        tvSalesVolume.setText("销售量" + data.getStore_sales());
        viewFollow.setFollowText("已关注", "+关注");
        // Only is_collect equal to 1 shows the followed state.
        viewFollow.setFollowed(data.getIs_collect() == 1);
        viewFollow.setFavData(FavoriteButton.FAV_TYPE_STORE, data.getStore_id() + "");
        viewFollow.setCallBack(new FavoriteButton.FollowCallBack() {
            @Override
            public void callBack(boolean isFollow) {
                // Writing the choice back into the bean keeps the followed state when this bean is
                // bound again.
                data.setIs_collect(isFollow ? 1 : 0);
            }
        });
        tvZy.setText("主营：" + data.getStore_zy());
        // The address gets a fixed label prefix, like the main-business line above.
        tvAddress.setText("地址：" + data.getStore_address());
        ivPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number from the bean captured by this bind, so a reused row dials the
                // store it was last bound to.
                ActivityFunction.callPhone(getContext(), data.getStore_phone());
            }
        });
    }

}

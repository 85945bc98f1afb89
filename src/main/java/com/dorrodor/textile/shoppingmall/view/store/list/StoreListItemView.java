/*
 * Shows one store as a row that inflates the item_store_list layout into itself and gets its child
 * views bound through ButterKnife. Each bind call refills every child from one Store: the avatar,
 * the name, the follow button, the info lines, the extra text and the contact icons. Toggling the
 * follow button writes the new state back into that same Store object. The info lines are rebuilt
 * as new TextViews on every bind.
 */
package com.dorrodor.textile.shoppingmall.view.store.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.Store;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.ActivityFunction;

public class StoreListItemView extends RelativeLayout implements Bindable<Store> {

    @BindView(4020)
    ZImageView ivIcon;
    @BindView(5852)
    FavoriteButton viewFollow;
    @BindView(5492)
    TextView tvName;
    @BindView(4285)
    LinearLayout llStoreInfo;
    @BindView(5539)
    TextView tvOtherInfo;
    @BindView(4110)
    ZImageView ivWx;
    @BindView(4053)
    ZImageView ivQq;
    @BindView(4044)
    ZImageView ivPhone;

    public StoreListItemView(Context context) {
        this(context, null);
    }

    /**
     * The layout must be inflated before ButterKnife.bind, because binding looks the child views
     * up inside this view and would find none before that.
     */
    public StoreListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_store_list, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final Store data) {
        ivIcon.load(data.getStore_avatarurl());
        tvName.setText(data.getStore_name());
        viewFollow.setFollowText("取消关注", "关注");
        viewFollow.setFollowed(data.isCollection());
        viewFollow.setFavData(FavoriteButton.FAV_TYPE_STORE, data.getStore_id());
        // Writing the new follow state into the Store keeps it in step, so a later bind of the
        // same object shows the toggled state.
        viewFollow.setCallBack(new FavoriteButton.FollowCallBack() {
            @Override
            public void callBack(boolean isFollowed) {
                data.setIscollection(isFollowed);
            }
        });
        initStoreInfo(llStoreInfo, data.getStore_infos());
        tvOtherInfo.setText(data.getStore_otherinfo());
        // Visibility depends on the link, not on the icon, so a store with an icon URL but an
        // empty link still hides the icon.
        ivWx.setVisibility(StringUtil.isNotEmpty(data.getStore_weixin_href()) ? VISIBLE : GONE);
        ivWx.load(data.getStore_weixin_icon());
        ivWx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The QQ icon is shown only when its link is non-empty, and clicking it opens that link.
        ivQq.setVisibility(StringUtil.isNotEmpty(data.getStore_qq_href()) ? VISIBLE : GONE);
        ivQq.load(data.getStore_qq_icon());
        ivQq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityFunction.openUrl(getContext(), data.getStore_qq_href());
            }
        });
        // The phone icon is shown only when a number is present, and clicking it hands that number
        // to callPhone.
        ivPhone.setVisibility(StringUtil.isNotEmpty(data.getStore_tel()) ? VISIBLE : GONE);
        ivPhone.load(data.getStore_tel_icon());
        ivPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityFunction.callPhone(getContext(), data.getStore_tel());
            }
        });
    }

    /**
     * Fills the info container with one line per string, or hides the container when there is
     * nothing to show.
     */
    private void initStoreInfo(LinearLayout layout, String[] infos) {
        // Old lines are cleared first, because otherwise rebinding a reused row would add the new
        // lines after the old ones.
        llStoreInfo.removeAllViews();
        // A null array and an empty array are handled the same way: the container is hidden and
        // nothing is added.
        if (infos == null || infos.length == 0) {
            llStoreInfo.setVisibility(View.GONE);
            return;
        }
        llStoreInfo.setVisibility(View.VISIBLE);
        // Each entry becomes one single-line, 12sp, vertically centred TextView that is cut with
        // an ellipsis at the end. For example, an array of three strings gives three stacked
        // lines.
        for (String text : infos) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setTextSize(12);
            textView.setMaxLines(1);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.color_4a));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.addView(textView, layoutParams);
        }
    }
}

/*
 * Fills StoreListItemView's view fields by finding each id inside a source view, and sets those
 * fields back to null on unbind. The one-argument constructor uses the target view itself as the
 * source. The fields it assigns are the ones StoreListItemView marks with BindView.
 */
package com.dorrodor.textile.shoppingmall.view.store.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;

public class StoreListItemView_ViewBinding implements Unbinder {
    private StoreListItemView target;

    public StoreListItemView_ViewBinding(StoreListItemView target) {
        this(target, target);
    }

    /**
     * Each lookup is required, so a missing id or a view of the wrong class fails right away, and
     * the quoted field name appears in the error message.
     */
    public StoreListItemView_ViewBinding(StoreListItemView target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ZImageView.class);
        target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", FavoriteButton.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_store_info, "field 'llStoreInfo'", LinearLayout.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ZImageView.class);
        target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ZImageView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ZImageView.class);
    }

    @Override
    public void unbind() {
        StoreListItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.viewFollow = null;
        target.tvName = null;
        target.llStoreInfo = null;
        target.tvOtherInfo = null;
        target.ivWx = null;
        target.ivQq = null;
        target.ivPhone = null;
    }
}

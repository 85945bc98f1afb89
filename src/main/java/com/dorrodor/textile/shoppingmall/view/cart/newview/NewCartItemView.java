/*
 * A cart row view: binData fills it from one goods bean and its store, and each user action goes
 * out through OnActionCallBack. The answers of checkedGoods and checkedStore decide whether a
 * check change stays. The store header shows only on the row whose position equals the store's
 * startPosition, so each store's header appears once, above its first goods. Every listener is set
 * again on each bind, so a reused view acts on the latest position and data.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel.CartStoreBean;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel.CartStoreBean.CartGoodsBean;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.ui.CountView;

/**
 * One cart row: the store header on a store's first goods, then the goods with its check box,
 * spec, price, count and delete / collect actions.
 */
public class NewCartItemView extends LinearLayout {
    private final View llStore;
    private final CheckBox cbStore;
    private final TextView tvStoreName;
    private final CheckBox cbGoods;
    private final ZImageView ivGoodsImage;
    private final TextView tvGoodsName;
    private final TextView tvGoodsSpec;
    private final TextView tvGoodsPrice;
    private final CountView countView;
    /**
     * Null until set; while it is null every action is ignored and check clicks keep the box's new
     * state.
     */
    private OnActionCallBack onActionCallBack;

    public NewCartItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.item_new_cart_goods, this);
        llStore = findViewById(R.id.ll_store);
        cbStore = findViewById(R.id.cb_store);
        tvStoreName = findViewById(R.id.tv_store_name);
        cbGoods = findViewById(R.id.cb_goods);
        ivGoodsImage = findViewById(R.id.iv_goods_image);
        tvGoodsName = findViewById(R.id.tv_goods_name);
        tvGoodsSpec = findViewById(R.id.tv_goods_spec);
        tvGoodsPrice = findViewById(R.id.tv_goods_price);
        countView = findViewById(R.id.count_view);
    }

    public void setOnActionCallBack(OnActionCallBack onActionCallBack) {
        this.onActionCallBack = onActionCallBack;
    }

    /**
     * Check clicks the list refuses (goods of different delivery channels) are undone here.
     */
    public void binData(NewShoppingCartListView listView, final int position, final CartGoodsBean data, final CartStoreBean storeBean) {
        // Example: for a store whose goods start at position 3, row 3 shows the header and rows 4
        // onward hide it.
        boolean storeHead = storeBean != null && storeBean.startPosition == position;
        llStore.setVisibility(storeHead ? VISIBLE : GONE);
        if (storeHead) {
            tvStoreName.setText(storeBean.getStore_name());
            cbStore.setChecked(storeBean.isAllChecked());
            cbStore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onActionCallBack != null && !onActionCallBack.checkedStore(storeBean, cbStore.isChecked())) {
                        // The box has already toggled when onClick runs, so on a false answer it
                        // is toggled back to its former state.
                        cbStore.setChecked(!cbStore.isChecked());
                    }
                }
            });
        }
        // Goods marked as errors or low in stock get a disabled check box and a fixed error text
        // in place of the spec, and their spec can no longer be tapped.
        boolean error = data.isErrorGoods() || data.isLowStocks();
        cbGoods.setEnabled(!error);
        // The checked state is read from the bean on every bind, so a reused row never keeps a box
        // state from another goods.
        cbGoods.setChecked(data.isGoodsCheck());
        cbGoods.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionCallBack != null && !onActionCallBack.checkedGoods(position, cbGoods.isChecked())) {
                    cbGoods.setChecked(!cbGoods.isChecked());
                }
            }
        });
        ivGoodsImage.load(data.getGoods_image_url());
        tvGoodsName.setText(data.getGoods_name());
        tvGoodsSpec.setText(error ? getContext().getString(R.string.cart_goods_error) : data.getGoods_spec());
        // Passing null clears a listener left from an earlier bind of the same view.
        tvGoodsSpec.setOnClickListener(error ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionCallBack != null) onActionCallBack.editGoodsSpec(position, data);
            }
        });
        tvGoodsPrice.setText(data.getGoods_price_str());
        countView.setMax(data.getGoods_storage());
        countView.setCount(data.getGoods_num());
        // Replacing the listener on each bind keeps count changes tied to this row's position.
        countView.setOnCountChangedListener(new CountView.OnCountChangedListener() {
            @Override
            public void onCountChanged(int count) {
                if (onActionCallBack != null) onActionCallBack.countChanged(count, position);
            }
        });
        // Delete and collect pass the bean itself, not the position.
        findViewById(R.id.tv_delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionCallBack != null) onActionCallBack.delGoods(data);
            }
        });
        findViewById(R.id.tv_collect).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionCallBack != null) onActionCallBack.collectGoods(data);
            }
        });
    }

    public interface OnActionCallBack {
        void editGoodsSpec(int position, CartGoodsBean oldGoodsBean);

        void countChanged(int count, int position);

        void delGoods(CartGoodsBean oldGoodsBean);

        void collectGoods(CartGoodsBean oldGoodsBean);

        /**
         * Returning false rejects the change, and the row then flips its box back; checkedStore
         * follows the same rule.
         */
        boolean checkedGoods(int position, boolean isChecked);

        boolean checkedStore(CartStoreBean storeBean, boolean isChecked);
    }
}

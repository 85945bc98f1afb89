/*
 * Hosts the shopping cart inside a pager page: it inflates its layout, binds the inner
 * NewShoppingCartView and forwards each page lifecycle callback (init, show, hide) to that inner
 * view. When the cart reports a click on its empty state, the module posts a SwitchPositionEvent
 * for position 0 on the default EventBus, so a subscriber elsewhere can change tabs.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.textile.common.eventbus.SwitchPositionEvent;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartModuleView extends LinearLayout implements Page {

    @BindView(R2.id.new_cart_view) NewShoppingCartView newCartView;

    public ShoppingCartModuleView(Context context) {
        this(context, null);
    }

    public ShoppingCartModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoppingCartModuleView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_shopping_cart_module, this);
        // Binding must follow inflation, because newCartView is looked up among the children just
        // added; without it the listener call below would hit a null field.
        ButterKnife.bind(this);
        newCartView.setCartViewClickNoDataListener(new NewShoppingCartView.CartViewClickNoDataListener() {
            @Override
            public void onClickNoData() {
                // 购物车为空时切换到第一个页签
                EventBus.getDefault().post(new SwitchPositionEvent(0, ""));
            }
        });

    }



    @Override public void onPageHide() {
        newCartView.onPageHide();
    }

    @Override public void onPageInit() {
        newCartView.onPageInit();
    }

    @Override public void onPageShow() {
        newCartView.onPageShow();
    }
}

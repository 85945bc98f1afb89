/*
 * Shows a tip and a login button, and tapping the button asks Router to open the screen registered
 * as "LoginActivity". Both constructors run initView, which inflates the layout, binds the fields
 * against it, and adds it as this view's child.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.R2;
import com.jalrator.textile.common.router.Router;

public class CustomLoginView extends RelativeLayout {

    @BindView(R2.id.tip_txt)
    TextView tipText;
    @BindView(R2.id.login_btn)
    Button loginBtn;

    public CustomLoginView(Context context) {
        super(context);
        initView();
    }

    public CustomLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with a null root means the layout's own root layout_ attributes are dropped,
        // and addView gives the child default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_login_view, null);
        // The fields are bound against the inflated view, which has not been added to this layout
        // yet.
        ButterKnife.bind(this,view);
        addView(view);
    }

    @OnClick(R2.id.login_btn)
    public void onClick() {
        Router.open(getContext(), "LoginActivity");
    }
}

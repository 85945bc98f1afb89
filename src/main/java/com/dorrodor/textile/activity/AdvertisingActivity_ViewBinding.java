package com.dorrodor.textile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangzhibao.textile.R;

/**
 * Binds the three required views of AdvertisingActivity. A missing id or wrong view type fails at
 * bind time.
 */
public class AdvertisingActivity_ViewBinding implements Unbinder {
    private AdvertisingActivity target;

    public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
        // Views are looked up from the whole window, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public AdvertisingActivity_ViewBinding(AdvertisingActivity target, View source) {
        this.target = target;

        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    }

    @Override
    public void unbind() {
        AdvertisingActivity target = this.target;
        // A second unbind throws. Clearing the fields lets the activity drop its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.ivImg = null;
        target.tvOpen = null;
    }
}

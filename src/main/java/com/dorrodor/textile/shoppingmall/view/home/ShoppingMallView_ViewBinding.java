/*
 * Connects a ShoppingMallView's fields to views found by id in a source view and gives seven views
 * debouncing click listeners that forward to onViewClicked. unbind reverses this by clearing the
 * fields and detaching the listeners; a second call throws. Binding must happen after the layout
 * is inflated, because every lookup is required.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;

public class ShoppingMallView_ViewBinding implements Unbinder
{
    /**
     * Becomes null after unbind and doubles as the already-unbound marker.
     */
    private ShoppingMallView target;

    /**
     * Clickable views are kept here so unbind can detach their listeners after the target fields
     * are nulled; iv_phone has no target field, so viewIvPhone is its only reference.
     */
    private View viewIvToTop;
    private View viewIvTakePicture;
    private View viewIvRobot;
    private View viewIvScanning;
    private View viewTvSite;
    private View viewSearchView;
    private View viewIvPhone;

    public ShoppingMallView_ViewBinding(ShoppingMallView target)
    {
        // Uses the target itself as the lookup root, so ids are searched among its inflated
        // children.
        this(target, target);
    }

    public ShoppingMallView_ViewBinding(final ShoppingMallView target, View source)
    {
        this.target = target;

        View view;
        // A required lookup throws when the id is absent or the view has the wrong type; the
        // quoted description names the field in that error.
        target.mallMainView = Utils.findRequiredViewAsType(source, R.id.mall_view, "field 'mallMainView'", ShoppingMallMainView.class);
        view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onViewClicked'");
        target.ivToTop = Utils.castView(view, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
        viewIvToTop = view;
        // The debouncing listener ignores further debounced clicks until the main thread
        // re-enables them after the current one, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // The red-packet view is bound without a click listener.
        target.viewRedPacket = Utils.findRequiredViewAsType(source, R.id.view_red_packet, "field 'viewRedPacket'", RedPacketImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_take_picture, "field 'ivTakePicture' and method 'onViewClicked'");
        target.ivTakePicture = Utils.castView(view, R.id.iv_take_picture, "field 'ivTakePicture'", ImageView.class);
        viewIvTakePicture = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.bgTitle = Utils.findRequiredViewAsType(source, R.id.bg_title, "field 'bgTitle'", ZImageView.class);
        target.vOffset = Utils.findRequiredView(source, R.id.view_offset, "field 'vOffset'");
        target.tvRobot = Utils.findRequiredViewAsType(source, R.id.tv_robot, "field 'tvRobot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_robot, "field 'ivRobot' and method 'onViewClicked'");
        target.ivRobot = Utils.castView(view, R.id.iv_robot, "field 'ivRobot'", ImageView.class);
        viewIvRobot = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scanning, "field 'ivScanning' and method 'onViewClicked'");
        target.ivScanning = Utils.castView(view, R.id.iv_scanning, "field 'ivScanning'", ImageView.class);
        viewIvScanning = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'onViewClicked'");
        target.tvSite = Utils.castView(view, R.id.tv_site, "field 'tvSite'", TextView.class);
        viewTvSite = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_view, "field 'searchView' and method 'onViewClicked'");
        target.searchView = Utils.castView(view, R.id.search_view, "field 'searchView'", RelativeLayout.class);
        viewSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.tvCurPositionSite = Utils.findRequiredViewAsType(source, R.id.tv_cur_position_site, "field 'tvCurPositionSite'", TextView.class);
        target.tvSwitchSide = Utils.findRequiredViewAsType(source, R.id.tv_switch_side, "field 'tvSwitchSide'", TextView.class);
        target.rlSwitchSite = Utils.findRequiredViewAsType(source, R.id.rl_switch_site, "field 'rlSwitchSite'", RelativeLayout.class);
        // iv_phone gets only a listener and no field, matching its listing in the click annotation
        // alone.
        view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
        viewIvPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        ShoppingMallView target = this.target;
        // Reading the target into a local first lets the fields be cleared after the marker is
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in ShoppingMallView, such as mallMainView in
        // onSwitchSiteEvent, will throw a NullPointerException.
        target.mallMainView = null;
        target.ivToTop = null;
        target.viewRedPacket = null;
        target.ivTakePicture = null;
        target.bgTitle = null;
        target.vOffset = null;
        target.tvRobot = null;
        target.ivRobot = null;
        target.ivScanning = null;
        target.tvSite = null;
        target.searchView = null;
        target.tvSearch = null;
        target.tvCurPositionSite = null;
        target.tvSwitchSide = null;
        target.rlSwitchSite = null;

        // Listeners are removed because each one captures the target, and leaving them would keep
        // the target reachable from the views.
        viewIvToTop.setOnClickListener(null);
        viewIvToTop = null;
        viewIvTakePicture.setOnClickListener(null);
        viewIvTakePicture = null;
        viewIvRobot.setOnClickListener(null);
        viewIvRobot = null;
        viewIvScanning.setOnClickListener(null);
        viewIvScanning = null;
        viewTvSite.setOnClickListener(null);
        viewTvSite = null;
        viewSearchView.setOnClickListener(null);
        viewSearchView = null;
        viewIvPhone.setOnClickListener(null);
        viewIvPhone = null;
    }
}

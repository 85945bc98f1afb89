/*
 * Connects UserInfoHeaderView's fields to their child views by id and routes clicks on five views
 * to its onViewClicked, then undoes both on unbind. The constructor fills the target's fields and
 * keeps its own reference to each clickable view, since rl_user_info has no field of its own.
 * unbind clears those references and removes the listeners. It may run only once, because a second
 * call finds target null and throws.
 */
package com.dorrodor.textile.user.view.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.ui.SimpleGridView;

public class UserInfoHeaderView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks bindings that were already
     * released.
     */
    private UserInfoHeaderView target;

    private View viewSetting;
    private View viewNickName;
    private View viewAccountName;
    private View viewScan;
    private View viewUserInfo;

    /**
     * Uses the target itself as the root to search, matching a view that inflates its own layout
     * into itself.
     */
    public UserInfoHeaderView_ViewBinding(UserInfoHeaderView target) {
        this(target, target);
    }

    public UserInfoHeaderView_ViewBinding(final UserInfoHeaderView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when an id is missing or the view has the wrong type, and
        // the description string names the field in that failure.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ZImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ZImageView.class);
        target.gridHeaderMenu = Utils.findRequiredViewAsType(source, R.id.grid_header_menu, "field 'gridHeaderMenu'", SimpleGridView.class);
        view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
        target.llSetting = view;
        viewSetting = view;
        // DebouncingOnClickListener drops repeated clicks that arrive close together before
        // passing the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
        target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        viewNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName' and method 'onViewClicked'");
        target.tvAccountName = Utils.castView(view, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        viewAccountName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
        target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", ViewGroup.class);
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This area only gets a listener, so viewUserInfo holds the sole reference needed to
        // remove it later.
        view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
        viewUserInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both the target's fields and this object's view references are nulled, so neither keeps
        // the views after unbinding.
        target.ivBg = null;
        target.ivAvatar = null;
        target.gridHeaderMenu = null;
        target.llSetting = null;
        target.tvNickName = null;
        target.tvAccountName = null;
        target.llScan = null;

        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewNickName.setOnClickListener(null);
        viewNickName = null;
        viewAccountName.setOnClickListener(null);
        viewAccountName = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewUserInfo.setOnClickListener(null);
        viewUserInfo = null;
    }
}

/*
 * Shows the account page: a user header filled from the logged-in user, and groups of setting rows
 * loaded from AccountMiners.getSettingMenus. Once data arrives, bindView clears the group
 * container and fills the header from LoginManager.getUser. It then inflates one group view per
 * AccountSetting, each holding one row per AccountSettingItem. Tapping the header opens
 * AccountInfoActivity, and tapping a row hands that item's href to Router.open.
 */
package com.dorrodor.textile.user.view.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.activities.AccountInfoActivity;
import com.dorrodor.textile.user.model.account.AccountSetting;
import com.dorrodor.textile.user.model.account.AccountSettingItem;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class AccountInfoView extends PTRDataView<ArrayList<AccountSetting>> {
    public AccountInfoView(Context context) {
        super(context);
    }

    public AccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createView(Context parent) {
        return View.inflate(parent, R.layout.view_account_info, null);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
        // The data is the list of setting groups; the user details come from LoginManager, not
        // from this request.
        return ZData.create(AccountMiners.class).getSettingMenus(callback);
    }

    @Override
    protected void bindView(View view, ArrayList<AccountSetting> data) {
        ZImageView iv_avatar = (ZImageView) ViewUtil.findView(view, R.id.iv_avatar);
        TextView tv_nickname = (TextView) ViewUtil.findView(view, R.id.tv_nickname);
        TextView tv_contact = (TextView) ViewUtil.findView(view, R.id.tv_contact);
        View rl_user_info = ViewUtil.findView(view, R.id.rl_user_info);
        LinearLayout ll_group = (LinearLayout) ViewUtil.findView(view, R.id.ll_group);
        // Cleared on every bind, so a refresh rebuilds the groups instead of appending a second
        // copy.
        ll_group.removeAllViews();

        User user = LoginManager.getUser();
        // With no logged-in user the method stops here, after clearing. No groups are drawn, and
        // the header views keep whatever they showed before.
        if (null == user) {
            return;
        }

        iv_avatar.load(user.getMember_avatar());
        tv_nickname.setText(user.getMember_truename());
        // A blank mobile number shows a fixed placeholder text; otherwise the number is shown
        // masked by StringUtil.maskPhone.
        if (StringUtil.isNotBlank(user.getMember_mobile())) {
            tv_contact.setText(StringUtil.maskPhone(user.getMember_mobile()));
        } else {
            tv_contact.setText("暂未绑定手机");
        }

        // The listener is set again on every bind, replacing the previous one rather than
        // stacking.
        rl_user_info.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(AccountInfoActivity.getIntent(getContext()));
            }
        });

        // Two nested loops: the outer one adds one inflated group per setting, and the inner one
        // adds one row per item in that group to the group's ll_items.
        if (ListUtil.isNotEmpty(data)) {
            int g_size = data.size();
            for (int i = 0; i < g_size; i++) {

                final AccountSetting setting = data.get(i);

                View item = View.inflate(view.getContext(), R.layout.view_account_info_group, null);
                TextView tv_title = (TextView) ViewUtil.findView(item, R.id.tv_title);
                LinearLayout ll_items = (LinearLayout) ViewUtil.findView(item, R.id.ll_items);

                tv_title.setText(setting.getTitle());
                // The inner loop bound comes from ListUtil.size of the group's items. For example,
                // a group with 3 items produces 3 rows under its title.
                int i_size = ListUtil.size(setting.getItems());

                for (int j = 0; j < i_size; j++) {

                    // Declared final so the row's click listener can capture this item's href.
                    final AccountSettingItem item_info = setting.getItems().get(j);

                    View sub = View.inflate(view.getContext(), R.layout.include_user_info_item, null);
                    ZImageView iv_item_icon = (ZImageView) ViewUtil.findView(sub, R.id.iv_item_icon);
                    TextView tv_item_title = (TextView) ViewUtil.findView(sub, R.id.tv_item_title);
                    TextView tv_item_sub_title = (TextView) ViewUtil.findView(sub, R.id.tv_item_sub_title);

                    iv_item_icon.load(item_info.getIcon());
                    tv_item_title.setText(item_info.getTitle());
                    tv_item_sub_title.setText(item_info.getSub_title());

                    sub.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Navigation is left to Router, driven only by the href string the
                            // server sent for this item.
                            Router.open(getContext(), item_info.getHref());
                        }
                    });
                    ll_items.addView(sub);
                }

                // Groups are added in list order, so the screen order follows the server's order.
                ll_group.addView(item);
            }
        }
    }
}

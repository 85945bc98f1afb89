/*
 * A bottom-anchored dialog for choosing a site. Site groups are listed vertically, and each group
 * nests a three-column grid of its child sites. BuildDialog inflates the layout and sets theme,
 * animation and gravity. setCallBack and setData can then be chained before show. Tapping a child
 * site reports the group's id and name together with the site's id, name and color type to the
 * callback, then dismisses the dialog. Each show also records in SettingManager that the dialog
 * has been shown.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.SiteListModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

/**
 * 切换站点弹框
 */

public class SwitchSiteDialog extends DialogView implements View.OnClickListener {
    /**
     * Close button. onClick matches its id and dismisses the dialog.
     */
    ImageView                                 imClose;
    ZRecyclerView                           rcvSiteList;
    /**
     * Outer adapter with one row per site group.
     */
    private RecyclerViewBaseAdapter<SiteListModel.SiteGroupBean, SimpleViewHolder> adapter;
    /**
     * Receives the chosen site. It may be null, in which case a tap only dismisses.
     */
    private ISwitchSiteCallBack mISwitchSiteCallBack;

    public SwitchSiteDialog(Context context, int theme, View contentView) {
        super(context, theme, contentView);
        imClose = (ImageView) contentView.findViewById(R.id.im_close);
        rcvSiteList = (ZRecyclerView) contentView.findViewById(R.id.rcv_site_list);
        imClose.setOnClickListener(this);
        adapter = new RecyclerViewBaseAdapter<SiteListModel.SiteGroupBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_switch_site, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final SiteListModel.SiteGroupBean siteGroupBean, int position) {
                View          itemView  = holder.itemView;
                TextView      tvSiteTitle      = (TextView) itemView.findViewById(R.id.tv_site_title);
                TextView      tvSiteDescribe      = (TextView) itemView.findViewById(R.id.tv_site_describe);
                ZImageView    iv_site_icon = (ZImageView) itemView.findViewById(R.id.iv_site_icon);
                final RecyclerView rcvChildSite = (RecyclerView) itemView.findViewById(R.id.rcv_child_site);
                tvSiteTitle.setText(siteGroupBean.getSite_group_title());
                tvSiteDescribe.setText(siteGroupBean.getSite_group_desc());
                iv_site_icon.load(siteGroupBean.getIcon_url());

                // The child grid gets three columns on every bind.
                RecyclerViewUtil.setGridLayout(rcvChildSite, 3);
                // A new child adapter is built on every bind of a group row. This local name
                // shadows the outer adapter field inside this method.
                RecyclerViewBaseAdapter<SiteListModel.SiteGroupBean.ChildrenBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<SiteListModel.SiteGroupBean.ChildrenBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_switch_child_site, null));
                    }

                    @Override
                    protected void onBindDataViewHolder(SimpleViewHolder holder, final SiteListModel.SiteGroupBean.ChildrenBean model, int position) {
                        ZImageView iv_site_icon     = (ZImageView) holder.itemView.findViewById(R.id.iv_site_icon);
                        TextView   tvChildSiteName = (TextView) holder.itemView.findViewById(R.id.tv_child_site_name);
                        // The child icon gets rounded corners of 8 dp, converted to pixels before
                        // loading.
                        iv_site_icon.asRoundRect(DensityUtil.dip2px(SwitchSiteDialog.this.context, 8.0F)).load(model.getIcon_url());
                        tvChildSiteName.setText(model.getSite_name());
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The group fields come from the outer bind's final siteGroupBean,
                                // so each child reports the group it was bound under.
                                if (mISwitchSiteCallBack != null) {
                                    mISwitchSiteCallBack.onSwitchSiteCallBack(siteGroupBean.getSite_group_id(), siteGroupBean.getSite_group_name(),
                                            model.getSite_id(), model.getSite_name(), model.getColor_type());
                                }
                                // The dialog is dismissed after the callback runs, including when
                                // no callback is set.
                                dismiss();
                            }
                        });
                    }
                };
                rcvChildSite.setAdapter(adapter);
                // Fills the nested grid with this group's children.
                adapter.dataSetAndNotify(siteGroupBean.getChildren());
            }
        };
        rcvSiteList.setAdapter(adapter);
        // The gap between groups is 5 dp, drawn in the fully transparent color parsed from
        // #00000000.
        ListDivider listDivider = new ListDivider(this.context, 1, DensityUtil.dip2px(this.context, 5.0F), ColorUtil.parseColorOrDefault("#00000000"));
        RecyclerViewUtil.setupLinear(rcvSiteList, 1, listDivider);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.im_close) {
            dismiss();
        }
    }

    /**
     * Inflates view_dialog_switch_site and returns a dialog set to bottom gravity with a
     * bottom-to-top animation. A typical chain is
     * BuildDialog(ctx).setCallBack(cb).setData(groups).show().
     */
    public static SwitchSiteDialog BuildDialog(Context context) {
        View             contentView = View.inflate(context, R.layout.view_dialog_switch_site, null);
        SwitchSiteDialog dialog      = new SwitchSiteDialog(context, R.style.DialogThemeDefalut, contentView);
        dialog.setAnimation(R.style.BottomToTopAnim);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public interface ISwitchSiteCallBack {
        void onSwitchSiteCallBack(int site_group_id, String site_group_name, int site_id, String site_name, String colorType);
    }

    /**
     * Returns this so it can be chained after BuildDialog.
     */
    public SwitchSiteDialog setCallBack(ISwitchSiteCallBack switchSiteCallBack) {
        mISwitchSiteCallBack = switchSiteCallBack;
        return this;
    }

    /**
     * A null list is ignored, so the previous groups stay. Returns this for chaining.
     */
    public SwitchSiteDialog setData(ArrayList<SiteListModel.SiteGroupBean> site) {
        if (site != null) {
            adapter.dataSetAndNotify(site);
        }
        return this;
    }

    @Override
    public DialogView show() {
        DialogView dialogView = super.show();
        // Each show sets hasShowSwitchSite to true in SettingManager, so a caller can tell the
        // dialog has been shown once.
        SettingManager.putBoolean("hasShowSwitchSite", true);
        dialogView.getBv().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        return dialogView;
    }
}

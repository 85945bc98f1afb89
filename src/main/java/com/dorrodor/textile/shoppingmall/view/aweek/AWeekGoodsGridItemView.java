/*
 * Grid cell for one goods item, showing its image, name, store, price, at most one tag and, for
 * week-new-goods entries, a relative "added ago" label. bind fills everything from a DataBean
 * whose type and current time the adapter sets before binding. Tapping the image or title opens
 * the goods detail screen; tapping the store name or the go-store text opens the store detail
 * screen. The view fields are injected by ButterKnife after the layout has been inflated into this
 * view.
 */
package com.dorrodor.textile.shoppingmall.view.aweek;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.NewGoodsModel.DataBean;
import com.dorrodor.textile.shoppingmall.tools.TagBuilder;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.List;

public class AWeekGoodsGridItemView extends RelativeLayout implements Bindable<DataBean> {

    @BindView(R.id.iv_goods_image)
    ZImageView ivGoodsImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_go_store)
    TextView tvGoStore;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.fl_channel)
    FlowLayout flChannel;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public AWeekGoodsGridItemView(Context context) {
        this(context, null);
    }

    public AWeekGoodsGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout must be inflated into this view before ButterKnife.bind, which looks the
        // fields up among its children.
        View.inflate(context, R.layout.item_a_week_goods_grid, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final DataBean data) {
        // The span is computed first; the label shows only for the week_new_goods type with a
        // non-blank span, and a negative interval returns "", which hides it.
        String calcuTime = getTimeSpan(data.getCurTime(), data.getGoods_addtime());
        if (StringUtil.isEqual(data.getType(), "week_new_goods") && StringUtil.isNotBlank(calcuTime)) {
            tvTime.setText(calcuTime);
            tvTime.setVisibility(VISIBLE);
        } else {
            tvTime.setVisibility(GONE);
        }
        // Gives the image a round-rect shape with two 8dp radii and two zero radii, then loads the
        // image URL.
        ivGoodsImage.asRoundRect(DensityUtil.dip2px(getContext(), 8), DensityUtil.dip2px(getContext(), 8), 0, 0)
                .load(data.getGoods_image_url());
        ivGoodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goGoods(data);
            }
        });

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goGoods(data);
            }
        });
        tvTitle.setText(data.getGoods_name());

        tvStoreName.setText(data.getStore_name());
        tvGoStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goStore(data);
            }
        });
        tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goStore(data);
            }
        });
        tvGoodsPrice.setText(data.getGoods_price());

        //take 1 tag
        List<DataBean.TagsBean> tags = data.getTags();
        // Recycled cells keep the tag views from earlier binds, so they are cleared first.
        flChannel.removeAllViews();
        if (ListUtil.isNotEmpty(tags)) {
            if (ListUtil.isNotEmpty(data.getTags())) {
                flChannel.setVisibility(VISIBLE);
                // Only the first tag is shown; any others are ignored.
                DataBean.TagsBean tagsBean = tags.get(0);
                // A null first tag leaves the flow layout visible but empty.
                if (tagsBean != null) {
                    // Both colors get a leading # if they lack one, so they can be used as color
                    // strings.
                    String fontColor = ColorUtil.ensureHashPrefix(tagsBean.getFontcolor());
                    String borderColor = ColorUtil.ensureHashPrefix(tagsBean.getBordercolor());
                    TextView tv = TagBuilder.buildTagBoxStroke(getContext(), tagsBean.getTagname(), fontColor, borderColor, 2);
                    flChannel.addView(tv);
                }
            } else {
                flChannel.setVisibility(GONE);
            }
        } else {
            flChannel.setVisibility(GONE);
        }
    }

    /**
     * Ignores null data; the numeric id is turned into a string for the intent.
     */
    private void goGoods(DataBean data) {
        if (data != null) {
            getContext().startActivity(GoodsDetailActivity.getIntent(getContext(), data.getGoods_id() + ""));
        }
    }

    private void goStore(DataBean data) {
        if (data != null) {
            getContext().startActivity(StoreDetailActivity.getIntent(getContext(), data.getStore_id() + ""));
        }
    }

    /**
     * Treats both times as seconds and reports the largest unit with a nonzero whole count, using
     * 604800 for a week, 86400 for a day, 3600 for an hour and 60 for a minute. For example, an
     * interval of 90000 gives 0 weeks and 1 day, so the result is "1天前"; an interval of 3000 gives
     * the minutes branch with 50; an interval of 0 gives 0 with the minutes suffix.
     */
    public String getTimeSpan(long sysTime, long time) {
        long interval = sysTime - time;
        Logger.debug("getTimeSpan", "curTime: " + sysTime + " time: " + time);
        Logger.debug("getTimeSpan", "sysTime: " + System.currentTimeMillis());
        // A later add time than the current time yields an empty string, which bind treats as "no
        // label".
        if (interval < 0) {
            return "";
        }
        long weeks = interval / 604800;
        long days = interval / 86400;
        long hours = interval / 3600;
        long seconds = interval / 60;
        Logger.debug("getTimeSpan", "weeks: " + weeks + " days: " + days + " hours: " + hours + " minutes: " + seconds);

        if (weeks > 0) {
            return weeks + "周前";
        } else if (days > 0) {
            return days + "天前";
        } else if (hours > 0) {
            return hours + "小时前";
        } else {
            return seconds + "分钟前";
        }
    }
}

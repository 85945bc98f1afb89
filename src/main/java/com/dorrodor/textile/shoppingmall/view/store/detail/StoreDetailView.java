/*
 * Loads one store's home data by store id and shows it in one screen: banner, store header with
 * avatar, name, follow button, phone and tags, activity rows, and a tabbed pager. The pager's page
 * count and titles come from the store_detail_tags array. The first page is the store home, the
 * second all goods, and any later page the contact info. startLoad(String) has to be used so
 * createDataMiner gets an id. Callers may register a data callback and an app bar offset listener;
 * the callback gets the store info on each bind, and app bar offsets are forwarded to the
 * listener.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsTag;
import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetail;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.dorrodor.textile.shoppingmall.tools.TagBuilder;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.dorrodor.textile.shoppingmall.view.store.StoreContactInfoView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.ui.widget.ImageSlider;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.ArrayList;

public class StoreDetailView extends SimpleDataView<StoreDetailModel> implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Page titles and page count for the pager. The field initializer runs after the superclass
     * constructor, so getContext() is already available here.
     */
    private String[] tags = getContext().getResources().getStringArray(R.array.store_detail_tags);
    /**
     * Set only by startLoad(String); it stays null until then, and createDataMiner uses it as is.
     */
    private String storeId;
    private AppBarLayout.OnOffsetChangedListener onOffsetChangedListener;
    private DataCallBack dataCallBack;

    public StoreDetailView(Context context) {
        this(context, null);
    }

    public StoreDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected DataMiner createDataMiner(final DataMiner.DataMinerObserver observer) {
        // Requests the store home data for the current storeId with caching off, so each load hits
        // the service.
        DataMiner listMiner = ZData.create(StoreMiners.class).getStoreHomePhp(storeId, observer);
        listMiner.setUseCache(false);
        return listMiner;
    }

    @Override
    protected View createView(Context context) {
        // Inflated without a parent. This view subscribes to the app bar's offsets on each created
        // layout, which is what makes onOffsetChanged fire.
        View view = inflate(context, R.layout.view_store_detail, null);
        ((AppBarLayout) ViewUtil.findView(view, R.id.AppBarLayout)).addOnOffsetChangedListener(this);
        return view;
    }

    /**
     * Hides the banner for a null or empty list. Otherwise it sets the aspect ratio from the
     * height given in dp and wires slide taps to each banner's link. Example: screen width 1080 px
     * and height "150" at density 3 give 450 px and a ratio of 2.4. A height of zero or less
     * leaves the ratio unchanged.
     */
    private void initBanner(ImageSlider banner, String heightStr, final ArrayList<Banner> banners) {
        if (ListUtil.isEmpty(banners)) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        float height = NumberUtil.parseFloat(heightStr);
        if (height > 0) {
            banner.setRatio((float) DensityUtil.getScreenWidth(getContext()) / DensityUtil.dip2pxFloat(getContext(), height));
        }
        int count = banners.size();
        ArrayList<String> images = new ArrayList<String>(count + 1);
        for (int i = 0; i < count; i++) {
            images.add(banners.get(i).getImgUrl());
        }
        banner.setImages(images);
        banner.setPlaceHolderId(R.drawable.bg_default);
        banner.setOnSlideClickListener(new Slider.OnSlideClickListener() {
            @Override
            public void onSlideClick(Slider slider, int pos) {
                // pos indexes banners in the same order the image URLs were added, so a tap opens
                // the link of the slide shown.
                Router.open(getContext(), banners.get(pos).getHref());
            }
        });
    }

    @Override
    protected void bindView(View view, final StoreDetailModel data) {
        ImageSlider banner = ViewUtil.findView(view, R.id.is_store_banner);
        LinearLayout activityLayout = ViewUtil.findView(view, R.id.ll_store_activities);
        ZViewPager viewPager = ViewUtil.findView(view, R.id.view_pager);
        ZTabLayout tabLayout = ViewUtil.findView(view, R.id.tab_layout);

        // data is used without a null check here.
        initBanner(banner, data.getBannerheight(), data.getBanner());
        initStoreData(view, data.getStoreinfo());

        // Old rows are cleared first so rebinding does not stack duplicate activity rows.
        activityLayout.removeAllViews();
        int count = ListUtil.size(data.getStore_activitys());
        activityLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < count; i++) {
            final StoreDetailModel.StoreActivity tag = data.getStore_activitys().get(i);
            View infoTagView = View.inflate(getContext(), R.layout.item_store_detail_activity, null);
            TextView act_title = ViewUtil.findView(infoTagView, R.id.tv_title);
            TextView act_content = ViewUtil.findView(infoTagView, R.id.tv_content);
            act_title.setText(tag.getActivity_title());
            act_content.setText(tag.getActivity_subtitle());
            infoTagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            activityLayout.addView(infoTagView);
        }
        // The pager gets its adapter first, so the tab layout is linked to a pager that already
        // has its pages and titles.
        initViewPager(viewPager, data);
        initTabLayout(tabLayout, viewPager);
    }

    private void initTabLayout(ZTabLayout tabLayout, ZViewPager viewPager) {
        // The indicator is 50 dp wide. Selected tabs use orange text and unselected tabs use gray,
        // with 14 sp centered text.
        tabLayout.setIndicatorWidth(DensityUtil.dip2px(getContext(), 50));
        tabLayout.setSelectIndicatorColor(getResources().getColor(R.color.common_orange));
        tabLayout.setTabProvider(new ZTabLayout.BqTabProvider() {
            @Override
            public View createTab(Context context, int pos) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setGravity(Gravity.CENTER);
                return textView;
            }

            @Override
            public void setNormalState(View view, int pos) {
                TextView v = (TextView) view;
                v.setTextColor(getResources().getColor(R.color.common_text_gray));
            }

            @Override
            public void setSelectState(View view, int pos) {
                TextView v = (TextView) view;
                v.setTextColor(getResources().getColor(R.color.common_orange));
            }

            @Override
            public void setTitle(View view, int pos, CharSequence title) {
                TextView v = (TextView) view;
                v.setText(title);
            }
        });
        tabLayout.setupWithViewPage(viewPager);
    }

    /**
     * Pages are built on demand in getView. Position 0 is the store home and position 1 all goods;
     * every higher position becomes a contact info page.
     */
    private void initViewPager(ZViewPager viewPager, final StoreDetailModel model) {
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            public int getCount() {
                return tags.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tags[position];
            }

            @Override
            protected View getView(Context context, int pos) {
                if (pos == 0) {
                    StoreHomeView view = new StoreHomeView(context);
                    view.bind(model);
                    return view;

                } else if (pos == 1) {
                    AllGoodsView view = new AllGoodsView(getContext());
                    view.bind(data);
                    return view;

                } else {
                    StoreContactInfoView view = new StoreContactInfoView(context);
                    // The store id here comes from the model's storeinfo, not from the storeId
                    // field.
                    view.setStoreId(model.getStoreinfo().getStore_id());
                    return view;
                }
            }
        });
    }

    /**
     * The callback fires before the null check, so it also receives a null store. The views are
     * looked up before the early return.
     */
    private void initStoreData(View view, final StoreDetail store) {
        if (dataCallBack != null) {
            dataCallBack.onDateResult(store);
        }
        ZImageView storeImage = ViewUtil.findView(view, R.id.iv_store);
        TextView storeName = ViewUtil.findView(view, R.id.tv_store_name);
        FavoriteButton collectButton = ViewUtil.findView(view, R.id.btn_follow);
        TextView tvCollectNUm = ViewUtil.findView(view, R.id.tv_follow_num);
        FlowLayout storeTags = ViewUtil.findView(view, R.id.fl_store_tags);
        LinearLayout infoTags = ViewUtil.findView(view, R.id.ll_store_info_tags);
        TextView tvOtherInfo = ViewUtil.findView(view, R.id.tv_other_info);
        ZImageView tel = ViewUtil.findView(view, R.id.iv_store_phone);
        ZImageView qq = ViewUtil.findView(view, R.id.iv_store_qq);

        if (store == null) {
            return;
        }

        storeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share uses the storeId field and passes the store name as both title and
                // text, with the avatar as the image.
                ShareUtil.shareStore(getContext(), storeId,
                        store.getStore_name(), store.getStore_name(),
                        store.getStore_avatar(), null);
            }
        });
        storeImage.load(store.getStore_avatar());
        storeName.setText(store.getStore_name());
        collectButton.setFollowText("取消关注", "关注");
        // Follow state is keyed by the storeId field, and the initial state comes from the model.
        collectButton.setFavData(FavoriteButton.FAV_TYPE_STORE, storeId);
        collectButton.setFollowed(store.isFollow());
        collectButton.setCallBack(new FavoriteButton.FollowCallBack() {
            @Override
            public void callBack(boolean isFollow) {
                // Keeps the model's follow flag in step with the button, so later reads of the
                // store reflect the user's change.
                store.setFollow(isFollow);
            }
        });
        tvCollectNUm.setText(String.valueOf(store.getCollections()));
        tvOtherInfo.setText(store.getStore_otherinfo());
        // The phone icon shows only when a number exists, though its image is loaded either way.
        tel.setVisibility(StringUtil.isNotEmpty(store.getStore_tel()) ? View.VISIBLE : View.GONE);
        tel.load(store.getStore_tel_icon());
        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityFunction.callPhone(getContext(), store.getStore_tel());
            }
        });
        // The QQ icon is always hidden.
        qq.setVisibility(View.GONE);

        // 店铺标签
        storeTags.removeAllViews();
        // Store tags are rebuilt from scratch on each bind. The section is hidden when there are
        // none.
        int count = ListUtil.size(store.getStore_tags());
        int minSpacing = DensityUtil.dip2px(getContext(), 8);
        storeTags.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < count; i++) {
            GoodsTag tag = store.getStore_tags().get(i);
            // Only the font and background colors feed the tag box; each gets a leading '#'
            // ensured first.
            String textColor = ColorUtil.ensureHashPrefix(tag.getFontcolor());
            ColorUtil.ensureHashPrefix(tag.getBordercolor());
            String bgColor = ColorUtil.ensureHashPrefix(tag.getBgcolor());
            TextView tagView = TagBuilder.buildTagBox(getContext(), tag.getTagname(), textColor, bgColor);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                    FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            // Each tag gets top and right margins of 8 dp to space the flow rows. For example, at
            // density 2, minSpacing is 16 px.
            params.setMargins(0, minSpacing, minSpacing, 0);
            tagView.setLayoutParams(params);
            storeTags.addView(tagView);
        }

        // 店铺信息标签
        infoTags.removeAllViews();
        // count is reused for the info rows; the section is hidden when the store has none.
        count = ListUtil.size(store.getStore_infos());
        infoTags.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < count; i++) {
            final StoreDetail.StoreInfoTag tag = store.getStore_infos().get(i);
            View infoTagView = View.inflate(getContext(), R.layout.item_store_detail_info, null);
            ZImageView tagIcon = ViewUtil.findView(infoTagView, R.id.iv_icon);
            TextView tagContent = ViewUtil.findView(infoTagView, R.id.tv_content);
            tagIcon.load(tag.getIcon());
            // A blank or null content string is replaced with a fixed placeholder text.
            tagContent.setText(StringUtil.isNotBlank(tag.getContent()) ? tag.getContent() : "暂无信息");
            infoTags.addView(infoTagView);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offsets are forwarded only if a listener was set through setOnOffsetChangedListener.
        if (onOffsetChangedListener != null) {
            onOffsetChangedListener.onOffsetChanged(appBarLayout, verticalOffset);
        }
    }

    public void setOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener onOffsetChangedListener) {
        this.onOffsetChangedListener = onOffsetChangedListener;
    }

    public void setDataCallBack(DataCallBack dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    /**
     * The id is stored before loading starts, so createDataMiner builds its request for this
     * store.
     */
    public void startLoad(String store_id) {
        this.storeId = store_id;
        startLoad();
    }

    /**
     * Receives the store info each time the header is bound; the value may be null.
     */
    public interface DataCallBack {
        void onDateResult(StoreDetail store);
    }
}

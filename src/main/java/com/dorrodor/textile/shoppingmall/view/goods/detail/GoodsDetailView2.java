/*
 * Shows a product detail screen that loads spec data and detail data in one grouped request,
 * merges them into a single GoodsDetail, and binds it to a front page, a picture page, a comment
 * list and a spec dialog. A three-page ViewPager holds the detail page, the pictures and the
 * comments; the detail page is itself a pull-to-next layout whose second item shows the same
 * picture view, so that one view is moved between two scroll wrappers as each is shown. The title
 * bar swaps between page tabs and a fixed text as the pull-to-next layout changes item. The bottom
 * bar and the spec dialog both end in onSpecAction, which opens the dialog, adds the selection to
 * the cart, or checks it and then opens the settlement screen. Callers set the goods id through
 * startLoad(String), and an OnDataCallBack must be set before the view is created to receive the
 * custom title.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.mingle.pulltonextlayout.BaseAdapter;
import com.mingle.pulltonextlayout.OnItemSelectListener;
import com.mingle.pulltonextlayout.PullToNextEntity;
import com.mingle.pulltonextlayout.PullToNextLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.SettlementOrderActivity;
import com.dorrodor.textile.shoppingmall.activities.ShoppingCartActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.cart.ReqAddCart;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.GetChannelModel;
import com.dorrodor.textile.shoppingmall.model.goods.CheckBuyGoodsIdModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetail;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecsModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.service.ShoppingCartMiners;
import com.dorrodor.textile.shoppingmall.view.URLConfig;
import com.dorrodor.textile.shoppingmall.view.cart.GoodsDetailSpecDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.servicer.ServiceUtil;
import com.jalrator.textile.common.tools.AnimationUtil;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.user.LoginManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情内部视图
 */
public class GoodsDetailView2 extends SimpleDataView<GoodsDetail> implements GoodsDetailSpecDialog.OnActionCallBack {

    public GoodsDetailView2(Context context) {
        this(context, null);
    }

    /**
     * Product id used by both requests and passed to the recommendation and comment views; it
     * stays empty until startLoad(String) sets it.
     */
    private String goodsId = "";
    /**
     * Current pull-to-next item: 0 while the front detail is shown, 1 while the picture detail is
     * shown. It is compared with the new position to pick the title animation.
     */
    private int pullToNextPosition = 0;
    private ZViewPager viewPager;
    private GoodsDetailFrontView frontView;
    private GoodsDetailBehindView behindView;
    private PullToNextLayout pullToNextLayout;
    /**
     * Title pieces handed to the host through createCustomTitle; the select listener keeps one
     * visible and the other gone.
     */
    private View tabView;
    private View tvTitle;

    private GoodsDetailSpecDialog goodsSpecDialog;//规格弹窗
    private AppStoreManager storeManager;
    /**
     * Last bound detail, read by the bottom-bar actions and merged with spec changes; null until
     * the first bind.
     */
    private GoodsDetail detail;

    public GoodsDetailView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The dialog is built once and reports back to this view through onSpecChanged and
        // onAction.
        goodsSpecDialog = new GoodsDetailSpecDialog(context);
        goodsSpecDialog.setOnActionCallBack(this);
        storeManager = AppStoreManager.getInstance();
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Two requests run as one group, and the order they are added sets the index read back in
        // getDataFromMiner: specs at 0, detail at 1.
        DataMinerGroup group = new DataMinerGroup(observer);

        group.addMinerCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner dataMiner, DataMiner.DataMinerObserver observer) {
                DataMiner dataMiner1 = ZData.create(GoodsMiners.class).getGoodsSpecsNew(goodsId, observer);
                // Only the specs request has its loading indicator turned off here; the detail
                // request keeps whatever its miner sets.
                dataMiner1.setShowLoading(false);
                return dataMiner1;
            }
        });
        group.addMinerCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner dataMiner, DataMiner.DataMinerObserver observer) {
                return ZData.create(GoodsMiners.class).getGoodsDetail(goodsId, observer);
            }
        });

        return group;
    }

    @Override
    protected GoodsDetail getDataFromMiner(DataMiner dataMiner) {
        if (dataMiner instanceof DataMinerGroup) {
            DataMinerGroup dataMinerGroup = (DataMinerGroup) dataMiner;
            // Entities are read by the index they were added with in createDataMiner.
            GoodsMiners.GoodsSpecsEntity goodsSpecsEntity = dataMinerGroup.getDataEntity(0);
            GoodsMiners.GoodsDetailEntity goodsDetailEntity = dataMinerGroup.getDataEntity(1);

            GoodsSpecsModel goodsSpecsModel = goodsSpecsEntity.getResponseData();
            GoodsDetail goodsDetail = goodsDetailEntity.getResponseData();

            // Spec fields are copied onto the detail only when both responses carried data; if
            // specs are missing, the detail is still returned without them.
            if (goodsSpecsModel != null && goodsDetail != null) {
                goodsDetail.spec_info = goodsSpecsModel.spec_info;
                goodsDetail.goods_specs = goodsSpecsModel.goods_specs;
                goodsDetail.spec_list = goodsSpecsModel.spec_list;
                goodsDetail.goods_body_img = goodsSpecsModel.goods_body_img;
            }

            // A missing detail yields no data, even when specs arrived.
            if (goodsDetail == null) return null;
            if (ListUtil.isEmpty(goodsDetail.goods_functions)) {
                goodsDetail.goods_functions = new ArrayList<>();
            }
            // A feedback entry is appended on every parse, after a new list is created if the
            // function list was null or empty.
            GoodsDetail.Function func = new GoodsDetail.Function();
            func.func_name = "productFeedback";
            func.func_title = "商品反馈";
            goodsDetail.goods_functions.add(func);

            // The returned detail carries no selected spec, so each load starts with nothing
            // chosen.
            goodsDetail.goods_spec_sel = null;

            return goodsDetail;

        }
        return null;
    }

    @Override
    protected View createView(Context context) {
        View view = inflate(context, R.layout.view_goods_detail2, null);
        viewPager = ViewUtil.findView(view, R.id.view_pager);
        frontView = new GoodsDetailFrontView(context);
        // goodsId is read at creation time; if it is still the empty default, the recommendation
        // and comment views receive an empty id.
        frontView.getRecommendGoods(goodsId);
        behindView = new GoodsDetailBehindView(getContext());
        GoodsCommentListView commentListView = new GoodsCommentListView(context);
        commentListView.setGoodsId(goodsId);

        pullToNextLayout = new PullToNextLayout(getContext());
        pullToNextLayout.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onSelectItem(int position, View child) {
                // Only the 0→1 and 1→0 transitions animate. Moving to the pictures slides the tabs
                // out and brings the title text in, and moving back does the reverse. Selecting
                // the same item again plays nothing.
                if (pullToNextPosition == 0 && position == 1) {
                    AnimationUtil.getInstance().playAnimation(getContext(), tabView, R.anim.top_out, View.GONE);
                    AnimationUtil.getInstance().playAnimation(getContext(), tvTitle, R.anim.bottom_in, View.VISIBLE);
                } else if (pullToNextPosition == 1 && position == 0) {
                    AnimationUtil.getInstance().playAnimation(getContext(), tabView, R.anim.top_in, View.VISIBLE);
                    AnimationUtil.getInstance().playAnimation(getContext(), tvTitle, R.anim.bottom_out, View.GONE);
                }
                pullToNextPosition = position;

                // Horizontal paging is allowed only while the front item is shown, so swiping on
                // the picture item doesn't switch tabs.
                viewPager.setScrollable(position == 0);
            }
        });
        pullToNextLayout.setUnderLayerBackground(getResources().getColor(R.color.common_bg_dark));

        ArrayList<View> views = new ArrayList<>();
        views.add(frontView);
        // This second item wraps the same behindView that page 1 of the ViewPager also wraps;
        // ScrollViewWrapper.onPageShow moves it into whichever wrapper is shown.
        views.add(new ScrollViewWrapper(context, behindView));

        pullToNextLayout.setAdapter(
                new PullToNextAdapter(views));


        // Page 0 of the ViewPager is the whole pull-to-next layout.
        initViewPager(viewPager, pullToNextLayout, behindView, commentListView);


        // viewPager already has its adapter at this point, so the tab layout built here is set up
        // against the three titled pages.
        initTitleView(context);
        return view;
    }

    private void initTitleView(Context context) {
        RelativeLayout layout = new RelativeLayout(getContext());
        // The container is one third of the screen width, e.g. 360 px on a 1080 px wide screen.
        layout.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels / 3, ViewGroup.LayoutParams.MATCH_PARENT));

        tabView = createTitleTabLayout(context);
        tvTitle = createTitleText(context);

        layout.addView(tabView);
        layout.addView(tvTitle);

        // The title starts in tab mode; the text appears only after pulling to the picture item.
        tvTitle.setVisibility(View.GONE);
        // Without a callback set beforehand, the title container is built but never handed to the
        // host.
        if (onDataCallBack != null) onDataCallBack.createCustomTitle(layout);
    }

    private View createTitleText(Context context) {
        TextView textView = new TextView(context);
        textView.setText("图文详情");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    private ZTabLayout createTitleTabLayout(Context context) {
        ZTabLayout zTabLayout = new ZTabLayout(context, null);
        // Each tab is a centered 15sp TextView. Selection only switches its color between gray and
        // black, and its text comes from the pager's page titles.
        zTabLayout.setTabProvider(new ZTabLayout.BqTabProvider() {
            @Override
            public View createTab(Context context, int position) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setGravity(Gravity.CENTER);
                return textView;
            }

            @Override
            public void setNormalState(View view, int position) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.common_text_gray));
            }

            @Override
            public void setSelectState(View view, int position) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.common_text_black));
            }

            @Override
            public void setTitle(View view, int position, CharSequence pageTitle) {
                ((TextView) view).setText(pageTitle);
            }
        });

        zTabLayout.setupWithViewPage(viewPager);
        // The tab strip is half the screen width, e.g. 540 px on a 1080 px screen, and the
        // indicator is 30 dp wide.
        zTabLayout.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels / 2, ViewGroup.LayoutParams.MATCH_PARENT));
        zTabLayout.setIndicatorWidth(DensityUtil.dip2px(context, 30));
        zTabLayout.setSelectIndicatorColor(getResources().getColor(R.color.common_orange));
        return zTabLayout;
    }

    private void initViewPager(ZViewPager viewPager, final PullToNextLayout pullToNextLayout, final GoodsDetailBehindView behindView, final GoodsCommentListView commentListView) {
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            protected View getView(Context context, int i) {
                // The picture page gets a new wrapper each time the adapter asks for it, while the
                // front layout and the comment list are single instances reused.
                if (i == 0) return pullToNextLayout;
                else if (i == 1) return new ScrollViewWrapper(context, behindView);
                else return commentListView;
            }

            @Override
            public int getCount() {
                // Fixed at three pages; getView and getPageTitle map any index other than 0 and 1
                // to the comments.
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) return "详情";
                else if (position == 1) return "图文";
                else return "评论";
            }
        });
    }

    @Override
    protected void bindView(View view, GoodsDetail goodsDetail) {
        // Binding is skipped when there is no context or no detail.
        if (getContext() == null || goodsDetail == null) return;

        // Stored before the callbacks run, so click handlers and onSpecChanged see the new detail.
        detail = goodsDetail;

        if (onDataCallBack != null) onDataCallBack.onCallBack(detail);

        goodsSpecDialog.bind(goodsDetail);//给规格弹窗也绑定数据
        frontView.bind(goodsDetail);
        behindView.bind(goodsDetail);

        // The front view's cart request opens the spec dialog with action 0, while the bottom
        // buttons go through onSpecAction with action 1 or 2.
        frontView.setOnActionCallBack(new GoodsDetailFrontView.OnActionCallBack() {
            @Override
            public void showCart() {
                if (goodsSpecDialog != null)
                    goodsSpecDialog.show(0);
            }
        });

        // Listeners are attached again on every bind. All five bottom views share onClickListener,
        // which switches on the view id.
        ViewUtil.findView(view, R.id.rl_store_bottom).setOnClickListener(onClickListener);

        ViewGroup viewGroupService = ViewUtil.findView(view, R.id.rl_service_bottom);
        viewGroupService.setOnClickListener(onClickListener);
        // The customer service entry is shown only in store mode.
        viewGroupService.setVisibility(storeManager.isStoreMode() ? VISIBLE : GONE);

        ViewUtil.findView(view, R.id.rl_cart_bottom).setOnClickListener(onClickListener);
        ViewUtil.findView(view, R.id.tv_add).setOnClickListener(onClickListener);
        ViewUtil.findView(view, R.id.tv_buy).setOnClickListener(onClickListener);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.rl_store_bottom) {
                // Outside store mode, the store button routes to the home screen. In store mode it
                // opens the store of the bound detail, and does nothing if the detail or its store
                // info is missing.
                if (AppStoreManager.getInstance().isNotStoreMode()) {
                    Router.open(GoodsDetailView2.this.getContext(), "Home.Main");
                } else {
                    if (detail != null && detail.store_info != null)
                        getContext().startActivity(StoreDetailActivity.getIntent(getContext(), detail.store_info.store_id));
                }
            } else if (viewId == R.id.rl_service_bottom) {
                if (detail == null) return;
                // Chat opens with the product's name, subtitle, price, its first image if there is
                // one, and its detail page URL.
                Map<String, String> map = new HashMap<>();
                map.put("goods_name", detail.goods_name);
                map.put("goods_subname", detail.goods_subname);
                map.put("goods_price", detail.goods_price);
                if (ListUtil.size(detail.goods_image) > 0)
                    map.put("goods_image", detail.goods_image.get(0));
                map.put("url", URLConfig.getGoodsDetailUrl(detail.goods_id));
                ServiceUtil.openChat(getContext(), map);
            } else if (viewId == R.id.rl_cart_bottom) {
                getContext().startActivity(ShoppingCartActivity.getIntent(getContext()));
            } else if (viewId == R.id.tv_add) {
                // Both buttons require login first, then pass from=1, action 1 for cart or 2 for
                // buy, and whatever the dialog currently has selected.
                LoginManager.runWithLogin(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        onSpecAction(1, 1, goodsSpecDialog.getSelected());
                    }
                });
            } else if (viewId == R.id.tv_buy) {
                LoginManager.runWithLogin(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        onSpecAction(1, 2, goodsSpecDialog.getSelected());
                    }
                });
            }
        }
    };

    @Override
    public void onSpecChanged(GoodsDetail goodsDetail) {
        // If the dialog's detail has the same goods id as the bound one, only the front view's
        // spec info is refreshed. A different id, or no bound detail yet, rebinds the whole view
        // with the merged data, unless contentView is null.
        if (goodsDetail == null) return;
        boolean isSameGoods = false;

        if (detail != null && StringUtil.isEqual(detail.goods_id, goodsDetail.goods_id))
            isSameGoods = true;

        // The merged result comes from GoodsDetail.UpdateData(detail, goodsDetail).
        GoodsDetail updated = GoodsDetail.UpdateData(detail, goodsDetail);

        if (contentView == null || isSameGoods)
            frontView.setSpecInfo(updated);
        else
            bindView(contentView, updated);

    }

    @Override
    public void onAction(int action, ArrayList<ReqAddCart> selected) {
        // Dialog actions enter with from=2.
        onSpecAction(2, action, selected);
    }

    /**
     * from is 1 for the bottom bar and 2 for the spec dialog; action 1 adds to the cart, and any
     * other value buys now. With an empty selection, from=1 reopens the dialog with the same
     * action so specs can be picked, and from=2 shows a toast; other from values do nothing. For
     * example, tapping buy with nothing selected calls show(2).
     */
    public void onSpecAction(int from, int action, final ArrayList<ReqAddCart> selected) {
        if (ListUtil.isEmpty(selected)) {
            if (from == 1 && goodsSpecDialog != null)
                goodsSpecDialog.show(action);
            if (from == 2)
                ToastUtil.show(getContext(), "请至少选择1件需要购买的商品");
        } else {
            if (action == 1) { // 添加购物车
                addToCart(selected);
            } else {
                buyNow(selected);
            }
        }
    }

    /**
     * Shows a loading dialog and sends the selection as a JSON list of id and quantity pairs.
     * Color, common id, goods id and store id are added from the bound detail when present. The
     * dialog is dismissed on the UI thread on either outcome, and only success shows a toast.
     */
    private void addToCart(final ArrayList<ReqAddCart> selected) {
        LoadingDialog.show(getContext());

        ArrayList<CheckBuyGoodsIdModel> items = new ArrayList<>();
        for (ReqAddCart reqAddCart : selected) {
            items.add(new CheckBuyGoodsIdModel(reqAddCart.getId(), reqAddCart.getNum()));
        }
        String itemStr = ZJson.toJson(items);

        ArrayMap<String, Object> param = new ArrayMap<>();
        if (detail != null) {
            param.put("color_id", detail.color_id);
            param.put("goods_commonid", detail.goods_commonid);
            param.put("goods_id", detail.goods_id);
            if (detail.store_info != null) param.put("store_id", detail.store_info.store_id);
        }
        param.put("goods_ids", itemStr);
        ZData.create(ShoppingCartMiners.class).addListToCart(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(getContext(), "添加成功");
                        LoadingDialog.dismiss();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        }).start();
    }

    /**
     * Two chained requests: checkBuyNew validates the selection, then getChannel is called with
     * the joined ids, and only a non-null channel model leads to the settlement screen. Errors in
     * either step end the flow silently.
     */
    private void buyNow(final ArrayList<ReqAddCart> reqAddCarts) {// 立即购买 检查商品可买 -》 跳到支付
        if (ListUtil.isEmpty(reqAddCarts)) return;

        ArrayList<CheckBuyGoodsIdModel> goodsIds = new ArrayList<>();
        for (ReqAddCart reqAddCart : reqAddCarts) {
            goodsIds.add(new CheckBuyGoodsIdModel(reqAddCart.getId(), reqAddCart.getNum()));
        }
        String goodsIdsstr = ZJson.toJson(goodsIds);
        // Requires a bound detail; the store id falls back to an empty string when there is no
        // store info.
        String commonId = detail.goods_id;
        String color_id = detail.color_id;
        String goodsCommomId = detail.goods_commonid;
        GoodsDetail.StoreInfo storeInfo = detail.store_info;
        String storeId = storeInfo != null ? storeInfo.store_id : "";

        DataMiner checkMiner = ZData.create(GoodsMiners.class).
                checkBuyNew(goodsIdsstr, commonId, color_id, goodsCommomId, storeId, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // After the check succeeds, the selected ids are joined with commas and
                        // null entries are skipped; e.g. ids 12 and 34 give "12,34".
                        if (ListUtil.isNotEmpty(reqAddCarts)) {
                            String goodIds = "";
                            for (ReqAddCart add : reqAddCarts) {
                                if (add != null) {
                                    goodIds += StringUtil.isEmpty(goodIds) ? add.getId() : ("," + add.getId());
                                }
                            }
                            final String finalGoodsIds = goodIds;

                            DataMiner dataMiner1 = ZData.create(GoodsMiners.class).getChannel(goodIds, new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    // A null channel model stops the flow without opening
                                    // settlement.
                                    GetChannelModel GetChannelModel = ((GoodsMiners.GetChannelEntity) dataMiner.getData()).getResponseData();
                                    if (GetChannelModel == null) {
                                        return;
                                    }
                                    if (ListUtil.isNotEmpty(reqAddCarts)) {
                                        // Quantities go to settlement as a JSON object keyed by
                                        // id, e.g. id 12 with 2 pieces and id 34 with 1. A
                                        // repeated id keeps only its last quantity.
                                        HashMap<Object, Object> map = new HashMap<Object, Object>();
                                        for (ReqAddCart add : reqAddCarts) {
                                            if (add != null) {
                                                map.put(add.getId(), add.getNum());
                                            }
                                        }
                                        final String goods_num = ZJson.toJson(map);
                                        // The activity is started through the UI thread, as the
                                        // other miner callbacks here also do.
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                getContext().startActivity(SettlementOrderActivity.getIntent(getContext(), finalGoodsIds, goods_num, 0));
                                            }
                                        });
                                    }
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                    return false;
                                }
                            });
                            dataMiner1.setShowLoading(false);
                            dataMiner1.start();
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                });
        checkMiner.setShowLoading(false);
        checkMiner.start();

    }

    /**
     * Scroll container that borrows the shared behindView. Each show moves the view here from
     * whatever parent it has, because an Android view can have only one parent and addView throws
     * otherwise.
     */
    private static class ScrollViewWrapper extends ScrollView implements Page {
        GoodsDetailBehindView behindView;

        public ScrollViewWrapper(Context context, GoodsDetailBehindView behindView) {
            super(context);
            this.behindView = behindView;
        }

        @Override
        public void onPageInit() {
            // behindView is initialised first and only then attached.
            behindView.onPageInit();
            onPageShow();
        }

        @Override
        public void onPageShow() {
            if (behindView.getParent() != this) {
                if (behindView.getParent() != null)
                    ((ViewGroup) behindView.getParent()).removeView(behindView);
                addView(behindView);
            }
        }

        @Override
        public void onPageHide() {

        }
    }

    /**
     * Adapter over a fixed view list. It places each content view into the container that the
     * pull-to-next layout supplies under the entity's id.
     */
    public static class PullToNextAdapter extends BaseAdapter<View> {

        public PullToNextAdapter(List<View> list) {
            super(list);
        }

        @Override
        protected void cleanAll() {
        }

        @Override
        protected void attachContentView(PullToNextEntity pullToNextEntity) {
            // The container is cleared, and the view is removed from any previous parent before
            // being added, so a view moved between containers doesn't throw.
            ViewGroup parent = (ViewGroup) pullToNextEntity.getView().findViewById(pullToNextEntity.getId());
            parent.removeAllViews();
            View v = getContentView(pullToNextEntity.getPosition());
            if (v != null) {
                ViewGroup content = (ViewGroup) v.getParent();
                if (content != null)
                    content.removeView(v);

                parent.addView(v);
            }

        }

        @Override
        protected void detachContentView(PullToNextEntity pullToNextEntity) {
            ViewGroup parent = (ViewGroup) pullToNextEntity.getView().findViewById(pullToNextEntity.getId());
            View v = getContentView(pullToNextEntity.getPosition());
            if (v != null) {
                parent.removeView(v);
            }
        }

        @Override
        protected View getContentView(int position) {
            // Out-of-range positions, negatives included, give null, which attach and detach then
            // skip.
            if (ListUtil.size(list) > position && position >= 0)
                return list.get(position);
            return null;
        }

        @Override
        public void setOnItemVisibility(int position, boolean isVisibility) {
            // A view becoming visible gets onPageInit if it is a Page; for the picture wrapper,
            // that pulls behindView into it.
            if (isVisibility && getContentView(position) != null && getContentView(position) instanceof Page)
                ((Page) getContentView(position)).onPageInit();
        }
    }

    public void setOnDataCallBack(OnDataCallBack onDataCallBack) {
        this.onDataCallBack = onDataCallBack;
    }

    /**
     * Receives each bound detail and the custom title container.
     */
    private OnDataCallBack onDataCallBack;

    public int getPullToNextPosition() {
        return pullToNextPosition;
    }

    public interface OnDataCallBack {
        void onCallBack(GoodsDetail goodsDetail);

        void createCustomTitle(View view);
    }

    /**
     * Lifecycle calls are forwarded only to the front view and are ignored before createView has
     * built it.
     */
    public void onDestroy() {
        if (frontView != null) frontView.onDestroy();
    }

    public void onPause() {
        if (frontView != null) frontView.onPause();
    }

    public void onResume() {
        if (frontView != null) frontView.onResume();
    }

    public boolean onBackPressed() {
        // Returns true only when the front view handled the back press.
        return frontView != null && frontView.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (frontView != null) frontView.onConfigurationChanged(newConfig);
    }

    /**
     * 开始加载数据
     *
     * @param goodsId
     */
    public void startLoad(String goodsId) {
        // The id is set before loading, because createDataMiner's creators read goodsId when the
        // requests are built.
        this.goodsId = goodsId;
        startLoad();
    }

    public boolean pullToNextShowPrevious() {
        // calls the layout's non-public method by reflection to go back to the previous item
        try {
            // Any failure, such as the method not existing or throwing, yields false; true means
            // the call returned normally.
            Method method = PullToNextLayout.class.getDeclaredMethod("showPrevious");
            method.setAccessible(true);
            method.invoke(pullToNextLayout);
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }
}

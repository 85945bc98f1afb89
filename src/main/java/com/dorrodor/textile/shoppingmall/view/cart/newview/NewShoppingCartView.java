/*
 * Shopping cart page view that inflates its layout, binds its child views and hands the cart list
 * itself to NewShoppingCartListView. The list reports totals, site counts and select-all state
 * back through OnDataCallBack. The bottom bar switches between a settlement mode and an edit mode,
 * driven by the isEdit flag. A horizontal site list picks which site group the cart shows, tracked
 * in selectSiteGroupSiteId. Login changes, site switches and refresh requests arrive as EventBus
 * events on the main thread, and settlement sends the checked goods to confirmOrder before opening
 * the settlement order screen.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.activities.SettlementOrderActivity;
import com.dorrodor.textile.shoppingmall.events.RefreshCartEvent;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.CartStatisticsGoodsBean;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.ConfirmOrderRequestModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel;
import com.dorrodor.textile.shoppingmall.service.ShoppingCartMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.SwitchSiteEvent;
import com.jalrator.textile.common.ui.CustomLoginView;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.UserChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewShoppingCartView extends LinearLayout implements NewShoppingCartListView.OnDataCallBack, Page {
  @BindView(R2.id.cart_list_view)
  NewShoppingCartListView cartListView;
  @BindView(R2.id.ctv_check_all)
  CheckedTextView ctvCheckAll;
  @BindView(R2.id.tv_description)
  TextView tvDescription;
  @BindView(R2.id.tv_total_price)
  TextView tvTotalPrice;
  @BindView(R2.id.tv_settlement)
  TextView tvSettlement;
  @BindView(R2.id.tv_title)
  TextView tvTitle;
  @BindView(R2.id.iv_back)
  ImageView ivBack;
  @BindView(R2.id.view_login)
  CustomLoginView viewLogin;
  @BindView(R2.id.view_offset)
  View vOffset;
  @BindView(R2.id.ll_description)
  LinearLayout llDescription;
  @BindView(R2.id.ll_batch_control)
  LinearLayout llBatchControl;
  @BindView(R2.id.tv_batch_delete)
  TextView tvBatchDelete;
  @BindView(R2.id.tv_edit)
  TextView tvEdit;
  @BindView(R2.id.ll_no_data)
  LinearLayout llNoData;
  @BindView(R2.id.rcv_site_list)
  ZRecyclerView rcvSiteList;

  /**
   * True while the bottom bar shows batch controls instead of totals and settlement; the edit
   * button toggles it and clearData resets it.
   */
  private boolean isEdit = false;
  private RecyclerViewBaseAdapter<NewCartModel.SiteDataBean, SimpleViewHolder> siteListAdapter;
  /**
   * Site group whose tab is highlighted; it starts at Config.appId and changes only after
   * cartListView accepts the new id.
   */
  private int selectSiteGroupSiteId;
  /**
   * Last non-empty site list from onCallBack, reused to redraw the tabs when the selection moves;
   * it stays null until such a callback arrives.
   */
  private ArrayList<NewCartModel.SiteDataBean> mSiteDataList;
  private CartViewClickNoDataListener mCartViewClickNoDataListener;

  public NewShoppingCartView(Context context) {
    this(context, null);
  }

  public NewShoppingCartView(Context context, AttributeSet attrs) {
    // The layout is inflated before ButterKnife.bind because binding looks up the inflated child
    // ids; the callback and EventBus registration come after so that later events find bound
    // views.
    super(context, attrs);
    inflate(context, R.layout.view_shopping_cart_new, this);

    ButterKnife.bind(this);
    cartListView.setOnDataCallBack(this);
    EventBusHelper.register(getContext(), this);
    // Initial login check; onUserChangedEvent repeats the same toggle whenever the user changes.
    if (LoginManager.isLogin()) {
      viewLogin.setVisibility(GONE);
      cartListView.setVisibility(VISIBLE);
    } else {
      viewLogin.setVisibility(VISIBLE);
      cartListView.setVisibility(GONE);
    }
    // With isEdit still false, this puts the bar in settlement mode and labels the button 编辑.
    refreshBottomUi();

    selectSiteGroupSiteId = Config.appId;
    //站点切换初始化
    ListDivider siteDivider = new ListDivider(context, LinearLayout.HORIZONTAL, DensityUtil.dip2px(getContext(), 30), 0);
    siteDivider.setShowLastDivider(false);
    siteDivider.setShowFirstDivider(false);
    RecyclerViewUtil.setupLinear(rcvSiteList, RecyclerView.HORIZONTAL, siteDivider);
    siteListAdapter = new RecyclerViewBaseAdapter<NewCartModel.SiteDataBean, SimpleViewHolder>() {
      @Override
      protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.item_cart_site_list, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SimpleViewHolder(itemView);
      }

      @Override
      protected void onBindDataViewHolder(SimpleViewHolder holder, NewCartModel.SiteDataBean siteDataBean, int position) {
        TextView tvSiteName = holder.itemView.findViewById(R.id.tv_site_name);
        ImageView ivSiteName = holder.itemView.findViewById(R.id.iv_site_name);
        // The label is the group name followed by its count, so a group with num 3 shows as
        // name(3).
        tvSiteName.setText(siteDataBean.getSite_group_name() + "(" + siteDataBean.getNum() + ")");
        // Text and icon are selected only on the tab matching selectSiteGroupSiteId, so redrawing
        // the list moves the highlight.
        tvSiteName.setSelected(siteDataBean.getSite_group_id() == selectSiteGroupSiteId);
        ivSiteName.setSelected(siteDataBean.getSite_group_id() == selectSiteGroupSiteId);
        holder.itemView.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View view) {
            // If setSite_group_id returns false, the list refuses the switch and only a toast is
            // shown; the selection, highlight and list contents change only when it returns true.
            if (cartListView.setSite_group_id(siteDataBean.getSite_group_id())) {
              selectSiteGroupSiteId = siteDataBean.getSite_group_id();
              siteListAdapter.dataSetAndNotify(mSiteDataList);
              cartListView.clearData();
            } else {
              ToastUtil.show(getContext(), "正在请求数据,请稍后切换站点!");
            }
          }
        });
      }
    };
    rcvSiteList.setAdapter(siteListAdapter);
  }

  /**
   * Shows the empty placeholder in place of the list, or the reverse, so the two are never visible
   * together.
   */
  private void noData(boolean isNoData) {
    if (isNoData) {
      llNoData.setVisibility(VISIBLE);
      cartListView.setVisibility(GONE);
    } else {
      cartListView.setVisibility(VISIBLE);
      llNoData.setVisibility(GONE);
    }
  }

  @OnClick({R2.id.ctv_check_all, R2.id.tv_settlement, R2.id.iv_back, R2.id.tv_edit, R2.id.tv_batch_delete, R2.id.tv_clean_error_goods, R2.id.tv_move_to_collect, R2.id.tv_go_other})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.ctv_check_all) {
      if (LoginManager.isNotLogin()) {
        ToastUtil.show(getContext(), "请登录后再进行操作");
        return;
      }
      if (ListUtil.isEmpty(cartListView.getData())) {
        return;
      }
      // Outside edit mode, select-all is refused when the goods span different delivery channels;
      // in edit mode there is no such limit.
      if (!isEdit && cartListView.hasDifferentChannels(cartListView.getData())) {
        ToastUtil.show(getContext(), "不同发货渠道商品请分开下单");
        return;
      }
      // The checkbox is flipped here first, and then the list applies the new state to every
      // store.
      boolean isCheck = !ctvCheckAll.isChecked();
      ctvCheckAll.setChecked(isCheck);
      cartListView.checkedAllStoreGoods(isCheck);
    } else if (view.getId() == R.id.tv_settlement) {
      // Settlement runs only once a user is logged in, through runAfterLogin.
      LoginManager.runAfterLogin(getContext(), new Runnable() {
        @Override
        public void run() {
          settlement();
        }
      });
    } else if (view.getId() == R.id.iv_back) {
      ((BaseActivity) getContext()).finish();
    } else if (view.getId() == R.id.tv_edit) {
      // The bar is refreshed for the new mode first; leaving edit mode also reloads the list
      // before setEdit(false) is applied.
      isEdit = !isEdit;
      refreshBottomUi();
      if (!isEdit) {
        //编辑完成后需要刷新一下数据
        cartListView.startLoad();
      }
      cartListView.setEdit(isEdit);
    } else if (view.getId() == R.id.tv_batch_delete) {
      cartListView.batchDeleteGoods();//删除选中商品
    } else if (view.getId() == R.id.tv_clean_error_goods) {
      cartListView.clearErrorGoods();//清理失效宝贝
    } else if (view.getId() == R.id.tv_move_to_collect) {
      cartListView.batchFavoriteGoods();//移到收藏
    } else if (view.getId() == R.id.tv_go_other) {
      //逛逛其他站点
      if (mCartViewClickNoDataListener != null) {
        mCartViewClickNoDataListener.onClickNoData();
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserChangedEvent(UserChangeEvent event) {
    if (LoginManager.isLogin()) {
      viewLogin.setVisibility(GONE);
      cartListView.setVisibility(VISIBLE);
      clearData();
      startLoad();
    } else {
      viewLogin.setVisibility(VISIBLE);
      cartListView.setVisibility(GONE);
      tvSettlement.setEnabled(false);
      noData(true);
      clearData();
    }
  }

  @Override
  public void onPageInit() {

  }

  @Override
  public void onPageShow() {
    StatusBarUtil.setOffsetView((BaseActivity) getContext(), vOffset);
    StatusBarUtil.setLightMode((BaseActivity) getContext(), true);
    startLoad();
  }

  @Override
  public void onPageHide() {

  }

  public void showBack(boolean show) {
    ivBack.setVisibility(show ? VISIBLE : GONE);
  }

  /**
   * Loads only when logged in; calls made while logged out do nothing.
   */
  public void startLoad() {
    if (LoginManager.isLogin()) {
      cartListView.startLoad();
    }
  }

  /**
   * Also leaves edit mode and restores the settlement bar.
   */
  public void clearData() {
    isEdit = false;
    cartListView.clearData();
    refreshBottomUi();
  }

  //刷新底部UI
  private void refreshBottomUi() {
    if (isEdit) {
      tvBatchDelete.setVisibility(VISIBLE);
      llBatchControl.setVisibility(VISIBLE);
      llDescription.setVisibility(GONE);
      tvSettlement.setVisibility(GONE);
      tvEdit.setText("完成");
    } else {
      tvBatchDelete.setVisibility(GONE);
      llBatchControl.setVisibility(GONE);
      llDescription.setVisibility(VISIBLE);
      tvSettlement.setVisibility(VISIBLE);
      tvEdit.setText("编辑");
    }
  }

  //去结算
  private void settlement() {
    // Only checked goods are used. Each one becomes a goods id and quantity entry, and its cart id
    // joins a comma-separated list, so checked carts 7 and 9 give "7,9".
    ArrayList<NewCartModel.CartStoreBean.CartGoodsBean> datas = cartListView.getData();
    // An empty cart shows a toast and sends nothing, but a cart with nothing checked still sends
    // an empty list.
    if (ListUtil.isEmpty(datas)) {
      ToastUtil.show(getContext(), "没有可结算的商品");
      return;
    }
    List<ConfirmOrderRequestModel> modelList = new ArrayList<>();
    StringBuilder cart_ids = new StringBuilder();
    for (NewCartModel.CartStoreBean.CartGoodsBean bean : datas) {
      if (bean.isGoodsCheck()) {
        bean.getErp_delivery_channel_id();
        modelList.add(new ConfirmOrderRequestModel(bean.getGoods_id(), bean.getGoods_num()));
        // The first id is added bare and later ones get a leading comma, so the string has no
        // stray separator.
        if (StringUtil.isEmpty(cart_ids.toString())) {
          cart_ids.append(bean.getCart_id());
        } else {
          cart_ids.append("," + bean.getCart_id());
        }
      }
    }
    // The request body is the JSON list of goods and quantities; the cart id string is kept for
    // the next screen.
    final String json = ZJson.toJson(modelList);
    DataMiner dataMiner = ZData.getMiner(ShoppingCartMiners.class).confirmOrder(json, new DataMiner.DataMinerObserver() {
      @Override
      public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // Error code 101 reloads the cart on the UI thread; any other error only falls
            // through.
            if (error.getCode() == 101) {
              startLoad();
            }
          }
        });
        return false;
      }

      @Override
      public void onDataSuccess(DataMiner dataMiner) {
        // On success the settlement screen opens with the joined cart ids and the fixed argument
        // 1.
        getContext().startActivity(SettlementOrderActivity.getIntent(getContext(), cart_ids.toString(), 1));
      }
    });
    // No loading indicator is shown, although the loading context is still set on the miner.
    dataMiner.setShowLoading(false);
    dataMiner.setLoadingContext(getContext());
    dataMiner.execute();
  }

  @Override
  public void onCallBack(CartStatisticsGoodsBean goodsBean, ArrayList<NewCartModel.SiteDataBean> siteDataList) {
    if (goodsBean != null) {
      tvTitle.setText("购物车(" + goodsBean.getSkuNum() + ")");
      tvDescription.setText("(已选" + goodsBean.getSelectGoodsNum() + "件)");
      tvTotalPrice.setText("¥" + goodsBean.getSelectGoodsPrice());
      tvSettlement.setEnabled(goodsBean.getSelectGoodsNum() > 0);
      noData(goodsBean.getSkuNum() == 0);
    } else {
      tvSettlement.setEnabled(false);
      noData(true);
    }
    // A null or empty site list leaves the previous tabs and mSiteDataList in place.
    if (ListUtil.isNotEmpty(siteDataList)) {
      mSiteDataList = siteDataList;
      siteListAdapter.dataSetAndNotify(siteDataList);
    }
  }

  @Override
  public void checkedAll(Boolean isCheck) {
    ctvCheckAll.setChecked(isCheck);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSwitchSiteEvent(SwitchSiteEvent event) {
    if (selectSiteGroupSiteId != Config.appId) {
      if (cartListView.setSite_group_id(Config.appId)) {
        selectSiteGroupSiteId = Config.appId;
        // Tabs are redrawn only if a site list has arrived, since mSiteDataList may still be null.
        if (ListUtil.isNotEmpty(mSiteDataList)) {
          siteListAdapter.dataSetAndNotify(mSiteDataList);
        }
        cartListView.clearData();
      } else {
        ToastUtil.show(getContext(), "正在请求数据,请稍后切换站点!");
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshCartEvent(RefreshCartEvent event) {
    startLoad();
  }

  /**
   * Holds a single listener that each call replaces; with null, tapping tv_go_other does nothing.
   */
  public void setCartViewClickNoDataListener(CartViewClickNoDataListener cartViewClickNoDataListener) {
    mCartViewClickNoDataListener = cartViewClickNoDataListener;
  }

  /**
   * Notified when the tv_go_other button is tapped.
   */
  public interface CartViewClickNoDataListener {
    void onClickNoData();
  }
}

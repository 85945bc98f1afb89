/*
 * Shows the shopping cart as one pull-to-refresh list of goods, built by flattening the stores in
 * the server's cart response. Each store gets a startPosition..endPosition range into that flat
 * list, and the check-state, delete and lookup logic works through those ranges. Item-view
 * callbacks send checks, count changes, spec edits, deletes and favorites through here. Each
 * server call runs as a DataMiner, and its result is applied on the UI thread. After a change, the
 * list is refreshed, store and select-all check states are recomputed, and totals are pushed to
 * the host through OnDataCallBack. Outside edit mode, goods from different delivery channels
 * cannot be checked together.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.cart.newmodel.CartStatisticsGoodsBean;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.ChangeSpecModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel.CartStoreBean;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel.CartStoreBean.CartGoodsBean;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel.SiteDataBean;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsNumModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.service.ShoppingCartMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewShoppingCartListView extends PTRListDataView<CartGoodsBean> {

    /**
     * Last non-null cart response. It holds the store list whose position ranges index the
     * adapter's flat list, and it is mutated in place when goods are removed locally.
     */
    private NewCartModel cartData;
    /**
     * When true, the delivery-channel rule in the check callbacks is skipped. Set by setEdit and
     * reset by clearData.
     */
    private boolean isEdit = false;
    /**
     * Sent as a request parameter on refresh. getStatisticsGoodsBean uses it to tell this site's
     * entry in site_data apart from the others.
     */
    private int site_group_id = Config.appId;

    private OnDataCallBack onDataCallBack;
    /**
     * Created on first use in getGoodsSpec and reused afterwards. Its action callback is replaced
     * before each show.
     */
    NewGoodsSpecDialog specDialog;
    /**
     * Set when the refresh miner is built and cleared on the UI thread on success or error. While
     * it is set, setSite_group_id refuses to change site.
     */
    private boolean isOnLoading;

    public void setOnDataCallBack(OnDataCallBack onDataCallBack) {
        this.onDataCallBack = onDataCallBack;
    }

    public NewShoppingCartListView(Context context) {
        this(context, null);
    }

    public NewShoppingCartListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Matches createLoadMoreDataMiner returning null, so the whole cart arrives in a single
        // refresh.
        setCanLoadMore(false);
        asList(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<CartGoodsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<CartGoodsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                NewCartItemView cartItemView = new NewCartItemView(parent.getContext());
                return new SimpleViewHolder(cartItemView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, CartGoodsBean data, int position) {
                NewCartItemView itemView = (NewCartItemView) holder.itemView;
                // The owning store is found by range search over cartData, and is null if no cart
                // is loaded or no range covers this position.
                CartStoreBean storeBean = getPositionPair(position);
                itemView.binData(NewShoppingCartListView.this, position, data, storeBean);
                // A new callback is attached on every bind, so the listener reflects the row's
                // current binding.
                itemView.setOnActionCallBack(new NewCartItemView.OnActionCallBack() {
                    @Override
                    public void editGoodsSpec(int position, CartGoodsBean oldGoodsBean) {
                        getGoodsSpec(position, oldGoodsBean);
                    }

                    @Override
                    public void countChanged(int count, int position) {
                        // The list can shrink while the count request is pending or after a
                        // delete, so a stale position is ignored instead of reading past the end.
                        if (position < getDataCount()) {
                            editGoodsCount(count, dataGet(position));
                        }
                    }

                    @Override
                    public void delGoods(CartGoodsBean oldGoodsBean) {
                        long cart_id = oldGoodsBean.getCart_id();
                        ArrayList<CartGoodsBean> cartGoodsBeanList = new ArrayList<>();
                        cartGoodsBeanList.add(oldGoodsBean);
                        // A single swipe or button delete goes through the normal delete path with
                        // is_clear 0.
                        delCartGoods(cartGoodsBeanList, cart_id + "", 0);
                    }

                    @Override
                    public void collectGoods(CartGoodsBean oldGoodsBean) {
                        ArrayList<CartGoodsBean> cartGoodsBeanList = new ArrayList<>();
                        cartGoodsBeanList.add(oldGoodsBean);
                        favoriteGoods(cartGoodsBeanList, oldGoodsBean.getCart_id() + "");
                    }

                    @Override
                    public boolean checkedGoods(int position, boolean isChecked) {
                        // The candidate set is this row plus every row already checked, and the
                        // channel rule applies to unchecking as well as checking. Example: the row
                        // has channel 3 and a checked row has channel 5, so hasDifferentChannels
                        // is true. A toast is shown, nothing changes, and false is returned.
                        boolean isCheck = true;
                        List<CartGoodsBean> cartGoodsBeanList = new ArrayList<>();
                        if (dataGet(position) != null) {
                            cartGoodsBeanList.add(dataGet(position));
                        }
                        if (getSelectGoodsList() != null) {
                            cartGoodsBeanList.addAll(getSelectGoodsList());
                        }
                        if (!isEdit) {
                            isCheck = !hasDifferentChannels(cartGoodsBeanList);
                        }
                        if (isCheck == false) {
                            ToastUtil.show(getContext(), "不同发货渠道商品请分开下单");
                        } else {
                            if (position < getDataCount()) {
                                CartGoodsBean goodsBean = dataGet(position);
                                goodsBean.setGoodsCheck(isChecked);
                                CartStoreBean storeBean = getPositionPair(position);
                                // After the row changes, its store's all-checked flag is
                                // recomputed from the store's range, which also refreshes the
                                // select-all state.
                                checkStoreGoodsStatus(storeBean, getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                        return isCheck;
                    }

                    @Override
                    public boolean checkedStore(CartStoreBean storeBean, boolean isChecked) {
                        boolean isCheck = true;
                        List<CartGoodsBean> cartGoodsBeanList = new ArrayList<>();
                        // Every goods of the store joins the channel check, including failed or
                        // low-stock ones that checkedStoreAllGoods will not actually check.
                        if (storeBean.getGoods_list() != null) {
                            cartGoodsBeanList.addAll(storeBean.getGoods_list());
                        }
                        if (getSelectGoodsList() != null) {
                            cartGoodsBeanList.addAll(getSelectGoodsList());
                        }
                        if (!isEdit) {
                            isCheck = !hasDifferentChannels(cartGoodsBeanList);
                        }
                        if (isCheck == false) {
                            ToastUtil.show(getContext(), "不同发货渠道商品请分开下单");
                        } else {
                            if (cartData != null) {
                                // Store-wide checking needs cartData, because the store ranges
                                // come from it.
                                checkedStoreAllGoods(isChecked, storeBean, getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                        return isCheck;
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        // Returns null because paging is off; the cart comes back in one response.
        return null;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver callback) {
        // Marked as loading here, as the refresh request is created, so a site switch cannot start
        // mid-load.
        isOnLoading = true;
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        paramMap.put("type", 1);
        paramMap.put("site_group_id", site_group_id);
        DataMiner miner = ZData.getMiners(ShoppingCartMiners.class).getCartListNew(paramMap, callback);
        // Cache is off so the cart mirrors the server after each refresh.
        miner.setUseCache(false);
        miner.setLoadingContext(getContext());
        return miner;
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError e) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared on the UI thread, the same thread where onDataSuccess clears it.
                isOnLoading = false;
            }
        });
        return super.onDataError(miner, e);
    }

    @Override
    protected ArrayList<CartGoodsBean> getDataFromMiner(DataMiner miner) {
        ShoppingCartMiners.NewCartEntity entity = (ShoppingCartMiners.NewCartEntity) miner.getEntity();
        NewCartModel cart = entity.getResponseData();
        ArrayList<CartGoodsBean> cartGoodsBeanList = null;
        if (cart != null) {
            if (ListUtil.isNotEmpty(cart.getCart_list())) {
                // Flattening assigns each store its range and copies store state, store id and buy
                // flag onto every goods (isUpdate true).
                cartGoodsBeanList = handleStoreDataIndex(cart.getCart_list(), true);
            }
            // cartData is replaced only when a response body exists. A cart with an empty store
            // list still replaces it, but returns a null list.
            cartData = cart;
        }
        // Runs after cartData is assigned, so the select-all result reflects the new stores.
        checkAllStoreStatus();
        return cartGoodsBeanList;
    }

    @Override
    protected void onDataSuccess(ArrayList<CartGoodsBean> list) {
        // The superclass call comes first so getData holds the new rows before the totals are
        // computed from them.
        super.onDataSuccess(list);
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isOnLoading = false;
                if (onDataCallBack != null && cartData != null) {
                    onDataCallBack.onCallBack(getStatisticsGoodsBean(), cartData.getSite_data());
                }
            }
        });
    }

    /**
     * 清空列表数据并退出编辑状态
     */
    public void clearData() {
        // Only the flat list is cleared; cartData and its store ranges stay as they were until the
        // next refresh.
        isEdit = false;
        if (ListUtil.isNotEmpty(getData())) {
            getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Compares each goods' delivery channel with the first one's. An empty list returns false.
     * Example: channels [2, 2, 4] return true at the third element.
     */
    public boolean hasDifferentChannels(List<CartGoodsBean> cartGoodsBeanList) {
        boolean flag = false;
        if (cartGoodsBeanList.size() > 0) {
            int channel = cartGoodsBeanList.get(0).getErp_delivery_channel_id();
            for (CartGoodsBean goodsBean : cartGoodsBeanList) {
                if (channel != goodsBean.getErp_delivery_channel_id()) {
                    flag = true;
                    break;
                }
            }
        }

        return flag;
    }

    /**
     * 删除失效商品
     */
    public void clearErrorGoods() {
        // Collects every row marked as failed or low on stock, checked or not, and deletes them in
        // one request.
        ArrayList<CartGoodsBean> errorGoodsList = new ArrayList<>();
        List<CartGoodsBean> allGoodsList = getData();

        String cartIds = "";
        if (ListUtil.isNotEmpty(allGoodsList)) {
            for (CartGoodsBean goodsBean : allGoodsList) {
                if (goodsBean.isErrorGoods() || goodsBean.isLowStocks()) {
                    // Builds a comma-separated id string with no leading comma. Example: ids 11
                    // and 12 give "11,12".
                    cartIds += StringUtil.isEmpty(cartIds) ? (goodsBean.getCart_id() + "") : ("," + goodsBean.getCart_id());
                    errorGoodsList.add(goodsBean);
                }
            }
        }

        if (errorGoodsList.size() > 0) {
            // is_clear 1 picks the clear-failed-goods request and its success toast.
            delCartGoods(errorGoodsList, cartIds, 1);
        } else {
            ToastUtil.show(getContext(), "暂无失效商品！");
        }
    }

    /**
     * 批量删除
     */
    public void batchDeleteGoods() {
        // Only checked rows are deleted, and only after the user confirms in the dialog. With
        // nothing checked, a toast is shown.
        ArrayList<CartGoodsBean> selectGoodsList = new ArrayList<>();
        String cartIds = "";
        List<CartGoodsBean> allGoodsList = getData();
        if (ListUtil.isNotEmpty(allGoodsList)) {
            for (CartGoodsBean goodsBean : allGoodsList) {
                if (goodsBean.isGoodsCheck()) {
                    cartIds += StringUtil.isEmpty(cartIds) ? (goodsBean.getCart_id() + "") : ("," + goodsBean.getCart_id());
                    selectGoodsList.add(goodsBean);
                }
            }
        }

        if (selectGoodsList.size() > 0) {
            ZTipDialog confirmDialog = ZTipDialog.create(getContext());
            confirmDialog.setContent("确定要删除所选商品吗？");
            // cartIds is reassigned in the loop, so an effectively final copy is needed for the
            // listener to capture it.
            String finalCartIds = cartIds;
            confirmDialog.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delCartGoods(selectGoodsList, finalCartIds, 0);
                }
            });
            confirmDialog.show();
        } else {
            ToastUtil.show(getContext(), "请先勾选商品再操作！");
        }
    }

    /**
     * 批量加入收藏
     */
    public void batchFavoriteGoods() {
        // Same selection and confirm flow as batchDeleteGoods, but moves the checked rows to
        // favorites.
        ArrayList<CartGoodsBean> selectGoodsList = new ArrayList<>();
        String cartIds = "";
        List<CartGoodsBean> allGoodsList = getData();
        if (ListUtil.isNotEmpty(allGoodsList)) {
            for (CartGoodsBean goodsBean : allGoodsList) {
                if (goodsBean.isGoodsCheck()) {
                    cartIds += StringUtil.isEmpty(cartIds) ? (goodsBean.getCart_id() + "") : ("," + goodsBean.getCart_id());
                    selectGoodsList.add(goodsBean);
                }
            }
        }

        if (selectGoodsList.size() > 0) {
            ZTipDialog confirmDialog = ZTipDialog.create(getContext());
            confirmDialog.setContent("所选商品确定要移入到收藏吗？");
            String finalCartIds = cartIds;
            confirmDialog.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    favoriteGoods(selectGoodsList, finalCartIds);
                }
            });
            confirmDialog.show();
        } else {
            ToastUtil.show(getContext(), "请先勾选商品再操作！");
        }
    }

    /**
     * 删除购物车商品
     *
     * @param is_clear 1 清除失效商品，0 删除商品
     */
    private void delCartGoods(ArrayList<CartGoodsBean> goodsBeanList, String carIds, int is_clear) {
        // On success the goods are removed locally, totals are re-sent and the adapter gets the
        // rebuilt flat list. Error code 101 applies the same local removal without a toast, and
        // other errors leave the list untouched.
        DataMiner delCartGoodsMiner = ZData.getMiners(ShoppingCartMiners.class).delCartGoodsNew(carIds, is_clear, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Local removal must happen before the totals are computed and before the
                        // adapter swaps in the rebuilt list that deleteGoodsPre returns.
                        ArrayList<CartGoodsBean> goodsBeanList1 = deleteGoodsPre(goodsBeanList);
                        if (onDataCallBack != null) {
                            onDataCallBack.onCallBack(getStatisticsGoodsBean(), cartData.getSite_data());
                        }
                        adapter.dataSetAndNotify(goodsBeanList1);
                        if (is_clear == 1) {
                            ToastUtil.show(getContext(), "清除失效商品成功！");
                        } else {
                            ToastUtil.show(getContext(), "删除成功！");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (error.getErrorCode() == 101) {
                            ArrayList<CartGoodsBean> goodsBeanList1 = deleteGoodsPre(goodsBeanList);
                            if (onDataCallBack != null) {
                                onDataCallBack.onCallBack(getStatisticsGoodsBean(), cartData.getSite_data());
                            }
                            adapter.dataSetAndNotify(goodsBeanList1);
                        }
                    }
                });
                return false;
            }
        });
        delCartGoodsMiner.setUseCache(false);
        delCartGoodsMiner.setLoadingContext(getContext());
        delCartGoodsMiner.start();
    }


    private void favoriteGoods(final ArrayList<CartGoodsBean> goodsBeanList, String carIds) {
        // Favoriting removes the goods from the cart view in the same way a delete does, including
        // the local removal on error code 101.
        DataMiner favoriteMiner = ZData.getMiners(ShoppingCartMiners.class).favoriteGoodsNew(carIds, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                miner.getEntity();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<CartGoodsBean> goodsBeanList1 = deleteGoodsPre(goodsBeanList);
                        if (onDataCallBack != null) {
                            onDataCallBack.onCallBack(getStatisticsGoodsBean(), cartData.getSite_data());
                        }
                        adapter.dataSetAndNotify(goodsBeanList1);
                        ToastUtil.show(getContext(), "移入收藏成功！");
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (error.getErrorCode() == 101) {
                            ArrayList<CartGoodsBean> goodsBeanList1 = deleteGoodsPre(goodsBeanList);
                            if (onDataCallBack != null) {
                                onDataCallBack.onCallBack(getStatisticsGoodsBean(), cartData.getSite_data());
                            }
                            adapter.dataSetAndNotify(goodsBeanList1);
                        }
                    }
                });
                return false;
            }
        });
        favoriteMiner.setUseCache(false);
        favoriteMiner.setLoadingContext(getContext());
        favoriteMiner.start();
    }

    /**
     * Fetches the goods' spec groups and pre-marks the current selection. In each group, a child
     * whose value id matches one of the cart goods' spec ids is checked. A group with no match
     * gets its first child checked as the default. Example: the old spec ids are ["7"], group A
     * has children 7 and 8, group B has children 9 and 10. 7 and 9 end up checked.
     */
    private void getGoodsSpec(final int position, final CartGoodsBean oldGoodsBean) {
        if (oldGoodsBean == null) {
            return;
        }
        DataMiner miner = ZData.getMiners(GoodsMiners.class).getGoodsSpec2(oldGoodsBean.getGoods_id(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                GoodsMiners.NewGoodsSpecEntity entity = (GoodsMiners.NewGoodsSpecEntity) miner.getEntity();
                NewGoodsSpecModel goodsSpecModel = entity.getResponseData();
                if (goodsSpecModel != null) {
                    if (ListUtil.isNotEmpty(goodsSpecModel.getSpec())) {
                        for (NewGoodsSpecModel.ParentSpecBean parentSpecBean : goodsSpecModel.getSpec()) {
                            // isUpdate is reset per parent group, so the first-child default is
                            // decided group by group.
                            boolean isUpdate = false;
                            if (ListUtil.isNotEmpty(oldGoodsBean.getGoods_spec_id())) {
                                for (String spec_id : oldGoodsBean.getGoods_spec_id()) {
                                    if (parentSpecBean != null) {
                                        if (ListUtil.isNotEmpty(parentSpecBean.getSpec())) {
                                            for (NewGoodsSpecModel.ParentSpecBean.ChildSpecBean childSpecBean : parentSpecBean.getSpec()) {
                                                if (childSpecBean != null) {
                                                    if (StringUtil.isEqual(spec_id, childSpecBean.getSp_value_id())) {
                                                        childSpecBean.setChecked(true);
                                                        isUpdate = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (!isUpdate && parentSpecBean != null) {
                                if (ListUtil.isNotEmpty(parentSpecBean.getSpec())) {
                                    NewGoodsSpecModel.ParentSpecBean.ChildSpecBean childSpecBeanObj = parentSpecBean.getSpec().get(0);
                                    if (childSpecBeanObj != null) {
                                        childSpecBeanObj.setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                }

                // Spec marking runs in the miner callback, and only showing the dialog or toast is
                // posted to the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog opens only when at least one spec group came back. Otherwise
                        // a toast tells the user the goods has no specs.
                        if (goodsSpecModel != null && !ListUtil.isEmpty(goodsSpecModel.getSpec())) {
                            if (specDialog == null) {
                                specDialog = new NewGoodsSpecDialog(getContext());
                            }
                            specDialog.setOnActionCallBack(new NewGoodsSpecDialog.OnActionCallBack() {
                                @Override
                                public void onAction(NewGoodsSpecModel.DataBeanX dataBeanX) {
                                    // The goods id chosen in the dialog becomes the cart line's
                                    // new spec through editCartGoodsSpec.
                                    editCartGoodsSpec(position, oldGoodsBean, oldGoodsBean.getCart_id(), dataBeanX.getGoods_id());
                                }

                                @Override
                                public void onDismiss(NewGoodsSpecModel.DataBeanX dataBeanX) {

                                }
                            });
                            // The dialog is seeded with the cart line's current quantity and price
                            // text.
                            specDialog.bind(goodsSpecModel, oldGoodsBean.getGoods_num(), oldGoodsBean.getGoods_price_str());
                            specDialog.show();
                        } else {
                            ToastUtil.show(getContext(), "该商品无规格！");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setUseCache(false);
        miner.setLoadingContext(getContext());
        miner.start();
    }

    /**
     * Replaces a cart line with the goods returned for its new spec. The replacement inherits the
     * old line's check state and store fields, so ranges and store status stay valid. Error codes
     * 101 and 102 drop the old line locally; 101 also shows the server message, and other codes
     * only show the message.
     */
    final void editCartGoodsSpec(final int position, final CartGoodsBean oldGoods, long cart_id, long goods_id) {
        DataMiner miner = ZData.getMiners(GoodsMiners.class).editCartGoodsSpec(cart_id, goods_id, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                GoodsMiners.EditCartGoodsSpecEntity entity = (GoodsMiners.EditCartGoodsSpecEntity) miner.getEntity();
                ChangeSpecModel changeSpecModel = entity.getResponseData();
                if (changeSpecModel != null && ListUtil.isNotEmpty(changeSpecModel.getGoods_list())) {
                    CartGoodsBean goodsBean = changeSpecModel.getGoods_list().get(0);
                    goodsBean.setGoodsCheck(oldGoods.isGoodsCheck());
                    goodsBean.setStore_state(oldGoods.getStore_state());
                    goodsBean.setIs_buy(oldGoods.getIs_buy());
                    goodsBean.setStore_id(oldGoods.getStore_id());
                    // The replacement is written into the list and its store's goods on the UI
                    // thread, just before the adapter refresh.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The old bean's current index is looked up here, not taken from the
                            // bound position, because the list can change while the request runs.
                            // If the bean is gone (index -1) or no store covers it, nothing is
                            // replaced.
                            int index = getData().indexOf(oldGoods);
                            CartStoreBean storeBean = index < 0 ? null : getPositionPair(index);
                            if (storeBean == null) {
                                return;
                            }
                            // Swapping one bean for one in both the store list and the flat list
                            // keeps every store range unchanged. Later rebuilds from cartData then
                            // also contain the new bean.
                            Collections.replaceAll(storeBean.getGoods_list(), oldGoods, goodsBean);
                            getData().set(index, goodsBean);
                            adapter.notifyDataSetChanged();
                            if (onDataCallBack != null) {
                                onDataCallBack.onCallBack(getStatisticsGoodsBean(), cartData.getSite_data());
                            }
                        }
                    });
                }
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<CartGoodsBean> goodsBeanList = new ArrayList<>();
                        goodsBeanList.add(oldGoods);
                        if (error.getErrorCode() == 101) {
                            ArrayList<CartGoodsBean> goodsBeanList1 = deleteGoodsPre(goodsBeanList);
                            if (onDataCallBack != null) {
                                onDataCallBack.onCallBack(getStatisticsGoodsBean(), cartData.getSite_data());
                            }
                            adapter.dataSetAndNotify(goodsBeanList1);
                            ToastUtil.show(getContext(), error.getErrorMessage());
                        } else if (error.getErrorCode() == 102) {
                            ArrayList<CartGoodsBean> goodsBeanList1 = deleteGoodsPre(goodsBeanList);
                            if (onDataCallBack != null) {
                                onDataCallBack.onCallBack(getStatisticsGoodsBean(), cartData.getSite_data());
                            }
                            adapter.dataSetAndNotify(goodsBeanList1);
                        } else {
                            ToastUtil.show(getContext(), error.getErrorMessage());
                        }
                    }
                });
                return false;
            }
        });
        miner.setUseCache(false);
        // No loading indicator is shown for a spec change, unlike the other requests.
        miner.setShowLoading(false);
        miner.start();
    }

    /**
     * The server returns the quantity it accepted and the stock. Code 102 means the request
     * exceeded stock, and a toast shows the limit. The returned quantity is applied either way.
     * Example: asking for 10 with stock 6 gives code 102, a toast with 6, and goods_num set to the
     * server's value.
     */
    private void editGoodsCount(int newCount, CartGoodsBean data) {
        DataMiner editGoodsCountMiner = ZData.getMiners(ShoppingCartMiners.class).editGoodsnum(data.getCart_id(), newCount, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                ShoppingCartMiners.GoodsnumEntity entity = (ShoppingCartMiners.GoodsnumEntity) miner.getEntity();
                NewGoodsNumModel model = entity.getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (model.getCode() == 102) {
                            ToastUtil.show(getContext(), "商品数量不能大于" + model.getGoods_storage());
                        }
                        data.setGoods_num(model.getGoods_num());
                        data.setGoods_storage(model.getGoods_storage());
                        adapter.notifyDataSetChanged();
                        if (onDataCallBack != null) {
                            onDataCallBack.onCallBack(getStatisticsGoodsBean(), cartData.getSite_data());
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<CartGoodsBean> goodsBeanList = new ArrayList<>();
                        goodsBeanList.add(data);
                        // Error code 101 removes this line locally. Other errors leave the row and
                        // its shown quantity as they were.
                        if (error.getErrorCode() == 101) {
                            ArrayList<CartGoodsBean> goodsBeanList1 = deleteGoodsPre(goodsBeanList);
                            if (onDataCallBack != null) {
                                onDataCallBack.onCallBack(getStatisticsGoodsBean(), cartData.getSite_data());
                            }
                            if (onDataCallBack != null) {
                                onDataCallBack.onCallBack(getStatisticsGoodsBean(), cartData.getSite_data());
                            }
                            adapter.dataSetAndNotify(goodsBeanList1);
                        }
                    }
                });
                return false;
            }
        });
        editGoodsCountMiner.setUseCache(false);
        editGoodsCountMiner.setLoadingContext(getContext());
        editGoodsCountMiner.start();
    }

    /**
     * Sets the store flag, then checks or unchecks each row in the store's range except failed and
     * low-stock rows. The indexes are only correct if the ranges were rebuilt against the current
     * flat list.
     */
    private void checkedStoreAllGoods(boolean isChecked, CartStoreBean storeBean, List<CartGoodsBean> checkedList) {
        storeBean.setAllchecked(isChecked);
        if (ListUtil.isNotEmpty(checkedList)) {
            for (int j = storeBean.startPosition; j <= storeBean.endPosition; j++) {
                CartGoodsBean gb = checkedList.get(j);
                if (!gb.isErrorGoods() && !gb.isLowStocks()) {
                    gb.setGoodsCheck(isChecked);
                }
            }
        }
        checkAllStoreStatus();
    }

    /**
     * A store counts as all checked when every valid row in its range is checked. Failed and
     * low-stock rows are ignored, so a store holding only such rows comes out true.
     */
    private void checkStoreGoodsStatus(CartStoreBean storeBean, List<CartGoodsBean> checkedList) {
        if (storeBean != null && ListUtil.isNotEmpty(checkedList)) {
            boolean isStoreCheck = true;
            for (int j = storeBean.startPosition; j <= storeBean.endPosition; j++) {
                CartGoodsBean gb = checkedList.get(j);
                if (!gb.isErrorGoods() && !gb.isLowStocks()) {
                    if (!gb.isGoodsCheck()) {
                        isStoreCheck = false;
                        break;
                    }
                }
            }
            storeBean.setAllchecked(isStoreCheck);
        }
        checkAllStoreStatus();
    }

    /**
     * Select-all is true only when cartData has stores and every store is all checked; a null or
     * empty cart gives false. The result is handed to checkAllBtn, which reports on the UI thread.
     */
    private void checkAllStoreStatus() {
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                boolean isAllStoreCheck = false;
                if (cartData != null && ListUtil.isNotEmpty(cartData.getCart_list())) {
                    isAllStoreCheck = true;
                    for (CartStoreBean sb : cartData.getCart_list()) {
                        if (!sb.isAllChecked()) {
                            isAllStoreCheck = false;
                            break;
                        }
                    }
                }
                checkAllBtn(isAllStoreCheck);
            }
        });

    }

    /**
     * Reports the select-all state and, when a cart is loaded, fresh totals. Both are posted to
     * the UI thread because callers may run in the background.
     */
    private void checkAllBtn(boolean isChecked) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onDataCallBack != null) {
                    onDataCallBack.checkedAll(isChecked);
                    if (cartData != null) {
                        onDataCallBack.onCallBack(getStatisticsGoodsBean(), cartData.getSite_data());
                    }
                }
            }
        });
    }

    /**
     * 全选
     */
    public void checkedAllStoreGoods(boolean isChecked) {
        // Bean flags are changed on a background thread, and the adapter is notified on the UI
        // thread afterwards. Failed and low-stock rows are skipped, but every store flag is set to
        // the given value.
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (ListUtil.isNotEmpty(getData())) {
                    for (CartGoodsBean gb : getData()) {
                        if (gb.isErrorGoods() || gb.isLowStocks()) continue;
                        gb.setGoodsCheck(isChecked);
                    }
                }
                if (cartData != null && ListUtil.isNotEmpty(cartData.getCart_list())) {
                    for (CartStoreBean sb : cartData.getCart_list()) {
                        sb.setAllchecked(isChecked);
                    }
                }

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // checkAllBtn posts once more to the UI thread, so the host's select-all
                        // callback runs after this notify.
                        checkAllBtn(isChecked);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Checked rows in flat-list order, including any failed rows that happen to be checked.
     */
    private List<CartGoodsBean> getSelectGoodsList() {
        List<CartGoodsBean> selectGoodsList = new ArrayList<>();
        for (CartGoodsBean gb : getData()) {
            if (gb.isGoodsCheck()) {
                selectGoodsList.add(gb);
            }
        }
        return selectGoodsList;
    }

    /**
     * Removes each bean from the adapter list and from its store, then rebuilds the ranges without
     * recopying store fields (isUpdate false). Store flags are then recomputed from getData(),
     * which only lines up with the new ranges if the adapter list kept the same order as the
     * flattened stores. Returns the rebuilt flat list for the adapter to take.
     */
    private ArrayList<CartGoodsBean> deleteGoodsPre(ArrayList<CartGoodsBean> deleteGoodsList) {
        for (CartGoodsBean gb : deleteGoodsList) {
            adapter.dataGetAll().remove(gb);
            deleteLocalGoods(gb);
        }

        ArrayList<CartGoodsBean> goodsBeanList = handleStoreDataIndex(cartData.getCart_list(), false);
        for (CartStoreBean storeBean : cartData.getCart_list()) {
            if (storeBean == null || !ListUtil.isNotEmpty(getData())) continue;
            boolean isStoreCheck = true;
            for (int j = storeBean.startPosition; j <= storeBean.endPosition; j++) {
                CartGoodsBean cartGoodsBean = getData().get(j);
                if (cartGoodsBean.isErrorGoods() || cartGoodsBean.isLowStocks()) {
                    continue;
                }
                if (!cartGoodsBean.isGoodsCheck()) {
                    isStoreCheck = false;
                    break;
                }
            }
            storeBean.setAllchecked(isStoreCheck);
        }
        checkAllStoreStatus();

        return goodsBeanList;
    }

    /**
     * Finds the goods' store by store id and removes the bean. An emptied store is dropped from
     * cartData. The break right after the removal ends the for-each before its iterator is used on
     * the changed list.
     */
    private void deleteLocalGoods(CartGoodsBean gb) {
        for (CartStoreBean storeBean : cartData.getCart_list()) {
            if (storeBean == null) continue;
            if (storeBean.getStore_id() == gb.getStore_id()) {
                storeBean.getGoods_list().remove(gb);
                if (storeBean.getGoods_list().size() <= 0) {
                    cartData.getCart_list().remove(storeBean);
                }
                break;
            }
        }
    }

    /**
     * Linear scan for the first store whose contains accepts the position. Returns null when no
     * cart is loaded or no range matches.
     */
    private CartStoreBean getPositionPair(int position) {
        if (cartData == null) {
            return null;
        }
        int count = ListUtil.size(cartData.getCart_list());

        for (int i = 0; i < count; i++) {
            CartStoreBean bean = cartData.getCart_list().get(i);
            if (bean.contains(position)) {
                return bean;
            }
        }
        return null;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Switching site is refused, returning false, while a refresh is in flight. Otherwise the new
     * id is stored and a refresh is started with it.
     */
    public boolean setSite_group_id(int site_group_id) {
        if (!isOnLoading) {
            this.site_group_id = site_group_id;
        } else {
            return false;
        }
        refresh();
        return true;
    }

    /**
     * selectGoodsNum and the price sum count only checked rows that are neither failed nor low on
     * stock. skuNum adds the num of every other site to the number of rows shown here. Example:
     * another site has num 3 and this list has 4 rows. The checked valid rows are 2 at 5.00 and 1
     * at 3.50, giving selectGoodsNum 3, a price of 13.50 and skuNum 7.
     */
    private CartStatisticsGoodsBean getStatisticsGoodsBean() {
        int selectGoodsNum = 0;
        BigDecimal selectGoodsPrice = new BigDecimal(0);
        int skuNum = 0;
        if (cartData != null) {
            if (ListUtil.isNotEmpty(cartData.getSite_data())) {
                for (SiteDataBean split : cartData.getSite_data()) {
                    if (split.getSite_group_id() != site_group_id) {
                        skuNum += split.getNum();
                    }
                }
            }
        }
        if (ListUtil.isNotEmpty(getData())) {
            // goodsCount counts every row, so failed and unchecked rows still add to the site
            // count.
            int goodsCount = 0;
            for (CartGoodsBean gb : getData()) {
                goodsCount++;
                if (gb.isErrorGoods() || gb.isLowStocks() || !gb.isGoodsCheck()) continue;
                selectGoodsNum += gb.getGoods_num();
                selectGoodsPrice = selectGoodsPrice.add(gb.getShowGoodsPrice().multiply(new BigDecimal(gb.getGoods_num())));
            }
            if (cartData != null && ListUtil.isNotEmpty(cartData.getSite_data())) {
                for (SiteDataBean split : cartData.getSite_data()) {
                    // The current site's entry is overwritten with the row count shown here. With
                    // an empty list, that entry keeps its old num and adds nothing to skuNum.
                    if (split.getSite_group_id() == site_group_id) {
                        split.setNum(goodsCount);
                    }
                }
            }
            skuNum += goodsCount;
        }

        CartStatisticsGoodsBean statisticsGoodsBean = new CartStatisticsGoodsBean();
        statisticsGoodsBean.setSelectGoodsNum(selectGoodsNum);
        statisticsGoodsBean.setSelectGoodsPrice(selectGoodsPrice);
        statisticsGoodsBean.setSkuNum(skuNum);
        return statisticsGoodsBean;
    }

    /**
     * 便利商店分类数据赋值下标
     */
    private ArrayList<CartGoodsBean> handleStoreDataIndex(ArrayList<CartStoreBean> cart_list, boolean isUpdate) {//拿去请求后的cart_list赋值
        ArrayList<CartGoodsBean> cartGoodsList = new ArrayList<>();
        int c = ListUtil.size(cart_list);
        for (int i = 0; i < c; i++) {
            int listSize = ListUtil.size(cartGoodsList);
            CartStoreBean dispBean = cart_list.get(i);
            dispBean.startPosition = i;
            if (ListUtil.isEmpty(dispBean.getGoods_list())) {
                continue;
            }
            // Copying store state, store id and buy flag onto goods happens only for fresh server
            // data, because local rebuilds keep the fields already set.
            if (isUpdate) {
                for (CartGoodsBean gb : dispBean.getGoods_list()) {
                    if (gb == null) continue;
                    gb.setStore_state(dispBean.getStore_state());
                    gb.setStore_id(dispBean.getStore_id());
                    gb.setIs_buy(dispBean.getIs_buy());
                }
            }
            int cartGoodsCount = ListUtil.size(dispBean.getGoods_list());
            dispBean.startPosition = listSize;
            dispBean.endPosition = listSize + cartGoodsCount - 1;
            cartGoodsList.addAll(dispBean.getGoods_list());
        }

        return cartGoodsList;
    }

    /**
     * 额外数据统计获取
     */
    public interface OnDataCallBack {
        void checkedAll(Boolean isCheckAll);

        void onCallBack(CartStatisticsGoodsBean statisticsGoodsBean, ArrayList<SiteDataBean> siteDataBeanArrayList);
    }
}

/*
 * Builds and submits an order confirmation. Loads run as a chain: loadAddress, then loadGoods (run
 * even when the address fails), which starts loadFees and loadGiftAndPacket. Every fee answer goes
 * through refreshFees, which redraws the stores and totals and fetches coupons for the new
 * shipping fee. All screen state lives in fields: stores, fees by store id, gifts, packets,
 * chosenGoods and coupons. The show methods rebuild their views from these fields, and generation
 * counters drop fee and coupon answers that a newer load has replaced. submit checks the input,
 * places the order, keeps its numbers in orderSnList and hands them to ZNewPayManage.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.events.RefreshCartEvent;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewCartModel.CartStoreBean;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.SettlementOrderStatisticsGoodsBean;
import com.dorrodor.textile.shoppingmall.model.daifa.GiftAndPacketBean;
import com.dorrodor.textile.shoppingmall.model.postcoupon.PostCouponBean;
import com.dorrodor.textile.shoppingmall.model.postcoupon.PostCouponListModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.AddOrderExpressRequestModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.AddShopOrderModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BatchBuyOtherFeeModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BatchBuyOtherFeeModel.BuyOtherFeeModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BatchBuyOtherFeeRequestModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BuyAddressModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.GetNoticeModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.TransportCouponRequestBean;
import com.dorrodor.textile.shoppingmall.service.SettlementOrderMiners;
import com.dorrodor.textile.shoppingmall.service.ShoppingCartMiners;
import com.dorrodor.textile.user.OpenRechargeUtil;
import com.dorrodor.textile.user.activities.NewAddressListActivity;
import com.dorrodor.textile.user.event.NewZPayDialogDismissEvent;
import com.dorrodor.textile.user.event.OrderUpdateEvent;
import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.newpay.ZNewPayManage;
import com.dorrodor.textile.user.newpay.action.NewPayResultCallBack;
import com.dorrodor.textile.user.newpay.model.NewPayResult;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView3;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 确认订单: opened from the cart with cart ids, or from "buy now" with goods ids and counts. Shows
 * the delivery address (tap to pick another), each store's lines with its express choices and
 * fees, gifts and packaging, shipping coupons, the notice and the total; 提交订单 places the order
 * and hands it to the pay dialog.
 */
public class SettlementOrderActivity extends TitleBarActivity {

    /**
     * initDataFromIntent reads these extras back. The first getIntent sets cart ids, and the
     * second sets goods ids and counts.
     */
    public static final String KEY_CART_IDS = "params_cart_ids";
    public static final String KEY_GOODS_IDS = "params_goods_ids";
    public static final String KEY_GOODS_NUM = "params_goods_num";
    public static final String KEY_FROM_CART = "params_from_cart";
    /**
     * The request code for the address pick; its result is handled by the listener passed with it.
     */
    private static final int REQUEST_ADDRESS = 1;

    private String cartIds;
    private String goodsIds;
    private String goodsNum;
    /**
     * A value of 1 makes buyItems send the cart ids as they are. The value is also sent as ifcart,
     * and it defaults to 0 when the extra is missing.
     */
    private int fromCart;

    private TextView tvAddressName;
    private TextView tvAddressDetail;
    private TextView tvSender;
    private LinearLayout llStores;
    private LinearLayout llGiftPacket;
    private LinearLayout llCoupons;
    private TextView tvNotice;
    private TextView tvGoodsAmount;
    private TextView tvExpressFee;
    private TextView tvServiceFee;
    private TextView tvExtraFee;
    private TextView tvCouponAmount;
    private TextView tvDescription;
    private TextView tvTotalPrice;

    /**
     * Null until loadAddress answers or the user picks one; every use also checks isNull().
     */
    private BuyAddressModel.AddressBean address;
    /**
     * Shown and sent only while at least one store is drop-shipped (isIs_daifa).
     */
    private BuyAddressModel.SenderAddressBean senderAddress;
    /**
     * Holds only stores with a non-empty goods list, which lets loadGiftAndPacket read the first
     * line without a size check.
     */
    private final ArrayList<CartStoreBean> stores = new ArrayList<>();
    /** Express choices and service fee by store id. */
    private final HashMap<Long, BuyOtherFeeModel> fees = new HashMap<>();
    /** Counts fee loads; answers to an earlier load are dropped. */
    private int feeGeneration;
    /** Counts coupon loads; answers to an earlier load are dropped. */
    private int couponGeneration;
    /**
     * Refilled on each gift and packaging load; chosenGoods is matched against these lists.
     */
    private final ArrayList<GiftAndPacketBean.Goods> gifts = new ArrayList<>();
    private final ArrayList<GiftAndPacketBean.Goods> packets = new ArrayList<>();
    /** The gifts and packaging ticked, with their numbers. */
    private final ArrayList<GiftAndPacketBean.Goods> chosenGoods = new ArrayList<>();
    /**
     * Rebuilt by each coupon load, with at most one entry ticked.
     */
    private final ArrayList<PostCouponBean> coupons = new ArrayList<>();
    /** The orders placed here; once set, 提交订单 pays them again instead of placing new ones. */
    private ArrayList<String> orderSnList;

    public static Intent getIntent(Context context, String cartIds, int fromCart) {
        Intent intent = new Intent(context, SettlementOrderActivity.class);
        intent.putExtra(KEY_CART_IDS, cartIds);
        intent.putExtra(KEY_FROM_CART, fromCart);
        return intent;
    }

    public static Intent getIntent(Context context, String goodsIds, String goodsNum, int fromCart) {
        Intent intent = new Intent(context, SettlementOrderActivity.class);
        intent.putExtra(KEY_GOODS_IDS, goodsIds);
        intent.putExtra(KEY_GOODS_NUM, goodsNum);
        intent.putExtra(KEY_FROM_CART, fromCart);
        return intent;
    }

    @Override protected void initDataFromIntent(Intent intent) {
        cartIds = intent.getStringExtra(KEY_CART_IDS);
        goodsIds = intent.getStringExtra(KEY_GOODS_IDS);
        goodsNum = intent.getStringExtra(KEY_GOODS_NUM);
        fromCart = intent.getIntExtra(KEY_FROM_CART, 0);
    }

    /**
     * showAddress and showTotals run before any load, so the placeholders and zero totals appear
     * at once.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.cart_title_settlement_order);
        setContentView(R.layout.activity_settlement_order);
        tvAddressName = ViewUtil.findView(this, R.id.tv_address_name);
        tvAddressDetail = ViewUtil.findView(this, R.id.tv_address_detail);
        tvSender = ViewUtil.findView(this, R.id.tv_sender);
        llStores = ViewUtil.findView(this, R.id.ll_stores);
        llGiftPacket = ViewUtil.findView(this, R.id.ll_gift_packet);
        llCoupons = ViewUtil.findView(this, R.id.ll_coupons);
        tvNotice = ViewUtil.findView(this, R.id.tv_notice);
        tvGoodsAmount = ViewUtil.findView(this, R.id.tv_goods_amount);
        tvExpressFee = ViewUtil.findView(this, R.id.tv_express_fee);
        tvServiceFee = ViewUtil.findView(this, R.id.tv_service_fee);
        tvExtraFee = ViewUtil.findView(this, R.id.tv_extra_fee);
        tvCouponAmount = ViewUtil.findView(this, R.id.tv_coupon_amount);
        tvDescription = ViewUtil.findView(this, R.id.tv_description);
        tvTotalPrice = ViewUtil.findView(this, R.id.tv_total_price);
        ViewUtil.findView(this, R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pickAddress();
            }
        });
        ViewUtil.findView(this, R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                submit();
            }
        });
        showAddress();
        showTotals();
        // The address load and the notice load run in parallel; only the address load leads on to
        // the goods.
        loadAddress();
        loadNotice();
    }

    /**
     * buy_step1's cart_id: the cart ids as the cart gave them, or for "buy now" each goods id with
     * its count as "id|num", comma-joined (guess: the server's form for goods bought without a cart).
     */
    private String buyItems() {
        if (fromCart == 1) {
            return cartIds;
        }
        // goodsNum is a JSON object keyed by goods id. With goodsIds "12,15" and a count only for
        // 12, the result is "12|" plus that count, then ",15|1". A null or empty goodsIds gives
        // the single item "|1".
        Map<?, ?> nums = ZJson.fromJson(goodsNum, HashMap.class);
        StringBuilder items = new StringBuilder();
        for (String id : StringUtil.nullToEmpty(goodsIds).split(",")) {
            Object num = nums == null ? null : nums.get(id);
            // The comma goes only between items, never in front of the first one.
            items.append(items.length() > 0 ? "," : "").append(id).append("|").append(num == null ? 1 : num);
        }
        return items.toString();
    }

    /** The default address (and the sender for drop-shipped stores), then the lines. */
    private void loadAddress() {
        DataMiner miner = ZData.getMiner(SettlementOrderMiners.class).getBuyAddress(new DataMiner.DataMinerObserver() {
            @Override public void onDataSuccess(DataMiner dataMiner) {
                final BuyAddressModel model = ((SettlementOrderMiners.BuyAddressEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        // A null model keeps any address already held.
                        if (model != null) {
                            address = model.getAddress();
                            senderAddress = model.getSender_address();
                        }
                        showAddress();
                        // Goods load only after the address, so the loadFees that loadGoods starts
                        // sees the default address.
                        loadGoods();
                    }
                });
            }

            @Override public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // On an error the goods still load, without an address, so the fees show their
                // placeholder.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        loadGoods();
                    }
                });
                return true;
            }
        });
        miner.setUseCache(false);
        miner.setShowLoading(false);
        miner.execute();
    }

    private void loadGoods() {
        DataMiner miner = ZData.getMiner(ShoppingCartMiners.class).settlement(buyItems(), String.valueOf(fromCart), new DataMiner.DataMinerObserver() {
            @Override public void onDataSuccess(DataMiner dataMiner) {
                final NewCartModel model = ((ShoppingCartMiners.NewCartEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        // Cleared first so a reload replaces the lines instead of adding to them.
                        // Null stores and stores with no goods are skipped.
                        stores.clear();
                        if (model != null && model.getCart_list() != null) {
                            for (CartStoreBean store : model.getCart_list()) {
                                if (store != null && ListUtil.isNotEmpty(store.getGoods_list())) {
                                    stores.add(store);
                                }
                            }
                        }
                        // Shown again because the sender line depends on hasDaiFa, and that needs
                        // the stores that were just loaded.
                        showAddress();
                        showStores();
                        showTotals();
                        loadFees();
                        loadGiftAndPacket();
                    }
                });
            }

            @Override public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setUseCache(false);
        miner.setLoadingContext(this);
        miner.execute();
    }

    /**
     * Express choices and fees for each store at the chosen address: drop-shipped stores one by one,
     * the others in one batch. Without an address there is nothing to ship to yet.
     */
    private void loadFees() {
        // Each call raises the counter, and loadDaiFaFee reads it without raising it. All requests
        // from one call therefore share a generation, and answers from earlier calls are ignored.
        final int generation = ++feeGeneration;
        // Cleared at once, so fees for an earlier address never show beside the new one.
        fees.clear();
        // With no address, refreshFees shows the placeholder and fetches coupons for a shipping
        // fee of 0.
        if (address == null || address.isNull()) {
            refreshFees();
            return;
        }
        ArrayList<BatchBuyOtherFeeRequestModel> direct = new ArrayList<>();
        for (CartStoreBean store : stores) {
            SettlementOrderStatisticsGoodsBean statistics = store.getStatisticsGoodsBean();
            BatchBuyOtherFeeRequestModel request = new BatchBuyOtherFeeRequestModel();
            request.store_id = store.getStore_id();
            request.goods_ids = store.getGoodsIds();
            request.num = statistics.getTotalGoodsNum();
            request.weight = statistics.getTotalWeight();
            // Each drop-shipped store is requested alone, right away; the others are gathered for
            // a single batch call.
            if (store.isIs_daifa()) {
                loadDaiFaFee(request);
            } else {
                direct.add(request);
            }
        }
        // When no store needs the batch call, only the per-store answers ever run refreshFees.
        // With no stores at all, no fee or coupon request is made.
        if (direct.isEmpty()) {
            return;
        }
        // The keys of the fee calls are guesses: the address and, per store, the request model.
        ArrayMap<String, Object> args = addressArgs();
        // The per-store requests are sent as one JSON string.
        args.put("store_list", ZJson.toJson(direct));
        DataMiner miner = ZData.getMiner(SettlementOrderMiners.class).getZhiFaBatchBuyOtherFee(args, new DataMiner.DataMinerObserver() {
            @Override public void onDataSuccess(DataMiner dataMiner) {
                final BatchBuyOtherFeeModel model = ((SettlementOrderMiners.ZhiFaBatchBuyOtherFeeEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        if (generation != feeGeneration) {
                            return;
                        }
                        if (model != null && model.getPost_list() != null) {
                            for (Map.Entry<String, BuyOtherFeeModel> entry : model.getPost_list().entrySet()) {
                                // The reply's keys are store ids as text. "1024" becomes 1024L; a
                                // key that does not parse becomes 0.
                                fees.put(NumberUtil.parseLong(entry.getKey(), 0), entry.getValue());
                            }
                        }
                        // One refresh covers all the batch stores, while each drop-shipped answer
                        // refreshes on its own. Coupons may reload several times, and only the
                        // last load's answer is kept.
                        refreshFees();
                    }
                });
            }

            @Override public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setUseCache(false);
        miner.setShowLoading(false);
        miner.execute();
    }

    private void loadDaiFaFee(final BatchBuyOtherFeeRequestModel request) {
        // Takes the generation that loadFees just set, without raising it again.
        final int generation = feeGeneration;
        ArrayMap<String, Object> args = addressArgs();
        args.put("store_id", request.store_id);
        args.put("goods_ids", request.goods_ids);
        args.put("num", request.num);
        args.put("weight", request.weight);
        DataMiner miner = ZData.getMiner(SettlementOrderMiners.class).getDaiFaBuyOtherFee(args, new DataMiner.DataMinerObserver() {
            @Override public void onDataSuccess(DataMiner dataMiner) {
                final BuyOtherFeeModel model = ((SettlementOrderMiners.DaiFaBatchBuyOtherFeeEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        if (generation != feeGeneration) {
                            return;
                        }
                        if (model != null) {
                            // Keyed by the store id of the request, since this reply carries no id
                            // of its own.
                            fees.put(request.store_id, model);
                        }
                        refreshFees();
                    }
                });
            }

            @Override public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setUseCache(false);
        miner.setShowLoading(false);
        miner.execute();
    }

    private ArrayMap<String, Object> addressArgs() {
        ArrayMap<String, Object> args = new ArrayMap<>();
        // Needs a non-null address; both callers run only after loadFees has checked it.
        args.put("address_id", address.getAddress_id());
        args.put("city_id", address.getCity_id());
        args.put("area_id", address.getArea_id());
        return args;
    }

    /** Shows the chosen express and fees, and fetches the coupons that fit the new shipping fee. */
    private void refreshFees() {
        // Coupons are fetched last because they depend on the shipping fee that this redraw just
        // recomputed.
        showStores();
        showTotals();
        loadCoupons();
    }

    /** Gifts and packaging offered for these goods (is_carefully of the first line). */
    private void loadGiftAndPacket() {
        if (stores.isEmpty()) {
            return;
        }
        // Only the first line of the first store decides is_carefully; a null line sends 0.
        NewCartModel.CartStoreBean.CartGoodsBean first = stores.get(0).getGoods_list().get(0);
        DataMiner miner = ZData.getMiner(SettlementOrderMiners.class).getGiftAndPacket(first == null ? 0 : first.getIs_carefully(), new DataMiner.DataMinerObserver() {
            @Override public void onDataSuccess(DataMiner dataMiner) {
                final GiftAndPacketBean bean = ((SettlementOrderMiners.GiftAndPacketEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        gifts.clear();
                        packets.clear();
                        // A missing gift or packet section leaves that list empty.
                        if (bean != null && bean.gift != null && bean.gift.goods_list != null) {
                            gifts.addAll(bean.gift.goods_list);
                        }
                        if (bean != null && bean.packet != null && bean.packet.goods_list != null) {
                            packets.addAll(bean.packet.goods_list);
                        }
                        showGiftAndPacket();
                    }
                });
            }

            @Override public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setUseCache(false);
        miner.setShowLoading(false);
        miner.execute();
    }

    /** The shipping coupons usable on this shipping fee; a coupon ticked before stays ticked. */
    private void loadCoupons() {
        final int generation = ++couponGeneration;
        // The shipping fee is taken when the request is sent; a later change starts a new load,
        // and this one's answer is then dropped.
        final BigDecimal shipping = shippingFee();
        DataMiner miner = ZData.getMiner(SettlementOrderMiners.class).getDaifaCoupon(shipping.doubleValue(), new DataMiner.DataMinerObserver() {
            @Override public void onDataSuccess(DataMiner dataMiner) {
                final PostCouponListModel model = ((SettlementOrderMiners.PostCouponEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        if (generation != couponGeneration) {
                            return;
                        }
                        // The ticked coupon is read before clearing and matched with equals, so it
                        // stays ticked only if the new list holds an equal coupon.
                        PostCouponBean chosen = chosenCoupon();
                        coupons.clear();
                        if (model != null && model.getCoupon() != null) {
                            for (PostCouponBean coupon : model.getCoupon()) {
                                coupon.setCheck(coupon.equals(chosen));
                                coupons.add(coupon);
                            }
                        }
                        showCoupons();
                        // Totals run after the coupons, since the deduction depends on which
                        // coupon is ticked.
                        showTotals();
                    }
                });
            }

            @Override public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setUseCache(false);
        miner.setShowLoading(false);
        miner.execute();
    }

    private void loadNotice() {
        DataMiner miner = ZData.getMiner(SettlementOrderMiners.class).getNotice(new DataMiner.DataMinerObserver() {
            @Override public void onDataSuccess(DataMiner dataMiner) {
                final GetNoticeModel model = ((SettlementOrderMiners.GetNoticeEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        // The notice is hidden when the content is missing or empty.
                        boolean show = model != null && StringUtil.isNotEmpty(model.getArticle_content());
                        tvNotice.setVisibility(show ? View.VISIBLE : View.GONE);
                        tvNotice.setText(show ? model.getArticle_content() : "");
                    }
                });
            }

            @Override public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setShowLoading(false);
        miner.setShowErrorToast(false);
        miner.execute();
    }

    /** Opens the address list for a pick; the picked address gets its own express and fees. */
    private void pickAddress() {
        // KEY_SELECT makes the address list return a choice instead of only showing the addresses.
        Intent intent = new Intent(this, NewAddressListActivity.class).putExtra(NewAddressListActivity.KEY_SELECT, true);
        startActivityForResult(intent, REQUEST_ADDRESS, new BaseActivity.OnActivityResultListener() {
            @Override public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                // The picked address comes back as JSON in the "address" extra; a missing intent
                // or unreadable text gives null.
                Address picked = data == null ? null : ZJson.fromJson(data.getStringExtra("address"), Address.class);
                if (resultCode == RESULT_OK && picked != null) {
                    // Converted into the order's address type; the sender address is left
                    // unchanged.
                    address = BuyAddressModel.AddressBean.copyAddressBean(picked);
                    showAddress();
                    // Fees, and through refreshFees the coupons, are reloaded for the new
                    // destination.
                    loadFees();
                }
            }
        });
    }

    private boolean hasDaiFa() {
        for (CartStoreBean store : stores) {
            if (store.isIs_daifa()) {
                return true;
            }
        }
        return false;
    }

    private void showAddress() {
        if (address == null || address.isNull()) {
            tvAddressName.setText("请选择收货地址");
            tvAddressDetail.setText("");
        } else {
            tvAddressName.setText(address.getTrue_name() + "  " + address.getMob_phone());
            tvAddressDetail.setText(StringUtil.nullToEmpty(address.getArea_info()) + " " + StringUtil.nullToEmpty(address.getAddress()));
        }
        // The sender line needs both a drop-shipped store and a non-empty sender address.
        boolean showSender = hasDaiFa() && senderAddress != null && senderAddress.isNotNull();
        tvSender.setVisibility(showSender ? View.VISIBLE : View.GONE);
        if (showSender) {
            tvSender.setText("发货人：" + senderAddress.getSender_name() + "  " + senderAddress.getSender_mobile());
        }
    }

    /** Each store: its lines, its express choices (tap to choose) and its service fee. */
    private void showStores() {
        // Every store view is rebuilt from scratch on each call, along with the express click
        // listeners.
        llStores.removeAllViews();
        for (CartStoreBean store : stores) {
            View block = View.inflate(this, R.layout.item_settlement_order_store, null);
            ((TextView) block.findViewById(R.id.tv_store_name)).setText(store.getStore_name());
            LinearLayout llGoods = block.findViewById(R.id.ll_goods);
            for (NewCartModel.CartStoreBean.CartGoodsBean goods : store.getGoods_list()) {
                if (goods == null) {
                    continue;
                }
                View row = View.inflate(this, R.layout.item_order_detail_goods, null);
                ((ZImageView) row.findViewById(R.id.iv_goods_image)).load(goods.getGoods_image_url());
                ((TextView) row.findViewById(R.id.tv_title)).setText(goods.getGoods_name() + "\n" + StringUtil.nullToEmpty(goods.getGoods_spec()));
                ((TextView) row.findViewById(R.id.tv_goods_price)).setText("¥" + goods.getShowGoodsPrice());
                ((TextView) row.findViewById(R.id.tv_goods_num)).setText("x" + goods.getGoods_num());
                llGoods.addView(row);
            }
            // A store without a fee shows a prompt when there is no address; otherwise it stays
            // blank while the fee loads.
            final BuyOtherFeeModel fee = fees.get(store.getStore_id());
            TextView tvStoreFee = block.findViewById(R.id.tv_store_fee);
            if (fee == null) {
                tvStoreFee.setText(address == null || address.isNull() ? "选择收货地址后计算运费" : "");
            } else {
                tvStoreFee.setText("服务费 ¥" + fee.getShowServiceFee());
                addExpressRows((LinearLayout) block.findViewById(R.id.ll_express), fee);
            }
            llStores.addView(block);
        }
    }

    private void addExpressRows(LinearLayout llExpress, final BuyOtherFeeModel fee) {
        if (ListUtil.isEmpty(fee.getPost())) {
            return;
        }
        // The selected choice is compared by identity, so only the same object shows as checked.
        PostBean selected = fee.getSelectPostBean();
        for (final PostBean post : fee.getPost()) {
            View row = View.inflate(this, R.layout.item_settlement_order_express, null);
            ((CheckedTextView) row.findViewById(R.id.ct_express)).setChecked(post == selected);
            ((ZImageView) row.findViewById(R.id.iv_express_icon)).load(post.getLogo());
            ((TextView) row.findViewById(R.id.tv_express_name)).setText(post.getExpress_type());
            ((TextView) row.findViewById(R.id.tv_express_price)).setText("¥" + post.getShowPrice());
            ((TextView) row.findViewById(R.id.tv_express_remark)).setText(post.getDescription());
            row.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Only the tapped choice stays checked for this store. refreshFees then
                    // redraws and fetches coupons for the new shipping total.
                    for (PostBean each : fee.getPost()) {
                        each.setCheck(each == post);
                    }
                    refreshFees();
                }
            });
            llExpress.addView(row);
        }
    }

    /** Gifts and packaging rows after the section title: tick to add, with a number each. */
    private void showGiftAndPacket() {
        // Child 0 is the section title and is kept; everything after it is rebuilt.
        llGiftPacket.removeViews(1, llGiftPacket.getChildCount() - 1);
        llGiftPacket.setVisibility(gifts.isEmpty() && packets.isEmpty() ? View.GONE : View.VISIBLE);
        ArrayList<GiftAndPacketBean.Goods> all = new ArrayList<>(gifts);
        all.addAll(packets);
        for (final GiftAndPacketBean.Goods goods : all) {
            View row = View.inflate(this, R.layout.item_gift_and_packet_content_dialog, null);
            row.findViewById(R.id.iv_goods_image).setVisibility(View.GONE);
            final CheckedTextView ctGoods = row.findViewById(R.id.ct_goods);
            // Ticks survive a redraw because chosenGoods is checked by contains, which uses
            // equals.
            ctGoods.setChecked(chosenGoods.contains(goods));
            // Any item not in gifts is labelled and sent as packaging.
            ctGoods.setText(gifts.contains(goods) ? "赠品" : "包装");
            ctGoods.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    ctGoods.setChecked(!ctGoods.isChecked());
                    // Removing before adding keeps at most one entry per item in chosenGoods.
                    chosenGoods.remove(goods);
                    if (ctGoods.isChecked()) {
                        chosenGoods.add(goods);
                    }
                    showTotals();
                }
            });
            ((TextView) row.findViewById(R.id.tv_goods_name)).setText(goods.goods_name);
            ((TextView) row.findViewById(R.id.tv_price)).setText("¥" + StringUtil.nullToEmpty(goods.goods_price));
            final CountView3 countView = row.findViewById(R.id.count_view);
            countView.setCount(goods.number);
            countView.setOnCountChangedListener(new CountView.OnCountChangedListener() {
                @Override public void onCountChanged(int count) {
                    // The count is written into the shared object, so chosenGoods sees it too. An
                    // unticked item keeps its count but adds nothing to the totals.
                    goods.number = count;
                    showTotals();
                }
            });
            llGiftPacket.addView(row);
        }
    }

    /** Coupon rows after the section title; at most one is ticked. */
    private void showCoupons() {
        // As with the gifts, the title in child 0 is kept.
        llCoupons.removeViews(1, llCoupons.getChildCount() - 1);
        llCoupons.setVisibility(coupons.isEmpty() ? View.GONE : View.VISIBLE);
        for (final PostCouponBean coupon : coupons) {
            View row = View.inflate(this, R.layout.item_settlement_order_express, null);
            ((CheckedTextView) row.findViewById(R.id.ct_express)).setChecked(coupon.isCheck());
            row.findViewById(R.id.iv_express_icon).setVisibility(View.GONE);
            ((TextView) row.findViewById(R.id.tv_express_name)).setText("¥" + coupon.getCoupon_price() + " " + StringUtil.nullToEmpty(coupon.getLimit_str()));
            ((TextView) row.findViewById(R.id.tv_express_remark)).setText("有效期至" + StringUtil.nullToEmpty(coupon.getEffective_date_end()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Tapping the ticked coupon unticks everything; tapping another one moves the
                    // tick there.
                    boolean check = !coupon.isCheck();
                    for (PostCouponBean each : coupons) {
                        each.setCheck(false);
                    }
                    coupon.setCheck(check);
                    // Redrawn in full so the old row loses its tick.
                    showCoupons();
                    showTotals();
                }
            });
            llCoupons.addView(row);
        }
    }

    /**
     * Returns the first ticked coupon, or null when none is ticked.
     */
    private PostCouponBean chosenCoupon() {
        for (PostCouponBean coupon : coupons) {
            if (coupon.isCheck()) {
                return coupon;
            }
        }
        return null;
    }

    /** The chosen express of every store with fees. */
    private BigDecimal shippingFee() {
        BigDecimal shipping = BigDecimal.ZERO;
        // Stores with no fee entry, or a fee with no selected express, add nothing.
        for (BuyOtherFeeModel fee : fees.values()) {
            PostBean post = fee.getSelectPostBean();
            if (post != null) {
                shipping = shipping.add(post.getShowPrice());
            }
        }
        return shipping;
    }

    /**
     * Goods + shipping + service fees + ticked gifts/packaging − the coupon, which takes off no more
     * than the shipping fee.
     */
    private void showTotals() {
        // For example: goods 100.00, shipping 8.00, service 2.00, gifts 5.00 and a 10.00 coupon.
        // The deduction is min(10, 8) = 8, so the total is 107.00.
        BigDecimal goodsAmount = BigDecimal.ZERO;
        int goodsCount = 0;
        for (CartStoreBean store : stores) {
            SettlementOrderStatisticsGoodsBean statistics = store.getStatisticsGoodsBean();
            goodsAmount = goodsAmount.add(statistics.getTotalGoodsPrice());
            goodsCount += statistics.getTotalGoodsNum();
        }
        BigDecimal serviceFee = BigDecimal.ZERO;
        for (BuyOtherFeeModel fee : fees.values()) {
            serviceFee = serviceFee.add(fee.getShowServiceFee());
        }
        BigDecimal extraFee = BigDecimal.ZERO;
        for (GiftAndPacketBean.Goods goods : chosenGoods) {
            // new BigDecimal(double) keeps the binary error: a price of "1.1" × 3 gives
            // 3.30000000000000026…, which the next line rounds to 3.30.
            extraFee = extraFee.add(new BigDecimal(StringUtil.toDouble(goods.goods_price)).multiply(new BigDecimal(goods.number)));
        }
        extraFee = extraFee.setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal shipping = shippingFee();
        PostCouponBean coupon = chosenCoupon();
        // A zero with scale 2 prints as 0.00 when no coupon is ticked.
        BigDecimal couponAmount = coupon == null ? BigDecimal.ZERO.setScale(2) : coupon.getCoupon_price().min(shipping);
        tvGoodsAmount.setText("商品金额：¥" + goodsAmount.setScale(2));
        tvExpressFee.setText("运费：¥" + shipping.setScale(2));
        tvServiceFee.setText("服务费：¥" + serviceFee.setScale(2));
        tvExtraFee.setText("赠品/包装：¥" + extraFee);
        tvCouponAmount.setText("运费券：-¥" + couponAmount.setScale(2));
        tvDescription.setText("共" + goodsCount + "件  合计：");
        tvTotalPrice.setText("¥" + goodsAmount.add(shipping).add(serviceFee).add(extraFee).subtract(couponAmount).setScale(2));
    }

    /**
     * Places the order with the address, the lines, each store's express, the coupon and the
     * gifts/packaging, then pays it. An order without an address is refused before any request.
     */
    private void submit() {
        // The address is checked before the repay branch, so even paying again needs an address.
        if (address == null || address.isNull()) {
            ToastUtil.show(this, "请选择收货地址");
            return;
        }
        // Once orders exist, submit only reopens payment, so a second tap does not place duplicate
        // orders.
        if (orderSnList != null) {
            pay();
            return;
        }
        if (stores.isEmpty()) {
            ToastUtil.show(this, "没有可结算的商品");
            return;
        }
        ArrayList<AddOrderExpressRequestModel> express = new ArrayList<>();
        for (CartStoreBean store : stores) {
            BuyOtherFeeModel fee = fees.get(store.getStore_id());
            PostBean post = fee == null ? null : fee.getSelectPostBean();
            // Every store needs a selected express; the first store without one stops the submit,
            // and the message names it.
            if (post == null) {
                ToastUtil.show(this, "请选择" + store.getStore_name() + "的快递");
                return;
            }
            AddOrderExpressRequestModel request = new AddOrderExpressRequestModel();
            request.setStore_id(store.getStore_id());
            request.setExpress_type(post.getExpress_type());
            request.setShipping_express_id(post.getShipping_express_id());
            request.setTransport_id(post.getTransport_id());
            express.add(request);
        }
        ArrayList<TransportCouponRequestBean> coupon = new ArrayList<>();
        // At most one coupon is ticked, so the list holds zero or one entry.
        if (chosenCoupon() != null) {
            TransportCouponRequestBean request = new TransportCouponRequestBean();
            request.setMember_coupon_id(String.valueOf(chosenCoupon().getMember_coupon_id()));
            coupon.add(request);
        }
        ArrayList<GiftAndPacketBean.Goods> chosenGifts = new ArrayList<>();
        ArrayList<GiftAndPacketBean.Goods> chosenPackets = new ArrayList<>();
        // chosenGoods is split by membership in gifts; anything else counts as packaging.
        for (GiftAndPacketBean.Goods goods : chosenGoods) {
            (gifts.contains(goods) ? chosenGifts : chosenPackets).add(goods);
        }
        // The order's keys are guesses, named after the request models they carry.
        ArrayMap<String, Object> args = new ArrayMap<>();
        args.put("cart_id", buyItems());
        args.put("ifcart", fromCart);
        args.put("address_id", address.getAddress_id());
        args.put("express_list", ZJson.toJson(express));
        args.put("coupon_list", ZJson.toJson(coupon));
        args.put("gift_list", ZJson.toJson(chosenGifts));
        args.put("packet_list", ZJson.toJson(chosenPackets));
        // The sender is sent only under the same rule that shows the sender line.
        if (hasDaiFa() && senderAddress != null && senderAddress.isNotNull()) {
            args.put("sender_id", senderAddress.getSender_id());
        }
        DataMiner miner = ZData.getMiner(SettlementOrderMiners.class).addShopOrder(args, new DataMiner.DataMinerObserver() {
            @Override public void onDataSuccess(DataMiner dataMiner) {
                final AddShopOrderModel model = ((SettlementOrderMiners.AddShopOrderEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        // order_sn is a map; its values become the order numbers and its keys go
                        // unused.
                        if (model == null || model.getOrder_sn() == null || model.getOrder_sn().isEmpty()) {
                            ToastUtil.show(SettlementOrderActivity.this, "下单失败，请稍后重试");
                            return;
                        }
                        // Set before pay, so a later tap on submit repays these same orders.
                        orderSnList = new ArrayList<>(model.getOrder_sn().values());
                        // These events let the cart and order lists refresh, since a new order now
                        // exists.
                        EventBus.getDefault().post(new RefreshCartEvent());
                        EventBus.getDefault().post(new OrderUpdateEvent());
                        pay();
                    }
                });
            }

            @Override public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setUseCache(false);
        miner.setLoadingContext(this);
        miner.execute();
    }

    /** Hands the placed orders to the pay dialog, as the order list's 去付款 does. */
    private void pay() {
        ZNewPayManage.pay(this, orderSnList, new NewPayResultCallBack() {
            @Override public void callBack(NewPayResult result) {
                // A null result is ignored and the screen stays open.
                if (result == null) {
                    return;
                }
                if (result.isPaySuc()) {
                    ToastUtil.show(SettlementOrderActivity.this, "订单支付成功");
                    finish();
                    return;
                }
                // A failure shows the result message in a dialog that has only a right button.
                ZTipDialog dialog = ZTipDialog.create(SettlementOrderActivity.this);
                dialog.setContent(result.getMsg());
                dialog.hideLeftButton();
                dialog.setRightText("知道了");
                dialog.show();
            }

            @Override public void onCloseClickCallBack() {
            }

            @Override public void onGoRecharge() {
                // The pay dialog is dismissed through the event before the recharge screen opens
                // with "0".
                EventBus.getDefault().post(new NewZPayDialogDismissEvent());
                OpenRechargeUtil.startRecharge(SettlementOrderActivity.this, "0");
            }

            @Override public void onDismiss(NewPayResult result) {
            }
        });
    }

    /**
     * Nothing is saved; after recreation, onCreate reloads everything from the intent, and
     * orderSnList starts over as null.
     */
    @Override protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override protected void doSaveInstanceState(Bundle outState) {

    }
}

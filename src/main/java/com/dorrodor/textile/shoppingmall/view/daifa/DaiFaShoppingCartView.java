/*
 * Holds a drop-ship order being assembled and redraws it through update after each change. The
 * sender, receiver and express arrive through EventBus handlers registered in the constructor,
 * goods lines through onDaiFaAddGoodsEvent, and gift and packaging lists through the dialog
 * callback. Any change to the receiver or the goods clears the chosen express, and a goods change
 * also requests the service fee again. submit checks that sender, receiver, goods and express are
 * all present, groups the goods by stall and sends the order. On success it empties goods, gifts
 * and packaging but keeps both addresses.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.DaiFaAddressEditActivity;
import com.dorrodor.textile.shoppingmall.activities.DaiFaExpressListActivity;
import com.dorrodor.textile.shoppingmall.activities.DaiFaGoodsEditActivity;
import com.dorrodor.textile.shoppingmall.activities.DaiFaSearchAddressActivity;
import com.dorrodor.textile.shoppingmall.events.DaiFaAddGoodsEvent;
import com.dorrodor.textile.shoppingmall.events.DaiFaChangeExpressEvent;
import com.dorrodor.textile.shoppingmall.events.DaiFaUpdateAddressEvent;
import com.dorrodor.textile.shoppingmall.model.daifa.AddOrderGoodsMaxNum;
import com.dorrodor.textile.shoppingmall.model.daifa.AddressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ExpressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.GiftAndPacketBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ReqDaiFaGoods;
import com.dorrodor.textile.shoppingmall.model.daifa.ReqGoodsBean;
import com.dorrodor.textile.shoppingmall.model.daifa.StoreReqGoodsBean;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The drop-ship (代发) cart: the sender and the receiver (typed in DaiFaAddressEditActivity or
 * picked in DaiFaSearchAddressActivity, both answering with DaiFaUpdateAddressEvent), the goods
 * lines bought at the stalls (DaiFaGoodsEditActivity, DaiFaAddGoodsEvent), the express
 * (DaiFaMiners.getTranPostList, picked in DaiFaExpressListActivity, DaiFaChangeExpressEvent),
 * gifts and packaging (DaiFaGifPacketDialog), the service fee (getDaiFaPriceInfo) and the order
 * submit (getSettlementOrder). The PHP op names of these calls are not in the code: guesses.
 */
public class DaiFaShoppingCartView extends LinearLayout implements View.OnClickListener {

    /**
     * Mutated in place. The index of each line is what createGoodsRow hands to the goods editor so
     * that line can be replaced.
     */
    private final ArrayList<ReqGoodsBean> goodsList = new ArrayList<>();
    /**
     * Replaced as a whole by the dialog callback and after a submit; never edited element by
     * element here.
     */
    private ArrayList<GiftAndPacketBean.Goods> gifts = new ArrayList<>();
    private ArrayList<GiftAndPacketBean.Goods> packets = new ArrayList<>();
    private AddressBean sender;
    private AddressBean receiver;
    /**
     * null means none is chosen. It is reset whenever the receiver or the goods change, and submit
     * refuses to run while it is null.
     */
    private ExpressBean express;
    /**
     * The last fee from the server, or 0 while there are no goods. It keeps its old value until a
     * new response arrives.
     */
    private double serviceFee;
    /** Most goods lines an order takes; 0 until the server has said. */
    private int maxGoodsNum;

    private final LinearLayout llGoods;
    private final TextView tvSender;
    private final TextView tvReceiver;
    private final TextView tvExpress;
    private final TextView tvGift;
    private final TextView tvPacket;
    private final TextView tvServiceFee;
    private final TextView tvTotal;

    public DaiFaShoppingCartView(Context context) {
        this(context, null);
    }

    public DaiFaShoppingCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_daifa_shopping_cart, this);
        llGoods = findViewById(R.id.ll_goods);
        tvSender = findViewById(R.id.tv_sender);
        tvReceiver = findViewById(R.id.tv_receiver);
        tvExpress = findViewById(R.id.tv_express);
        tvGift = findViewById(R.id.tv_gift);
        tvPacket = findViewById(R.id.tv_packet);
        tvServiceFee = findViewById(R.id.tv_service_fee);
        tvTotal = findViewById(R.id.tv_total);
        int[] clickable = {R.id.ll_sender, R.id.tv_sender_choose, R.id.ll_receiver, R.id.tv_receiver_choose,
                R.id.tv_add_goods, R.id.ll_express, R.id.ll_gift, R.id.ll_packet, R.id.tv_submit};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        EventBusHelper.register(context, this);
        // The limit loads in the background, and until it arrives the add button is not limited.
        loadMaxGoodsNum();
        // Draws the empty cart: placeholder texts and a total of 0.00.
        update();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Context context = getContext();
        if (id == R.id.ll_sender) {
            context.startActivity(DaiFaAddressEditActivity.getIntent(context, true, sender));
        } else if (id == R.id.tv_sender_choose) {
            context.startActivity(DaiFaSearchAddressActivity.getIntent(context, 1));
        } else if (id == R.id.ll_receiver) {
            context.startActivity(DaiFaAddressEditActivity.getIntent(context, false, receiver));
        } else if (id == R.id.tv_receiver_choose) {
            context.startActivity(DaiFaSearchAddressActivity.getIntent(context, 0));
        } else if (id == R.id.tv_add_goods) {
            // With a limit of 5 and 5 lines, the editor is not opened; with no limit known (0), it
            // always opens. Edits of existing lines go through createGoodsRow and skip this check.
            if (maxGoodsNum > 0 && goodsList.size() >= maxGoodsNum) {
                ToastUtil.show(context, "每单最多" + maxGoodsNum + "个商品");
                return;
            }
            context.startActivity(DaiFaGoodsEditActivity.getIntent(context));
        } else if (id == R.id.ll_express) {
            loadExpress();
        } else if (id == R.id.ll_gift || id == R.id.ll_packet) {
            chooseGiftOrPacket(id == R.id.ll_gift);
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDaiFaUpdateAddressEvent(DaiFaUpdateAddressEvent event) {
        if (event.isSender) {
            // A new sender keeps the express, since only the receiver and the goods enter the
            // express request.
            sender = event.data;
        } else {
            receiver = event.data;
            // The express prices were for the old receiver's city.
            express = null;
        }
        update();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDaiFaChangeExpressEvent(DaiFaChangeExpressEvent event) {
        express = event.bean;
        update();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDaiFaAddGoodsEvent(DaiFaAddGoodsEvent event) {
        // An in-range position replaces that line. Any other position appends a new line.
        if (event.position >= 0 && event.position < goodsList.size()) {
            goodsList.set(event.position, event.bean);
        } else {
            goodsList.add(event.bean);
        }
        goodsChanged();
    }

    private void goodsChanged() {
        // The weight, and with it the express price, changed.
        express = null;
        update();
        // update runs first, so the cart shows the old fee until loadServiceFee answers.
        loadServiceFee();
    }

    private void loadMaxGoodsNum() {
        ZData.create(DaiFaMiners.class).getOrderMaxGoodsNum(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                AddOrderGoodsMaxNum max = ((DaiFaMiners.OrderMaxGoodsNumEntity) dataMiner.getData()).getResponseData();
                // A null body leaves the limit at 0, which the add button treats as no limit.
                maxGoodsNum = max == null ? 0 : max.getMax_goods_num();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return true;
            }
        }).start();
    }

    private void loadServiceFee() {
        // An empty cart sends no request: the fee is 0 and the view redraws at once.
        if (goodsList.isEmpty()) {
            serviceFee = 0;
            update();
            return;
        }
        ArrayList<ReqDaiFaGoods> orderList = new ArrayList<>();
        for (ReqGoodsBean goods : goodsList) {
            orderList.add(new ReqDaiFaGoods(goods));
        }
        // Each cart line is wrapped as ReqDaiFaGoods, and the whole list goes as one JSON string.
        ZData.create(DaiFaMiners.class).getDaiFaPriceInfo(ZJson.toJson(orderList), "daifa_price", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final HashMap<String, String> price = ((DaiFaMiners.DaiFaPriceEntity) dataMiner.getData()).getResponseData();
                // The fee field and the redraw are both touched only on the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null response map gives a fee of 0. Otherwise the service_fee entry is
                        // parsed, so "12.5" becomes 12.5.
                        serviceFee = price == null ? 0 : NumberUtil.parseDouble(price.get("service_fee"), 0);
                        update();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }

    private float totalWeight() {
        float weight = 0;
        for (ReqGoodsBean goods : goodsList) {
            // Weight per piece times pieces, summed over lines: 0.5 × 3 plus 0.2 × 2 gives 1.9.
            weight += goods.productweight * goods.productnum;
        }
        return weight;
    }

    private void loadExpress() {
        // Both checks stop before any request, because the price depends on the receiver's city
        // and the goods' weight.
        if (receiver == null) {
            ToastUtil.show(getContext(), "请先填写收件人");
            return;
        }
        if (goodsList.isEmpty()) {
            ToastUtil.show(getContext(), "请先添加商品");
            return;
        }
        // tid is left out: nothing tells what it holds.
        ZData.create(DaiFaMiners.class).getTranPostList(receiver.getCityId(), String.valueOf(totalWeight()), null, "tran_post_list",
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final ArrayList<ExpressBean> list = ((DaiFaMiners.ExpressEntity) dataMiner.getData()).getResponseData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty list gives a toast instead of an empty picker.
                                if (ListUtil.isEmpty(list)) {
                                    ToastUtil.show(getContext(), "暂无可发的快递");
                                } else {
                                    getContext().startActivity(DaiFaExpressListActivity.getIntent(getContext(), list));
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).start();
    }

    private void chooseGiftOrPacket(final boolean isGift) {
        DaiFaGifPacketDialog dialog = DaiFaGifPacketDialog.BuildeDialog(getContext());
        // The current list is handed over as the starting selection, and the dialog's answer
        // replaces it whole in onSure.
        dialog.setSelectedData(isGift ? gifts : packets);
        dialog.setOnCallBack(new DaiFaGifPacketDialog.OnCallBack() {
            @Override
            public void onSure(ArrayList<GiftAndPacketBean.Goods> datas) {
                if (isGift) {
                    gifts = datas;
                } else {
                    packets = datas;
                }
                update();
            }
        });
        dialog.show();
        dialog.startLoad(isGift);
    }

    private void submit() {
        String error = null;
        // Only the first missing item is reported, checked in the order sender, receiver, goods,
        // express.
        if (sender == null) {
            error = "请填写寄件人";
        } else if (receiver == null) {
            error = "请填写收件人";
        } else if (goodsList.isEmpty()) {
            error = "请添加商品";
        } else if (express == null) {
            error = "请选择快递";
        }
        if (error != null) {
            ToastUtil.show(getContext(), error);
            return;
        }
        // The goods go grouped by stall, as StoreReqGoodsBean holds them.
        LinkedHashMap<String, StoreReqGoodsBean> stores = new LinkedHashMap<>();
        // Stalls keep the order of their first line: lines A at s1, B at s2 and C at s1 give s1
        // with A and C, then s2 with B.
        for (ReqGoodsBean goods : goodsList) {
            StoreReqGoodsBean store = stores.get(goods.store_id);
            if (store == null) {
                store = new StoreReqGoodsBean();
                store.store_id = goods.store_id;
                store.storename = goods.storename;
                store.mReqGoodsBeanList = new ArrayList<>();
                stores.put(goods.store_id, store);
            }
            store.mReqGoodsBeanList.add(goods);
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("orderlists", ZJson.toJson(new ArrayList<>(stores.values())));
        // Only the sender's name and phone are sent. The receiver also sends its region ids and
        // full address.
        map.put("sender_name", sender.getUsername());
        map.put("sender_phone", sender.getPhone());
        map.put("true_name", receiver.getUsername());
        map.put("mob_phone", receiver.getPhone());
        map.put("province_id", receiver.getProvinceId());
        map.put("city_id", receiver.getCityId());
        map.put("area_id", receiver.getAreaId());
        map.put("address", receiver.getFullAddress());
        map.put("express_id", express.id);
        // Gift and packaging lists are sent even when empty.
        map.put("gift", ZJson.toJson(gifts));
        map.put("packet", ZJson.toJson(packets));
        ZData.create(DaiFaMiners.class).getSettlementOrder(map, "submit_order", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The server's message is shown as it comes. The cart is then emptied
                        // while sender and receiver stay for the next order.
                        ToastUtil.show(getContext(), ((BaseDataEntity) dataMiner.getData()).getResponseMsg());
                        goodsList.clear();
                        gifts = new ArrayList<>();
                        packets = new ArrayList<>();
                        // With the goods empty, this clears the express and sets the fee to 0
                        // without a request.
                        goodsChanged();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }

    private static double amount(ArrayList<GiftAndPacketBean.Goods> goodsList) {
        double amount = 0;
        for (GiftAndPacketBean.Goods goods : goodsList) {
            // Price text times count: "2.5" × 2 and "1" × 3 give 8.0.
            amount += NumberUtil.parseDouble(goods.goods_price, 0) * goods.number;
        }
        return amount;
    }

    private static int count(ArrayList<GiftAndPacketBean.Goods> goodsList) {
        int count = 0;
        for (GiftAndPacketBean.Goods goods : goodsList) {
            // Counts pieces, not kinds: the same two goods count as 5.
            count += goods.number;
        }
        return count;
    }

    /** Shows the cart as it now is. */
    private void update() {
        tvSender.setText(sender == null ? "请填写寄件人" : sender.getUsername() + "  " + sender.getPhone());
        tvReceiver.setText(receiver == null ? "请填写收件人"
                : receiver.getUsername() + "  " + receiver.getPhone() + "\n" + receiver.getFullAddress());
        tvExpress.setText(express == null ? "请选择快递" : express.title + "  " + express.price + "元");
        tvGift.setText(gifts.isEmpty() ? "不需要" : "已选" + count(gifts) + "件");
        tvPacket.setText(packets.isEmpty() ? "不需要" : "已选" + count(packets) + "件");
        tvServiceFee.setText(String.format("¥%.2f", serviceFee));

        // Example: fee 3, gifts 8, no packaging, express price "10" and one line of 25 × 2 give 3
        // + 8 + 10 + 50 = 71.00.
        double total = serviceFee + amount(gifts) + amount(packets);
        if (express != null) {
            total += NumberUtil.parseDouble(express.price, 0);
        }
        // All rows are rebuilt on each call, so the position captured in every row matches its
        // current index in goodsList.
        llGoods.removeAllViews();
        for (int i = 0; i < goodsList.size(); i++) {
            ReqGoodsBean goods = goodsList.get(i);
            total += goods.productprice * goods.productnum;
            llGoods.addView(createGoodsRow(goods, i));
        }
        tvTotal.setText(String.format("合计 ¥%.2f", total));
    }

    /** A goods line: tapped it opens for editing; 删除 drops it. */
    private View createGoodsRow(final ReqGoodsBean goods, final int position) {
        View row = inflate(getContext(), R.layout.item_daifa_cart_goods, null);
        ((TextView) row.findViewById(R.id.tv_store_name)).setText(goods.storename);
        ((TextView) row.findViewById(R.id.tv_goods_name)).setText(goods.productname);
        ((TextView) row.findViewById(R.id.tv_goods_price)).setText(String.format("¥%.2f × %d", goods.productprice, goods.productnum));
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor gets this line and its index; an event carrying an in-range index
                // replaces the line in onDaiFaAddGoodsEvent.
                getContext().startActivity(DaiFaGoodsEditActivity.getIntent(getContext(), goods, position));
            }
        });
        row.findViewById(R.id.tv_delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the first element equal to this line rather than going by position, then
                // goodsChanged redraws and reloads the fee.
                goodsList.remove(goods);
                goodsChanged();
            }
        });
        return row;
    }
}

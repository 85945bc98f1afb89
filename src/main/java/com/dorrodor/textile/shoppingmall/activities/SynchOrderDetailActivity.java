/*
 * Shows the detail of one synchronized order. The launching Intent carries the order id. onCreate
 * binds the views, requests the order through a DataMiner and, on success, fills the header text
 * views. It also builds one goods row per item inside llGoods. The success callback hands every
 * view update to TaskUtil.runOnUiThread so they run on the UI thread.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderListModel;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

/**
 * 同步订单详情
 */

public class SynchOrderDetailActivity extends TitleBarActivity {

    /**
     * -1 marks a missing id; initDataFromIntent sets it from the extra.
     */
    private long orderId;

    private static final String KEY_ORDER_ID = "id";


    public static Intent getIntent(Context context, long id) {
        Intent intent = new Intent(context, SynchOrderDetailActivity.class);
        intent.putExtra(KEY_ORDER_ID, id);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // -1 is the default when the extra is absent, which onCreate treats as nothing to load.
        orderId = intent.getLongExtra(KEY_ORDER_ID, -1);
    }

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_order_total_amount)
    TextView tvOrderTotalAmount;
    @BindView(R.id.tv_expenses_amount)
    TextView tvExpensesAmount;
    @BindView(R.id.tv_sys_ordersn_content)
    TextView tvSysOrdersnContent;
    @BindView(R.id.tv_store_ordersn_content)
    TextView tvStoreOrdersnContent;
    @BindView(R.id.tv_sys_pay_time)
    TextView tvSysPayTime;
    @BindView(R.id.tv_receive_info)
    TextView tvReceiveInfo;
    @BindView(R.id.tv_buy_remark)
    TextView tvBuyRemark;
    @BindView(R.id.tv_seller_remark)
    TextView tvSellerRemark;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synch_order_detail);
        setTitle("订单详情");
        // Binding comes after setContentView so the ids can be found in the inflated layout; a
        // missing id makes bind throw.
        ButterKnife.bind(this);
        // With no id the screen keeps the layout's initial content and no request is sent.
        if (orderId == -1) {
            return;
        }

        // The id is sent as a decimal string, e.g. 42 becomes "42".
        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).getSynchOrder(orderId + "",
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The result is cast to SynchOrderItemEntity; only the first record of its
                        // response list is shown.
                        final SynchOrderMiners.SynchOrderItemEntity itemEntity = (SynchOrderMiners.SynchOrderItemEntity) dataMiner.getData();
                        // 出参解析
                        final ArrayList<SynchOrderListModel.RecordsBean> responseData = itemEntity.getResponseData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty list or a null first record leaves all views unchanged.
                                if (ListUtil.isNotEmpty(responseData) && responseData.get(0) != null) {
                                    SynchOrderListModel.RecordsBean recordsBean = responseData.get(0);
                                    tvStoreName.setText(recordsBean.getEcStoreName());
                                    tvOrderTotalAmount.setText(recordsBean.getTotalAmount().toString());
                                    tvExpensesAmount.setText(recordsBean.getShowLogistAmount().toString());
                                    tvSysOrdersnContent.setText(recordsBean.getOrderSn());
                                    tvStoreOrdersnContent.setText(recordsBean.getOutOrderSn());
                                    tvSysPayTime.setText(recordsBean.getEcPayTime());

                                    SynchOrderListModel.RecordsBean.ReceiveAddressBean receiveAddress = recordsBean.getReceiveAddressBean();
                                    // Without an address the receive-info view keeps its previous
                                    // text; otherwise it shows the address object's toString.
                                    if (receiveAddress != null) {
                                        tvReceiveInfo.setText(receiveAddress.toString());
                                    }

                                    tvBuyRemark.setText(recordsBean.getBuyerMessage());
                                    tvSellerRemark.setText(recordsBean.getSellerRemark());


                                    ArrayList<SynchOrderListModel.RecordsBean.OrderGoodssBean> orderGoodssBeen = recordsBean.getOrderGoodss();
                                    // Clearing first means a repeated callback replaces the goods
                                    // rows rather than appending duplicates.
                                    llGoods.removeAllViews();
                                    // Null entries are skipped, so a list of three items with one
                                    // null yields two rows.
                                    for (int i = 0, count = ListUtil.size(orderGoodssBeen); i < count; i++) {
                                        SynchOrderListModel.RecordsBean.OrderGoodssBean orderGoodssBean = orderGoodssBeen.get(i);
                                        if (orderGoodssBean == null) {
                                            continue;
                                        }
                                        // Each row is inflated without a parent and only attached
                                        // to llGoods once all its fields are set.
                                        View view = View.inflate(SynchOrderDetailActivity.this, R.layout.item_synch_order_detail_goods, null);
                                        ZImageView ivGoodsImage = (ZImageView) ViewUtil.findView(view, R.id.iv_goods_image);
                                        TextView tvGoodsName = (TextView) ViewUtil.findView(view, R.id.tv_goods_name);
                                        TextView tvGoodsSpec = (TextView) ViewUtil.findView(view, R.id.tv_goods_spec);
                                        TextView tvGoodsNum = (TextView) ViewUtil.findView(view, R.id.tv_goods_num);
                                        TextView tvGoodsPrice = (TextView) ViewUtil.findView(view, R.id.tv_goods_price);
                                        TextView tvGoodsNo = (TextView) ViewUtil.findView(view, R.id.tv_goods_no);

                                        // Image path rules: a blank value stays empty; a value
                                        // containing "http" is used as is; any other value is a
                                        // relative file name. That name is prefixed with the fixed
                                        // goods image base path and the item's store id, e.g.
                                        // store id 7 and "a.jpg" give base/7/a.jpg.
                                        String goodsImage = "";
                                        if (StringUtil.isNotBlank(orderGoodssBean.getShowGoodsImage())) {
                                            goodsImage = orderGoodssBean.getShowGoodsImage();
                                            if (!goodsImage.contains("http")) {
                                                goodsImage = "http://images.shop.example/store/goods/" + orderGoodssBean.getStoreId() + "/" + goodsImage;
                                            }
                                        }

                                        ivGoodsImage.load(goodsImage);
                                        tvGoodsName.setText(orderGoodssBean.getShowGoodsName());
                                        tvGoodsSpec.setText(orderGoodssBean.getShowGoodsSpec());
                                        tvGoodsNo.setText("网店SKU编码：" + orderGoodssBean.getOutStoreSku());
                                        // The count gets an x prefix, e.g. 3 becomes x3.
                                        tvGoodsNum.setText("x" + orderGoodssBean.getGoodsNum());
                                        tvGoodsPrice.setText(orderGoodssBean.getShowGoodsPrice().toString());

                                        llGoods.addView(view);
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // Errors get no handling here; the method only returns false.
                        return false;
                    }
                });
        // The loading indicator is turned off and the loading context set before start, so both
        // are in place when the request begins.
        dataMiner.setShowLoading(false);
        dataMiner.setLoadingContext(this);
        dataMiner.start();
    }
}

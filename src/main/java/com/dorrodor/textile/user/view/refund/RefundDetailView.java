/*
 * Shows the detail screen for one refund. createDataMiner asks RefundMiners for the refund whose
 * id was stored by startLoad(String), and the PTRDataView base hands the loaded Refund to
 * bindView. bindView fills the summary and labelled text lines and rebuilds the goods rows through
 * initGoodsList, which calls initState for each row's state chips. It then shows or hides the
 * picture block and starts the nested RefundLogDataView for the same refund number. The log dialog
 * is built once, on first use, and reused after that.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.Function;
import com.dorrodor.textile.user.model.refund.Refund;
import com.dorrodor.textile.user.model.refund.RefundGoods;
import com.dorrodor.textile.user.service.RefundMiners;
import com.dorrodor.textile.user.view.order.OrderGoodsStateView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class RefundDetailView extends PTRDataView<Refund> {

    /**
     * Refund id sent with the detail request. Only startLoad(String) sets it, and createDataMiner
     * reads it.
     */
    private String refundId;

    /**
     * Created on the first showLogDialog call and kept, so later calls only show it again.
     */
    private RefundLogDialog logDialog;

    public RefundDetailView(Context context) {
        this(context, null);
    }

    public RefundDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // The request is built from whatever refundId holds at this moment, so it must be set
        // before the load starts.
        return ZData.create(RefundMiners.class).getRefundDetail(refundId,observer);
    }

    @Override
    protected View createView(Context context) {
        // With a null root the layout's own root view is returned, not attached to any parent.
        return inflate(context, R.layout.view_refund_detail,null);
    }

    /**
     * Widgets are looked up again on every bind and nothing is cached, so each refresh rewrites
     * every field from the new Refund.
     */
    @Override
    protected void bindView(View view, final Refund data) {
        ViewGroup refundPic = (ViewGroup) ViewUtil.findView(view,R.id.rl_refund_pic);
        TextView refund_amount = (TextView) ViewUtil.findView(view,R.id.tv_refund_amount );
        TextView refund_time = (TextView) ViewUtil.findView(view,R.id.tv_refund_time );
        TextView refund_state = (TextView) ViewUtil.findView(view,R.id.tv_refund_state );
        LinearLayout lv_goods = (LinearLayout) ViewUtil.findView(view,R.id.lv_goods );

        TextView refund_name = (TextView) ViewUtil.findView(view,R.id.tv_refund_name );
        TextView refund_num = (TextView) ViewUtil.findView(view,R.id.tv_refund_num );
        TextView order_odd = (TextView) ViewUtil.findView(view,R.id.tv_order_odd );
        TextView refund_time1 = (TextView) ViewUtil.findView(view,R.id.tv_refund_time1 );
        TextView refund_cause = (TextView) ViewUtil.findView(view,R.id.tv_refund_cause );
        TextView refund_describe = (TextView) ViewUtil.findView(view,R.id.tv_refund_describe );
        RefundLogDataView logs = (RefundLogDataView) ViewUtil.findView(view,R.id.dv_logs );

        // If the amount message is null or "", the amount line is hidden. Otherwise it is shown
        // again with the new text.
        if (data.getRefund_amount_message() != null && !data.getRefund_amount_message().equals("")) {
            refund_amount.setVisibility(View.VISIBLE);
            refund_amount.setText(StringUtil.fromHtml(data.getRefund_amount_message()));
        } else {
            refund_amount.setVisibility(View.GONE);
        }
        // The same add time fills both refund_time here and the labelled refund_time1 line further
        // down.
        refund_time.setText(data.getAdd_time());
        refund_state.setText(data.getState_text());

        // initGoodsList clears the old rows before adding new ones, so a refresh replaces the
        // goods instead of appending to them.
        initGoodsList(lv_goods,data);
        // These labelled lines join a fixed label with the raw field, so a null field shows as the
        // text "null". The cause and description lines below fall back to an empty string instead.
        refund_name.setText("退 货 人 ：" +data.getReciver_name() + " " +data.getReciver_phone());
        refund_num.setText("退货单号：" +data.getRefund_sn());
        order_odd.setText("订单编号：" +data.getOrder_sn());
        refund_time1.setText("申请时间：" +data.getAdd_time());
        // When StringUtil.isBlank accepts the value, only the label is shown, with nothing after it.
        refund_cause.setText("退货原因："+ (StringUtil.isBlank(data.getReason_info()) ? "" : data.getReason_info()));
        refund_describe.setText("退货描述："+ (StringUtil.isBlank(data.getBuyer_message()) ? "" : data.getBuyer_message()));
        // The picture block is shown only when StringUtil.isNotEmpty accepts the pic info. Otherwise the
        // whole rl_refund_pic group is hidden.
        if(StringUtil.isNotEmpty(data.getPic_info())) {
            refundPic.setVisibility(View.VISIBLE);
            // The image view is looked up inside refundPic, and only on this branch, because it is
            // needed only when a picture exists.
            ZImageView iv_refund_pic = (ZImageView) ViewUtil.findView(refundPic,R.id.iv_refund_pic);
            // The tap opens PreviewImageActivity with the same pic info string that is loaded into
            // the thumbnail.
            iv_refund_pic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(PreviewImageActivity.getIntent(getContext(), data.getPic_info()));
                }
            });
            iv_refund_pic.load(data.getPic_info());
        }else{
            refundPic.setVisibility(View.GONE);
        }



        // The refund number is set before startLoad so that the log load which follows uses this
        // refund.
        logs.setRefund_sn(data.getRefund_sn());
        logs.startLoad();


    }

    /**
     * Rebuilds the goods block from scratch and removes all children on both branches. When
     * ListUtil.isEmpty accepts the list, the container is hidden. Otherwise one
     * item_refund_list_goods row is inflated for each goods entry.
     */
    private void initGoodsList(LinearLayout goodsLayout, final Refund order) {
        if (ListUtil.isEmpty(order.getGoods_list())) {
            goodsLayout.removeAllViews();
            goodsLayout.setVisibility(GONE);
        } else {

            goodsLayout.removeAllViews();
            goodsLayout.setVisibility(VISIBLE);
            // size also drives the divider rule. With 3 goods, rows 0 and 1 show a divider and row
            // 2 (size - 1) hides it.
            int size = ListUtil.size(order.getGoods_list());
            for (int i=0;i<size;i++) {

                RefundGoods goods = order.getGoods_list().get(i);
                View view = View.inflate(getContext(), R.layout.item_refund_list_goods, null);
                ZImageView image = (ZImageView) ViewUtil.findView(view, R.id.iv_goods);
                TextView title = (TextView) ViewUtil.findView(view, R.id.tv_name);
                TextView num = (TextView) ViewUtil.findView(view, R.id.tv_num);
                TextView price = (TextView) ViewUtil.findView(view, R.id.tv_price);
                FlowLayout fl_state = (FlowLayout) ViewUtil.findView(view, R.id.fl_state);
                View vv = ViewUtil.findView(view, R.id.v_divider);

                image.load(goods.getGoods_image());
                title.setText(goods.getGoods_name());
                // The quantity gets an x prefix, so 2 shows as x2.
                num.setText("x" + goods.getGoods_num());
                price.setText(goods.getGoods_price());
                vv.setVisibility(i == size - 1 ? GONE : VISIBLE);
                initState(getContext(),fl_state, goods.getFunc_states());

                goodsLayout.addView(view);

                // The listener is set on the whole goodsLayout, not on the row, so a tap anywhere
                // in the goods block opens the order detail page for this refund's order number.
                goodsLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.openPage(getContext(), "OrderDetailActivity?params_ordersn=" + order.getOrder_sn());
                    }
                });
            }

        }
    }


    /**
     * Fills a title and content pair found under view. When StringUtil.isNotEmpty rejects the
     * content, the placeholder "无" is shown instead.
     */
    private void initItemData(View view, String title, String content) {
        TextView tv_title = (TextView) ViewUtil.findView(view,R.id.tv_title);
        TextView tv_content = (TextView) ViewUtil.findView(view,R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(StringUtil.isNotEmpty(content) ? content : "无");
    }


    /**
     * Fills the state chips for one goods row. The old chips are cleared first so a reused row
     * does not keep stale ones. On the ListUtil.isEmpty branch the layout is hidden and nothing is
     * added.
     */
    private void initState(Context context,FlowLayout mLayout, ArrayList<Function> functions) {
        mLayout.removeAllViews();
        if (ListUtil.isEmpty(functions)) {
            mLayout.setVisibility(View.GONE);
            return;
        }
        // The 5 dp right margin for each chip is converted to pixels for the screen density.
        int space = DensityUtil.dip2px(context,5);
        for (Function function : functions) {
            OrderGoodsStateView view  = new OrderGoodsStateView(context);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            params.setMargins(0, 0, space, 0);
            view.setLayoutParams(params);
            view.setTextSize(12);
            view.setFunction(function);
            mLayout.addView(view);
        }
    }

    /**
     * Stores the id, then starts the inherited load, so createDataMiner builds the request for
     * this refund. Each call replaces the previous id.
     */
    public void startLoad(String refund_id){

        this.refundId = refund_id;
        startLoad();
    }

    /**
     * The dialog loads its data only when it is first created with id. Later calls reuse it and
     * ignore a different id, so they show the first refund's logs again.
     */
    private void showLogDialog(String id){
        if(logDialog==null){
            logDialog = RefundLogDialog.BuildDialog(getContext());
            logDialog.startLoad(id);
        }

        logDialog.show();
    }



}

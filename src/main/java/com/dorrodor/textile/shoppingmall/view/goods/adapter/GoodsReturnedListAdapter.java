/*
 * Renders each return record as a card with type and state labels, the goods image, a
 * store-prefixed title, a colored amount and quantity, the actual refund totals and a details
 * block. Two places react to taps. The progress button opens the return-progress screen for the
 * record's unique code, and the return order number inside the details text opens the refund
 * details screen. Everything is drawn from the DataBean passed to binding; the adapter keeps no
 * state of its own.
 */
package com.dorrodor.textile.shoppingmall.view.goods.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.ErpRefundDetailsActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsReturnedProgressActivity;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsReturnedListModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * function:退货列表
 */
public class GoodsReturnedListAdapter extends RecyclerViewBaseAdapter<GoodsReturnedListModel.DataBean, SimpleViewHolder> {

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_goods_returned_list, null);
        return new SimpleViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final GoodsReturnedListModel.DataBean data, int position) {
        TextView tvOtherInfo = ViewUtil.findView(holder.itemView, R.id.tv_other_info);
        TextView tvReturnedType = ViewUtil.findView(holder.itemView, R.id.tv_returned_type);
        TextView tvReturnedStatus = ViewUtil.findView(holder.itemView, R.id.tv_returned_status);
        ZImageView ivImage = ViewUtil.findView(holder.itemView, R.id.iv_goods_image);
        TextView tvTitle = ViewUtil.findView(holder.itemView, R.id.tv_title);
        TextView tvReturnedPrice = ViewUtil.findView(holder.itemView, R.id.tv_goods_return_price_and_num);
        TextView tvReturnedPriceTrue = ViewUtil.findView(holder.itemView, R.id.tv_goods_true_return_price);
        TextView tvOpenGoodsReturnedProgress = ViewUtil.findView(holder.itemView, R.id.tv_open_goods_returned_progress);

        // A fresh listener is set on every bind, replacing the one from the row's previous item,
        // so the captured data always matches the record currently shown.
        tvOpenGoodsReturnedProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(GoodsReturnedProgressActivity.getIntent(v.getContext(),data.getUniqueCode()));
            }
        });

        tvReturnedType.setText(data.getTypeCn());
        tvReturnedStatus.setText(data.getStateCn());
        ivImage.load(data.getGoodsImage());
        // For example, store "A" and goods "B" give "【A】B".
        tvTitle.setText("【"+ data.getStoreName() + "】" +data.getGoodsName());
        //价格颜色处理
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
        // The amount and a newline form the first line, tinted red; the quantity line follows in
        // gray. The quantity is the constant 1, so every row reads "x1".
        SpannableString amountText = new SpannableString("¥"+ data.getApplyRefundAmount() + "\n");
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
        amountText.setSpan(foregroundColorSpan1, 0, amountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceBuilder.append(amountText);

        SpannableString quantityText = new SpannableString("x" + 1);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#4A4A4A"));
        quantityText.setSpan(foregroundColorSpan2, 0, quantityText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceBuilder.append(quantityText);

        tvReturnedPrice.setText(priceBuilder);
        // The null check runs before parsing, and a value that is not a number makes parseFloat
        // throw NumberFormatException. "0" shows only the balance refund, while "12.5" also
        // appends the credit refund part.
        if(data.getCreditRefundAmount()!=null && Float.parseFloat(StringUtil.nullToEmpty(data.getCreditRefundAmount()))>0){
            tvReturnedPriceTrue.setText("实际退款金额：" + "¥" + data.getBalanceRefundAmount()+"   账期退款："+"¥"+data.getCreditRefundAmount());
        }else {
            tvReturnedPriceTrue.setText("实际退款金额：" + "¥" + data.getBalanceRefundAmount());
        }

        // LinkMovementMethod routes touches to the ClickableSpan below; without it, the order
        // number would not respond to taps.
        tvOtherInfo.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder("退货单号：");
        String refundApplyOrder = data.getRefundApplyOrder();
        // The clickable range covers only the order number and stops before the appended newline.
        SpannableString recognizeSpannable = new SpannableString(refundApplyOrder + "\n");
        recognizeSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Reads the order number from the captured record at tap time and opens its refund
                // details.
                widget.getContext().startActivity(ErpRefundDetailsActivity.getIntent(widget.getContext(), data.getRefundApplyOrder()));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 去掉下划线
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 0, refundApplyOrder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tints the same order-number range a fixed blue.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0091FF"));
        recognizeSpannable.setSpan(foregroundColorSpan, 0, refundApplyOrder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(recognizeSpannable);

        // Each extra info string becomes its own line after the order number; a null or empty list
        // adds nothing.
        if (data.getOtherInfos()!=null && data.getOtherInfos().size()>0) {
            for (int i = 0; i < data.getOtherInfos().size(); i++) {
                builder.append(data.getOtherInfos().get(i)+"\n");
            }
        }
        tvOtherInfo.setText(builder);
    }


}

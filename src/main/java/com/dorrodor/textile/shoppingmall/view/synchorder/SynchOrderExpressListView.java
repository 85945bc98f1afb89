/*
 * Shows a list of courier options for one order. The caller stores query parameters with setData;
 * the list framework then calls createDataMiner to fetch the courier list with those values, and
 * createAdapter to render each row. Each row shows a coloured one-character badge chosen by the
 * item's express flag, the courier name and its post money. Tapping the row's check view marks it
 * and reports the item through OnCallBack.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderExpressItemModel;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.ListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.text.TextDrawable;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.ColorUtil;

public class SynchOrderExpressListView extends ListDataView<SynchOrderExpressItemModel> {
    /**
     * May be null; a row tap then only marks the check view and reports nothing.
     */
    private OnCallBack onCallBack;
    /**
     * ecStoreId, channelId and storeId are boxed and may be null, while the primitive fields stay
     * zero until setData runs; createDataMiner copies all of them into the request map.
     */
    private Long ecStoreId;
    private Long channelId;
    private long cityId;
    private long districtId;
    private long expressKind;
    private String orderSn;
    private int platform;
    private int sendType;
    private double weight;
    private Long storeId;
    private int volume;
    /**
     * Built once in createAdapter and shared by every bound row, so binding depends on
     * createAdapter having run first, which holds because the adapter it returns is what binds
     * rows.
     */
    private TextDrawable.IBuilder builder;

    public SynchOrderExpressListView(Context context) {
        this(context, null);
    }

    public SynchOrderExpressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<SynchOrderExpressItemModel, ?> createAdapter() {
        // The drawable style is configured once per adapter (2-unit border, bold text) rather than
        // on every bind.
        TextDrawable.IConfigBuilder builder1 = TextDrawable.builder().beginConfig();
        builder1.withBorder(2);
        builder = builder1.bold().endConfig();
        return new RecyclerViewBaseAdapter<SynchOrderExpressItemModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.item_settlement_order_express, null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, SynchOrderExpressItemModel item, int position) {
                CheckedTextView ct_express = holder.itemView.findViewById(R.id.ct_express);
                ZImageView icon = holder.itemView.findViewById(R.id.iv_express_icon);
                TextView name = holder.itemView.findViewById(R.id.tv_express_name);
                TextView price = holder.itemView.findViewById(R.id.tv_express_price);
                TextView remark = holder.itemView.findViewById(R.id.tv_express_remark);
                // The remark view is hidden on every bind and is not filled by this adapter.
                remark.setVisibility(View.GONE);

                // Flags other than 1 to 4 leave text empty with the default colour, and the
                // visibility check below then hides the badge; for example, flag 2 gives the
                // character 仓 drawn on #B23CEE.
                String text = "";
                int colors = ColorUtil.parseColorOrDefault("#FF5555");
                if (item.getExpressFlag() == 1) {
                    text = "找";
                    colors = ColorUtil.parseColorOrDefault("#5AA9FF");
                } else if (item.getExpressFlag() == 2) {
                    text = "仓";
                    colors = ColorUtil.parseColorOrDefault("#B23CEE");
                } else if (item.getExpressFlag() == 3) {
                    text = "用";
                    colors = ColorUtil.parseColorOrDefault("#FFAC54");
                } else if (item.getExpressFlag() == 4) {
                    text = "厂";
                    colors = ColorUtil.parseColorOrDefault("#FF5555");
                }
                // Rows are recycled, so visibility has to be set in both directions on each bind.
                icon.setVisibility(StringUtil.isNotBlank(text) ? View.VISIBLE : View.GONE);
                icon.setImageDrawable(builder.build(text, colors));

                name.setText(item.getExpressName());
                // Price is a yuan sign followed by the post money's toString output, with no
                // further formatting.
                price.setText("¥" + item.getPostMoney().toString());
                // A new listener is attached on each bind so that it captures this row's current
                // item, which is what the callback receives.
                ct_express.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ct_express.setChecked(true);
                        if (onCallBack != null) {
                            onCallBack.onSure(item);
                        }
                    }
                });
            }
        };


    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // The map is rebuilt from the fields each time this runs, so the parameters must be stored
        // with setData before the load that calls this. Primitive fields are autoboxed, and null
        // Long fields are put in as null.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("ecStoreId", ecStoreId);
        arrayMap.put("channelId", channelId);
        arrayMap.put("cityId", cityId);
        arrayMap.put("districtId", districtId);
        arrayMap.put("expressKind", expressKind);
        arrayMap.put("orderSn", orderSn);
        arrayMap.put("platform", platform);
        arrayMap.put("sendType", sendType);
        arrayMap.put("weight", weight);
        arrayMap.put("storeId", storeId);
        arrayMap.put("volume", volume);
        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).getCourierList(arrayMap, dataMinerObserver);
        // Turns off the loading indicator for this request.
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    /**
     * Only stores the parameters and starts no load, so new values reach the server only when
     * createDataMiner next runs.
     */
    public void setData(Long ecStoreId, Long channelId, long cityId, long districtId, long expressKind, String orderSn, int platform,
                        int sendType, double weight, Long storeId, int volume) {
        this.ecStoreId = ecStoreId;
        this.channelId = channelId;
        this.cityId = cityId;
        this.districtId = districtId;
        this.expressKind = expressKind;
        this.orderSn = orderSn;
        this.platform = platform;
        this.sendType = sendType;
        this.weight = weight;
        this.storeId = storeId;
        this.volume = volume;
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * Implemented by the host to receive the courier chosen by a tap. It is invoked from the row's
     * click listener on the UI thread.
     */
    public interface OnCallBack {
        void onSure(SynchOrderExpressItemModel synchOrderExpressItemModel);

    }

}

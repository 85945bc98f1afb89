/*
 * Shows a pageable list of packaging and gift goods, loaded ten at a time through
 * SynchOrderMiners.getPackagingGifts, where the user ticks items and sets a quantity per row. Each
 * row's ticked state and quantity are written back into that row's own map under "isCheck" and
 * "goodsNum". getSelectGoods later reads those same keys to pick the chosen rows. The page counter
 * current is shared by the refresh and load-more requests, and setData must supply the type before
 * the first request, since both requests send it.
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
import com.dorrodor.textile.shoppingmall.model.synchorder.PackagingGiftsModel;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.dorrodor.textile.shoppingmall.view.cart.AmountDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView3;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Map;

/**
 * Row data stays as raw maps, so every read casts: goodsNum and goodsStorage must hold Integer,
 * goodsPrice BigDecimal, isCheck Boolean and goodsImage String, or binding throws
 * ClassCastException.
 */
public class GiftAndPacketListView extends PTRListDataView<Map<String, Object>> {
    /**
     * Page number sent as "current": refresh resets it to 1 and each load-more raises it before
     * building its request.
     */
    private int current = 1;
    /**
     * Sent with every page request; stays 0 unless setData is called first.
     */
    private int type;

    public GiftAndPacketListView(Context context) {
        this(context,null);
    }

    public GiftAndPacketListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pull-to-refresh is turned off while load-more stays on, so further pages come only from
        // load-more after the first load.
        asList();
        setCanLoadMore(true);
        setCanRefresh(false);
    }

    @Override
    protected ArrayList<Map<String, Object>> getDataFromMiner(DataMiner miner) {
        // The miner result must be a PackagingGiftsEntity; its records list becomes this page's
        // rows.
        PackagingGiftsModel responseData = ((SynchOrderMiners.PackagingGiftsEntity) miner.getData()).getResponseData();
        return responseData.getRecords();
    }

    @Override
    protected RecyclerViewBaseAdapter<Map<String, Object>, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Map<String, Object>, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
                View view = View.inflate(viewGroup.getContext(), R.layout.item_gift_and_packet_content_dialog, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(final SimpleViewHolder simpleViewHolder, final Map<String, Object> contentBean, int i) {
                final CheckedTextView ct_goods = (CheckedTextView) simpleViewHolder.itemView.findViewById(R.id.ct_goods);
                // A missing "isCheck" key shows as unchecked, so rows are unticked until the user
                // taps them.
                ct_goods.setChecked(contentBean.get("isCheck") != null ? (boolean)contentBean.get("isCheck"):false);
                ct_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean check = !ct_goods.isChecked();
                        ct_goods.setChecked(check);
                        // Storing the flag in the row map keeps it across view recycling, and
                        // getSelectGoods reads it from there.
                        contentBean.put("isCheck", check);
                    }
                });
                final ZImageView iv_goods_image = (ZImageView) simpleViewHolder.itemView.findViewById(R.id.iv_goods_image);
                final TextView tv_goods_name = (TextView) simpleViewHolder.itemView.findViewById(R.id.tv_goods_name);
                final TextView tv_price = (TextView) simpleViewHolder.itemView.findViewById(R.id.tv_price);
                final CountView3 countView3 = (CountView3) simpleViewHolder.itemView.findViewById(R.id.count_view);

                // A missing goodsNum shows 0, and the max is set only when goodsStorage is
                // present.
                if (contentBean.get("goodsNum") != null){
                    countView3.setCount( (Integer) contentBean.get("goodsNum"));
                } else {
                    countView3.setCount(0);
                }
                if (contentBean.get("goodsStorage") != null){
                    countView3.setMax( (Integer) contentBean.get("goodsStorage"));
                }

                countView3.setOnCountChangedListener(new CountView.OnCountChangedListener() {
                    @Override
                    public void onCountChanged(int count) {
                        countView3.setCount(count);
                        // Writing the count back to the map is what getSelectGoods later checks
                        // against zero.
                        contentBean.put("goodsNum", count);
                    }
                });

                // Tapping the number opens an AmountDialog for typed entry, filled with the
                // current goodsNum when there is one.
                countView3.findViewById(R.id.tv_count).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final AmountDialog amountDialog = new AmountDialog(GiftAndPacketListView.this.getContext());
                        amountDialog.setOnAmountChangeListener(new AmountDialog.OnAmountDialogListener() {
                            @Override
                            public void amountDialogListener(@AmountDialog.AmountDialogStatus int status, int amount) {
                                // Only status 0 applies the typed amount; the dialog is dismissed
                                // whatever the status.
                                if (status == 0) {
                                    countView3.setCount(amount);
                                    contentBean.put("goodsNum", amount);
                                }
                                amountDialog.dismiss();
                            }
                        });
                        if (contentBean.get("goodsNum") != null){
                            amountDialog.setAmount((Integer) contentBean.get("goodsNum"));
                        }
                        amountDialog.show();
                    }
                });

                if (contentBean.get("goodsName") != null){
                    tv_goods_name.setText((String)contentBean.get("goodsName"));
                }

                String goods_image = "";
                if (contentBean.get("goodsImage") != null){
                    goods_image = (String)contentBean.get("goodsImage");
                    // Names without "http" are treated as relative and prefixed with the store
                    // goods base path plus storeId. For example, a.jpg with storeId 7 becomes that
                    // base path followed by 7/a.jpg.
                    if(!goods_image.contains("http")){
                        goods_image = "http://img.example/store/goods/" + (Integer) contentBean.get("storeId") + "/" + goods_image;
                    }
                    iv_goods_image.load(goods_image);
                }

                // Captured for the click handler; it is still empty when the row had no
                // goodsImage, and the isNotEmpty check then blocks the preview.
                final String finalImgUrl = goods_image;
                iv_goods_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (contentBean != null) {
                            String title = (String) contentBean.get("goodsName");
                            if (StringUtil.isNotEmpty(finalImgUrl)) {
                                ArrayList<String> photos = new ArrayList<>();
                                photos.add(finalImgUrl);
                                ArrayList<String> titles = new ArrayList<>();
                                if (StringUtil.isNotEmpty(title)) {
                                    titles.add(title);
                                }
                                // Opens the preview on a single photo at index 0, with the goods
                                // name as its only title when that name is non-empty.
                                GiftAndPacketListView.this.getContext().startActivity(PreviewImageActivity.getIntent(GiftAndPacketListView.this.getContext(), photos, titles, 0));
                            }
                        }
                    }
                });
                if (contentBean.get("goodsPrice") != null){
                    BigDecimal goodsPrice = (BigDecimal)contentBean.get("goodsPrice");
                    // RoundingMode.UP turns any extra digits into the next cent, so 12.341 shows
                    // as 12.35 and 12.30 stays 12.30.
                    String s = goodsPrice.setScale(2, RoundingMode.UP).toString();//保留2精度并向上取值
                    tv_price.setText(s);
                }

            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Raising the page before the request means the first load-more after a refresh asks for
        // page 2.
        current++;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("current", current);
        params.put("size", 10);
        params.put("type", type);
        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).getPackagingGifts(params, observer);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        current = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("current", current);
        params.put("size", 10);
        params.put("type", type);
        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).getPackagingGifts(params, observer);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    /**
     * Returns the row maps themselves, not copies. A row counts only if it is ticked and has a
     * quantity above zero. Rows with no isCheck or goodsNum key are skipped, so a ticked row with
     * quantity 0 is left out.
     */
    public ArrayList<Map<String, Object>> getSelectGoods() {
        ArrayList<Map<String, Object>> selectList = new ArrayList<>();
        for (Map<String, Object> bean : data) {
            if (bean == null || bean.get("isCheck") == null || bean.get("goodsNum") == null){
                continue;
            }
            boolean b = (boolean)bean.get("isCheck");
            int num = (int)bean.get("goodsNum");
            if (b && num > 0) {
                selectList.add(bean);
            }
        }
        return selectList;
    }

    /**
     * Only stores the request type. It loads nothing, so call it before the list refreshes.
     */
    public void setData(int type) {
        this.type = type;
    }
}

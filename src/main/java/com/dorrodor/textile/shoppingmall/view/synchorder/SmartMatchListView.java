/*
 * Lists goods that an image search (ordinarySearch with the stored url) found similar to an order
 * item, and lets the user match that item to one of them. The list is filled only by refresh;
 * there is no paging. setData must be called first, because the refresh reads url and the match
 * request reads the item id and platType. After the user confirms a match, the request is sent
 * and, on success, CallBack.onMatchSuccess runs on the UI thread.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.OrdinarySearchModel;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.LoadingView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SmartMatchListView extends PTRListDataView<OrdinarySearchModel.OrdinarySearchMatchingGoods> {
    private CallBack mCallBack;
    /**
     * Search image URL used by the refresh request; the local url inside onBindDataViewHolder
     * shadows it and leaves it untouched.
     */
    private String url;
    /**
     * Id of the order item being matched, sent as "id" or as the first argument of smartMatch.
     */
    private long id_2;
    /**
     * 1 selects the smartMatchSys request with an erp_token; any other value uses smartMatch.
     */
    private int platType;

    public SmartMatchListView(Context context) {
        this(context, null);
    }

    public SmartMatchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList();
        // Load-more is off, and createLoadMoreDataMiner returns null to match.
        setCanLoadMore(false);
    }

    @Override
    protected ArrayList<OrdinarySearchModel.OrdinarySearchMatchingGoods> getDataFromMiner(DataMiner miner) {
        OrdinarySearchModel responseData = ((SynchOrderMiners.OrdinarySearchEntity) miner.getData()).getResponseData();
        return responseData.getOrdinarySearchMatchingGoodsVOS();
    }

    @Override
    protected RecyclerViewBaseAdapter<OrdinarySearchModel.OrdinarySearchMatchingGoods, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<OrdinarySearchModel.OrdinarySearchMatchingGoods, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
                View view = View.inflate(viewGroup.getContext(), R.layout.item_goods_smart_match, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(final SimpleViewHolder simpleViewHolder, final OrdinarySearchModel.OrdinarySearchMatchingGoods model, int i) {
                final ZImageView iv_goods_image = (ZImageView) simpleViewHolder.itemView.findViewById(R.id.iv_goods_image);
                final TextView tv_goods_name = (TextView) simpleViewHolder.itemView.findViewById(R.id.tv_goods_name);
                final TextView tv_goods_size = (TextView) simpleViewHolder.itemView.findViewById(R.id.tv_goods_size);
                final TextView tv_goods_color = (TextView) simpleViewHolder.itemView.findViewById(R.id.tv_goods_color);
                final TextView tv_goods_num = (TextView) simpleViewHolder.itemView.findViewById(R.id.tv_goods_num);
                final TextView tv_goods_price = (TextView) simpleViewHolder.itemView.findViewById(R.id.tv_goods_price);
                final TextView tv_match = (TextView) simpleViewHolder.itemView.findViewById(R.id.tv_match);

                // Stays empty when there is no non-blank goodsImage, yet load is still called with
                // it. Relative names get the store goods base path and storeId, as in the
                // packaging list.
                String url = "";
                if (StringUtil.isNotBlank(model.getGoodsImage())){
                    url = model.getGoodsImage();
                    if (!url.contains("http")) {
                        url = "http://img.example/store/goods/" + model.getStoreId() + "/" + url;
                    }
                }
                iv_goods_image.load(url);
                tv_goods_name.setText("【" + model.getStoreName() + "】" + model.getGoodsName());
                tv_goods_size.setText("尺码：" + model.getGoodsSize());
                tv_goods_color.setText("颜色：" + model.getGoodsColor());
                tv_goods_num.setText("数量：" + model.getGoodsStorage());

                String content = "价格：¥" + model.getGoodsPrice();
                // The grey span runs from 0 to 3, the length of the three-character label, leaving
                // the ¥ and the amount in the default colour.
                CharSequence charSequence = CharSequenceUtil.colorSpan(content, ColorUtil.parseColorOrDefault("#999999"), 0, 3);
                tv_goods_price.setText(charSequence);
                tv_match.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZTipDialog cancelDialog = ZTipDialog.create(SmartMatchListView.this.getContext());
                        cancelDialog.setContent("确定要匹配当前商品吗？");
                        cancelDialog.setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Platform type 1 sends a datas list holding one map (id,
                                // matchType 1 and the chosen goodsId as zjfGoodsMatchId) plus the
                                // saved erp_token. Other types call smartMatch with the same three
                                // values as arguments.
                                if (platType == 1){
                                    ArrayMap<String, Object> params = new ArrayMap<>();
                                    ArrayList<Map<String, Object>> maps = new ArrayList<>();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", id_2);
                                    map.put("matchType", 1);
                                    map.put("zjfGoodsMatchId", model.getGoodsId());
                                    maps.add(map);
                                    params.put("datas", maps);
                                    params.put("erp_token", SettingManager.getString("erp_token"));
                                    DataMiner dataMiner = ZData.create(SynchOrderMiners.class).smartMatchSys(params, new DataMiner.DataMinerObserver() {
                                        @Override
                                        public void onDataSuccess(DataMiner dataMiner) {
                                            // The observer may run off the main thread, so the
                                            // callback is posted to the UI thread.
                                            TaskUtil.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (mCallBack != null){
                                                        mCallBack.onMatchSuccess();
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                            // Returns false, and no error handling is done in this
                                            // view.
                                            return false;
                                        }
                                    });
                                    dataMiner.setShowLoading(false);
                                    dataMiner.start();
                                }else {
                                    DataMiner dataMiner = ZData.create(SynchOrderMiners.class).smartMatch(id_2, 1, model.getGoodsId(), new DataMiner.DataMinerObserver() {
                                        @Override
                                        public void onDataSuccess(DataMiner dataMiner) {
                                            TaskUtil.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (mCallBack != null){
                                                        mCallBack.onMatchSuccess();
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                            return false;
                                        }
                                    });
                                    dataMiner.setShowLoading(false);
                                    dataMiner.start();
                                }
                            }
                        });
                        cancelDialog.show();
                    }
                });
            }
        };
    }

    @Override
    protected LoadingView createLoadingView(Context context) {
        // Replaces the default loading view with one whose empty state says no goods with similar
        // images were found.
        return new SmartMatchLoadingView(context, "抱歉，未搜索出相似图片的商品", R.mipmap.icon_smart_match_empty, R.mipmap.icon_smart_match_empty);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Never called while load-more is disabled in the constructor.
        return null;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).ordinarySearch(url, observer);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Stores the values without loading anything, so call it before the list refreshes.
     */
    public void setData(int platType, String url,long id) {
        this.url = url;
        id_2 = id;
        this.platType = platType;
    }

    public interface CallBack{
        void onMatchSuccess();
    }
}

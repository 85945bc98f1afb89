/*
 * Lets the user pick spec combinations and quantities for one product, then passes the picks to a
 * callback as an add-to-cart or buy action. bind stores the GoodsDetail and, on a background
 * thread, reorders the spec_list keys to follow spec-group order. It then builds one select layout
 * per spec group on the UI thread, or a plain count view when the product has no spec groups.
 * Quantities collect in selectMap, which notifyBuyInfo totals, sure and getSelected read, and
 * getSelectedInfo summarises when the dialog is dismissed. Picking a value in the first group
 * looks up a goods id and rebinds the dialog from two chained requests.
 */
package com.dorrodor.textile.shoppingmall.view.cart;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.cart.ReqAddCart;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsColorModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetail;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpec;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSelected;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecsModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.GoodsSpecsSelectLayout2;
import com.dorrodor.textile.shoppingmall.view.goods.GoodsSpecsSelectLayout3;
import com.dorrodor.textile.shoppingmall.view.goods.IGoodsSpecs;
import com.dorrodor.textile.shoppingmall.view.goods.IGoodsState;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView2;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 购物车选择规格弹框
 */

public class GoodsDetailSpecDialog extends DialogView implements Bindable<GoodsDetail> {
    @BindView(R2.id.iv_goods_image)
    ZImageView ivGoodsImage;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.ll_specs)
    LinearLayout llSpecs;
    @BindView(R2.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R2.id.countView)
    CountView2 countView;
    @BindView(R2.id.tv_add)
    TextView tvAdd;
    @BindView(R2.id.tv_buy)
    TextView tvBuy;
    @BindView(R2.id.tv_buy_info)
    TextView tvBuyInfo;
    /**
     * The bound product; most methods dereference it without a null check, so they expect bind to
     * have run first.
     */
    private GoodsDetail data;
    /**
     * One entry per spec group, in the same order as the spec list, because updateEnableStatus
     * reaches a group's layout by its group index.
     */
    private ArrayList<IGoodsSpecs> layouts;
    /**
     * Outer key is the first group's selected spec id taken from selectedSpecs[0] in
     * changeSelectCount, or "0" for a product without spec groups; inner key is a goods id. The
     * same map instance is handed to every layout through setSelectGoodsMap.
     */
    private ArrayMap<String, ArrayMap<String, ReqAddCart>> selectMap = new ArrayMap<>();
    /**
     * One slot per spec group holding that group's current choice; getGoodsState reads slot i as
     * the choice for group i.
     */
    private GoodsSpecSelected[] selectedSpecs;
    /**
     * Cleared after the first initSpecsData run in bind, so count callbacks fired while the
     * layouts are first built do not overwrite the selection.
     */
    private boolean isFirst = true;     // 第一次绑定规格

    private OnActionCallBack onActionCallBack;
    /**
     * Set to 1 by the add button and 2 by the buy button just before sure, which passes it to
     * onAction.
     */
    private int type = 0;

    public GoodsDetailSpecDialog(Context context) {
        this(context, R.style.DialogThemeDefalut, R.layout.view_dialog_goodsdetail_specs);

        // Views must be bound before anything below touches the @BindView fields; notifyBuyInfo
        // then shows a count of 0 and a total of 0.0 because selectMap is still empty.
        ButterKnife.bind(this, getView());
        setAnimation(com.jalrator.textile.common.R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);

        notifyBuyInfo();
    }

    /**
     * Reached only through the public constructor, which adds the view binding, animation and
     * bottom gravity.
     */
    private GoodsDetailSpecDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId, layoutId);
    }

    private GoodsDetailSpecDialog(Context context, int themeResId, View view) {
        super(context, themeResId, view);
    }

    /**
     * 通知当前选择的数量，总金额等信息
     */
    private void notifyBuyInfo() {
        // Walks every inner map of selectMap, so the totals cover all first-group values at once.
        int number = 0;
        float total = 0;

        // 计算总数和总价
        for (String key : selectMap.keySet()) {
            ArrayMap<String, ReqAddCart> map = selectMap.get(key);

            if (map == null) {
                continue;
            }

            for (String k : map.keySet()) {
                ReqAddCart req = map.get(k);
                number += req.getNum();
                // Going through String.valueOf keeps the decimal text, so a price of 19.9 times 3
                // is computed as exactly 59.7 before it is turned back into a float.
                float result = new BigDecimal(String.valueOf(req.getPrice()))
                        .multiply(new BigDecimal(String.valueOf(req.getNum())))
                        .floatValue();
                total = new BigDecimal(String.valueOf(total)).add(new BigDecimal(String.valueOf(result))).floatValue();
            }
        }

        String text = getView().getContext().getResources().getString(R.string.text_buy_total);
        // The resource string takes the count and then the total as its two arguments and is
        // rendered as HTML.
        tvBuyInfo.setText(Html.fromHtml(String.format(text, String.valueOf(number), String.valueOf(total))));
    }

    /**
     * 选择了某个规格，查找对应的商品
     *
     * @param sp 选中的规格值id
     * @return 对应的商品id
     */
    private String onSpecChangedGetGoods(String sp) {

        // A blank id gives null, which getGoodsInfo treats as nothing to load.
        if (StringUtil.isBlank(sp)) {
            return null;
        }

        GoodsSpecModel model = null;

        // The second spec group, present only when there are at least two groups.
        if (ListUtil.size(data.goods_specs) > 1) {
            model = data.goods_specs.get(1);
        }

        // 通过选择的规格id查找对应的商品
        if (model != null && ListUtil.isNotEmpty(model.getSpec_values())) {
            for (GoodsSpec g : model.getSpec_values()) {
                if (g == null || !StringUtil.isNotBlank(g.spec_valueid)) {
                    continue;
                }

                StringBuffer sb = new StringBuffer();
                sb.append(sp).append("|").append(g.spec_valueid);

                String result = data.spec_list.get(sb.toString());
                if (result == null) {
                    continue;
                }

                String[] strs = result.split(":");
                if (strs.length > 4 && StringUtil.isEqual("1", strs[4])) {
                    return strs[0];
                }
            }

            // Same search with sp as the second part, e.g. "34|12".
            for (GoodsSpec g : model.getSpec_values()) {
                if (g == null || !StringUtil.isNotBlank(g.spec_valueid)) {
                    continue;
                }

                StringBuffer sb = new StringBuffer();
                sb.append(g.spec_valueid).append("|").append(sp);

                String result = data.spec_list.get(sb.toString());
                if (result == null) {
                    continue;
                }

                String[] strs = result.split(":");
                if (strs.length > 4 && StringUtil.isEqual("1", strs[4])) {
                    return strs[0];
                }
            }
        } else {
            // With a single group, the key is the value id itself.
            String result = data.spec_list.get(sp);
            if (result == null) {
                return null;
            }

            String[] strs = result.split(":");
            if (strs.length > 4 && StringUtil.isEqual("1", strs[4])) {
                return strs[0];
            }
        }

        return null;
    }

    /**
     * 绑定规格数据
     *
     * @param specs
     */
    private void initSpecsData(final ArrayList<GoodsSpecModel> specs) {
        final Context context = getView().getContext();
        // Layouts and views are reset so that a rebind after getGoodsInfo replaces the groups
        // instead of stacking new ones under the old ones.
        layouts = new ArrayList<>();
        llSpecs.removeAllViews();

        if (ListUtil.isNotEmpty(specs)) {
            // The spec path hides the plain count row; quantities come from the last group's
            // layout instead.
            rlNumber.setVisibility(View.GONE);
            llSpecs.setVisibility(View.VISIBLE);

            // 默选选择
            selectedSpecs = new GoodsSpecSelected[specs.size()];

            // 数据绑定
            int count = ListUtil.size(specs);
            for (int i = 0; i < count; i++) {
                final GoodsSpecModel spec = specs.get(i);
                spec.setIndex(i);

                // Seeds every slot from the group's id and title, so each index is non-null before
                // the layouts report their defaults.
                selectedSpecs[i] = new GoodsSpecSelected(spec.getSpec_id(), i, spec.getSpec_title(), "", "");

                // 前面的分类使用第2种Layout
                if (i != count - 1) {
                    GoodsSpecsSelectLayout2 l = new GoodsSpecsSelectLayout2(context);
                    l.setSelectGoodsMap(selectMap);
                    l.setUncheckEnable(false);

                    l.bind(spec);
                    final int index = i;
                    l.setOnSpecChangedListener(new GoodsSpecsSelectLayout2.OnSpecChangedListener() {
                        @Override
                        public void onSpecChanged(GoodsSpecsSelectLayout2 layout, GoodsSpecSelected sp) {
                            // A choice in the first group switches to another product and reloads
                            // the whole dialog. Choices in later groups are recorded and the
                            // enabled state of the other values is recomputed.
                            if (index < 1) {
                                String id = onSpecChangedGetGoods(sp.specId);
                                getGoodsInfo(id);
                            } else {
                                selectedSpecs[sp.categoryIndex] = sp;
                                updateEnableStatus(specs, layouts, selectedSpecs);
                            }
                        }
                    });


                    // 获取当前选中的规格
                    GoodsSpecSelected selectSpec = l.getSelectSpec();
                    // A layout may already hold a default selection after bind; it is copied in so
                    // the first updateEnableStatus starts from it.
                    if (selectSpec != null) {
                        selectedSpecs[i] = selectSpec;
                    }

                    llSpecs.addView(l);
                    layouts.add(l);
                } else {
                    // 最后一个元素使用第3中Layout
                    GoodsSpecsSelectLayout3 l = new GoodsSpecsSelectLayout3(context);
                    l.setSelectGoodsMap(selectMap);
                    l.setUncheckEnable(false);

                    l.bind(data.spec_list, selectedSpecs, spec);
                    l.setOnSpecChangedListener(new GoodsSpecsSelectLayout3.OnSpecChangedListener() {
                        @Override
                        public void onCountChanged(GoodsSpecSelected sp, String[] info, int count) {
                            // When the last group is the only group, a count change also records
                            // its value as the selection, except while the layouts are first being
                            // built.
                            if (!isFirst && ListUtil.size(layouts) == 1) {
                                selectedSpecs[sp.categoryIndex] = sp;
                            }
                            // selectMap is updated before notifyBuyInfo so that the totals include
                            // this change.
                            changeSelectCount(info, count);
                            notifyBuyInfo();
                        }

                        @Override
                        public void onSpecChanged(GoodsSpecsSelectLayout3 layout, GoodsSpecSelected sp) {
                            // 选择规格发生变化刷新其他属性状态(是否可点击)
                            selectedSpecs[sp.categoryIndex] = sp;
                            updateEnableStatus(specs, layouts, selectedSpecs);
                        }
                    });

                    // 获取当前选中的规格
                    GoodsSpecSelected selectSpec = l.getSelectSpec();
                    if (selectSpec != null) {
                        selectedSpecs[i] = selectSpec;
                    }

                    llSpecs.addView(l);
                    layouts.add(l);
                }
            }

            // 数据初始化后进行一次状态刷新
            updateEnableStatus(specs, layouts, selectedSpecs);
            // With more than one group, layout 0 is a GoodsSpecsSelectLayout2; it is notified so
            // it can reflect the counts in the shared selectMap.
            if (ListUtil.size(layouts) > 1) {
                ((GoodsSpecsSelectLayout2) (layouts.get(0))).notifyCount();
            }
        } else {
            rlNumber.setVisibility(View.VISIBLE);

            // 获取最大库存
            int maxCount = NumberUtil.parseInt(data.goods_storage, 1);
            countView.setMax(maxCount);

            countView.setOnCountChangedListener(new CountView.OnCountChangedListener() {
                @Override
                public void onCountChanged(int count) {
                    // Without spec groups the map is rebuilt on every change as a single entry
                    // under "0", keyed by goods_id and priced with goods_price.
                    selectMap.clear();

                    ArrayMap<String, ReqAddCart> selectGoodsMap = new ArrayMap<>();
                    selectGoodsMap.put(data.goods_id, new ReqAddCart(data.goods_id, count, data.goods_price));
                    selectMap.put("0", selectGoodsMap);

                    notifyBuyInfo();
                }
            });
        }
    }

    /**
     * info is a split spec_list value: field 0 is the goods id and field 2 the price. A positive
     * count adds or replaces the entry. A count of 0 removes it and drops the outer key once its
     * map is empty, so an empty selectMap means nothing is selected. For example, a count of 2
     * then 0 for goods "88" under spec "5" leaves no "5" key behind.
     */
    private void changeSelectCount(String[] info, int count) {
        if (info == null) {
            return;
        }
        // The price is left empty when the value has fewer than three fields.
        String price = info.length > 2 ? info[2] : "";

        String spec = selectedSpecs[0].specId;
        ArrayMap<String, ReqAddCart> selectGoodsMap = selectMap.get(spec);

        if (selectGoodsMap != null) {
            if (!selectGoodsMap.containsKey(info[0])) {
                if (count > 0) {
                    selectGoodsMap.put(info[0], new ReqAddCart(info[0], count, price));
                }
            } else {
                if (count > 0) {
                    selectGoodsMap.put(info[0], new ReqAddCart(info[0], count, price));
                } else {
                    selectGoodsMap.remove(info[0]);

                    if (selectGoodsMap.size() == 0) {
                        selectMap.remove(spec);
                    }
                }
            }
        } else {
            if (count > 0) {
                selectGoodsMap = new ArrayMap<>();
                selectGoodsMap.put(info[0], new ReqAddCart(info[0], count, price));
                selectMap.put(spec, selectGoodsMap);
            }
        }

        if (ListUtil.size(layouts) > 1) {
            ((GoodsSpecsSelectLayout2) layouts.get(0)).notifyCount();
        }
    }

    /**
     * 获取所有字符的转意字符串
     *
     * @param str 字符
     * @return 转义后的字符串
     */
    private static String escapeExprSpecialWord(String str) {
        // The backslash comes first in the array so the backslashes added for later characters are
        // not escaped a second time. For example, "1+2" becomes "1\+2". Empty or null input is
        // returned as is.
        if (StringUtil.isNotEmpty(str)) {
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String key : fbsArr) {
                if (str.contains(key)) {
                    str = str.replace(key, "\\" + key);
                }
            }
        }
        return str;
    }

    /**
     * 获取商品的禁用情况
     *
     * @param specs    规格模型列表
     * @param itemSpec 当前规格的数据模型
     * @param spec     要判断的数据
     * @param selected 已选中的规格
     * @param state    禁用结果回调
     */
    private void getGoodsState(ArrayList<GoodsSpecModel> specs, GoodsSpecModel itemSpec, GoodsSpec spec, GoodsSpecSelected[] selected, IGoodsState state) {
        // Builds a regex to match spec_list keys. The group being tested uses the candidate value
        // and the other groups use their selected ids, with ".+" where nothing is chosen; the
        // parts are joined by an escaped "|". Testing "M" in group 1 with "5" chosen in group 0
        // gives the pattern 5\|M, which matches the key "5|M".
        StringBuilder sb = new StringBuilder();
        String str;

        int count = ListUtil.size(specs);
        for (int i = 0; i < count; i++) {
            if (sb.length() > 0) {
                sb.append("\\|");
            }

            // 当前规格使用要判断的规格值，其他规格使用已选中的值
            GoodsSpecModel s = specs.get(i);
            if (StringUtil.isEqual(s.getSpec_id(), itemSpec.getSpec_id())) {
                str = escapeExprSpecialWord(spec.getSpec_valueid());
                sb.append(str);
            } else {
                // Relies on selectedSpecs being in the same order as specs.
                GoodsSpecSelected ss = selected[i];
                if (ss == null || !StringUtil.isNotEmpty(ss.specId)) {
                    str = ".+";
                } else {
                    str = escapeExprSpecialWord(ss.specId);
                }

                sb.append(str);
            }
        }

        // seal becomes true if any matching entry has stock above 0 in field 1. del becomes true
        // if any matching entry's fifth field is not 1. Both go to the callback synchronously once
        // the loop ends.
        boolean seal = false;
        boolean del = false;

        String code = sb.toString();
        // Every candidate value costs a full scan of spec_list.
        for (String key : data.spec_list.keySet()) {
            String value = data.spec_list.get(key);
            if (value == null) {
                continue;
            }

            // 看看当前数据与规格是否匹配
            if (Pattern.matches(code, key)) {
                String[] strs = value.split(":");

                // 是否有库存
                if (strs.length >= 2) {
                    int stock = NumberUtil.parseInt(strs[1], 0);
                    if (stock > 0) {
                        seal = true;
                    }
                }

                // 是否是下架状态
                if (strs.length >= 5) {
                    int delFlag = NumberUtil.parseInt(strs[4], 0);
                    if (delFlag != 1) {
                        del = true;
                    }
                }
            }
        }

        state.onGoodsStateResult(seal, del);
    }

    /**
     * 查找包含指定规格值的组合中价格最低的商品
     *
     * @param sp 规格值id
     * @return 商品id
     */
    private String getMinPriceGoods(String sp) {
        // Matches keys that hold sp as their first, a middle or their last part. For example, sp
        // "7" matches "7|2", "1|7|2" and "1|7".
        String code = "(^" + sp + "\\|.+)|(.+\\|" + sp + "\\|.+)|(.+\\|" + sp + "$)";
        // -1 marks that no price has been seen yet; on a tie the first entry found is kept.
        float minPrice = -1.0f;
        String[] minStrs = null;

        for (String key : data.spec_list.keySet()) {
            String value = data.spec_list.get(key);
            if (value == null || !Pattern.matches(code, key)) {
                continue;
            }

            String[] strs = value.split(":");
            if (strs.length >= 2) {
                float price;
                // The price field may carry a yen sign, and only the text after it is parsed; for
                // example, "¥12.5" gives 12.5.
                if (strs[2].contains("¥")) {
                    price = NumberUtil.parseFloat(strs[2].split("¥")[1]);
                } else {
                    price = NumberUtil.parseFloat(strs[2]);
                }

                if (minPrice < 0.0f || price < minPrice) {
                    minStrs = strs;
                    minPrice = price;
                }
            }
        }

        if (minStrs != null) {
            return minStrs[0];
        }

        return null;
    }

    /**
     * Returns the names of the chosen first-group values and the total quantity. For example, two
     * entries under red and three under blue give ["red,blue", "5件"]. With nothing selected, the
     * previous goods_spec_sel is returned unchanged.
     */
    private String[] getSelectedInfo() {
        if (selectMap.size() == 0) {
            return data.goods_spec_sel;
        }

        String[] strs = new String[]{"", "0"};

        for (String s : selectMap.keySet()) {
            // 分类
            if (ListUtil.isNotEmpty(data.goods_specs)) {
                for (GoodsSpec spec : data.goods_specs.get(0).spec_values) {
                    if (StringUtil.isEqual(spec.spec_valueid, s)) {
                        strs[0] = strs[0] + (StringUtil.isBlank(strs[0]) ? spec.spec_value : "," + spec.spec_value);
                        break;
                    }
                }
            } else {
                // "无" is the label used when the product has no spec groups.
                strs[0] = "无";
            }

            // 数量
            ArrayMap<String, ReqAddCart> map = selectMap.get(s);
            // Each inner map's quantities add onto the running count kept as text in strs[1].
            for (String k : map.keySet()) {
                ReqAddCart info = map.get(k);
                strs[1] = String.valueOf((NumberUtil.toInt(strs[1]) + info.getNum()));
            }
        }

        strs[1] = strs[1] + "件";

        return strs;
    }

    @Override
    public DialogView show() {
        // The listener is attached on every show. On dismiss it writes the summary back into data
        // and reports it through onSpecChanged, but only if a callback has been set.
        DialogView dialog = super.show();

        // 设置消失回调
        dialog.getBv().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onActionCallBack != null) {
                    data.goods_spec_sel = getSelectedInfo();
                    onActionCallBack.onSpecChanged(data);
                }
            }
        });

        return dialog;
    }

    private void updateEnableStatus(ArrayList<GoodsSpecModel> specsData, ArrayList<IGoodsSpecs> layout, GoodsSpecSelected[] selectedSpec) {
        // The regex scans run off the UI thread and each result is posted back to the UI thread,
        // one post per spec value.
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                int count = ListUtil.size(specsData);
                // With more than one group the loop starts at 1, so values in the first group are
                // never enabled or disabled here.
                for (int i = count > 1 ? 1 : 0; i < count; i++) {
                    final GoodsSpecModel spec = specsData.get(i);
                    int c = ListUtil.size(spec.getSpec_values());

                    final int index = i;
                    for (int j = 0; j < c; j++) {
                        final GoodsSpec gs = spec.getSpec_values().get(j);
                        // 查看商品规格组合是否有结果
                        getGoodsState(specsData, spec, gs, selectedSpec, new IGoodsState() {
                            @Override
                            public void onGoodsStateResult(final boolean isSeal, final boolean isDel) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        IGoodsSpecs specs = layout.get(index);
                                        specs.enableSpec(gs, isSeal, isDel);
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Two requests run in a chain: goods detail first, then specs. The spec fields are merged into
     * the detail and the dialog is rebound on the UI thread only if both results are non-null.
     */
    private void getGoodsInfo(final String goodsId) {
        if (StringUtil.isEmpty(goodsId)) {
            return;
        }

        DataMiner miner = ZData.create(GoodsMiners.class).getGoodsSpec(goodsId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final GoodsDetail detail = ((GoodsMiners.GoodsDetailEntity) dataMiner.getData()).getResponseData();
                DataMiner m = ZData.create(GoodsMiners.class).getGoodsSpecsNew(goodsId, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final GoodsSpecsModel goodsSpecsModel = ((GoodsMiners.GoodsSpecsEntity) dataMiner.getData()).getResponseData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (goodsSpecsModel != null && detail != null) {
                                    detail.spec_info = goodsSpecsModel.spec_info;
                                    detail.goods_specs = goodsSpecsModel.goods_specs;
                                    detail.spec_list = goodsSpecsModel.spec_list;
                                    detail.goods_body_img = goodsSpecsModel.goods_body_img;
                                    bind(detail);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                });

                // The second request runs without the loading indicator.
                m.setShowLoading(false);
                m.start();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });

        miner.start(DataMiner.FetchType.FailThenStale);
    }

    /**
     * 获得控件中选中的规格
     *
     * @return 选中列表
     */
    public ArrayList<ReqAddCart> getSelected() {
        // Collects the same entries as sure but skips its checks. For a product without spec
        // groups it returns one entry with the count view's value, even if that value is 0.
        ArrayList<ReqAddCart> selected = new ArrayList<>();

        if (ListUtil.isNotEmpty(data.goods_specs)) {
            for (String key : selectMap.keySet()) {
                ArrayMap<String, ReqAddCart> map = selectMap.get(key);

                if (map == null) {
                    continue;
                }

                for (String k : map.keySet()) {
                    ReqAddCart req = map.get(k);
                    if (req.getNum() > 0) {
                        selected.add(req);
                    }
                }
            }

        } else {
            selected.add(new ReqAddCart(data.goods_id, countView.getCount()));
        }

        return selected;
    }

    /**
     * Collects the positive-quantity entries, or the count view's value for a product without spec
     * groups, and checks them. It then reports them with type through onAction and dismisses the
     * dialog, which in turn fires the onSpecChanged listener set in show.
     */
    private void sure() {
        if (data == null) {
            return;
        }

        // 选择的规格
        ArrayList<ReqAddCart> selected = new ArrayList<>();

        // 有属性分类
        if (ListUtil.isNotEmpty(data.goods_specs)) {
            for (String key : selectMap.keySet()) {
                ArrayMap<String, ReqAddCart> map = selectMap.get(key);

                if (map == null) {
                    continue;
                }

                for (String k : map.keySet()) {
                    ReqAddCart req = map.get(k);
                    if (req.getNum() > 0) {
                        selected.add(req);
                    }
                }
            }
        } else {
            // 数量不合法
            if (countView.getCount() > NumberUtil.parseInt(data.goods_storage, 0)) {
                ToastUtil.show(context, "当前商品库存不足无法购买");
                return;
            } else if (countView.getCount() < 1) {
                ToastUtil.show(context, "当前商品1件起购");
                return;
            }


            selected.add(new ReqAddCart(data.goods_id, countView.getCount()));
        }

        if (ListUtil.isEmpty(selected)) {
            ToastUtil.show(context, "请至少选择1件需要购买的商品");
            return;
        }

        if (onActionCallBack != null) {
            onActionCallBack.onAction(type, selected);
        }

        dismiss();
    }

    /**
     * 0 shows both buttons, 1 shows only the add button, and 2 shows only the buy button; any
     * other value leaves the buttons unchanged.
     */
    private void updateBottomCommand(int flag) {
        switch (flag) {
            case 0:
                if (tvAdd.getVisibility() == View.GONE) {
                    tvAdd.setVisibility(View.VISIBLE);
                }
                tvAdd.setText(context.getString(R.string.tip_add_shopping_cart));

                if (tvBuy.getVisibility() == View.GONE) {
                    tvBuy.setVisibility(View.VISIBLE);
                }
                tvBuy.setText(context.getString(R.string.tip__pay_order));
                break;
            case 1:
                if (tvAdd.getVisibility() == View.GONE) {
                    tvAdd.setVisibility(View.VISIBLE);
                }
                tvAdd.setText(context.getString(R.string.tip_sure_to_add_shopping_cart));

                if (tvBuy.getVisibility() == View.VISIBLE) {
                    tvBuy.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (tvAdd.getVisibility() == View.VISIBLE) {
                    tvAdd.setVisibility(View.GONE);
                }

                if (tvBuy.getVisibility() == View.GONE) {
                    tvBuy.setVisibility(View.VISIBLE);
                }
                tvBuy.setText(context.getString(R.string.tip_sure_to_pay_order));
                break;
        }
    }

    public void setOnActionCallBack(OnActionCallBack onActionCallBack) {
        this.onActionCallBack = onActionCallBack;
    }

    @OnClick({R2.id.tv_add, R2.id.tv_buy, R2.id.im_close, R2.id.iv_goods_image})
    public void onViewClicked(View view) {
        // The add and buy buttons set type and call sure only inside the login-check callback.
        int id = view.getId();
        if (id == R.id.tv_add) {
            LoginManager.checkLogin(getBv().getContext(), new Runnable() {
                @Override
                public void run() {
                    type = 1;
                    sure();
                }
            });
        } else if (id == R.id.tv_buy) {
            LoginManager.checkLogin(getBv().getContext(), new Runnable() {
                @Override
                public void run() {
                    type = 2;
                    sure();
                }
            });
        } else if (id == R.id.im_close) {
            dismiss();
        } else if (id == R.id.iv_goods_image) {
            // The "colors" JSON in spec_info is parsed into parallel image and name lists, and the
            // preview opens at the first image. The local list shadows the field, which is why the
            // field is read as this.data.
            if (data.spec_info != null && data.spec_info.containsKey("colors")) {
                ArrayList<String> images = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();

                ArrayList<GoodsColorModel> data = ZJson.parseArray(this.data.spec_info.get("colors"), GoodsColorModel.class);

                if (ListUtil.isNotEmpty(data)) {
                    for (GoodsColorModel m : data) {
                        images.add(m.getImage());
                        names.add(m.getName());
                    }
                    getBv().getContext().startActivity(PreviewImageActivity.getIntent(getBv().getContext(), images, names, 0));
                }
            }
        }
    }

    @Override
    public void bind(final GoodsDetail data) {
        // A null detail is ignored and the previous binding stays in place.
        if (data == null) {
            return;
        }

        this.data = data;
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> listMap = new HashMap<>();

                // With more than one group, each key's parts are reordered so part i belongs to
                // group i. For example, if "5" is in group 0 and "M" in group 1, the key "M|5"
                // becomes "5|M", and that is the order onSpecChangedGetGoods and getGoodsState
                // build.
                if (ListUtil.size(data.goods_specs) > 1) {
                    if (data.spec_list != null && data.spec_list.size() > 0) {
                        for (String sp : data.spec_list.keySet()) {
                            String m = data.spec_list.get(sp);
                            /*保证key正确*/
                            String[] ids = sp.split("\\|");
                            int specCount = ListUtil.size(data.goods_specs);
                            String[] validateIds = new String[specCount];

                            for (String key : ids) {
                                for (int i = 0; i < specCount; i++) {
                                    String id;

                                    for (GoodsSpec k : data.goods_specs.get(i).getSpec_values()) {
                                        id = k.getSpec_valueid();

                                        if (StringUtil.isEqual(id, key)) {
                                            validateIds[i] = key;
                                            break;
                                        }
                                    }
                                }
                            }

                            StringBuffer sb = new StringBuffer();
                            for (String v : validateIds) {
                                sb.append(StringUtil.isBlank(sb.toString()) ? "" : "|");
                                sb.append(v);
                            }
                            listMap.put(sb.toString(), m);
                        }

                        // spec_list is replaced only when the keys were rebuilt.
                        data.spec_list = listMap;
                    }
                }

                // The layouts are built only after the key rewrite, and isFirst is cleared after
                // that first build.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initSpecsData(data.goods_specs);
                        isFirst = false;
                    }
                });
            }
        });

        // Title and image are set at once, without waiting for the background work.
        initGoodsInfo(data);
    }

    private void initGoodsInfo(GoodsDetail data) {
        if (data == null) {
            return;
        }

        tvTitle.setText(data.goods_name);
        if (ListUtil.isNotEmpty(data.goods_image)) {
            // Only the first image is shown.
            ivGoodsImage.load(data.goods_image.get(0));
        }
    }

    /**
     * Sets which bottom buttons appear before showing; plain show leaves them as they are.
     */
    public DialogView show(int cmd) {
        updateBottomCommand(cmd);
        return show();
    }

    /**
     * onAction receives type 1 or 2 with the chosen entries; onSpecChanged receives the detail
     * with its updated goods_spec_sel when the dialog is dismissed.
     */
    public interface OnActionCallBack {
        void onAction(int cmd, ArrayList<ReqAddCart> info);

        void onSpecChanged(GoodsDetail detail);
    }
}

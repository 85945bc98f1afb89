/*
 * Renders the header of an order detail screen from one OrderDetail, filling views that the
 * inflated layout already holds. bindView stores the order and then runs the init methods roughly
 * in layout order: top buttons, info rows, store, goods rows, amount rows, total price, bottom
 * text and function buttons. Each rebuilt container is cleared first. Revealing the receive
 * address and changing the express number call OrderMiners. Their results either rewrite one text
 * view or ask the registered UpdateHeaderViewListener to refresh. The log, verification and
 * shipping dialogs are opened from here, and showPayDialog is a one-shot flag that the function
 * grid consumes.
 */
package com.dorrodor.textile.shoppingmall.view.order.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.OrderAddressEditActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.order.OrderDetail;
import com.dorrodor.textile.shoppingmall.model.order.OrderGoods;
import com.dorrodor.textile.shoppingmall.model.order.OrderReceiveAddressModel;
import com.dorrodor.textile.shoppingmall.model.order.OrderStore;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.dorrodor.textile.shoppingmall.view.URLConfig;
import com.dorrodor.textile.shoppingmall.view.order.OrderFunctionView;
import com.dorrodor.textile.user.event.OrderUpdateEvent;
import com.dorrodor.textile.user.model.Function;
import com.dorrodor.textile.user.model.FunctionParam;
import com.dorrodor.textile.user.view.order.OrderGoodsStateView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.servicer.ServiceUtil;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ColorPhraseUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailHeaderView extends RelativeLayout {
    /**
     * The order last passed to bindView, which may be null. copyShopingCode,
     * showShopingCodeListDialog and the log fallback of the top buttons read it, so they need an
     * earlier bindView with a non-null order.
     */
    private OrderDetail detail;
    /**
     * Created and started loading on first use only, then reused for later shows.
     */
    private OrderLogDialog logDialog;
    /**
     * Verification dialog, built once on first need and released in onDetachedFromWindow.
     */
    private ZSendCodeDialog sendCodeDialog;
    private UpdateHeaderViewListener updateHeaderViewListener;
    /**
     * When true, the next "orderpay" function view built by initFunction runs its action at once
     * and clears this flag.
     */
    private boolean showPayDialog;

    public OrderDetailHeaderView(Context context) {
        this(context, null);
    }

    public OrderDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the header layout into this view so that the ViewUtil.findView(this, ...)
        // lookups in bindView find its children.
        inflate(context, R.layout.header_order_detail_view, this);
        showPayDialog = false;
    }

    /**
     * Fills the top button grid, or hides it when the list is empty. Clicks branch on the button's
     * type first and then on its op.
     */
    private void initImageBtn(final SimpleGridView gridView, final ArrayList<OrderDetail.BtnModel> data, final OrderDetail orderDetail) {
        if (ListUtil.isNotEmpty(data)) {
            gridView.setVisibility(VISIBLE);
            gridView.setAdapter(new SimpleGridView.Adapter() {
                @Override
                public int getCount() {
                    return data.size();
                }

                @Override
                public int getMaxColumn() {
                    // Caps the column count at four: three buttons give three columns, while six
                    // give four columns and wrap onto a second row.
                    return Math.min(data.size(), 4);
                }

                @Override
                public View getView(Context context, int i) {
                    OrderDetail.BtnModel btnModel = data.get(i);

                    // Each position inflates a new item view, and no view is reused.
                    View convertView = View.inflate(context, R.layout.item_order_btn_grid, null);

                    // These ids come from the user module's R class, unlike the other lookups in
                    // this file.
                    ZImageView image = ViewUtil.findView(convertView, com.dorrodor.textile.user.R.id.image);
                    TextView title = ViewUtil.findView(convertView, com.dorrodor.textile.user.R.id.title);

                    image.load(btnModel.getIcon());
                    title.setText(btnModel.getTitle());

                    return convertView;
                }
            });

            gridView.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    OrderDetail.BtnModel btnModel = data.get(position);

                    // A "KEFU" button opens a chat. It builds one card map per ordered goods, and
                    // each card repeats the order-level amount, time, number and state, plus an
                    // order URL from URLConfig.
                    if (StringUtil.isEqual("KEFU", btnModel.getType())) {
                        ArrayList<Map<String, String>> orderGoodsCard = new ArrayList<>();
                        for (int i = 0, count = ListUtil.size(orderDetail.getExtend_order_goods()); i < count; i++) {
                            Map<String, String> cardMap = new HashMap<>();
                            cardMap.put("goods_name", orderDetail.getExtend_order_goods().get(i).getGoods_name());
                            cardMap.put("goods_image_url", orderDetail.getExtend_order_goods().get(i).getGoods_image_url());
                            cardMap.put("goods_num", String.valueOf(orderDetail.getExtend_order_goods().get(i).getGoods_num()));
                            cardMap.put("order_amount", orderDetail.getOrder_amount());
                            cardMap.put("add_time", orderDetail.getAdd_time());
                            cardMap.put("order_sn", orderDetail.getOrder_sn());
                            cardMap.put("order_state_type", String.valueOf(orderDetail.getOrder_state_type()));
                            cardMap.put("url", URLConfig.getOrderListUrl(orderDetail.getOrder_sn()));
                            orderGoodsCard.add(cardMap);
                        }
                        // The keys are the literal labels sent to the chat service with the order
                        // number, amount and add time.
                        Map<String, String> params = new HashMap<>();
                        params.put("订单单号", orderDetail.getOrder_sn());
                        params.put("订单金额", orderDetail.getOrder_amount());
                        params.put("下单时间", orderDetail.getAdd_time());

                        // The goods cards are registered before the chat opens, using the same
                        // context.
                        ServiceUtil.registerOrderCardPlugin(getContext(), orderGoodsCard);
                        ServiceUtil.openChatWithParams(getContext(), params);
                    } else {
                        // Any other button with op "HREF" routes to its value. Every other op
                        // opens the log dialog, keyed by the order number in the detail field
                        // rather than in the orderDetail argument.
                        if (StringUtil.isEqual(btnModel.getOp(), "HREF")) {
                            Router.open(getContext(), btnModel.getValue());
                        } else {
                            showLogDialog(detail.getOrder_sn());
                        }
                    }
                }
            });
        } else {
            gridView.setVisibility(GONE);
        }

    }

    /**
     * Rebuilds the state chips of one goods row. Clearing first stops repeated binds from stacking
     * chips. An empty list hides the layout, and null functions or ones with an empty name are
     * skipped.
     */
    private void initState(Context context, FlowLayout flowLayout, ArrayList<Function> funcStates) {
        flowLayout.removeAllViews();
        if (ListUtil.isEmpty(funcStates)) {
            flowLayout.setVisibility(GONE);
            return;
        }
        // Gives a 5 dp gap to the right of each chip, converted to pixels for this context.
        int rightMargin = DensityUtil.dip2px(context, 5);
        for (Function function : funcStates) {
            if (function == null || !StringUtil.isNotEmpty(function.getFunc_name())) {
                continue;
            }
            OrderGoodsStateView stateView = new OrderGoodsStateView(context);
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            stateView.setLayoutParams(layoutParams);
            layoutParams.setMargins(0, 0, rightMargin, 0);
            stateView.setLayoutParams(layoutParams);
            stateView.setTextSize(12);
            stateView.setFunction(function);

            flowLayout.addView(stateView);
        }

    }

    /**
     * Rebuilds one inflated row per top info entry. The info title picks extra controls, and
     * func_params picks what the edit icon and copy button do.
     */
    private void initTopInfo(LinearLayout topInfoLayout, final OrderDetail orderDetail) {
        topInfoLayout.removeAllViews();

        final ArrayList<OrderDetail.TopInfo> topInfos = orderDetail.getTop_infos();
        for (int i = 0, count = ListUtil.size(topInfos); i < count; i++) {
            final OrderDetail.TopInfo topInfo = topInfos.get(i);
            // Null entries are skipped, and the "寄件信息" row is dropped whenever
            // Config.showSenderInfo is false.
            if (topInfo == null || (!Config.showSenderInfo && StringUtil.isEqual("寄件信息", topInfo.getInfo_title()))) {
                continue;
            }

            View convertView = View.inflate(getContext(), R.layout.item_order_detail_info, null);
            ZImageView icon = ViewUtil.findView(convertView, R.id.iv_icon);
            ZImageView lookAddress = ViewUtil.findView(convertView, R.id.iv_icon_look_receive_address);
            ImageView copy = ViewUtil.findView(convertView, R.id.iv_icon_copy);
            TextView title = ViewUtil.findView(convertView, R.id.tv_title);
            TextView content = ViewUtil.findView(convertView, R.id.tv_content);

            // Only the "收件信息" row shows the reveal icon. Status 1 means the address is masked, so
            // the copy button is hidden and the hide icon is shown. Any other status shows the
            // copy button and the show icon.
            boolean isReceiveInfo = StringUtil.isEqual("收件信息", topInfo.getInfo_title());
            if (isReceiveInfo) {
                lookAddress.setVisibility(VISIBLE);
                copy.setVisibility(orderDetail.getDesensitization_status() == 1 ? GONE : VISIBLE);
                lookAddress.loadRes(orderDetail.getDesensitization_status() == 1 ? R.mipmap.ic_hide_password : R.mipmap.ic_show_password);
                lookAddress.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a masked address triggers a fetch. The result rewrites this row's
                        // content text only, and orderDetail keeps status 1, so a second tap
                        // fetches again.
                        if (orderDetail.getDesensitization_status() == 1) {
                            getOrderReceiveAddress(orderDetail.getOrderId(), content);
                        } else {
                            ToastUtil.show(getContext(), "收件信息已经是明文");
                        }
                    }
                });

                copy.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the model text from getInfo(null) rather than the shown TextView,
                        // so text revealed by a fetch is not what gets copied.
                        ActivityFunction.copyTextToClipboard(getContext(), topInfo.getInfo(null), false);
                        ToastUtil.show(getContext(), "复制成功");
                    }
                });
            }

            // Rows with func_params show the edit icon, then the parsed op can change that. Rows
            // whose func_params are empty keep the icon's layout default.
            if (StringUtil.isNotEmpty(topInfo.getFunc_params())) {
                final FunctionParam param = ZJson.fromJson(topInfo.getFunc_params(), FunctionParam.class);
                icon.setVisibility(VISIBLE);
                if (param == null) {
                    // func_params did not parse, so there is no op to apply.
                } else if (StringUtil.isEqual(param.getOp(), "change_receive_address")) {
                    // 收件信息
                    // 修改收货信息
                } else if (StringUtil.isEqual(param.getOp(), "change_sender_address")) {
                    // 寄件信息
                    // 修改寄件信息

                    // 隐藏显示 编辑图
                    icon.setVisibility(GONE);
                } else if (StringUtil.isEqual(param.getOp(), "copyshippingcode")) {
                    // For "copyshippingcode" the copy button copies the order's shipping code, and
                    // this replaces any copy listener set above. The edit icon stays only when
                    // allow_edit is 1.
                    copy.setVisibility(VISIBLE);
                    icon.setVisibility(param.getAllow_edit() == 1 ? VISIBLE : GONE);

                    // 物流编号
                    copy.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            copyShopingCode();
                        }
                    });
                }

                // One listener serves every op and checks the op again. "change_sender_address"
                // has already hidden the icon, and other ops do nothing on tap.
                icon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (param == null) {
                            return;
                        }
                        if (StringUtil.isEqual(param.getOp(), "change_receive_address")) {
                            Context context = getContext();
                            // Opens the address editor with the row text from getInfo(" ") and a
                            // false flag.
                            context.startActivity(OrderAddressEditActivity.getIntent(getContext(),
                                    false, topInfo.getInfo(" "), null));
                        } else if (StringUtil.isEqual(param.getOp(), "copyshippingcode")) {
                            //编辑物流编号
                            if (param.getAllow_edit() == 1) {
                                showShopingCodeListDialog();
                            }
                        }
                    }
                });
            }

            // Title and content are set for every kept row, whatever its op.
            title.setText(topInfo.getInfo_title());
            content.setText(topInfo.getInfo(null));

            topInfoLayout.addView(convertView);
        }
    }

    /**
     * Builds the function grid from every function except the one named "去评价". A null or empty
     * list gives a count of 0, and the adapter is still set.
     */
    private void initFunction(SimpleGridView gridView, final OrderDetail orderDetail) {
        final ArrayList<Function> functionList = new ArrayList<>();
        if (orderDetail.getFunctions() != null && orderDetail.getFunctions().size() > 0) {
            for (Function function : orderDetail.getFunctions()) {
                if (!StringUtil.isEqual("去评价", function.getFunc_name())) {
                    functionList.add(function);
                }
            }
        }

        gridView.setGridGravity(Gravity.CENTER);
        gridView.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getCount() {
                // The count is taken from the filtered copy, so indexes in getView match
                // functionList and not orderDetail.getFunctions().
                return ListUtil.size(functionList);
            }

            @Override
            public int getMaxColumn() {
                return 4;
            }

            @Override
            public View getView(Context context, int i) {
                Function function = functionList.get(i);

                View convertView = View.inflate(context, R.layout.item_order_detail_function, null);

                OrderFunctionView functionView = ViewUtil.findView(convertView, R.id.tv_function);

                int backgroundColor = ColorUtil.parseColorOrDefault(ColorUtil.ensureHashPrefix("ffffff"));
                int textColor = ColorUtil.parseColorOrDefault(ColorUtil.ensureHashPrefix("ffffff"));

                // Passes a 20 dp corner radius and a stroke width of 2 to createStrokeDrawable.
                int radius = DensityUtil.dip2px(context, 20);

                functionView.setTextColor(textColor);
                functionView.setText(function.getFunc_name());
                functionView.setBackgroundDrawable(ColorPhraseUtil.createStrokeDrawable(radius, backgroundColor, 2));
                functionView.setFunction(function);
                functionView.setOrder(orderDetail);
                // Any result string posts an OrderUpdateEvent on the default EventBus, so every
                // subscriber reacts to any completed function action.
                functionView.setOnAllCallBack(new OrderFunctionView.OnAllCallBack() {
                    @Override
                    public void callBack(String result) {
                        EventBus.getDefault().post(new OrderUpdateEvent());
                    }
                });

                // Consumes the one-shot flag. The first "orderpay" view built while it is set runs
                // onAction, and clearing it stops later getView calls or binds from running it
                // again.
                if (StringUtil.isEqual("orderpay", function.getFunc_tag()) && showPayDialog) {
                    functionView.onAction();
                    showPayDialog = false;
                }
                return convertView;
            }
        });
    }

    /**
     * Rebuilds one row per ordered goods. The image opens goods detail, and each row also has an
     * optional spec change link, state chips and an operator line.
     */
    private void initGoodsList(LinearLayout llGoodsList, OrderDetail orderDetail) {
        llGoodsList.removeAllViews();

        final ArrayList<OrderGoods> goodsList = orderDetail.getExtend_order_goods();
        for (int i = 0, count = ListUtil.size(goodsList); i < count; i++) {
            final OrderGoods goods = goodsList.get(i);

            View convertView = View.inflate(getContext(), R.layout.item_order_detail_goods, null);

            ZImageView ivGoodsImage = ViewUtil.findView(convertView, R.id.iv_goods_image);
            ivGoodsImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(GoodsDetailActivity.getIntent(getContext(), goods.getGoods_id()));
                }
            });

            TextView tvTitle = ViewUtil.findView(convertView, R.id.tv_title);
            TextView tvGoodsNum = ViewUtil.findView(convertView, R.id.tv_goods_num);
            TextView tvGoodsPrice = ViewUtil.findView(convertView, R.id.tv_goods_price);
            final TextView tvGoodsOperator = ViewUtil.findView(convertView, R.id.tv_goods_operator);
            final TextView tvChangeSpec = ViewUtil.findView(convertView, R.id.tv_change_spec);
            FlowLayout flState = ViewUtil.findView(convertView, R.id.fl_state);

            // The spec change link shows only when func_changesku is non-empty.
            tvChangeSpec.setVisibility(StringUtil.isNotEmpty(goods.getFunc_changesku()) ? VISIBLE : GONE);
            tvChangeSpec.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goods flagged by isIs_yuncang only show a toast. For other goods,
                    // func_changesku is parsed, and its href is opened for a result with request
                    // code 10010. Unparsable JSON or an empty href does nothing.
                    if (goods.isIs_yuncang()) {
                        ToastUtil.show(getContext(), "严选订单暂不支持换花型");
                    } else {
                        FunctionParam param = ZJson.fromJson(goods.getFunc_changesku(), FunctionParam.class);
                        if (param == null || !StringUtil.isNotEmpty(param.getHref())) {
                            return;
                        }
                        Router.openForResult(ContextUtil.getActivity(getContext()),
                                param.getHref(), 10010);
                    }

                }
            });

            ivGoodsImage.load(goods.getGoods_image_url());
            tvTitle.setText(goods.getGoods_name());
            // Shows the count with an "x" prefix, so 3 becomes "x3".
            tvGoodsNum.setText("x" + goods.getGoods_num());
            tvGoodsPrice.setText(StringUtil.formatPrice(goods.getGoods_price()));

            llGoodsList.addView(convertView);
            // The chips are filled after the row is added, inside the row's own FlowLayout.
            initState(getContext(), flState, goods.getFunc_states());

            // The operator line shows only when an operator with a non-empty mobile exists.
            // Tapping it calls that number through ActivityFunction.callPhone.
            if (goods.getOperator() != null && StringUtil.isNotEmpty(goods.getOperator().getMember_mobile())) {
                tvGoodsOperator.setVisibility(VISIBLE);
                tvGoodsOperator.setText("拿货员：" + goods.getOperator().getMember_mobile());
                tvGoodsOperator.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityFunction.callPhone(getContext(), goods.getOperator().getMember_mobile());
                    }
                });
            } else {
                tvGoodsOperator.setVisibility(GONE);
            }
        }
    }

    /**
     * 展示订单操作节点
     */
    private void showLogDialog(String order_sn) {
        // Only the first call creates the dialog and starts loading. Later calls show the existing
        // dialog, whatever order_sn they pass.
        if (logDialog == null) {
            logDialog = OrderLogDialog.BuildDialog(getContext());
            logDialog.startLoad(order_sn);
        }
        logDialog.show();
    }

    /**
     * Turns each "label:value" string into one title and content row, after clearing old rows.
     */
    private void initAmountDetails(LinearLayout llAmountDetails, final OrderDetail orderDetail) {
        llAmountDetails.removeAllViews();

        ArrayList<String> amountDetails = orderDetail.getAmount_details();
        for (int i = 0, count = ListUtil.size(amountDetails); i < count; i++) {
            String details = amountDetails.get(i);

            View convertView = View.inflate(getContext(), R.layout.item_order_detail_amount, null);
            TextView tvTitle = ViewUtil.findView(convertView, R.id.tv_title);
            TextView tvContent = ViewUtil.findView(convertView, R.id.tv_content);

            // For example "Freight:12.5" gives the title "Freight:" and content
            // formatPrice("12.5"). "Freight" alone or "Freight:" splits into one part, so the
            // content stays blank. Text after a second colon is dropped.
            String[] strings = details.split(":");

            tvTitle.setText(strings[0] + ":");

            if (strings.length > 1) {
                tvContent.setText(StringUtil.formatPrice(strings[1]));
            }
            llAmountDetails.addView(convertView);
        }
    }

    /**
     * Copies the shipping code of the bound order and confirms with a toast. bindView must already
     * have set a non-null order.
     */
    public void copyShopingCode() {
        ActivityFunction.copyTextToClipboard(getContext(), detail.getShippingCode(), false);
        ToastUtil.show(getContext(), "复制成功");
    }

    /**
     * Takes effect at the next initFunction, so call it before bindView.
     */
    public void setShowPayDialog(boolean showPayDialog) {
        this.showPayDialog = showPayDialog;
    }

    /**
     * Binds a new order. A null order is stored but returns early, and the previous contents stay
     * on screen.
     */
    public void bindView(OrderDetail orderDetail) {
        this.detail = orderDetail;
        if (orderDetail == null) {
            return;
        }

        TextView orderState = ViewUtil.findView(this, R.id.tv_order_status);
        TextView orderSn = ViewUtil.findView(this, R.id.tv_order_sn);
        ZImageView welcomeIcon = ViewUtil.findView(this, R.id.iv_welcome);
        TextView welcome = ViewUtil.findView(this, R.id.tv_welcome);

        LinearLayout topInfoLayout = ViewUtil.findView(this, R.id.ll_top_info);

        TextView storeName = ViewUtil.findView(this, R.id.tv_store_name);
        ZImageView storeIcon = ViewUtil.findView(this, R.id.iv_store);

        LinearLayout goodsListLayout = ViewUtil.findView(this, R.id.ll_goods_list);
        LinearLayout amountDetailsLayout = ViewUtil.findView(this, R.id.ll_amount_details);

        final TextView orderPrice = ViewUtil.findView(this, R.id.tv_order_price);
        final TextView orderInfo = ViewUtil.findView(this, R.id.ll_order_info);

        SimpleGridView orderFunction = ViewUtil.findView(this, R.id.grid_btn);
        SimpleGridView orderBtn = ViewUtil.findView(this, R.id.grid_btn_2);


        orderState.setText(orderDetail.getOrder_state());

        orderSn.setText(orderDetail.getOrder_sn());

        // The welcome block is optional, and without it the previous icon and text stay.
        if (orderDetail.getWelcome() != null) {
            welcomeIcon.load(orderDetail.getWelcome().getIcon());
            welcome.setText(orderDetail.getWelcome().getTitle());
        }

        // Each init method clears its own container before adding rows, so binding again replaces
        // rows instead of appending them.
        initImageBtn(orderBtn, orderDetail.getTop_btns(), orderDetail);

        initTopInfo(topInfoLayout, orderDetail);

        final OrderStore store = orderDetail.getStore_info();

        // Without store info, the name, click action and icon stay as they were.
        if (store != null) {
            storeName.setText(store.getStore_name());
            storeName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(StoreDetailActivity.getIntent(getContext(), store.getStore_id()));
                }
            });
            storeIcon.load(store.getStore_icon());
        }

        initGoodsList(goodsListLayout, orderDetail);
        initAmountDetails(amountDetailsLayout, orderDetail);

        orderPrice.setText(StringUtil.formatPrice(orderDetail.getOrder_amount()));

        StringBuilder builder = new StringBuilder();

        // Joins bottom_infos with newlines, so ["a","b"] becomes "a\nb". The separator goes in
        // only once the builder is non-empty, so a leading empty entry adds no blank line.
        for (int i = 0, count = ListUtil.size(orderDetail.getBottom_infos()); i < count; i++) {
            builder.append(builder.length() > 0 ? "\n" : "");
            builder.append(orderDetail.getBottom_infos().get(i));
        }

        orderInfo.setText(builder.toString());

        // The function grid is set up last, so the showPayDialog flag is read on every bind.
        initFunction(orderFunction, orderDetail);
    }


    /**
     * Does nothing unless a user is logged in. A code is requested when the dialog is first built.
     * Each later show requests a code again unless isCountDown reports a running countdown.
     */
    private void showSendCodeDialog() {
        if (LoginManager.getUser() != null) {
            if (sendCodeDialog == null) {
                sendCodeDialog = new ZSendCodeDialog(getContext())
                        .sendCode().setOnCheckCodeCallBack(new ZSendCodeDialog.OnCheckCodeCallBack() {
                            @Override
                            public void onCheckSuccess(boolean result) {
                                // Only a true result stores is_desensitization as 0 in
                                // SettingManager and asks the listener to refresh. A false result
                                // changes nothing.
                                if (result) {
                                    SettingManager.putInt("is_desensitization", 0);
                                }
                                if (result && updateHeaderViewListener != null) {
                                    updateHeaderViewListener.updateHeaderView();
                                }
                            }
                        });
            }
            if (!sendCodeDialog.isCountDown()) {
                sendCodeDialog.sendCode();
            }
            sendCodeDialog.show();
        }

    }

    /**
     * 修改物流编号
     */
    public void showShopingCodeListDialog() {
        // Builds a new dialog on every call from the bound order's real id and order number.
        final OrderShippingDialog dialog = OrderShippingDialog.create(getContext(),
                detail.getOrderRealId(), detail.getOrder_sn());
        dialog.setSelectExpressListener(new OrderShippingListView.SelectExpressListener() {
            @Override
            public void onExpressSelect(String orderId, int expressId, String expressNo) {
                doExpressSelect(orderId, expressId, expressNo);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the chosen express id and number for the order. Success asks the listener to refresh,
     * and an error leaves the header unchanged.
     */
    private void doExpressSelect(String orderId, int expressId, String expressNo) {
        ZData.getMiner(OrderMiners.class).modifyOrderExpressPHP(orderId, expressNo, expressId, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                if (updateHeaderViewListener != null) {
                    updateHeaderViewListener.updateHeaderView();
                }
            }
        }).start();
    }

    /**
     * Requests the address of the order with 0 as its second argument. Loading and error toasts
     * are turned off, so errors stay silent except code 101, which opens the verification dialog.
     */
    private void getOrderReceiveAddress(String orderId, final TextView tvContent) {
        DataMiner dataMiner = ZData.getMiner(OrderMiners.class).getOrderReceiveAddress(orderId, 0, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                if (error.getCode() == 101) {
                    // The dialog is shown through TaskUtil.runOnUiThread because it touches views.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showSendCodeDialog();
                        }
                    });
                }
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cast assumes this miner returns an OrderReceiveAddressEntity. A null
                        // responseData leaves the text unchanged.
                        OrderMiners.OrderReceiveAddressEntity entity = (OrderMiners.OrderReceiveAddressEntity) dataMiner.getData();
                        OrderReceiveAddressModel responseData = entity.getResponseData();
                        if (responseData != null) {
                            tvContent.setText(responseData.getAddress_information());
                        }

                    }
                });

            }
        });
        // Both switches are set before start so that they apply to this request.
        dataMiner.setShowLoading(false);
        dataMiner.setShowErrorToast(false);
        dataMiner.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the verification dialog before the view leaves the window. The log and shipping
        // dialogs are not touched here.
        if (sendCodeDialog != null) {
            sendCodeDialog.destroy();
        }
        super.onDetachedFromWindow();
    }

    /**
     * The listener is called after a verification succeeds and after an express change succeeds.
     */
    public void setUpdateHeaderViewListener(UpdateHeaderViewListener updateHeaderViewListener) {
        this.updateHeaderViewListener = updateHeaderViewListener;
    }

    public interface UpdateHeaderViewListener {
        void updateHeaderView();
    }
}

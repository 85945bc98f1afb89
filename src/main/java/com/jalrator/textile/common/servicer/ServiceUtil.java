package com.jalrator.textile.common.servicer;

import android.content.Context;
import android.content.IntentFilter;
import android.view.View;

import com.sobot.chat.SobotUIConfig;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.enumtype.SobotChatAvatarDisplayMode;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.ConsultingContent;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.api.model.OrderCardContentModel;
import com.sobot.chat.listener.SobotPlusMenuListener;
import com.sobot.chat.utils.ResourceUtils;
import com.sobot.chat.widget.kpswitch.view.ChattingPanelUploadView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServiceUtil {

    /**
     * Rebuilt on every open call, so it holds only the settings of the most recently opened chat.
     */
    private static Information sobotInformation;

    /**
     * 打开智齿客服聊天
     */
    public static void openChat(Context context, Map<String, String> params) {
        sobotInformation = new Information();
        User user = LoginManager.getUser();
        sobotInformation.setApp_key("YOUR_SOBOT_APP_KEY");
        ConsultingContent consultingContent = new ConsultingContent();
        if (user != null) {
            sobotInformation.setPartnerid(user.getPartner_id());          // 和对应第三方用户关联的 id
            sobotInformation.setUser_name(user.getMember_name());         // 客服端昵称显示 设置访客用户姓名
            sobotInformation.setUser_tels(user.getMember_mobile());        // 客户的电话
            sobotInformation.setVisit_title(user.getMember_name());      // 访客来源页面 title
        }
        // Reads goods_name, goods_image, url, goods_subname and goods_price. The full-width yen
        // sign in the price is swapped for the half-width one, so "￥12.50" becomes "¥12.50".
        if (params != null) {
            consultingContent.setSobotGoodsTitle(params.get("goods_name"));  //商品名称
            consultingContent.setSobotGoodsImgUrl(params.get("goods_image"));  //商品图片地址
            consultingContent.setSobotGoodsFromUrl(params.get("url"));    //商品来源页链接
            consultingContent.setSobotGoodsDescribe(params.get("goods_subname"));
            //设置商品的价格
            consultingContent.setSobotGoodsLable(params.get("goods_price").replace("￥", "¥"));
        }
        //设置是否需要发送商品卡片，false为不需要
        consultingContent.setAutoSend(false);
        //设置窗口对象
        sobotInformation.setConsultingContent(consultingContent);
        sobotInformation.setVisit_url("https://api.sobot.com");
        ZCSobotApi.openZCChat(context, sobotInformation);
    }

    /**
     * Initialises the SDK with the logged-in user's partner id, or null when nobody is logged in.
     * The same id is passed to the connection check at the end.
     */
    public static void initSobot(Context context) {
        // 初始化智齿客服
        SobotBaseUrl.setApi_Host("https://www.soboten.com");
        User user = LoginManager.getUser();
        String partnerId = null;
        if (user != null) {
            partnerId = user.getPartner_id();
        }
        ZCSobotApi.initSobotSDK(context, "YOUR_SOBOT_APP_KEY", partnerId);

        ZCSobotApi.setChatTitleDisplayMode(context, SobotChatTitleDisplayMode.Default, "3", true);

        ZCSobotApi.setChatAvatarDisplayMode(context, SobotChatAvatarDisplayMode.Default, "", false);

        // 后台收到消息时候  是否开启提醒设置true为开启，false关闭
        ZCSobotApi.setNotificationFlag(context, true, R.drawable.sobot_logo_small_icon, R.drawable.sobot_logo_icon);

        ZCSobotApi.setSwitchMarkStatus(16, true);

        // 获取未读消息数量
        ZCSobotApi.getUnReadMessage(context, null);

        //初始化长连接服务
        ZCSobotApi.checkIMConnected(context, partnerId);
    }

    /**
     * Unlike openChat, this sets the nickname rather than the user name, and it forwards params
     * only for a logged-in user. The notification-click broadcast calls it with null params.
     */
    public static void openChatWithParams(Context context, Map<String, String> params) {
        sobotInformation = new Information();
        User user = LoginManager.getUser();
        sobotInformation.setApp_key("YOUR_SOBOT_APP_KEY");
        if (user != null) {
            sobotInformation.setPartnerid(user.getPartner_id());          // 和对应第三方用户关联的 id
            sobotInformation.setUser_nick(user.getMember_name());      // 客服端昵称显示 设置访客用户姓名
            if (params != null) {
                sobotInformation.setParams(params);
            }
        }
        ZCSobotApi.openZCChat(context, sobotInformation);
    }

    /**
     * 注册订单卡片插件
     */
    public static void registerOrderCardPlugin(Context context, final ArrayList<Map<String, String>> orders) {
        // The action tag here must match the one checked in onClick. Changing only one of them
        // stops the order card from being sent.
        ChattingPanelUploadView.SobotPlusEntity operate = new ChattingPanelUploadView.SobotPlusEntity(
                ResourceUtils.getDrawableId(context, "sobot_ordercard_btn_selector"),
                ResourceUtils.getResString(context, "sobot_ordercard"),
                "sobot_action_send_ordercard"
        );
        List<ChattingPanelUploadView.SobotPlusEntity> plusMenus = new ArrayList<>();
        plusMenus.add(operate);
        // These are static fields of the SDK config, so each registration replaces any earlier
        // menu and listener.
        SobotUIConfig.pulsMenu.operatorMenus = plusMenus;
        SobotUIConfig.pulsMenu.sSobotPlusMenuListener = new SobotPlusMenuListener() {
            @Override
            public void onClick(View view, String tag) {
                if ("sobot_action_send_ordercard".equals(tag)) {
                    Context context = view.getContext();
                    List<OrderCardContentModel.Goods> goods = new ArrayList<>();
                    // Every order entry adds one goods item, and the goods_num values are summed.
                    // For example, entries with 2 and 3 give a goods count of "5".
                    int goodsCount = ListUtil.size(orders);
                    int goodsNum = 0;
                    for (int i = 0; i < goodsCount; i++) {
                        Map<String, String> goodsMap = orders.get(i);
                        goods.add(new OrderCardContentModel.Goods(
                                goodsMap.get("goods_name"),
                                goodsMap.get("goods_image_url")
                        ));
                        goodsNum += Integer.parseInt(goodsMap.get("goods_num"));
                    }
                    // Order-level fields (sn, state, amount, url, add time) are taken from the
                    // first entry only.
                    Map<String, String> orderMap = orders.get(0);
                    String orderState = orderMap.get("order_state_type");
                    // 订单状态转换为智齿订单卡片的状态码
                    if (orderState.equals("0")) {
                        orderState = "6";
                    } else if (orderState.equals("10")) {
                        orderState = "1";
                    } else if (orderState.equals("20")) {
                        orderState = "2";
                    } else if (orderState.equals("30")) {
                        orderState = "3";
                    } else if (orderState.equals("40")) {
                        orderState = "4";
                    }
                    OrderCardContentModel orderModel = new OrderCardContentModel();
                    orderModel.setOrderCode(orderMap.get("order_sn"));
                    orderModel.setOrderStatus(Integer.parseInt(orderState));
                    // The amount text is converted to integer cents. "¥12.50" becomes 12.5 × 100 =
                    // 1250. Unparsable text gives 0, and the cast drops any fraction of a cent.
                    orderModel.setTotalFee((int) (NumberUtil.parseFloat(orderMap.get("order_amount").replace("¥", ""), 0) * 100));
                    orderModel.setGoodsCount(String.valueOf(goodsNum));
                    orderModel.setOrderUrl(orderMap.get("url"));
                    orderModel.setCreateTime(DateTimeUtils.parseDate(orderMap.get("add_time"), "YYYY-MM-DD HH:mm").getTime() + "");
                    orderModel.setGoods(goods);
                    ZCSobotApi.sendOrderGoodsInfo(context, orderModel);
                }
            }
        };
    }

    /**
     * 注册客服消息接收
     */
    public static void registerServiceReceiver(final BaseActivity activity) {
        // Each call registers a new receiver. The listener unregisters it when the activity is
        // destroyed, so its lifetime matches that of the activity.
        final ServiceReceiver receiver = new ServiceReceiver();
        IntentFilter intentFilter = new IntentFilter();
        //用于接收未读消息数量的广播
        intentFilter.addAction("sobot_unreadCountBrocast");
        //接收通知栏被点击的广播
        intentFilter.addAction("sobot_notification_click");
        activity.registerReceiver(receiver, intentFilter);
        activity.addOnActivityLifeCycleChangeListener(new BaseActivity.OnActivityLifeCycleChangeListener() {
            @Override
            public void onActivityCreate() {

            }

            @Override
            public void onActivityResume() {

            }

            @Override
            public void onActivityPause() {

            }

            @Override
            public void onActivityDestroy() {
                activity.unregisterReceiver(receiver);
            }
        });
    }
}

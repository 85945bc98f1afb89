/*
 * Renders one section of the user's own page from a MenuModel: a title bar with an optional
 * subtitle and right-hand link, an optional balance block with recharge and withdraw buttons, and
 * a grid of menu tiles. bind stores the model and then replays the sticky OpenClass2Event, so the
 * open-account and company-account buttons match the account state even if that event arrived
 * before the model did. Later events update those buttons through the subscriber that the
 * constructor registers. Taps on the account buttons and on withdraw start asynchronous DataMiner
 * requests. Their callbacks hop back to the UI thread and route to pages by name. initSite
 * recolors the buttons for Config.channelId once at construction and again on every site switch.
 */
package com.dorrodor.textile.user.view.mine;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.OpenRechargeUtil;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.event.OpenClass2Event;
import com.dorrodor.textile.user.model.Menu;
import com.dorrodor.textile.user.model.MenuModel;
import com.dorrodor.textile.user.model.QueryPingAnAccountModel;
import com.dorrodor.textile.user.model.realnameauth.RealNameAuthenticationModel;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.service.MineMiners;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.SwitchSiteEvent;
import com.dorrodor.textile.model.NoticeModel;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.MacUtil;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.ui.dialog.NoticeDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host supplies the model through bind. Until then data is null, and the account-event handler
 * checks for that before it touches any text.
 */
public class GridMenuView extends LinearLayout implements Bindable<MenuModel> {

    /**
     * ButterKnife fills these fields in the constructor, so they are non-null only after
     * ButterKnife.bind runs. The annotations use R2 ids, while click handling compares R ids.
     */
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R2.id.view_grid)
    SimpleGridView viewGrid;
    @BindView(R2.id.tv_open_account)
    TextView tvOpenAccount;
    @BindView(R2.id.tv_up_company_account)
    TextView tvUpCompanyAccount;
    @BindView(R2.id.iv_mine_balance)
    ImageView ivMineBalance;


    /**
     * The balance-block views are found with findViewById rather than bound. initSite writes to
     * bntWithdraw and bntRecharge, so these lookups must finish before it runs.
     */
    private View accountLayout;
    private TextView tvUsableMoney;
    private TextView tvDepositTitle;
    private TextView tvDepositMoney;
    private TextView bntWithdraw;
    private TextView bntRecharge;


    /**
     * Holds the last model passed to bind, which may be null. The account-event handler reads it
     * to decide visibility, and the title click reads it for its href.
     */
    private MenuModel data;

    /**
     * Copied from OpenClass2Event. When no real-name record exists, a value of 1 routes to the
     * company real-name page and any other value routes to the personal one.
     */
    private int bigAccount;

    //当前值是-1的时候表示还未获取到状态
    private int openClass2AccountType = -1;

    public int isSign = -1;

    /**
     * Code-only construction delegates with null attributes, so both paths run the same setup.
     */
    public GridMenuView(Context context) {
        this(context, null);
    }

    /**
     * The steps must run in this order. Inflating comes first, because ButterKnife.bind and
     * findViewById both search the inflated children. initSite comes last, because it needs both
     * the bound and the looked-up views.
     */
    public GridMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_grid_menu, this);
        ButterKnife.bind(this);
        // Registration goes through EventBusHelper with the context. After it, this view receives
        // OpenClass2Event and SwitchSiteEvent on the main thread.
        EventBusHelper.register(context, this);

        accountLayout = findViewById(R.id.layout);
        tvUsableMoney = (TextView) findViewById(R.id.tv_usable_money);
        tvDepositTitle = (TextView) findViewById(R.id.tv_deposit_title);
        tvDepositMoney = (TextView) findViewById(R.id.tv_deposit_money);
        bntWithdraw = (TextView) findViewById(R.id.bnt_withdraw);
        bntRecharge = (TextView) findViewById(R.id.bnt_recharge);

        initSite();
    }

    /**
     * Saves the account state, then sets the open-account button. Type 0 labels it for opening an
     * account, and types 1 and 3 label it for supplementing data. Any other type, including the -1
     * placeholder, hides it. The button is shown only in the section whose title equals the
     * account title. Example: type 3 in that section shows the supplement label, while type 3 in
     * any other section keeps it hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenClass2Event(OpenClass2Event event){
        // bind passes in the sticky event, which is null when none has been posted. Returning here
        // keeps the -1 placeholder.
        if(event==null){
            return;
        }
        // The state is stored before the null-model check. Taps on the open-account button then
        // see the latest type even if no model has been bound yet.
        bigAccount = event.bigAccount;
        isSign = event.isSign;
        openClass2AccountType = event.openClass2AccountType;
        // No model yet: bind replays the sticky event once a model is set.
        if (data == null) {
            return;
        }
        if(openClass2AccountType == 1){
            tvOpenAccount.setText("补充资料");
            tvOpenAccount.setVisibility(StringUtil.isEqual(data.getTitle(),"我的账户")? View.VISIBLE:View.GONE);
        }else if(openClass2AccountType == 0){
            tvOpenAccount.setText("开通账户");
            tvOpenAccount.setVisibility(StringUtil.isEqual(data.getTitle(),"我的账户")? View.VISIBLE:View.GONE);
        }else if(openClass2AccountType ==3){
            tvOpenAccount.setText("补充资料");
            tvOpenAccount.setVisibility(StringUtil.isEqual(data.getTitle(),"我的账户")?View.VISIBLE:View.GONE);
        }else{
            tvOpenAccount.setVisibility(View.GONE);
        }
        // The company-account button needs both conditions: the account-section title and the
        // event's upCompanyAccount flag. Either one missing hides it.
        tvUpCompanyAccount.setVisibility(StringUtil.isEqual(data.getTitle(),"我的账户") && event.upCompanyAccount ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the channel colors are reapplied on a site switch. Titles, balances and grid contents
     * stay as bind last set them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchSiteEvent(SwitchSiteEvent event) {
        initSite();
    }

    /**
     * Branches below compare R ids. tv_right_title has no branch here: bind sets its own listener
     * on that view, which replaces this one.
     */
    @OnClick({R2.id.tv_open_account,R2.id.title_layout,R2.id.tv_right_title,R2.id.tv_up_company_account})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_open_account) {
            // -1 means no account event has arrived, so it is not yet known whether to open an
            // account or supplement data. A toast asks the user to wait.
            if (openClass2AccountType == -1) {
                ToastUtil.show(getContext(), "请稍后,暂未获取到开户信息");
            } else {
                // Passing true lets type 3 continue to the class-2 account query after the
                // real-name check succeeds.
                openAccountCheckRealNameAuthenticationInfo(true);
            }
        }  else if (i == R.id.title_layout) {
            // A title tap follows the model's href. Before any model is bound, it falls back to
            // the order list page.
            if (data != null) {
                Router.open(getContext(), data.getHref());
            } else {
                Router.openPage(getContext(), "OrderListActivity");
            }
        } else if (i == R.id.tv_up_company_account) {
            upCompanyCheckRealNameAuthenticationInfo();
        }
    }

    /**
     * Channel ids 1, 2, 3, 4 and 6 each select one color set for the open-account,
     * company-account, withdraw and recharge buttons and the balance icon. Any other id leaves the
     * layout's own styling untouched. Because this writes to bntWithdraw and bntRecharge, it must
     * run after the findViewById lookups.
     */
    private void initSite() {
        if (("1").equals(Config.channelId)) {
            tvOpenAccount.setTextColor(getResources().getColor(R.color.color_main_color1));
            tvOpenAccount.setBackgroundResource(R.drawable.shape_rectangle_0000_20_stock_d39d41);

            tvUpCompanyAccount.setTextColor(getResources().getColor(R.color.color_main_color1));
            tvUpCompanyAccount.setBackgroundResource(R.drawable.shape_rectangle_0000_20_stock_d39d41);
            bntWithdraw.setTextColor(getResources().getColor(R.color.color_main_color1));
            bntWithdraw.setBackgroundResource(R.drawable.shape_rectangle_0000_35_stock_d39d41);
            bntRecharge.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_d39d41_e8bf89);
            ivMineBalance.setBackgroundResource(R.mipmap.icon_mine_balance_color1);
        } else if (("2").equals(Config.channelId)) {
            tvOpenAccount.setTextColor(getResources().getColor(R.color.color_main_color2));
            tvOpenAccount.setBackgroundResource(R.drawable.shape_rectangle_0000_20_stock_ff5556);
            tvUpCompanyAccount.setTextColor(getResources().getColor(R.color.color_main_color2));
            tvUpCompanyAccount.setBackgroundResource(R.drawable.shape_rectangle_0000_20_stock_ff5556);
            bntWithdraw.setTextColor(getResources().getColor(R.color.color_main_color2));
            bntWithdraw.setBackgroundResource(R.drawable.shape_rectangle_0000_35_stock_ff5556);
            bntRecharge.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_ff5556_ff547c);
            ivMineBalance.setBackgroundResource(R.mipmap.icon_mine_balance_color2);
        } else if (("3").equals(Config.channelId)) {
            tvOpenAccount.setTextColor(getResources().getColor(R.color.color_main_color3));
            tvOpenAccount.setBackgroundResource(R.drawable.shape_rectangle_0000_20_stock_ff3838);
            tvUpCompanyAccount.setTextColor(getResources().getColor(R.color.color_main_color3));
            tvUpCompanyAccount.setBackgroundResource(R.drawable.shape_rectangle_0000_20_stock_ff3838);
            bntWithdraw.setTextColor(getResources().getColor(R.color.color_main_color3));
            bntWithdraw.setBackgroundResource(R.drawable.shape_rectangle_0000_35_stock_ff3838);
            bntRecharge.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_ff3838_ff5555);
            ivMineBalance.setBackgroundResource(R.mipmap.icon_mine_balance_color3);
        } else if (("4").equals(Config.channelId)) {
            tvOpenAccount.setTextColor(getResources().getColor(R.color.color_main_color4));
            tvOpenAccount.setBackgroundResource(R.drawable.shape_rectangle_0000_20_stock_ff2965);
            tvUpCompanyAccount.setTextColor(getResources().getColor(R.color.color_main_color4));
            tvUpCompanyAccount.setBackgroundResource(R.drawable.shape_rectangle_0000_20_stock_ff2965);
            bntWithdraw.setTextColor(getResources().getColor(R.color.color_main_color4));
            bntWithdraw.setBackgroundResource(R.drawable.shape_rectangle_0000_35_stock_fc2965);
            bntRecharge.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_ff6388_fc2965);
            ivMineBalance.setBackgroundResource(R.mipmap.icon_mine_balance_color4);
        } else if (("6").equals(Config.channelId)) {
            tvOpenAccount.setTextColor(getResources().getColor(R.color.color_main_color6));
            tvOpenAccount.setBackgroundResource(R.drawable.shape_rectangle_0000_20_stock_2357e8);
            tvUpCompanyAccount.setTextColor(getResources().getColor(R.color.color_main_color6));
            tvUpCompanyAccount.setBackgroundResource(R.drawable.shape_rectangle_0000_20_stock_2357e8);
            bntWithdraw.setTextColor(getResources().getColor(R.color.color_main_color6));
            bntWithdraw.setBackgroundResource(R.drawable.shape_rectangle_0000_35_stock_2357e8);
            bntRecharge.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_4098ee_2357e8);
            ivMineBalance.setBackgroundResource(R.mipmap.icon_mine_balance_color6);
        }
    }

    /**
     * Stores the model and rebuilds every part of the section from it. A null model is still
     * stored, so later account events skip their UI updates, but the views keep whatever the
     * previous bind drew.
     */
    @Override
    public void bind(final MenuModel MenuModel) {
        this.data = MenuModel;

        if (MenuModel == null) {
            return;
        }

        // Replays the last sticky account event now that data is set. The account buttons thereby
        // reflect state that may have been posted before this view existed.
        onOpenClass2Event(EventBus.getDefault().getStickyEvent(OpenClass2Event.class));

        //顶部标题
        title.setVisibility(StringUtil.isNotEmpty(MenuModel.getTitle()) ? View.VISIBLE : View.GONE);
        // The title text and its clickable layout share one visibility. A null or empty title
        // hides the whole bar, including the title-tap route.
        titleLayout.setVisibility(StringUtil.isNotEmpty(MenuModel.getTitle()) ? View.VISIBLE : View.GONE);
        title.setText(StringUtil.isNotEmpty(MenuModel.getTitle()) ? MenuModel.getTitle() : "");

        // The subtitle follows a two-part pattern: it is shown only with a non-empty title and
        // opens only with a non-empty href. The listener captures this subtitle object, so a tap
        // uses the values from this bind.
        MenuModel.SubTitleBean subtitle = MenuModel.getSubtitle();
        tvSubTitle.setVisibility(subtitle != null && StringUtil.isNotEmpty(subtitle.getTitle()) ? View.VISIBLE : View.GONE);
        tvSubTitle.setText(subtitle != null && StringUtil.isNotEmpty(subtitle.getTitle()) ? subtitle.getTitle() : "");
        tvSubTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subtitle != null && StringUtil.isNotEmpty(subtitle.getHref())) {
                    Router.open(GridMenuView.this.getContext(), subtitle.getHref());
                }
            }
        });

        // The right-hand info link follows the same pattern as the subtitle. Its listener replaces
        // the one ButterKnife attached to this view.
        final MenuModel.Info info = MenuModel.getInfo();
        tvRightTitle.setVisibility(info != null && StringUtil.isNotEmpty(info.getTitle()) ? View.VISIBLE : View.GONE);
        tvRightTitle.setText(info != null && StringUtil.isNotEmpty(info.getTitle()) ? info.getTitle() : "");
        tvRightTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info != null && StringUtil.isNotEmpty(info.getHref())) {
                    Router.open(GridMenuView.this.getContext(), info.getHref());
                }
            }
        });

        // The balance block appears whenever subcontent has at least one entry. The two amounts
        // come from the model's own fields, not from the entries, and each shows 0.00 when empty.
        if (ListUtil.isNotEmpty(MenuModel.getSubcontent())) {
            accountLayout.setVisibility(View.VISIBLE);

            // The second entry titles the frozen amount. A one-entry list leaves that title blank.
            Menu menu = ListUtil.size(MenuModel.getSubcontent()) > 1 ? MenuModel.getSubcontent().get(1) : null;

            tvUsableMoney.setText(StringUtil.defaultIfEmpty(MenuModel.getAcctAvailBal(), "0.00"));
            tvDepositTitle.setText(menu != null ? menu.getTitle() : "");
            tvDepositMoney.setText(StringUtil.defaultIfEmpty(MenuModel.getAcctCashFroBal(), "0.00"));

            // The context is cast to Activity, so this view must be hosted in an Activity context
            // or the recharge tap will throw.
            bntRecharge.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenRechargeUtil.startRecharge((Activity) getContext(), "0");
                }
            });

            // Withdraw does not open its page directly. It first fetches a notice that may have to
            // be confirmed.
            bntWithdraw.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPanAccordNotice();
                }
            });
        } else {
            accountLayout.setVisibility(View.GONE);
        }

        // The adapter reads MenuModel.getContent() on every call rather than taking a copy, so
        // count, views and clicks all follow the list held by the model bound here.
        if (ListUtil.isNotEmpty(MenuModel.getContent())) {
            viewGrid.setVisibility(View.VISIBLE);
            viewGrid.setAdapter(new SimpleGridView.Adapter() {
                @Override
                public int getCount() {
                    return ListUtil.size(MenuModel.getContent());
                }

                @Override
                public int getMaxColumn() {
                    // The column count comes straight from the model's rownums.
                    return MenuModel.getRownums();
                }

                @Override
                public View getView(Context context, int index) {
                    Menu menu = MenuModel.getContent().get(index);
                    // An entry with a non-blank icon gets the icon tile, with font color and count
                    // badge. Any other entry gets the text-only layout.
                    if (StringUtil.isNotBlank(menu.getIcon())) {
                        View view = inflate(context, R.layout.item_mine_grid_menu, null);
                        ZImageView image = ViewUtil.findView(view, R.id.image);
                        TextView title = ViewUtil.findView(view, R.id.title);
                        TextView number = ViewUtil.findView(view, R.id.number);

                        image.load(menu.getIcon());
                        // The font color gets a hash prefix added before parsing, with #FFFFFF
                        // passed as the fallback color.
                        title.setTextColor(ColorUtil.parseColorWithFallback(ColorUtil.ensureHashPrefix(menu.getFontcolor()), "#FFFFFF"));
                        title.setText(menu.getTitle());

                        // The badge is shown only when the count converts to more than zero.
                        // Example: num 3 shows a badge reading 3, while num 0 hides it. Its
                        // background follows the same channel ids as initSite, and other ids keep
                        // the layout default.
                        number.setVisibility(NumberUtil.toInt(menu.getNum()) > 0 ? View.VISIBLE : View.GONE);
                        number.setText(String.valueOf(menu.getNum()));
                        if (("1").equals(Config.channelId)) {
                            number.setBackgroundResource(R.drawable.number_badge_bg_color1);
                        } else if (("2").equals(Config.channelId))  {
                            number.setBackgroundResource(R.drawable.number_badge_bg_color2);
                        }  else if (("3").equals(Config.channelId))  {
                            number.setBackgroundResource(R.drawable.number_badge_bg_color3);
                        } else if (("4").equals(Config.channelId))  {
                            number.setBackgroundResource(R.drawable.number_badge_bg_color4);
                        } else if (("6").equals(Config.channelId))  {
                            number.setBackgroundResource(R.drawable.number_badge_bg_color6);
                        }

                        return view;
                    } else {
                        View view = inflate(context, R.layout.item_mine_grid_menu2, null);
                        TextView title = ViewUtil.findView(view, R.id.title);

                        title.setText(menu.getTitle());
                        return view;
                    }
                }
            });
            viewGrid.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
                @Override
                public void onItemClick(View container, int position) {
                    // The entry is looked up by position at tap time. Its href is opened only
                    // inside LoginManager.runWithLogin, so navigation is gated on login.
                    final Menu bean = MenuModel.getContent().get(position);
                    LoginManager.runWithLogin(getContext(), new Runnable() {
                        @Override
                        public void run() {
                            Router.open(getContext(), bean.getHref());
                        }
                    });
                }
            });
        } else {
            viewGrid.setVisibility(View.GONE);
        }
    }

    //公告
    private void getPanAccordNotice(){
        // Requests the withdraw notice with error toasts off and caching disabled, so each tap
        // fetches fresh content and the observer alone decides what the user sees. Both callbacks
        // switch to the UI thread before touching views or routing.
        DataMiner panAccordNotice = ZData.getMiners(MineMiners.class).getPanAccordNotice(1, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner d, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An error with code 0 still opens the withdraw page. Any other code shows
                        // the server's message as a toast.
                        if (error.getCode() == 0) {
                            Router.openPage(getContext(), "WithdrawActivity");
                        } else {
                            ToastUtil.show(getContext(),error.getMessage());
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner d) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cast assumes this request's data is always a
                        // MineMiners.AppNoticeEntity.
                        final NoticeModel responseData = ((MineMiners.AppNoticeEntity)d.getData()).getResponseData();
                        // A notice with body text shows a dialog. A null notice or an empty body
                        // skips the dialog and goes straight to withdraw.
                        if (responseData != null && StringUtil.isNotEmpty(responseData.getArticle_content())) {
                            final NoticeDialog dialog = NoticeDialog.create(getContext(), true);
                            dialog.setCloseVisible(false);
                            dialog.setTitle(responseData.getArticle_title());
                            dialog.setContent(responseData.getArticle_content());
                            dialog.setSureText(responseData.getButton_name());
                            dialog.setAccordList(responseData.getAccord_list());
                            // Auto-dismiss is off so the sure handler decides when the dialog
                            // closes. That lets it stay open until the terms are agreed.
                            dialog.setDismissOnSure(false);
                            dialog.setOnSureClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // When terms are attached, the user must tick agreement first.
                                    // The agreement is then recorded with registerBehaviorRecord,
                                    // and only its success closes the dialog and opens withdraw.
                                    // Without terms, sure just closes the dialog and does not open
                                    // the withdraw page.
                                    if (dialog.hasAccord()) {
                                        if(dialog.isAgreed()){
                                            DataMiner dataMiner = ZData.getMiners(MineMiners.class)
                                                    .registerBehaviorRecord(
                                                            MacUtil.getMac(getContext()),
                                                            "1",
                                                            1,
                                                            new DataMiner.DataMinerObserver() {
                                                                @Override
                                                                public boolean onDataError(DataMiner d, DataMiner.DataMinerError error) {
                                                                    // A failed record leaves the dialog open and silent,
                                                                    // since error toasts are switched off for this
                                                                    // request.
                                                                    return false;
                                                                }

                                                                @Override
                                                                public void onDataSuccess(DataMiner d) {
                                                                    TaskUtil.runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            dialog.dismiss();
                                                                            Router.openPage(getContext(), "WithdrawActivity");
                                                                        }
                                                                    });
                                                                }
                                                            });
                                            // Errors are handled in the observer above, so the
                                            // framework's own error toast is turned off.
                                            dataMiner.setShowErrorToast(false);
                                            dataMiner.start();
                                        }else {
                                            ToastUtil.show(getContext(), "请先阅读并同意授权条款");
                                        }
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            dialog.show();
                            dialog.getBv().setCancelable(true);
                        } else {
                            Router.openPage(getContext(), "WithdrawActivity");
                        }
                    }
                });
            }
        });
        panAccordNotice.setShowErrorToast(false);
        panAccordNotice.setUseCache(false);
        panAccordNotice.start();
    }

    /**
     * Set by the latest real-name response and read by the account query when it builds page
     * parameters. It stays null until the first response arrives.
     */
    private RealNameAuthenticationModel mRealNameAuthenticationModel;

    //补充资料或开通二类户
    private void openAccountCheckRealNameAuthenticationInfo(final boolean checkClass2BankCard) {
        // Fetches real-name info with a loading indicator on this view's context. With no record,
        // or a record without an id, it routes to the company or personal real-name page according
        // to bigAccount. With a record, checkClass2BankCard together with type 3 goes to the
        // account query, and every other case opens the detail page with upCompany=1. Example:
        // bigAccount 1 and no record open the company submission page with isGoOpenAccount=1.
        DataMiner realNameAuthenticationInfo = ZData.getMiners(RealNameAuthenticationMiners.class).getRealNameAuthenticationInfo(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner d, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner d) {
                final RealNameAuthenticationMiners.RealNameAuthenticationEntity entity = (RealNameAuthenticationMiners.RealNameAuthenticationEntity) d.getData();

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The model is saved on the UI thread before the account query starts from
                        // the same thread, so the query's callback can read the user name from it.
                        mRealNameAuthenticationModel = entity.getResponseData();
                        if (mRealNameAuthenticationModel == null || mRealNameAuthenticationModel.getId() == null) {
                            if (bigAccount == 1) {
                                //企业
                                Router.openPage(getContext(),"CompanySubmitRealNameActivity?isGoOpenAccount=1");
                            } else {
                                //个人
                                Router.openPage(getContext(),"SelectRealNameAuthActivity?isGoOpenAccount=1");
                            }
                            return;
                        } else  if(checkClass2BankCard && (openClass2AccountType == 3)){
                            queryPingAnAccount();
                        }else{
                            Router.openPage(getContext(),"RealNameAuthenticationDetailActivity2?upCompany=1");
                        }
                    }
                });
            }
        });

        realNameAuthenticationInfo.setShowErrorToast(false);
        realNameAuthenticationInfo.setLoadingContext(getContext());
        realNameAuthenticationInfo.start();

    }

    /**
     * Queries the class-2 account and routes on its status string. Status 0 goes to the card list
     * when any card is bound and to card binding otherwise. Status 1 shows an informational
     * dialog, and status 2 goes to activation with the mobile number. Any other status does
     * nothing. The page names carry the user name from the saved real-name model.
     */
    private void queryPingAnAccount() {
        DataMiner queryPingAnAccount = ZData.getMiners(NewPayMiners.class).queryPingAnAccount(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner d, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner d) {
                final NewPayMiners.QueryPingAnAccountEntity queryPingAnAccountEntity = (NewPayMiners.QueryPingAnAccountEntity) d.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QueryPingAnAccountModel queryPingAnAccountModel = queryPingAnAccountEntity.getResponseData();
                        // A missing response body shows a toast saying the bank card information
                        // could not be fetched, and nothing is opened.
                        if (queryPingAnAccountModel == null) {
                            ToastUtil.show(getContext(),"未获取到二类户的银行卡信息");
                        } else if (StringUtil.isEqual(queryPingAnAccountModel.getStatus(),"0")) {
                            //已绑卡进入卡列表, 否则进入绑卡
                            if (ListUtil.isNotEmpty(queryPingAnAccountModel.getBindcardList())) {
                                Router.openPage(getContext(),"PingAnClass2AccountCardListActivity?name="+mRealNameAuthenticationModel.getUserName());
                            } else {
                                Router.openPage(getContext(),"PingAnClass2BindCardActivity?name="+mRealNameAuthenticationModel.getUserName());
                            }
                        } else if (StringUtil.isEqual(queryPingAnAccountModel.getStatus(),"1")) {
                            //账户异常
                            ZTipDialog zTipDialog = ZTipDialog.create(getContext());
                            zTipDialog.setTitle("账户状态");
                            zTipDialog.setContent("您之前已有二类户账户，账户处于“异常”状态，需要去柜面处理。");
                            // The tip dialog keeps only its right-hand acknowledge button.
                            zTipDialog.hideLeftButton();
                            zTipDialog.setRightText("知道了");
                            zTipDialog.show();
                        } else if (StringUtil.isEqual(queryPingAnAccountModel.getStatus(),"2")) {
                            //进入二类户激活
                            Router.openPage(getContext(),"PingAnClass2AccountActivateActivity?name="+mRealNameAuthenticationModel.getUserName()+"&mobileNo="+queryPingAnAccountModel.getMobileNo());
                        }
                    }
                });
            }
        });
        queryPingAnAccount.setShowErrorToast(false);
        queryPingAnAccount.setLoadingContext(getContext());
        queryPingAnAccount.start();
    }

    //对公开户 补充资料
    private void upCompanyCheckRealNameAuthenticationInfo() {
        // Performs the same real-name lookup and no-record routing as the open-account flow. When
        // a record exists, it always opens the detail page without the upCompany flag.
        DataMiner realNameAuthenticationInfo = ZData.getMiners(RealNameAuthenticationMiners.class).getRealNameAuthenticationInfo(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner d, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner d) {
                final RealNameAuthenticationMiners.RealNameAuthenticationEntity entity = (RealNameAuthenticationMiners.RealNameAuthenticationEntity) d.getData();

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRealNameAuthenticationModel = entity.getResponseData();
                        if (mRealNameAuthenticationModel == null || mRealNameAuthenticationModel.getId() == null) {
                            if (bigAccount == 1) {
                                //企业
                                Router.openPage(getContext(),"CompanySubmitRealNameActivity?isGoOpenAccount=1");
                            } else {
                                //个人
                                Router.openPage(getContext(),"SelectRealNameAuthActivity?isGoOpenAccount=1");
                            }
                            return;
                        } else {
                            Router.openPage(getContext(),"RealNameAuthenticationDetailActivity2");
                        }
                    }
                });
            }
        });

        realNameAuthenticationInfo.setShowErrorToast(false);
        realNameAuthenticationInfo.setLoadingContext(getContext());
        realNameAuthenticationInfo.start();
    }

    /**
     * Returns true only when the account type needs no prompt. -1 shows a waiting toast and
     * returns false. Types 0, 1 and 3 show a tip whose text ends with the given action name and
     * return false. Any other type clears the message and returns true. Example: type 0 with an
     * action name shows the not-yet-opened prompt ending in that name.
     */
    private boolean checkOpenClass2Dialog( String message) {

        if (openClass2AccountType == -1) {
            ToastUtil.show(getContext(), "请稍后,暂未获取到开户信息");
            return false;
        }

        if (openClass2AccountType == 1 ||
                openClass2AccountType == 3
                ) {
            // Types 1 and 3 share the supplement-data prompt, and type 0 gets the open-account
            // prompt.
            message = "鉴于银行监管要求，为了不影响后续系统操作，需要您完善资料进行实名验证，才能进行" + message;
        } else if (openClass2AccountType == 0) {
            message = "您还未开户，请先完成实名认证开户绑卡操作，再进行" + message;
        } else {
            message = "";
        }

        if (StringUtil.isNotEmpty(message)) {
            ZTipDialog dialog = ZTipDialog.create(getContext());
            dialog.setTitle("温馨提示");
            dialog.setContent(message);
            // Confirming starts the real-name check with false. Type 3 therefore opens the detail
            // page here instead of the account query.
            dialog.setRightClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAccountCheckRealNameAuthenticationInfo(false);
                }
            });
            dialog.show();
            return false;
        }
        return true;
    }
}

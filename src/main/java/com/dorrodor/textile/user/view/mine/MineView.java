/*
 * Implements the "mine" page as a pull-to-refresh list with one user-info header above the
 * MenuAdapter rows. Each list refresh requests the user-center data and returns its menus, each
 * stamped with bank-card and balance fields. The dashboard is passed to the header on the UI
 * thread. The same step starts a chain of balance info, then the bank list, then possibly the
 * PingAn account, and the chain posts a sticky OpenClass2Event. EventBus events and the Page
 * callbacks (init, show) start reloads, and the header is also reloaded on its own.
 */
package com.dorrodor.textile.user.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.event.OpenClass2Event;
import com.dorrodor.textile.user.event.OrderUpdateEvent;
import com.dorrodor.textile.user.model.BankCardDetailsModel;
import com.dorrodor.textile.user.model.Menu;
import com.dorrodor.textile.user.model.MenuModel;
import com.dorrodor.textile.user.model.QueryPingAnAccountModel;
import com.dorrodor.textile.user.model.UserCenterModel;
import com.dorrodor.textile.user.newpay.model.BalanceInfo;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.service.MineMiners;
import com.dorrodor.textile.user.view.PingAnClass2ActivateDialog;
import com.dorrodor.textile.user.view.mine.adapter.MenuAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.SwitchSiteEvent;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.user.Class2RechargeSuccessEvent;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.UserChangeEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineView extends PTRHeaderListDataView<MenuModel> implements Page {

    public MineView(Context context) {
        this(context, null);
        // The background, the disabled load-more, the divider and the refresh listener are applied
        // only by this constructor, not by the two-argument one.
        setBackgroundResource(R.color.common_bg_dark);
        setCanLoadMore(false);
        // Converts 10dp to pixels for the divider, so a device with density 3.0 gets a 30px gap.
        int divHeight = DensityUtil.dip2px(getContext(), 10.0F);
        asList(new ListDivider(getContext(), 1, divHeight, 0));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(SimpleDataView simpleDataView) {
                // A pull-down also reloads the header, because the header has no miner of its own
                // in the shared refresh.
                if (infoHeaderView != null) {
                    infoHeaderView.startLoad();
                }
            }

            @Override
            public void onPullUpToRefresh(SimpleDataView simpleDataView) {

            }
        });
    }

    public MineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Assigned in createHeaderView and null until the header is created, which is why every use
     * checks it first.
     */
    private UserInfoHeaderView infoHeaderView;

    @Override
    protected View createHeaderView(int headerPosition) {
        infoHeaderView = new UserInfoHeaderView(getContext());
        return infoHeaderView;
    }

    private void initHeaderData(UserInfoHeaderView headerView, ArrayList<Menu> dashboard) {
        // An empty or null dashboard leaves the header showing whatever it last displayed.
        if (headerView != null && !ListUtil.isEmpty(dashboard)) {
            headerView.bind(dashboard);
        }
    }

    @Override
    protected void bindHeaderView(int headerPosition, View headerView, DataMinerGroup group) {
    }

    @Override
    protected int getHeaderCount() {
        return 1;
    }

    @Override
    protected DataMiner createHeaderMiner(int pos, DataMiner.DataMinerObserver dataMinerObserver) {
        // The header gets no data from the group refresh; it is filled from the list response and
        // from its own startLoad.
        return null;
    }

    @Override
    protected RecyclerViewBaseAdapter<MenuModel, ?> createListAdapter() {
        return new MenuAdapter();
    }

    @Override
    protected DataMiner createListRefreshDataMiner(DataMiner headerResultMiner, DataMiner.DataMinerObserver dataMinerObserver) {
        DataMiner menuListMiner = ZData.create(MineMiners.class).getUserCenterDataPhp(dataMinerObserver);
        // The miner's loading display is switched off for this request.
        menuListMiner.setShowLoading(false);
        return menuListMiner;
    }

    @Override
    protected DataMiner createListLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        return null;
    }

    @Override
    protected ArrayList<MenuModel> getListDataFromMiner(DataMiner menuListMiner) {
        // This runs on every list result, even when the entity below turns out to be null.
        queryUserAccountInfo();//获取二类户余额信息 注意这里不要删除
        // This cast assumes the miner returned a UserCenterEntity, the type that
        // getUserCenterDataPhp produces.
        final MineMiners.UserCenterEntity entity = (MineMiners.UserCenterEntity) menuListMiner.getData();
        if (entity != null && entity.getResponseData() != null) {
            final UserCenterModel model = entity.getResponseData();
            // The header binding is posted to the UI thread, and the list result is returned
            // without waiting for it.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initHeaderData(infoHeaderView, model.getDashboard());
                }
            });
            // The account-level flags are copied onto every non-null MenuModel so that MenuAdapter
            // rows can read them. If there is no account balance, the balance fields stay
            // unchanged.
            boolean hasBankcard = model.isHasBankcard();
            ArrayList<MenuModel> menus = model.getMenus();
            if (ListUtil.isNotEmpty(menus)) {
                for (int i = 0; i < menus.size(); i++) {
                    if (menus.get(i) != null) {
                        menus.get(i).setHasBankcard(hasBankcard);
                        if (model.getAccountBalance()!=null) {
                            menus.get(i).setAcctAvailBal(model.getAccountBalance().getAcctAvailBal());
                            menus.get(i).setAcctCashFroBal(model.getAccountBalance().getAcctCashFroBal());
                        }
                    }
                }
            }
            // Returns the model's own list after changing it in place, which may be null or empty.
            return menus;
        }
        return null;
    }

    @Override
    protected boolean hasMoreData(ArrayList<MenuModel> menuListModel) {
        // The page always loads in one request, so there is never a next page.
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        EventBusHelper.register(getContext(), this);
        super.onAttachedToWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClass2RechargeSuccessEvent(Class2RechargeSuccessEvent event){
        // A successful recharge reloads the list, which also repeats the balance query.
        startLoad();
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBusHelper.register(getContext(), this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageInit() {
        // The first load starts when the page is initialised, not when the view is attached.
        startLoad();
    }

    @Override
    public void onPageShow() {
        if (infoHeaderView != null) {
            // The settings and scan layouts are padded below the status bar, and the status bar is
            // switched to light mode. The casts require the context to be a BaseActivity.
            StatusBarUtil.setPaddingForStatusBar((BaseActivity) getContext(), infoHeaderView.getSettingLayout());
            StatusBarUtil.setPaddingForStatusBar((BaseActivity) getContext(), infoHeaderView.getScanLayout());
            StatusBarUtil.setLightStatusBar((BaseActivity) getContext(), true);
            infoHeaderView.startLoad();
        }
    }

    @Override
    public void onPageHide() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchSiteEvent(SwitchSiteEvent siteEvent) {
        // Switching site calls refresh instead of startLoad.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(UserChangeEvent userChangeEvent) {
        // A user change reloads the list, rebinds the header's user data and then reloads the
        // header.
        startLoad();
        if (infoHeaderView != null) {
            infoHeaderView.bindUserData();
            infoHeaderView.startLoad();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderEvent(OrderUpdateEvent event){
        startLoad();
    }

    /**
     * 查询平安帐号
     */
    private void queryPingAnAccount() {
        // Shows a dialog only when the account status equals "2", and that dialog cannot be
        // cancelled.
        final DataMiner pingAnMiner = ZData.create(NewPayMiners.class).queryPingAnAccount(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QueryPingAnAccountModel pingAnAccountModel = ((NewPayMiners.QueryPingAnAccountEntity) miner.getData()).getResponseData();
                        if (pingAnAccountModel == null) {
                            return;
                        }
                        if (StringUtil.isEqual(pingAnAccountModel.getStatus(),"2")) {
                            DialogView billingConfirmationDialog = PingAnClass2ActivateDialog.BuildDialog(getContext()).setData(pingAnAccountModel.getMobile());
                            billingConfirmationDialog.show();
                            // Making the dialog non-cancelable after show means the back key and
                            // outside taps cannot dismiss it.
                            billingConfirmationDialog.getBv().setCancelable(false);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        pingAnMiner.setShowLoading(false);
        // The loading context is set even though the loading display is switched off.
        pingAnMiner.setLoadingContext(getContext());
        pingAnMiner.start();
    }

    private void queryUserAccountInfo() {
        User user = LoginManager.getUser();
        // Without a logged-in user, a toast is shown and no OpenClass2Event is posted.
        if (user == null) {
            ToastUtil.show(getContext(), "请重新登录");
            return;
        }
        DataMiner balanceInfoMiner = ZData.create(NewPayMiners.class).getBalanceInfo(user.getMember_id(), 1, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                final BalanceInfo balanceDetailModel = ((NewPayMiners.GetBalanceInfoEntity) miner.getData()).getResponseData();
                if (balanceDetailModel == null) {
                    return;
                }

                // The bank list is requested only after the balance request succeeds with a
                // non-null model.
                DataMiner bankListMiner = ZData.create(NewPayMiners.class).getBankListJava(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                boolean isBindBank = false;
                                NewPayMiners.BankListDetailsEntity entity = ((NewPayMiners.BankListDetailsEntity) miner.getData());
                                ArrayList<BankCardDetailsModel> bankCardDetailsModels = entity.getResponseData();
                                BankCardDetailsModel detailsModel = null;
                                // Keeps the last non-null card whose channel type is 1. For cards
                                // [type 2, type 1 with bankNo "x", type 1 with empty bankNo], the
                                // third card is kept and isBindBank stays false.
                                for (BankCardDetailsModel bankCardDetailsModel : bankCardDetailsModels) {
                                    if (bankCardDetailsModel == null) {
                                        continue;
                                    }
                                    if (bankCardDetailsModel.getChannelType() == 1) {
                                        detailsModel = bankCardDetailsModel;
                                    }
                                }
                                if (detailsModel != null && StringUtil.isNotEmpty(detailsModel.getBankNo())) {
                                    isBindBank = true;
                                }

                                // Traced cases. With the class II account open and a bank bound,
                                // status stays 2 and the PingAn check runs. With the account open
                                // and no bank, status is 3. With bigAccount 1, status is 2.
                                // Otherwise the code falls through to the next branch.
                                int status = 2;
                                if(balanceDetailModel.getHasOpenClassIIAccount() == 1){//已经开通了二类户
                                    if (isBindBank) {
                                        queryPingAnAccount();
                                    }else{
                                        status = 3;//待绑定张户
                                    }
                                } else {
                                    if (balanceDetailModel.getBigAccount() == 1) {
                                        status = 2;
                                    } else if (balanceDetailModel.getBigAccount() != 1 && balanceDetailModel.getHasOpenAccount() == 1 && balanceDetailModel.getEnterpriseAuthModifyState() == 1) {
                                        // For example, bigAccount 0 with hasOpenAccount 1 and
                                        // enterpriseAuthModifyState 1 gives status 1, and any
                                        // other combination gives 0.
                                        status = 1;
                                    } else {
                                        status = 0;
                                    }
                                }

                                boolean authorize = false;
                                // authorize is true only when the class II account is open and
                                // hasOpenAccount is 0.
                                if ((balanceDetailModel.getHasOpenClassIIAccount() == 1 && balanceDetailModel.getHasOpenAccount() == 0)) {
                                    authorize = true;
                                }

                                // The event is posted sticky, so subscribers that register later
                                // still receive the latest status.
                                EventBus.getDefault().postSticky(new OpenClass2Event(status, balanceDetailModel.getIsSign(), balanceDetailModel.getBigAccount(), authorize));
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                });
                bankListMiner.setShowLoading(false);
                bankListMiner.start();
            }

            @Override
            public boolean onDataError(DataMiner miner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Error code 102 posts an OpenClass2Event with status 0 instead of showing
                        // a toast, and any other error shows its message.
                        if (error.getCode() == 102) {
                            EventBus.getDefault().postSticky(new OpenClass2Event(0));
                        } else {
                            ToastUtil.show(getContext(), error.getMessage());
                        }
                    }
                });
                return false;
            }
        });
        balanceInfoMiner.setShowLoading(false);
        // The miner's own error toast is turned off because onDataError decides what to show.
        balanceInfoMiner.setShowErrorToast(false);
        balanceInfoMiner.start();
    }
}

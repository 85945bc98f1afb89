/*
 * Picks which recharge screen to open for the logged-in user by chaining two network requests
 * through the framework's data miners. startRecharge first fetches the balance info. Its error and
 * success callbacks each move onto the main thread before showing a toast or opening a route. A
 * second request, for the bank card list, is made only when the balance reports bigAccount 2 and a
 * sign flag of "1"; its channel-type-1 card then chooses between the second-certification screen
 * and the recharge-selection screen. The isCloseNewZPayDialog value is appended unchanged as a
 * query parameter on every route opened.
 */
package com.dorrodor.textile.user;

import android.app.Activity;

import com.dorrodor.textile.user.model.BankCardDetailsModel;
import com.dorrodor.textile.user.newpay.model.BalanceInfo;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class OpenRechargeUtil {

    /**
     * With no logged-in user this returns at once after a toast. Otherwise the outcome arrives
     * later through the callbacks, so callers get no result and cannot assume a screen opened. A
     * null isCloseNewZPayDialog is concatenated into the route as the text "null".
     */
    public static void startRecharge(final Activity context, final String isCloseNewZPayDialog){
        final User user = LoginManager.getUser();
        if (user == null) {
            ToastUtil.show(context, "请重新登录");
            return;
        }
        DataMiner balanceInfo = ZData.create(NewPayMiners.class).getBalanceInfo(user.getMember_id(), 1, new DataMiner.DataMinerObserver(){

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // The UI work is posted to the main thread because toasts and routing must run
                // there, whatever thread delivers the callback.
                TaskUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Error code 102 is not shown to the user and leads to the
                        // recharge-selection screen instead. Any other error shows its message as
                        // a toast.
                        if (error.getCode() == 102){
                            Router.open(context, "SelectRechargeActivity?isCloseNewZPayDialog=" + isCloseNewZPayDialog);
                        }else{
                            ToastUtil.show(context, error.getMessage());
                        }
                    }
                });
                return false;
            }


            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        NewPayMiners.GetBalanceInfoEntity entity = (NewPayMiners.GetBalanceInfoEntity) miner.getData();
                        final BalanceInfo balanceInfo = entity.getResponseData();
                        // With no response data the flow stops silently, with no toast and no
                        // navigation.
                        if(balanceInfo == null){
                            return;
                        }
                        // Appending "" turns isSign into text, so the comparison with "1" works
                        // whether it is held as a number or a string. For example, bigAccount 2
                        // with isSign 1 takes the bank-list branch, while bigAccount 1 goes
                        // straight to recharge selection.
                        if (balanceInfo.getBigAccount() == 2 && StringUtil.isEqual("1", balanceInfo.getIsSign() + "")){
                            DataMiner bankListJava = ZData.create(NewPayMiners.class).getBankListJava(new DataMiner.DataMinerObserver(){
                                @Override
                                public void onDataSuccess(DataMiner miner) {
                                    TaskUtil.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            NewPayMiners.BankListDetailsEntity bankListDetailsEntity = (NewPayMiners.BankListDetailsEntity) miner.getData();
                                            // the last card of channel type 1 decides the route
                                            BankCardDetailsModel model = null;
                                            // The double cast through the raw ArrayList changes
                                            // the list's element type without a checked
                                            // conversion. With cards of channel types [1, 2, 1],
                                            // the third card ends up in model.
                                            for (BankCardDetailsModel card : (ArrayList<BankCardDetailsModel>) (ArrayList) bankListDetailsEntity.getResponseData()) {
                                                if (card != null && card.getChannelType() == 1) {
                                                    model = card;
                                                }
                                            }
                                            // A matching card whose bank number is empty is
                                            // treated as if there were no card at all.
                                            if (model != null && StringUtil.isNotEmpty(model.getBankNo())){
                                                Router.open(context, "PingAnRechargeSecondCertificationActivity?isCloseNewZPayDialog=" + isCloseNewZPayDialog);
                                            }else{
                                                Router.open(context, "SelectRechargeActivity?isCloseNewZPayDialog=" + isCloseNewZPayDialog);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                    // A failed bank-list request opens no screen, and no toast
                                    // comes from here because the error toast is switched off
                                    // below.
                                    return false;
                                }
                            });
                            bankListJava.setShowErrorToast(false);
                            // Unlike the balance request, this request shows loading tied to the
                            // calling activity.
                            bankListJava.setLoadingContext(context);
                            bankListJava.work();
                        }else{
                            Router.open(context, "SelectRechargeActivity?isCloseNewZPayDialog=" + isCloseNewZPayDialog);
                        }
                    }
                });
            }
        });
        // These flags are set after the miner is built and before work() starts it, so the request
        // runs without the framework's own error toast or loading indicator. Errors are handled in
        // onDataError instead.
        balanceInfo.setShowErrorToast(false);
        balanceInfo.setShowLoading(false);
        balanceInfo.work();
    }

}

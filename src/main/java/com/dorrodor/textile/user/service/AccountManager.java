/*
 * Refreshes the logged-in member's profile. It sends getUserInfo through ZData, and on success
 * replaces the User stored in LoginManager with the fetched one, after copying over the old user's
 * key. Errors leave the stored user unchanged.
 */
package com.dorrodor.textile.user.service;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class AccountManager {

    public interface LoginListener {
        void success();
    }

    public static void getUserInfo(){
        ZData.create(AccountMiners.class)
                .getUserInfo(new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        User user = ((AccountMiners.UserEntity) dataMiner.getData()).getResponseData();
                        // Reads the key from the user held before the swap, so this step must come
                        // before setUser; otherwise the old key would be replaced with whatever
                        // the response carried.
                        user.setKey(LoginManager.getUser().getKey());
                        LoginManager.setUser(user);
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).start();
    }

}

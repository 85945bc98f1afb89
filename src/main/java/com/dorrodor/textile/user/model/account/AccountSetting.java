/*
 * Groups account-setting entries under one title. The items list is null until set, and getItems
 * returns the same ArrayList object, so a caller that adds to it changes this group.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * A group of the account settings menu.
 */
public class AccountSetting implements BaseModel {
    private String title;
    private ArrayList<AccountSettingItem> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<AccountSettingItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<AccountSettingItem> items) {
        this.items = items;
    }
}

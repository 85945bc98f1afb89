/*
 * Holds one account-setting entry as four strings: icon, title, sub_title and href. The getters
 * return each one unchanged, and AccountSetting keeps a list of these entries under a group title.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One entry of the account settings menu.
 */
public class AccountSettingItem implements BaseModel {
    private String icon;
    private String title;
    /**
     * sub_title is separate from title, and either may be null when it has not been set.
     */
    private String sub_title;
    private String href;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}

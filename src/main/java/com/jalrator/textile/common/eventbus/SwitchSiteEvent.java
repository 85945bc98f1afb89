package com.jalrator.textile.common.eventbus;

/**
 * The user picked another site: a group site and one of its child sites.
 */
public class SwitchSiteEvent {
    private final String groupName;
    private final String siteName;

    public SwitchSiteEvent(String groupName, String siteName) {
        this.groupName = groupName;
        this.siteName = siteName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getSiteName() {
        return siteName;
    }
}

package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A sales channel; uuid equals the member id for the user's own channel.
 */
public class SynchOrderChannelItemModel implements BaseModel {
    private String uuid;
    private String channelName;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}

/*
 * Plain container for four string results, with getters and setters and no checks. No defaults are
 * set, so any field that is never assigned reads as null.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

public class DeviceRegister implements BaseModel{
    private String jpushUserRes;
    private String tagsRes;
    private String deviceinfoRes;
    private String deviceRes;

    public String getDeviceRes() {
        return deviceRes;
    }

    public String getDeviceinfoRes() {
        return deviceinfoRes;
    }

    public String getJpushUserRes() {
        return jpushUserRes;
    }

    public String getTagsRes() {
        return tagsRes;
    }

    public void setDeviceRes(String deviceRes) {
        this.deviceRes = deviceRes;
    }

    public void setDeviceinfoRes(String deviceinfoRes) {
        this.deviceinfoRes = deviceinfoRes;
    }

    public void setJpushUserRes(String jpushUserRes) {
        this.jpushUserRes = jpushUserRes;
    }

    public void setTagsRes(String tagsRes) {
        this.tagsRes = tagsRes;
    }
}

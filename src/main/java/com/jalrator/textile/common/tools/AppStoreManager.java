/*
 * Holds the app's store information. isStoreMode and isAvailable are fixed to true. Store data is
 * read once from the StoreInfoData asset, saved to SettingManager under KEY_STORE_INFO_DATA, and
 * read back lazily later. initStoreInfo fills the cache from the asset; otherwise getStoreInfo
 * parses the saved JSON and keeps the first entry.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.CloseableUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.setting.SettingManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * 商铺信息管理类
 */
public class AppStoreManager {
    /**
     * Cached first store entry; it stays null until initStoreInfo or a successful getStoreInfo
     * fills it.
     */
    private AppStoreInfo storeInfo;

    /**
     * Holder idiom: the instance is created when getInstance first touches Holder, and class
     * initialization guarantees that creation happens once.
     */
    private static class Holder {
        private static AppStoreManager instance = new AppStoreManager();
    }

    private AppStoreManager() {

    }

    public static AppStoreManager getInstance() {
        return Holder.instance;
    }

    public boolean isAvailable() {
        return true;
    }

    /**
     * Always true here, so isNotStoreMode and isStoreHidden always return false.
     */
    public boolean isStoreMode() {
        return true;
    }

    /**
     * 是否为非商铺模式
     */
    public boolean isNotStoreMode() {
        return !isStoreMode();
    }

    /**
     * Whether store cards (e.g. on goods detail) are hidden: outside store mode.
     */
    public boolean isStoreHidden() {
        return isNotStoreMode();
    }

    /**
     * A null cache is retried on every call, so saved data that shows up later is still picked up;
     * only the first list element is kept.
     */
    public AppStoreInfo getStoreInfo() {
        if (storeInfo==null) {
            String data = SettingManager.getString("KEY_STORE_INFO_DATA");
            if (StringUtil.isNotEmpty(data)) {
                List<AppStoreInfo> infos = ZJson.parseList(data,AppStoreInfo.class);
                if (ListUtil.isNotEmpty(infos)) {
                    storeInfo = infos.get(0);
                }
            }
        }
        return storeInfo;
    }

    @SuppressWarnings("unchecked")
    public AppStoreInfo loadStoreInfoFromAssets(Context context) {
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            // Reads the whole asset in 1 KB chunks and stores the text in settings before parsing,
            // so it is saved even if it parses to an empty list. Any read or parse failure is
            // printed and yields null, and the finally block closes both streams in every case.
            inputStream = context.getAssets().open("StoreInfoData");
            if (inputStream!=null) {
                byte[] buffer = new byte[1024];
                int len;
                byteArrayOutputStream = new ByteArrayOutputStream();
                while ((len = inputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
                String data = byteArrayOutputStream.toString();

                SettingManager.putString("KEY_STORE_INFO_DATA",data);
                List<AppStoreInfo> infos = ZJson.parseList(data,AppStoreInfo.class);
                return ListUtil.isNotEmpty(infos)?infos.get(0):null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseableUtil.closeQuietly(byteArrayOutputStream);
            CloseableUtil.closeQuietly(inputStream);
        }
        return null;
    }

    public void initStoreInfo(Context context) {
        storeInfo = loadStoreInfoFromAssets(context);
    }

    /**
     * 是否为特殊商铺
     */
    public boolean isSpecialStore() {
        // Reads only the cached field, without the lazy load in getStoreInfo, so it is false until
        // the cache has been filled; the store id is compared as a string.
        return storeInfo!=null && StringUtil.isEqual(storeInfo.getStoreId(),"3071");
    }
}

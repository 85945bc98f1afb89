package com.dorrodor.textile;

import android.app.Application;
import android.content.Context;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.push.PushUtil;
import com.dorrodor.textile.shoppingmall.module.ShoppingCartModule;
import com.dorrodor.textile.shoppingmall.module.ShoppingHomeModule;
import com.dorrodor.textile.user.module.Mine;
import com.dorrodor.textile.user.service.DeviceMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.config.ZDefaultParamProvider;
import com.jalrator.textile.common.servicer.ServiceUtil;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.FileTools;

import java.util.Map;

/**
 * Sets up what every screen expects before the first one starts: the data layer, the API
 * address and the chosen site, the store info, the routes, storage, push and customer service.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ZData.init(this, new ZDefaultParamProvider(ChannelUtil.getAppChannel(this)));
        Config.loadApiAddress();
        loadSite();
        ActivitiesManager.init(this);
        AppStoreManager.getInstance().initStoreInfo(this);
        ShoppingHomeModule.globalInit();
        ShoppingCartModule.globalInit();
        Mine.globalInit();
        FileTools.initStorageDirs(null);
        PushUtil.initPush(this);
        PushUtil.initAlias(this);
        ServiceUtil.initSobot(this);
    }

    /**
     * The site picked in the site switcher (ShoppingMallView) stays picked after a restart.
     */
    public static void loadSite() {
        Config.siteId = SettingManager.getInt("childSiteId", Config.siteId);
        Config.appId = SettingManager.getInt("groupSiteId", Config.appId);
        Config.channelId = SettingManager.getString("siteColorType", Config.channelId);
    }

    /**
     * Registers this device with the backend (after push has given it a registration): its id and
     * the push tags.
     */
    public static void doDeviceRegister(Context context) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("udid", PushUtil.generateUDID(context));
        for (Map.Entry<String, String> tag : PushUtil.getTagsMap(context).entrySet()) {
            params.put(tag.getKey(), tag.getValue());
        }
        DataMiner dm = ZData.create(DeviceMiners.class).registerDevice(params, null);
        dm.setShowErrorToast(false);
        dm.work();
    }
}

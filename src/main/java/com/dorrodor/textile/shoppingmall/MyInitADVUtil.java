package com.dorrodor.textile.shoppingmall;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.ZData;
import com.umeng.analytics.MobclickAgent;

/**
 * Reports advert clicks to the analytics SDK.
 */
public class MyInitADVUtil {

    private static final MyInitADVUtil INSTANCE = new MyInitADVUtil();

    public static MyInitADVUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The params name the event (adv_type), the target (direct_url) and the advert (sid).
     */
    public void adv(ArrayMap<String, String> params) {
        MobclickAgent.onEvent(ZData.getContext(), params.get("adv_type"), params);
    }
}

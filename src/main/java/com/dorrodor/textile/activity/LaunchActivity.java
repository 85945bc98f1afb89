package com.dorrodor.textile.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.dorrodor.textile.model.AdvertisingModel;
import com.dorrodor.textile.service.AppMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;

import java.util.ArrayList;

/**
 * The app's entry. A first run shows the guide; later runs show the stored splash ad, or go
 * Home when none is stored. Each start fetches the splash ad for the next one. A link the app
 * was opened with goes on to Home as chainUriForMain.
 */
public class LaunchActivity extends BaseActivity {

    private static final String KEY_GUIDE_SHOWN = "guideShown";
    /** The ad position of the splash ad. */
    private static final String AD_CODE = "app.splash";

    private String chainUriForMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchAdvertising();
        if (!SettingManager.getBoolean(KEY_GUIDE_SHOWN)) {
            SettingManager.putBoolean(KEY_GUIDE_SHOWN, true);
            startActivity(IntroductoryPageActivity.getIntent(this).putExtra("chainUriForMain", chainUriForMain));
        } else if (StringUtil.isNotEmpty(getSharedPreferences("ADV", MODE_PRIVATE).getString("PIC", ""))) {
            Router.open(this, "advertising" + (StringUtil.isNotEmpty(chainUriForMain) ? "?chainUriForMain=" + Uri.encode(chainUriForMain) : ""));
        } else {
            String path = Router.getPath("Home");
            Router.open(this, StringUtil.isNotEmpty(chainUriForMain) ? Router.appendChainUri(path, chainUriForMain) : path);
        }
        finish();
    }

    /**
     * Stores the first ad of the splash position in the "ADV" preferences the guide and the ad
     * screen read; a reply without one clears them.
     */
    private void fetchAdvertising() {
        final SharedPreferences adv = getSharedPreferences("ADV", MODE_PRIVATE);
        DataMiner dm = ZData.create(AppMiners.class).advertising(AD_CODE, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                ArrayList<AdvertisingModel> positions = ((AppMiners.AdvertisingEntity) dataMiner.getData()).getResponseData();
                AdvertisingModel.BaseDataX.AdsX ad = null;
                if (ListUtil.isNotEmpty(positions) && ListUtil.isNotEmpty(positions.get(0).getAdv_list())
                        && ListUtil.isNotEmpty(positions.get(0).getAdv_list().get(0).getAds())) {
                    ad = positions.get(0).getAdv_list().get(0).getAds().get(0);
                }
                adv.edit().putString("PIC", ad == null ? "" : ad.getPic())
                        .putString("URL", ad == null ? "" : ad.getUrl())
                        .putString("RAWURL", ad == null ? "" : ad.getRawUrl())
                        .apply();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return true;
            }
        });
        dm.setShowLoading(false);
        dm.setShowErrorToast(false);
        dm.work();
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        chainUriForMain = intent.getDataString();
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }
}

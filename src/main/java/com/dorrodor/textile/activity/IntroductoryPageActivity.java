package com.dorrodor.textile.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fangzhibao.textile.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorrodor.textile.user.view.privacystate.PrivacyStateDialog;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.AppStoreManager;

import java.util.ArrayList;

/**
 * First-run guide of three pages. Tapping the last page leaves it for the ad screen or for Home.
 */
public class IntroductoryPageActivity extends BaseActivity {

    int[] imgarr;
    ArrayList<View> pageViews;
    ViewPager viewPager;
    private String pic, url, rawurl;
    private boolean isEnd = false;
    private String chainUriForMain;

    /**
     * A non-empty stored PIC leads to the advertising screen, otherwise straight to Home. Either
     * way the chain URI is forwarded when present and this activity finishes.
     */
    private void enterApp() {
        SharedPreferences sharedPreferences = getSharedPreferences("ADV", MODE_PRIVATE);
        pic = sharedPreferences.getString("PIC", "");
        url = sharedPreferences.getString("URL", "");
        rawurl = sharedPreferences.getString("RAWURL", "");
        if (pic != null && !pic.equals("")) {
            String path = Router.getPath("advertising");
            Router.open(this, StringUtil.isNotEmpty(chainUriForMain) ? Router.appendChainUri(path, chainUriForMain) : path);
            finish();
        } else {
            String path = Router.getPath("Home");
            Router.open(this, StringUtil.isNotEmpty(chainUriForMain) ? Router.appendChainUri(path, chainUriForMain) : path);
            finish();
        }
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, IntroductoryPageActivity.class);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        chainUriForMain = intent.getStringExtra("chainUriForMain");
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introductory_page);
        imgarr = new int[]{R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
        viewPager = (ViewPager) findViewById(R.id.viewPager1);
        SmartTabLayout viewPagerTab =
                (SmartTabLayout) findViewById(R.id.viewpagerTabLayout);
        pageViews = new ArrayList<View>();
        for (int i = 0; i < imgarr.length; i++) {
            // With no parent, the item's root layout params are ignored and the pager sizes the
            // page.
            View view = getLayoutInflater().inflate(R.layout.item_introductory_page, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.first_img);
            imageView.setImageResource(imgarr[i]);
            // the last guide page leaves the guide when tapped
            if (i == imgarr.length - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isEnd makes repeated taps navigate only once.
                        if (!isEnd) {
                            isEnd = true;
                            enterApp();
                        }
                    }
                });
            }
            pageViews.add(view);
        }
        viewPager.setAdapter(new GuidePageAdapter());
        viewPagerTab.setViewPager(viewPager);
    }

    /**
     * Shown only in store mode while "isAggress" is not yet true. The callback that stores false
     * also closes this screen; the other stores true and leaves it open.
     */
    private void showStateDialog() {
        AppStoreManager appStoreManager = AppStoreManager.getInstance();
        boolean isAggress = SettingManager.getBoolean("isAggress");
        if (appStoreManager.isStoreMode() && !isAggress) {
            PrivacyStateDialog.create(IntroductoryPageActivity.this, new Runnable() {
                @Override
                public void run() {
                    SettingManager.putBoolean("isAggress", false);
                    finish();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    SettingManager.putBoolean("isAggress", true);
                }
            }).show();
        }
    }

    /**
     * Pages are built once in onCreate and reused; the adapter only attaches and detaches them.
     */
    class GuidePageAdapter extends PagerAdapter {

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            // Three pages, one per entry in imgarr.
            return pageViews.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            View view = pageViews.get(position);
            ((ViewPager) container).addView(view);
            // The page view itself is the key, which is why isViewFromObject compares identity.
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null keeps no pager state across recreation.
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }

    }

}

/*
 * Shows a screen whose whole content is a DaiFaView, a SimpleDataView that gets a DaiFaInfo from
 * DaiFaMiners.getDaifaInfo through a DataMiner and shows it in a DaiFaShoppingCartView. onCreate
 * builds the view, registers a callback and only then calls startLoad. Each DaiFaInfo passed to
 * bindView is then handed back to the activity and kept in daiFaInfoData.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.daifa.DaiFaInfo;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.dorrodor.textile.shoppingmall.view.daifa.DaiFaShoppingCartView;
import com.dorrodor.textile.shoppingmall.view.daifa.MoreWindow;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class DaiFaActivity extends TitleBarActivity {


    /**
     * Builds an Intent with no extras, which matches initDataFromIntent reading nothing.
     */
    public static Intent getIntent(
            final Context context
    ) {
        Intent intent = new Intent(context, DaiFaActivity.class);
        return intent;
    }



    private DaiFaInfo daiFaInfoData;
    private DaiFaView daifaView;
    private MoreWindow moreWindow;

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("代发");
        daifaView = new DaiFaView(this);
        setContentView(daifaView);
        // The callback is set before startLoad so that it is already in place when loaded data
        // reaches bindView.
        daifaView.setOnCallback(new DaiFaView.OnCallback() {
            @Override
            public void callBack(DaiFaInfo dataBean) {
                daiFaInfoData = dataBean;
            }
        });
        daifaView.startLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        daifaView.loadData();
    }

    /**
     * Subclass of SimpleDataView<DaiFaInfo> that supplies the data miner, the content view and the
     * binding step for the loaded DaiFaInfo.
     */
    public static class DaiFaView extends SimpleDataView<DaiFaInfo> {


        DaiFaShoppingCartView cartView;

        public DaiFaView(Context context) {
            super(context);
        }

        @Override
        protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
            // The observer is passed straight into DaiFaMiners.getDaifaInfo, so load results are
            // reported to the observer the base view handed in.
            return ZData.create(DaiFaMiners.class).getDaifaInfo(observer);
        }

        @Override
        protected View createView(Context context) {
            // The cart view is stored in cartView as well as returned.
            cartView = new DaiFaShoppingCartView(context);
            cartView.setBackgroundResource(R.color.common_bg_dark);
            return cartView;
        }

        private OnCallback onCallback;
        public void setOnCallback(OnCallback onCallback){
            this.onCallback = onCallback;
        }

        public interface OnCallback{
            void callBack(DaiFaInfo data);
        }

        /**
         * Leaves the view untouched and only forwards the loaded bean to the registered callback;
         * with no callback set, the bean is not passed on.
         */
        @Override
        protected void bindView(View view, DaiFaInfo dataBean) {
            if (onCallback != null){
                onCallback.callBack(dataBean);
            }
        }

        public void loadData() {
        }
    }
}

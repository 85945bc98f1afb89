/*
 * Lists the ExpressBean options passed in the intent in a ZRecyclerView with dividers. Tapping an
 * item posts a DaiFaChangeExpressEvent carrying that bean on the default EventBus and closes the
 * screen.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.events.DaiFaChangeExpressEvent;
import com.dorrodor.textile.shoppingmall.model.daifa.ExpressBean;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DaiFaExpressListActivity extends MoreMenuTitleBarActivity {
    /**
     * Extra key that getIntent writes and onCreate reads.
     */
    private static final String KEY_DATA = "Data";
    /**
     * A null list adds no extras, and the list then opens empty.
     */
    public static Intent getIntent(
            final Context context,
            ArrayList<ExpressBean> dataBeans
    ) {
        Intent intent = new Intent(context, DaiFaExpressListActivity.class);
        if (dataBeans != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_DATA, dataBeans);
            intent.putExtras(bundle);
        }
        return intent;
    }

    ZRecyclerView recyclerView;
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
        recyclerView = new ZRecyclerView(this);
        setContentView(recyclerView);
        // The click listener is typed to ExpressBean, so the tapped entity goes straight into the
        // event with no lookup by position.
        final RecyclerViewBaseAdapter baseAdapter = new ExpressAdapter();
        baseAdapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<ExpressBean>() {
            @Override
            public void onItemClick(View view, ExpressBean entity, int position) {
                // finish follows the post, so one tap both reports the choice and leaves the list.
                EventBus.getDefault().post(new DaiFaChangeExpressEvent(entity));
                finish();
            }
        });
        RecyclerViewUtil.setupWithDivider(recyclerView, getResources().getColor(R.color.line_color));
        recyclerView.setAdapter(baseAdapter);
        // When there are no extras, the adapter is never given data. Otherwise, the extra is cast
        // back to the ArrayList<ExpressBean> type that getIntent stored.
        if (getIntent().getExtras() != null) {
            baseAdapter.dataSetAndNotify((ArrayList<ExpressBean>) getIntent().getExtras().getSerializable(KEY_DATA));
        }
    }

    /**
     * Inflates item_daifa_express for each row without a parent and fills its title and sub_title
     * views from the bean.
     */
    class ExpressAdapter extends RecyclerViewBaseAdapter<ExpressBean,SimpleViewHolder>{

        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(),R.layout.item_daifa_express,null);
            return new SimpleViewHolder(view);
        }

        @Override
        protected void onBindDataViewHolder(SimpleViewHolder holder, ExpressBean entity, int position) {

            TextView title = (TextView) ViewUtil.findView(holder.itemView,R.id.title);
            TextView subTitle = (TextView) ViewUtil.findView(holder.itemView,R.id.sub_title);
            // Shows the title, three spaces, the price and the 元 suffix. For example, title "Std"
            // and price 10 give "Std   10元".
            title.setText(entity.title+"   "+entity.price+"元");
            subTitle.setText(entity.description);
        }
    }
}

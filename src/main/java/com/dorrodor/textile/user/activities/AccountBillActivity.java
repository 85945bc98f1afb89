/*
 * Bill list screen with a row of filter chips above a paging list view. The list type comes from
 * the intent and defaults to "predeposit". When the first page arrives, the callback rebuilds the
 * chips from the bill types in that page's model. Tapping a chip makes it the only selected one,
 * switches the list to that chip's value and clears and reloads the list. billItems holds the
 * current chips so that a click can deselect all of them.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.account.BillModel;
import com.dorrodor.textile.user.view.account.AccountBillListView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;

import java.util.ArrayList;

/**
 * 功能:预存款账单
 */
public class AccountBillActivity extends MoreMenuTitleBarActivity {

    /**
     * Intent extra key for the bill type; the constant's name and its value are the same string.
     */
    private static final String param_type = "param_type";
    private String type = "predeposit";

    @BindView(R2.id.rl_types)
    FlowLayout rlTypes;
    @BindView(R2.id.data_view)
    AccountBillListView dataView;

    private View[] billItems;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, AccountBillActivity.class);
        return intent;
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // getStringExtra returns null when the extra is absent, which overwrites the field
        // default. onCreate restores "predeposit" in that case.
        type = intent.getStringExtra(param_type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bill);
        ButterKnife.bind(this);
        setTitle("我的账单");
        dataView.setOnCallBack(new AccountBillListView.OnCallBack() {
            @Override
            public void callBack(BillModel model) {
                // Only page 1 rebuilds the filter, so loading further pages does not reset the
                // chips or the user's choice. A null model leaves the current chips in place.
                if (model != null && dataView.getPage() == 1) {
                    createFilter(model.getType());
                }
            }
        });
        if (StringUtil.isEmpty(type)) {
            type = "predeposit";
        }
        dataView.setType(type);
        dataView.startLoad();
    }

    private void createFilter(ArrayList<BillModel.BillType> billTypes) {
        // Old chips are removed before the emptiness check, so an empty or null type list leaves
        // the row blank.
        rlTypes.removeAllViews();
        if (ListUtil.isNotEmpty(billTypes)) {
            billItems = new View[billTypes.size()];
            for (int i = 0; i < billTypes.size(); i++) {
                View view = createItemView(billTypes.get(i));
                // The initial selection follows each type's checked flag in the model, which may
                // mark no chip or several.
                view.setSelected(billTypes.get(i).getIschecked());
                billItems[i] = view;
                rlTypes.addView(view);
            }
        }
    }

    private View createItemView(final BillModel.BillType type) {
        TextView view = new TextView(this);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setGravity(Gravity.CENTER);
        // Colour and background are both selectors, so the selected state set in this file is what
        // highlights a chip.
        view.setTextColor(getResources().getColorStateList(R.color.selector_bill_type));
        view.setBackgroundResource(R.drawable.selector_bill_item_bg);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(this, 30));
        int margin = DensityUtil.dp2px(this, 5);
        layoutParams.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(layoutParams);
        int padding = DensityUtil.dp2px(this, 12);
        view.setPadding(padding, 0, padding, 0);
        view.setText(type.getName());
        view.setTag(type);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (View item : billItems) {
                    item.setSelected(false);
                }
                v.setSelected(true);
                // The chip's value, not its display name, becomes the new list type.
                dataView.setType(type.getValue());
                dataView.cleanAndReload();
            }
        });
        return view;
    }

}

/*
 * Inflates a two-option account type chooser, keeps exactly one option checked and exposes the
 * matching code through getSelectType. The constructor inflates the layout into this view, binds
 * both CheckedTextView fields and ticks the individual option. Clicks reach onViewClicked through
 * the binding class, which updates the code and both checked states together.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;

public class AccountTypeListView extends LinearLayout {

    public static final int INDIVIDUAL_HOUSEHOLD = 2;
    public static final int COMPANY_ACCOUNT = 3;
    /**
     * Starts as INDIVIDUAL_HOUSEHOLD to match the option the constructor ticks, so the two must
     * change together.
     */
    private int selectType = INDIVIDUAL_HOUSEHOLD;
    @BindView(R.id.ct_individual_household)
    CheckedTextView ctIndividualHousehold;
    @BindView(R.id.ct_company_account)
    CheckedTextView ctCompanyAccount;

    public AccountTypeListView(Context context) {
        this(context, null);

    }

    public int getSelectType() {
        return selectType;
    }

    public AccountTypeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountTypeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_account_type, this);
        // Binding must run after inflation, because the checked views are looked up among this
        // view's children.
        ButterKnife.bind(this, this);
        ctIndividualHousehold.setChecked(true);
    }

    @OnClick({R.id.ct_individual_household, R.id.ct_company_account})
    public void onViewClicked(View view) {
        // Any other id leaves the code and the checks unchanged.
        switch (view.getId()) {
            case R.id.ct_individual_household:
                selectType = INDIVIDUAL_HOUSEHOLD;
                ctIndividualHousehold.setChecked(true);
                ctCompanyAccount.setChecked(false);
                break;
            case R.id.ct_company_account:
                selectType = COMPANY_ACCOUNT;
                ctIndividualHousehold.setChecked(false);
                ctCompanyAccount.setChecked(true);
                break;
        }
    }
}

/*
 * Holds an account's available and frozen balances as strings, and can pass them between
 * components through a Parcel.
 */
package com.dorrodor.textile.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

public class AccountBalanceModel implements Parcelable,BaseModel{
    /**账户可用余额*/
    private String acctAvailBal;
    /**账户冻结款*/
    private String acctCashFroBal;

    public String getAcctAvailBal() {
        return acctAvailBal;
    }

    public String getAcctCashFroBal() {
        return acctCashFroBal;
    }

    public void setAcctAvailBal(String acctAvailBal) {
        this.acctAvailBal = acctAvailBal;
    }

    public void setAcctCashFroBal(String acctCashFroBal) {
        this.acctCashFroBal = acctCashFroBal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, or the two
        // balances would swap.
        dest.writeString(this.acctAvailBal);
        dest.writeString(this.acctCashFroBal);
    }

    public AccountBalanceModel() {
    }

    /**
     * Reads the fields in the same order that writeToParcel wrote them.
     */
    protected AccountBalanceModel(Parcel in) {
        this.acctAvailBal = in.readString();
        this.acctCashFroBal = in.readString();
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the protected constructor, and
     * newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<AccountBalanceModel> CREATOR = new Parcelable.Creator<AccountBalanceModel>() {
        @Override
        public AccountBalanceModel createFromParcel(Parcel source) {
            return new AccountBalanceModel(source);
        }

        @Override
        public AccountBalanceModel[] newArray(int size) {
            return new AccountBalanceModel[size];
        }
    };

}

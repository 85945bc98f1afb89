/*
 * Event carrying an account type and, through the longer constructor, a sign value, a bigAccount
 * value and a company-account flag.
 */
package com.dorrodor.textile.user.event;

public class OpenClass2Event {
    public int openClass2AccountType;
    /**
     * Stays -1 when the one-argument constructor is used.
     */
    public int isSign = -1;
    public int bigAccount;
    public boolean upCompanyAccount;

    public OpenClass2Event(int openClass2AccountType) {
        this.openClass2AccountType = openClass2AccountType;
    }

    public OpenClass2Event(int openClass2AccountType, int isSign, int bigAccount, boolean upCompanyAccount) {
        this.openClass2AccountType = openClass2AccountType;
        this.isSign = isSign;
        this.bigAccount = bigAccount;
        this.upCompanyAccount = upCompanyAccount;
    }
}

package com.dorrodor.textile.user.repayment;

/**
 * Receives the outcome of a ZRepaymentManage repayment. The calls may come off the UI thread.
 */
public interface RePaymentResultCallBack {

    /**
     * The user closed the password step without repaying.
     */
    void onCloseClickCallBack();

    /**
     * The server took the repayment.
     */
    void onSuccess();

    /**
     * The repayment failed; msg is the server's message (or the network error's).
     */
    void onError(String msg);
}

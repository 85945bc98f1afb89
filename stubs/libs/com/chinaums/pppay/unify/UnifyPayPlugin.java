// Stand-in for ChinaUMS UnifyPayPlugin (outside library, not served here): a billing service, so
// every pay request ends unpaid, as cancelled by the payer; no money moves and the order stays
// unpaid at the server.
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
    }
}

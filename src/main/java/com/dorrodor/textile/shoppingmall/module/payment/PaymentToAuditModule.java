/*
 * Supplies a module whose view is a PaymentContractManagementView given status 1 and loaded at
 * once, with no icon and a fixed label.
 */
package com.dorrodor.textile.shoppingmall.module.payment;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.view.payment.PaymentContractManagementView;
import com.jalrator.textile.common.module.Module;

public class PaymentToAuditModule extends Module {
    @Override
    protected View createView(Context context) {
        PaymentContractManagementView managementView = new PaymentContractManagementView(context);
        // Status 1 is set before startLoad is called; PaymentEffectOfModule passes 2 here.
        managementView.setStatus(1);
        managementView.startLoad();
        return managementView;
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public String getName() {
        return "待审核";
    }
}

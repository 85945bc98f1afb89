/*
 * Builds a data observer that, when an agreement answer arrives, writes its title into a given
 * TextView and makes a tap on that view open a dialog with the title and the content passed
 * through StringUtil.fromHtml. The answer is read on the thread that delivers it, but every view
 * change is posted to the UI thread. An error changes nothing on the view.
 */
package com.dorrodor.textile.shoppingmall.tools;

import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.model.pinganclass2.AgreementModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

/**
 * The class-II bind and recharge agreements (getClassIIBindAgreement, getClassIIRechargeAgreement)
 * as a link beside the form's consent box: the link shows the title and opens the text.
 */
public final class AgreementLink {

    /**
     * The private constructor leaves the static factory as the only entry point.
     */
    private AgreementLink() {
    }

    /**
     * The observer to hand to the agreement request; it fills the link when the answer comes.
     */
    public static DataMiner.DataMinerObserver into(final TextView link) {
        return new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // The cast expects the miner's data to be a GetAgreementEntity; any other type
                // throws ClassCastException here, before anything is posted.
                final AgreementModel agreement = ((PingAnBankClass2Miners.GetAgreementEntity) miner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null agreement leaves the link as it was, with no text change and no
                        // click handler added.
                        if (agreement == null) {
                            return;
                        }
                        // The title, after StringUtil.nullToEmpty, is wrapped in the marks 《 and
                        // 》.
                        link.setText("《" + StringUtil.nullToEmpty(agreement.getTitle()) + "》");
                        link.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ZTipDialog.create(link.getContext())
                                        .setTitle(StringUtil.nullToEmpty(agreement.getTitle()))
                                        .setContent(StringUtil.fromHtml(agreement.getContent()))
                                        .hideLeftButton()
                                        .setRightText("知道了")
                                        .show();
                            }
                        });
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Failure leaves the link text and click handler untouched, and false is returned
                // whatever the error.
                return false;
            }
        };
    }
}

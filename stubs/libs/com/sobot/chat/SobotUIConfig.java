// Stand-in for the Sobot SDK's SobotUIConfig (outside library, not served here).
package com.sobot.chat;

import com.sobot.chat.listener.SobotPlusMenuListener;
import com.sobot.chat.widget.kpswitch.view.ChattingPanelUploadView;

import java.util.List;

public class SobotUIConfig {
    /** The extra entries of the chat's "+" panel and who is told of a tap on one. */
    public static final PlusMenu pulsMenu = new PlusMenu();

    public static class PlusMenu {
        public List<ChattingPanelUploadView.SobotPlusEntity> operatorMenus;
        public SobotPlusMenuListener sSobotPlusMenuListener;
    }
}

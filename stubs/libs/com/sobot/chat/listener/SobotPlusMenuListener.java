// Stand-in for the Sobot SDK's SobotPlusMenuListener (outside library, not served here).
package com.sobot.chat.listener;

import android.view.View;

public interface SobotPlusMenuListener {
    /** tag: the action of the tapped SobotPlusEntity. */
    void onClick(View view, String tag);
}

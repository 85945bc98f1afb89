package com.dorrodor.textile.shoppingmall.view.daifa;

import android.widget.PopupWindow;

/**
 * The drop-ship page's "more" pop-up. DaiFaActivity only holds a field of it and never makes or
 * shows one, so it has no content of its own.
 */
public class MoreWindow extends PopupWindow {
}

package com.jalrator.android.framework.ui.loopview;

public interface LoopListener {
    /** Called when the wheel settles on a new item. */
    void onItemSelect(int index);
}

package com.jalrator.android.framework.ui.loopview;

/** An item of a LoopView; the wheel shows its name. */
public interface LoopData {
    String getName();
}

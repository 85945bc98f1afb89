package com.jalrator.android.framework.ui.data;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The pull-to-refresh look shared by every container: the classic header and its timings.
 */
public final class PTRConfig {
  private PTRConfig() {
  }

  /** Call before the content child is added and before onFinishInflate. */
  public static void configure(PtrFrameLayout frame) {
    PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(frame.getContext());
    frame.setHeaderView(header);
    frame.addPtrUIHandler(header);
    frame.setResistance(1.7f);
    frame.setRatioOfHeaderHeightToRefresh(1.2f);
    frame.setDurationToCloseHeader(500);
    frame.setKeepHeaderWhenRefresh(true);
  }
}

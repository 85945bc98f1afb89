// Stand-in for mingle pulltonextlayout's OnItemSelectListener (outside library, not served here).
package com.mingle.pulltonextlayout;

import android.view.View;

public interface OnItemSelectListener {
    void onSelectItem(int position, View child);
}

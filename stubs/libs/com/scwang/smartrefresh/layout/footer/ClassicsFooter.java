// Stand-in for SmartRefreshLayout v1's ClassicsFooter (outside library, not served here): a line
// of text telling the pull state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
    }

    /** state: 0 pulling, 1 release to load, 2 loading, 3 finished. */
    public void onState(int state) {
        setText(state == 0 ? "上拉加载更多" : state == 1 ? "释放立即加载" : state == 2 ? "正在加载..." : "加载完成");
    }
}

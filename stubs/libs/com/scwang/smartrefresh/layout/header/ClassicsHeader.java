// Stand-in for SmartRefreshLayout v1's ClassicsHeader (outside library, not served here): a line
// of text telling the pull state, with the last refresh time unless turned off.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends TextView {
    private boolean enableLastTime = true;
    private Date lastTime;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        return this;
    }

    /** state: 0 pulling, 1 release to refresh, 2 refreshing, 3 finished. */
    public void onState(int state) {
        if (state == 3) lastTime = new Date();
        String text = state == 0 ? "下拉可以刷新" : state == 1 ? "释放立即刷新" : state == 2 ? "正在刷新..." : "刷新完成";
        if (enableLastTime && lastTime != null) {
            text += "\n上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(lastTime);
        }
        setText(text);
    }
}

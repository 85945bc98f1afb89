// Stand-in for GSYVideoPlayer's GSYSampleCallBack (outside library, not served here).
package com.shuyu.gsyvideoplayer.listener;

/** objects: the title, then the player. */
public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onClickStartIcon(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}

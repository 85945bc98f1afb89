/*
 * Extends the GSY standard player with a white down-arrow text button in the top end corner. A
 * click calls download on the registered CustomCallBack and does nothing while none is set.
 * getDownloadBtn lets the screen reach the button, for example to show or hide it.
 */
package com.jalrator.media.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's video player: the standard player with a download button that hands the download to
 * the screen through CustomCallBack.
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {
    private TextView downloadBtn;
    /**
     * Set by the hosting screen through setCustomCallBack; while it is null, download clicks are
     * ignored.
     */
    private CustomCallBack customCallBack;

    public interface CustomCallBack {
        void download();
    }

    public LandLayoutVideo(Context context) {
        this(context, null);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        downloadBtn = new TextView(context);
        downloadBtn.setText("\u2193");
        downloadBtn.setTextColor(Color.WHITE);
        downloadBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customCallBack != null) {
                    customCallBack.download();
                }
            }
        });
        // Added after super has built the player's own views, so the button is drawn above them.
        addView(downloadBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setCustomCallBack(CustomCallBack customCallBack) {
        this.customCallBack = customCallBack;
    }

    public View getDownloadBtn() {
        return downloadBtn;
    }
}

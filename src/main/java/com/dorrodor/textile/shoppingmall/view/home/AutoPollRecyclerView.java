/*
 * Scrolls a RecyclerView continuously by re-posting a small scroll step on the view's own message
 * queue. start() schedules AutoPollTask, which scrolls 2 px on each axis and posts itself again
 * every 16 ms while both running and canRun hold. stop() clears running and removes the pending
 * task. A press pauses the loop and a release restarts it.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * 自动轮询滚动的RecyclerView
 */

public class AutoPollRecyclerView extends RecyclerView {
    /**
     * Delay between scroll steps in milliseconds; at 2 px per step this is about 125 px per
     * second.
     */
    private final static long TIME_AUTO_POLL = 16;
    AutoPollTask autoPollTask ;
    //正在滚动
    private boolean running;
    //是否可以滚动
    private boolean canRun ;

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoPollTask = new AutoPollTask(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction() ;
        switch(action){
            case MotionEvent.ACTION_DOWN:
                if(running)
                    stop();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                // canRun is set by start() and not cleared by stop(), so once started, every
                // release resumes scrolling even after a press stopped it.
                if(canRun)
                    start();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }



    public void start(){
        if (running)
            stop();
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }


    static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> mReference;

        public AutoPollTask(AutoPollRecyclerView reference) {
            // Held weakly so a task still queued does not keep a detached view reachable.
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            if (recyclerView != null && recyclerView.running  && recyclerView.canRun) {
                recyclerView.scrollBy(2, 2);
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }

}

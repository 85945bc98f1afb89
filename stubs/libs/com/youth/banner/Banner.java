// Stand-in for youth5201314's Banner (outside library, not served here): pages side by side in a
// horizontal RecyclerView that snaps to one page; with auto loop on it moves to the next page
// every few seconds and wraps to the first; it stops when the lifecycle owner is destroyed.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

public class Banner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends FrameLayout {
    private static final long LOOP_TIME = 3000;

    private final RecyclerView pager;
    private BA adapter;
    private boolean autoLoop = true;
    private int current = 0;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (adapter == null || adapter.getItemCount() < 2) {
                return;
            }
            current = (current + 1) % adapter.getItemCount();
            pager.smoothScrollToPosition(current);
            postDelayed(this, LOOP_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The smooth scroll keeps its own speed here. */
    public Banner<T, BA> setScrollTime(int scrollTime) {
        return this;
    }

    public Banner<T, BA> isAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        return this;
    }

    public Banner<T, BA> setAdapter(BA adapter) {
        stop();
        this.adapter = adapter;
        current = 0;
        pager.setAdapter(adapter);
        return start();
    }

    public Banner<T, BA> setOnBannerListener(OnBannerListener<T> listener) {
        if (adapter != null) {
            adapter.setOnBannerListener(listener);
        }
        return this;
    }

    public Banner<T, BA> start() {
        removeCallbacks(loopTask);
        if (autoLoop) {
            postDelayed(loopTask, LOOP_TIME);
        }
        return this;
    }

    public Banner<T, BA> stop() {
        removeCallbacks(loopTask);
        return this;
    }

    public Banner<T, BA> addBannerLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    start();
                } else if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) {
                    stop();
                }
            }
        });
        return this;
    }
}

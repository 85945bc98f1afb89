/*
 * Base activity that puts the subclass layout inside its own vertical LinearLayout root, so
 * subclasses can add further views, such as a title bar, to the same root. It routes each
 * onActivityResult to a one-shot listener keyed by request code. It passes create, pause, resume
 * and destroy to registered lifecycle listeners. On back it asks registered fragments first, then
 * onActivityBack, then the default behaviour. In onCreate it reads the launching intent, restores
 * state through abstract hooks and opens any chained route URI; onNewIntent opens the chained
 * route of each later intent too.
 */
package com.jalrator.textile.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class BaseActivity extends AppCompatActivity implements BackHandledInterface {
    /**
     * Constant switch for the content-view handling in findViewById, onStart and onStop; with
     * false, lookups go straight to the framework and the content view stays attached.
     */
    private static final boolean HACK_VIEW = true;
    /**
     * Vertical root set as the real content view in onCreate; subclass content and extra bars are
     * its children, in the order they were added.
     */
    private LinearLayout rootView;
    /**
     * Last view passed to setContentView; while it is null, the lookup and detach logic is
     * skipped.
     */
    private View _contentView;
    /**
     * Result listeners keyed by request code; the map is created on first registration and dropped
     * in onDestroy.
     */
    private SparseArray<OnActivityResultListener> listeners;
    private ArrayList<OnActivityLifeCycleChangeListener> onActivityLifeCycleChangeListeners;

    /**
     * Fragments registered through BackHandledInterface between their onStart and onStop; as a
     * set, registering the same fragment twice keeps one entry.
     */
    private HashSet<BaseFragment> mFragments;

    /**
     * Listeners are called in the order they were added, and a list that was never created means
     * no call; the other notify methods work the same way.
     */
    private void notifyActivityCreate() {
        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();
            for (int i = 0; i < size; i++) {
                OnActivityLifeCycleChangeListener l = onActivityLifeCycleChangeListeners.get(i);
                l.onActivityCreate();
            }
        }
    }

    private void notifyActivityDestroy() {
        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();
            for (int i = 0; i < size; i++) {
                OnActivityLifeCycleChangeListener l = onActivityLifeCycleChangeListeners.get(i);
                l.onActivityDestroy();
            }
        }
    }

    private void notifyActivityPause() {
        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();
            for (int i = 0; i < size; i++) {
                OnActivityLifeCycleChangeListener l = onActivityLifeCycleChangeListeners.get(i);
                l.onActivityPause();
            }
        }
    }

    private void notifyActivityResume() {
        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();
            for (int i = 0; i < size; i++) {
                OnActivityLifeCycleChangeListener l = onActivityLifeCycleChangeListeners.get(i);
                l.onActivityResume();
            }
        }
    }

    /**
     * Makes each result listener one-shot: onActivityResult calls this right after the listener
     * has run.
     */
    private void removeOnActivityResultListener(int requestCode) {
        if (listeners != null) {
            listeners.remove(requestCode);
        }
    }

    @Override
    public void addFragmet(BaseFragment selectedFragment) {
        if (mFragments == null) {
            mFragments= new HashSet<>();
        }
        mFragments.add(selectedFragment);
    }

    public void addOnActivityLifeCycleChangeListener(OnActivityLifeCycleChangeListener listener) {
        if (onActivityLifeCycleChangeListeners == null) {
            onActivityLifeCycleChangeListeners = new ArrayList<>(3);
        }
        // The contains check keeps one listener from being added, and so called, twice.
        if (!onActivityLifeCycleChangeListeners.contains(listener)) {
            onActivityLifeCycleChangeListeners.add(listener);
        }
    }

    public void addOnActivityResultListener(int requestCode, OnActivityResultListener listener) {
        if (listeners == null) {
            listeners = new SparseArray<>();
        }
        // put replaces any listener already held for this request code, so only the last one
        // registered gets the result.
        listeners.put(requestCode, listener);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Searches the subclass content first, then the window, which also finds views outside the
        // content such as a title bar; the content search still works while onStop has taken the
        // content out of the root.
        if (HACK_VIEW && _contentView != null) {
            T v = _contentView.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return super.findViewById(id);
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A registered listener runs and is then removed; super.onActivityResult is still called
        // for every result, handled or not.
        if (listeners != null) {
            OnActivityResultListener listener = listeners.get(requestCode);
            if (listener != null) {
                listener.onActivityResult(this, requestCode, resultCode, data);
                removeOnActivityResultListener(requestCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        try {
            // The loop stops at the first fragment that returns true, so later fragments are not
            // asked; a HashSet has no fixed order, so which fragment is asked first is not
            // defined.
            boolean handle = false;
            if(mFragments!=null){
                for (BaseFragment f : mFragments) {
                    if (f.isBackHandled()) {
                        handle = true;
                        break;
                    }
                }
            }
            if (!handle) {
                // onActivityBack returning true stops the default back action, which would
                // otherwise finish the activity or pop its back stack.
                if(!onActivityBack()) super.onBackPressed();
            }
        }
        catch(Throwable e){
            try {
                finish();
            }catch(Throwable e1){
            }
            Logger.error("onback","",e);
        }
    }

    /**
     * Hook for subclasses; return true when back has been consumed.
     */
    protected boolean onActivityBack(){return false;}

    protected void onChangeStatusBar() {
        StatusBarUtil.setStatusBar(this,true,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root fills the window and becomes the real content view, so later setContentView
        // calls land inside it.
        rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(rootView);
        // Order matters: intent data is read before state is restored, and both happen before any
        // chained route opens and before listeners hear onActivityCreate; listeners registered
        // after this point never get that call.
        initDataFromIntent(getIntent());
        onChangeStatusBar();
        doRestoreInstanceState(savedInstanceState);
        openChainUri(getIntent());
        notifyActivityCreate();
    }

    @Override
    protected void onDestroy() {
        // Listeners hear destroy before the result listeners are cleared and before the framework
        // tears the activity down.
        notifyActivityDestroy();
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openChainUri(intent);
    }

    @Override
    protected void onPause() {
        // Listeners hear pause before super.onPause and resume after super.onResume, so the
        // activity is still, or already, resumed when they run.
        notifyActivityPause();
        super.onPause();
        // Page and session analytics are reported only when Config.enableDebug is true.
        if(Config.enableDebug) {
            MobclickAgent.onPageEnd(getClass().getName());
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        notifyActivityResume();
        if(Config.enableDebug) {
            MobclickAgent.onPageStart(getClass().getName());
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The subclass writes its state first into the same bundle that the framework then fills.
        doSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Puts the content back at the end of the root after onStop took it out; the parent check
        // skips a view that is still attached, since adding a view that has a parent throws
        // IllegalStateException.
        if (HACK_VIEW && _contentView != null) {
            if(_contentView.getParent()==null) rootView.addView(_contentView);
        }
    }

    @Override
    protected void onStop() {
        if (HACK_VIEW && _contentView != null) {
            // Takes the content out while the activity is stopped; the parent check leaves alone a
            // content view that has been moved to another parent.
            if(_contentView.getParent()==rootView) rootView.removeView(_contentView);
        }
        super.onStop();
    }

    protected void openChainUri(Intent intent) {
        // The _chain_ extra carries an encoded URI, which is decoded and passed to Router, so one
        // launch can open a further screen; a missing or empty extra does nothing.
        String uriStr = intent.getStringExtra("_chain_");
        if (StringUtil.isNotEmpty(uriStr)) {
            Router.open(this,Uri.decode(uriStr));
        }
    }

    protected abstract void doRestoreInstanceState(Bundle state);

    protected abstract void doSaveInstanceState(Bundle outState);

    @Override
    public void removeFragment(BaseFragment selectedFragment) {
        if (mFragments != null) {
            mFragments.remove(selectedFragment);
        }
    }

    public void removeOnActivityLifeCycleChangeListener(OnActivityLifeCycleChangeListener listener) {
        if (onActivityLifeCycleChangeListeners != null) {
            onActivityLifeCycleChangeListeners.remove(listener);
        }
    }

    protected abstract void initDataFromIntent(Intent intent);

    @Override
    public void setContentView(int layoutResID) {
        // With a null parent the inflated view has no layout params, so the View overload gives it
        // MATCH_PARENT in both directions.
        setContentView(View.inflate(this,layoutResID, null));
    }

    @Override
    public void setContentView(View contentView) {
        // Params set by the caller are kept; each call appends to the root, and only the latest
        // view is tracked for lookups and for the onStop detach.
        if(contentView.getLayoutParams()==null){
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        }
        _contentView = contentView;
        rootView.addView(contentView);
    }

    public void startActivityForResult(Intent intent, int requestCode,
                                       OnActivityResultListener listener) {
        // The listener is registered before the launch, so it is already in place when the result
        // arrives.
        addOnActivityResultListener(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Callback for a single result; BaseActivity drops it after the first call.
     */
    public static interface OnActivityResultListener {
        public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data);
    }

    /**
     * Empty implementation, so a caller overrides only the events it needs.
     */
    public static class SimpleOnActivityLifeCycleChangedListener implements OnActivityLifeCycleChangeListener {

        @Override
        public void onActivityCreate() {
        }

        @Override
        public void onActivityDestroy() {
        }

        @Override
        public void onActivityPause() {
        }

        @Override
        public void onActivityResume() {
        }
    }

    public static interface OnActivityLifeCycleChangeListener {
        public void onActivityCreate();

        public void onActivityDestroy();

        public void onActivityPause();

        public void onActivityResume();
    }
}

/*
 * Base fragment that inflates and binds a layout chosen by the subclass, and calls onVisibleFirst
 * once, the first time the fragment is both resumed and shown. Between onStart and onStop it
 * registers itself with an activity that implements BackHandledInterface, so the activity asks
 * only started fragments whether they consume back.
 */
package com.jalrator.textile.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public class BaseFragment extends Fragment {
    /**
     * Set once onVisibleFirst has run and never reset, so the hook fires at most once per
     * instance.
     */
    private boolean visibleBefore;

    /**
     * The layout the fragment shows; with 0 (the default) a subclass makes its view itself in
     * onCreateView. The layout is bound with ButterKnife, then initParam and initData run.
     */
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 0;
    }

    public void initParam(Bundle arguments) {
    }

    public void initData() {
    }

    /**
     * Runs once, the first time the fragment is shown to the user (e.g. its page is selected).
     */
    public void onVisibleFirst() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId(inflater, container, savedInstanceState);
        if (layoutId == 0) {
            // A layout id of 0 hands view creation to Fragment and skips binding, initParam and
            // initData.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, view);
        initParam(getArguments());
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibleFirst();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibleFirst();
    }

    /**
     * Called from both onResume and setUserVisibleHint, since either may come last. Example: a
     * pager page resumed off screen has a false hint and waits; when the page is selected the hint
     * turns true and the hook runs.
     */
    private void checkVisibleFirst() {
        if (!visibleBefore && isResumed() && getUserVisibleHint() && !isHidden()) {
            visibleBefore = true;
            onVisibleFirst();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
		super.onStart();
	    FragmentActivity act = getActivity();
        // Activities that do not implement BackHandledInterface are skipped.
        if(act instanceof BackHandledInterface){
	        ((BackHandledInterface) act).addFragmet(this);
        }
    }

	@Override
	public void onStop() {
		FragmentActivity act=getActivity();
		if(act instanceof BackHandledInterface){
			((BackHandledInterface)act).removeFragment(this);
		}
		super.onStop();
	}

	/**
	 * Return true to consume the back press; false lets it go on to the other fragments and the
	 * activity.
	 */
	public boolean isBackHandled(){
        return false;
    }
}

package com.jalrator.textile.common.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
		super.onStart();
	    // Registered only while started, so only visible fragments are asked about back.
	    // Activities not implementing the interface are skipped.
	    FragmentActivity act = getActivity();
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
	 * Override to return true to consume back. The activity then skips its own back handling.
	 */
	public boolean isBackHandled(){
        return false;
    }
}

/*
 * Lets an activity track the fragments it asks first when back is pressed.
 */
package com.jalrator.textile.common.activity;

/**
 * 由Activity统一向已注册的Fragment分发back事件；Fragment在onStart时注册，在onStop时注销。
 */
public interface BackHandledInterface {
    public abstract void removeFragment(BaseFragment selectedFragment);
    public abstract void addFragmet(BaseFragment selectedFragment);
}

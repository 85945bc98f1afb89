package com.jalrator.android.framework.data;

/** Marker of the request interfaces that ZData.create implements. */
public interface MinerFactory {
}

/*
 * Holds the fully qualified BuildConfig class name as a mutable static string.
 */
package com.jalrator.textile.common.config;

/**
 * 用途:BuildConfig的CLASSNAME
 * <p>
 */
public class AppBuildConfigClass {
    public static String buildConfigClassName = "com.fangzhibao.textile.BuildConfig";
}

/*
 * Signing domains for @Sign; PHP_ONE is the only constant.
 */
package com.jalrator.android.framework.data.annotation;

public enum SignDomain {
    PHP_ONE
}

/*
 * Method annotation naming the signing domain of a request; ZData.createMiner does not read it.
 */
package com.jalrator.android.framework.data.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The signing domain of the request. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Sign {
    /**
     * Required, since it has no default.
     */
    SignDomain value();
}

package com.jalrator.android.framework.data.annotation;

import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** An HTTP POST request: the entity class the response is parsed into, the path and an optional body content type. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface POST {
    Class<? extends BaseDataEntity> dataType();

    String uri();

    String contentType() default "";
}

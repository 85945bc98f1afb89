/*
 * Static wrappers around fastjson's JSON class. parse and fromJson go through parseObject,
 * parseList goes through parseArray, and toJson has no catch.
 */
package com.jalrator.android.framework.data;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/** JSON helpers on fastjson; the parse methods give null for bad input. */
public final class ZJson {

    private ZJson() {
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T parse(String json, Class<T> cls) {
        return parseObject(json, cls);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return parseObject(json, cls);
    }

    public static <T> ArrayList<T> parseArray(String json, Class<T> cls) {
        try {
            List<T> list = JSON.parseArray(json, cls);
            // Copied so that the declared ArrayList return type holds whatever list fastjson
            // gives.
            return list == null ? null : new ArrayList<>(list);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        return parseArray(json, cls);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}

/*
 * Drives push setup from the static onPush switch. initPush either starts the SDK or stops it.
 * initAlias then registers an alias and a tag set, both derived from this device. openJPushAction
 * turns a notification's extras into navigation. The alias and tag methods check onPush
 * themselves, so they do nothing while it is false.
 */
package com.dorrodor.textile.push;

import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.dorrodor.textile.ChannelUtil;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.config.ZDefaultParamProvider;
import com.jalrator.textile.common.router.RouterHelper;
import com.jalrator.textile.common.tools.DeviceUtil;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.user.LoginManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushUtil {
    /**
     * app支持的推送APP类型
     */
    public static String APP_TYPE = "zjfapp";

    // app是否支持推送,也就是app的onPush开关是在这里控制的。
    public static boolean onPush = true;

    /**
     * Resumes a stopped push service before init, so a device that was stopped earlier receives
     * pushes again. Debug logging follows the test environment. When onPush is false, the service
     * is stopped instead.
     */
    public static void initPush(Context context) {
        if (onPush) {
            if (JPushInterface.isPushStopped(context)) {
                JPushInterface.resumePush(context);
            }
            JPushInterface.setDebugMode(Config.isTestEnv()); // 设置开启日志
            JPushInterface.init(context);
            //开启采集模块
            JCollectionAuth.setAuth(context, true);
        } else {
            JPushInterface.stopPush(context);
        }

    }

    /**
     * Returns null for an empty installation id; otherwise hyphens become underscores, for example
     * "ab-cd" becomes "ab_cd".
     */
    public static String generateUDID(Context context) {
        String udid = ZDefaultParamProvider.getInstallationId(context);
        if (StringUtil.isEmpty(udid)) {
            return null;
        }
        udid = udid.replace("-", "_");
        return udid;
    }

    /**
     * 设置Alias（udid），并上传到Push服务器
     */
    public static void setAlias(Context context) {
        if (onPush) {
            String udid = generateUDID(context);
            // With no installation id, the alias call is skipped entirely.
            if (udid == null) {
                return;
            }
            // Each call uses a fresh id from Generator as the sequence number for this SDK
            // request.
            JPushInterface.setAlias(context.getApplicationContext(), Generator.generateId(), udid);
        }
    }

    /**
     * 设置Tags，并上传到Push服务器
     */
    public static void setTags(Context context) {
        if (onPush) {
            Set<String> tagSet = getTags(context);
            // Sends only the tag values; getTags drops the keys.
            JPushInterface.setTags(context.getApplicationContext(), Generator.generateId(), tagSet);
        }
    }

    /**
     * Alias first, then tags; the outer onPush check repeats the inner ones.
     */
    public static void initAlias(Context context) {
        if (onPush) {
            setAlias(context);
            setTags(context);
        }
    }

    /**
     * Keeps only the values, so two keys with equal values collapse into one tag.
     */
    public static Set<String> getTags(Context context) {
        Set<String> set = new HashSet<>();
        for (Map.Entry<String, String> map : getTagsMap(context).entrySet()) {
            set.add(map.getValue());
        }
        return set;
    }

    /**
     * Builds 5 to 7 entries: downchannel only when the channel is non-empty, and runcondition only
     * in the test environment. In production with an empty channel, that leaves appversion,
     * deviceversion, devicetype, apptype and devicemodel.
     */
    public static Map<String, String> getTagsMap(Context context) {
        Map<String, String> tagMap = new HashMap<>();
        //appversion
        tagMap.put("appversion", VersionUtil.getVersionName(context));
        //downchannel
        String channel = ChannelUtil.getAppChannel(context);
        if (StringUtil.isNotEmpty(channel)) {
            tagMap.put("downchannel", channel);
        }

        //系统版本
        tagMap.put("deviceversion", DeviceUtil.getOsVersion());

        //设备类型
        tagMap.put("devicetype", "android");

        //APP 类型
        tagMap.put("apptype", APP_TYPE);

        //加上分环境的tag
        if (Config.isTestEnv()) {
            tagMap.put("runcondition", "debug");
        }

        //设备型号
        tagMap.put("devicemodel",DeviceUtil.getDeviceModel());

        return tagMap;
    }



    //所有需要跳转至某界面前，都需要先通过isLogin判断是否已经登录
    public static void openJPushAction(Context context, String extras) {
        if (context == null) {
            return;
        }

        // The login check comes before the extras check, so a user who is not logged in sees the
        // toast even when there is nothing to open.
        if (!LoginManager.isLogin()) {
            ToastUtil.show(context, "请先登录!");
            return;
        }

        if (!StringUtil.isNotEmpty(extras)) {
            return;
        }

        // The extras JSON has an action field that is itself a JSON string, so it is parsed a
        // second time. If any level is missing or null, the method stops silently.
        PushExtrasBean extrasBean = ZJson.parse(extras, PushExtrasBean.class);
        if (extrasBean != null && StringUtil.isNotEmpty(extrasBean.action)) {
            PushExtrasBean.Action action = ZJson.parse(extrasBean.action, PushExtrasBean.Action.class);
            if (action != null) {
                PushExtrasBean.Android android = action.android;
                if (android != null) {
                    // Navigates to the Android href taken from the parsed action.
                    RouterHelper.navigate(context, android.getHref());
                }
            }
        }


    }


}

// Stand-in for ShareSDK's WeChat-moments platform (outside library, not served here).
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}

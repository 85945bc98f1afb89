// Stand-in for ShareSDK's WeChat-friends platform (outside library, not served here).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}

package com.jalrator.textile.common.share;

/**
 * The platform a share went to.
 */
public enum PlatformEnum {
    WECHAT
}

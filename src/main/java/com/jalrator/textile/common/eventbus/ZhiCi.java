package com.jalrator.textile.common.eventbus;

public class ZhiCi {
}

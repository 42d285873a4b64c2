package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat open SDK's request base (the SDK's classes don't load on a JVM; WeChat
 * itself can't run here). See StandInWeChat.
 */
public abstract class BaseReq {
}

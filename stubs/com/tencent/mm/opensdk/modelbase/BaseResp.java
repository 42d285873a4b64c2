package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat open SDK's answer: errCode 0 paid, -2 cancelled, else failed. */
public class BaseResp {
    public int errCode;
}

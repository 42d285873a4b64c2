package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.pelvelix.newprint.stub.server.StandInServer;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for WeChat and its SDK (the SDK's class files fail JVM verification, and WeChat can't
 * run here). A payment request is answered unpaid (errCode -1) unless a test's own call to
 * {@link #payNextOrder} says the user pays: then WeChat Pay tells the app's server (the stand-in
 * server) that the order was paid and answers 0. As WeChat does, the answer goes back by starting
 * the app's <package>.wxapi.WXPayEntryActivity, which reads it with handleIntent.
 */
public final class StandInWeChat implements IWXAPI {
    private static final String EXTRA_ERR_CODE = "standin_wechat_err_code";
    private static volatile boolean payNext;

    private final Context context;

    StandInWeChat(Context context) {
        this.context = context;
    }

    /** A test's own call: the user pays the next order handed to WeChat. */
    public static void payNextOrder() {
        payNext = true;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq)) {
            return false;
        }
        int errCode = -1;
        if (payNext) {
            payNext = false;
            StandInServer.RECHARGE.markPaid(((PayReq) req).prepayId);
            errCode = 0;
        }
        String pkg = context.getPackageName();
        Intent answer = new Intent().setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"))
                .putExtra(EXTRA_ERR_CODE, errCode)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(answer);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
        handler.onResp(resp);
        return true;
    }
}

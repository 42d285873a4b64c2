package com.pelvelix.newprint.wxapi;

import android.app.Activity;
import android.os.Bundle;

import app.ixvalia.LanguageCache;
import app.wechat.PayResultEvent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat hands back a payment's answer (WeChat starts <package>.wxapi.WXPayEntryActivity).
 * The answer goes to the recharge screen as a sticky PayResultEvent, so it arrives even while that
 * screen is paused.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, LanguageCache.appId);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().postSticky(new PayResultEvent(resp.errCode));
        finish();
    }
}

/*
 * Runs once at process start: after the parent onCreate, it sets up the shared HTTP client,
 * utility and sharing libraries, base library, database, crash reporting and OCR access token, in
 * that order. It also exposes a static application context, filled in during onCreate, and a
 * static debug flag that defaults to false.
 */
package com.pelvelix.newprint.activity;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.e.label.GreenDaoApplication;
import com.e.label.db.DbHelper;
import com.mob.MobSDK;
import com.tamsiree.rxkit.n;
import com.tencent.bugly.crashreport.CrashReport;

import d.e.a.b_2;
import d.e.a.e.c_2;

import okhttp3.OkHttpClient;

// ===== 应用入口Application =====
// 释义：初始化 网络、数据库、分享、崩溃上报、OCR 等。
public class MyApplication extends GreenDaoApplication {

  /**
   * Null until onCreate assigns it, so getAppContext returns null if called earlier.
   */
  private static Context appContext;
  public static boolean debugMode = false;

  public static void setDebugMode(boolean debugMode) {
    MyApplication.debugMode = debugMode;
  }

  public static Context getAppContext() {
    return appContext;
  }

  public static boolean getDebugMode() {
    return debugMode;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // 创建HTTPS的OKHTTP
    OkHttpClient.Builder builder = new OkHttpClient.Builder();

    c_2.a_2 sslParams = c_2.a();

    // The builder takes fields a and b from the result of c_2.a; it is then built and passed,
    // together with this application, to the instance from b_2.h.
    builder.a(sslParams.a, sslParams.b);

    appContext = getApplicationContext();

    b_2 httpConfig = b_2.h();
    httpConfig.a(this);
    httpConfig.a(builder.a());

    //初始化工具类
    n.a(this);
    //===================== 分享 =====================
    MobSDK.init(this);
    com.idhardmory.baselibrary.manager.BaseLibraryManager.getInstance().init();
    DbHelper.init();
    CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false);
    initOcr();
  }

  private void initOcr() {
    // Requests an OCR access token using an API key pair and the application context.
    OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
      @Override
      public void onResult(AccessToken accessToken) {
      }

      @Override
      public void onError(OCRError ocrError) {

      }
    }, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
  }
}

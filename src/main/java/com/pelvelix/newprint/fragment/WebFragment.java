/*
 * Hosts a WebView that loads the URL given in the fragment's arguments, lets page script call back
 * and login, and answers page file-upload requests with a camera-or-gallery chooser. newInstance
 * packs the type, url and title flag into a Bundle. c reads them back before super.c. initWebView
 * applies the settings and a custom user agent, sets the clients and the script bridge, then loads
 * the url. When the chooser started by startImageChooser returns, a(int,int,Intent) passes the
 * result to whichever of the two file callbacks is set and then clears that callback.
 */
package com.pelvelix.newprint.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.g_2;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.HomeActivity;
import com.pelvelix.newprint.activity.parent.BaseFragment2;
import com.pelvelix.newprint.listener.WebPageListener;
import com.pelvelix.newprint.utils.AppUtils;
import com.pelvelix.newprint.util.LogUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class WebFragment extends BaseFragment2 {
    ProgressBar progressbar;
    WebView webview;
    /**
     * Holds the WebView's default agent string, captured on the first setUserAgent call. Later
     * calls build on that original value, so the suffix is not added twice.
     */
    private String userAgent;

    private String url;
    // 展示这个页面是那种形式，展示是搜索出来的图片，还是订单图片
    private int webType;
    boolean showTitle;
    WebPageListener webListener;


    /**
     * Callback that takes a single Uri. It is checked before filePathCallbackLollipop when a
     * chooser result arrives.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Callback that takes a Uri array. It is used only when filePathCallback is null.
     */
    ValueCallback<Uri[]> filePathCallbackLollipop;
    /**
     * File Uri the camera is told to write to. It is the result when the chooser returns RESULT_OK
     * with no intent.
     */
    private Uri cameraImageUri;
    /**
     * Tags the chooser request, so a(int,int,Intent) ignores results for other request codes.
     */
    private int requestCode = 1234;


    /**
     * Builds a timestamped IMG_ JPEG path in the public Pictures folder and gives its Uri to a
     * camera intent as EXTRA_OUTPUT. That camera intent is offered as an extra initial option in a
     * chooser around a gallery pick, and the chooser is passed to a with requestCode.
     */
    final void startImageChooser() {
        String imagesDirectoryPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        String imageFileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File file = new File(imagesDirectoryPath + imageFileName);
        cameraImageUri = Uri.fromFile(file);

        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        final Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        final Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        this.a(chooserIntent, requestCode);
    }

    private void scanMediaFile() {

        // A media-scan request for cameraImageUri lets the captured file show up in the media
        // store.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(cameraImageUri);
        o().sendBroadcast(mediaScanIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    /**
     * webview获取完整的图片
     */
    public Bitmap getRootViewBitmap() {

        // The drawing cache is enabled on the window's root view, so the copied bitmap covers the
        // whole root view, not just the WebView.
        webview.getRootView().setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(webview.getRootView().getDrawingCache());

        return bitmap;
    }

    /**
     * 获取webview截屏
     */
    public Bitmap getWebViewBitmap() {

        // Measuring with UNSPECIFIED in both directions lets the WebView report its full content
        // size. It is then laid out at that size, and a bitmap of the same dimensions is drawn
        // from it.
        webview.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));
        webview.layout(0, 0, webview.getMeasuredWidth(), webview.getMeasuredHeight());

        webview.setDrawingCacheEnabled(true);
        webview.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(webview.getMeasuredWidth(),
                webview.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, webview.getMeasuredHeight(), paint);
        webview.draw(canvas);

        return bitmap;
    }

    public boolean goBackIfPossible() {
        // Returns true only when it actually navigated back. A caller can use false to fall back
        // to its own back handling.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return false;
    }

    public void goForwardIfPossible() {
        if (webview != null && webview.canGoForward()) {
            webview.goForward();
        }
    }

    @Override
    public void aa() {
        // Child views are removed and the WebView is destroyed before super.aa. The webview field
        // must not be used after this.
        webview.removeAllViews();
        webview.destroy();
        super.aa();
    }

    /**
     * Callable from page script through the bridge registered in initWebView. WebView runs such
     * methods on a background thread, not the UI thread.
     */
    @JavascriptInterface
    public void back() {
        h().finish();
    }

    @JavascriptInterface
    public void login() {
        HomeActivity.start(context, true);
        h().finish();
    }


    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initWebView(Bundle savedInstanceState) {
        WebSettings settings = webview.getSettings();
        // The agent is changed first, so the modified string is already in effect when loadUrl
        // runs below.
        setUserAgent(settings);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The database path and the app cache path both point to the application's cache
        // directory.
        settings.setDatabasePath(o().getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCachePath(o().getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);

        webview.setWebChromeClient(new WebChromeClientImpl(this));
        webview.setWebViewClient(new WebViewClientImpl(this));
        // This fragment itself is registered, so every @JavascriptInterface method here, back and
        // login, can be called by the loaded page.
        webview.addJavascriptInterface(this, "beekey");
        webview.loadUrl(url);


    }

    private void handleFileChooseResult(int resultCode, Intent intent) {
        // Result for the single-Uri callback. RESULT_OK with a data Uri passes that Uri. RESULT_OK
        // with no intent passes cameraImageUri. RESULT_OK with an intent but no data passes null,
        // and any other result code passes null as well.
        Log.e("ZhaoM", "返回调用方法--chooseBelow");
        if (Activity.RESULT_OK == resultCode) {
            // The media scan runs on every RESULT_OK, including gallery picks, not only camera
            // captures.
            scanMediaFile();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    Log.e("ZhaoM", "系统返回URI：" + result.toString());
                    filePathCallback.onReceiveValue(result);
                } else {
                    filePathCallback.onReceiveValue(null);
                }
            } else {
                Log.e("ZhaoM", "自定义结果：" + cameraImageUri.toString());
                filePathCallback.onReceiveValue(cameraImageUri);
            }
        } else {
            filePathCallback.onReceiveValue(null);
        }

        // The callback is cleared after one use, so the next result is routed by whichever
        // callback is set then.
        filePathCallback = null;
    }

    @Override
    public void a(int requestCode, int resultCode, Intent intent) {
        super.a(requestCode, resultCode, intent);
        // Only results for requestCode are handled, and filePathCallback is checked before
        // filePathCallbackLollipop. If neither is set, a toast is shown.
        if (requestCode == this.requestCode) {
            if (null != filePathCallback) {
                handleFileChooseResult(resultCode, intent);
            } else if (null != filePathCallbackLollipop) {
                handleLollipopChooseResult(resultCode, intent);
            } else {
                Toast.makeText(o(), "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same decisions as handleFileChooseResult, but a chosen Uri is wrapped in a one-element
     * array. For example, a camera capture that returns no intent yields {cameraImageUri}.
     */
    private void handleLollipopChooseResult(int resultCode, Intent intent) {
        Log.e("ZhaoM", "返回调用方法--chooseAbove");
        if (Activity.RESULT_OK == resultCode) {//从相机相册选择的时候走这里。
            scanMediaFile();
            if (null != intent) {
                Uri result = intent.getData();
                if (result != null) {
                    Uri[] results = new Uri[]{result};
                    for (int i = 0; i < results.length; i++) {
                        Log.e("ZhaoM", "系统返回URI：" + results[i].toString());
                    }
                    filePathCallbackLollipop.onReceiveValue(results);
                } else {
                    filePathCallbackLollipop.onReceiveValue(null);
                }
            } else {//拍照返回时intent为空，使用拍照的Uri
                Log.e("ZhaoM", "自定义结果：" + cameraImageUri.toString());
                Uri[] results = new Uri[]{cameraImageUri};
                filePathCallbackLollipop.onReceiveValue(results);
            }

        } else {
            // Any result other than RESULT_OK passes null, and the callback is then cleared below.
            filePathCallbackLollipop.onReceiveValue(null);
        }
        filePathCallbackLollipop = null;
    }

    @Override
    public void c(Bundle bundle) {
        // The Bundle from m() must be non-null, as newInstance provides; a fragment created
        // another way throws here. The defaults are 0 for WEB_TYPE and false for KEY_TITLE, while
        // url becomes null when missing.
        Bundle args = m();
        webType = args.getInt("WEB_TYPE", 0);
        showTitle = args.getBoolean("KEY_TITLE", false);
        url = args.getString("url");
        super.c(bundle);

    }

    /**
     * Stores type, url and showTitle under the same keys that c reads back.
     */
    public static WebFragment newInstance(int type, String url, boolean showTitle) {
        Bundle args = new Bundle();
        args.putInt("WEB_TYPE", type);
        args.putString("url", url);
        args.putBoolean("KEY_TITLE", showTitle);
        WebFragment fragment = new WebFragment();
        fragment.m(args);


        return fragment;

    }


    public void setWebListener(WebPageListener webListener) {
        this.webListener = webListener;
    }

    @Override
    protected void initView() {
    }

    protected void setUserAgent(WebSettings settings) {
        // The default agent is captured only while the cache is empty, so repeated calls append
        // the suffix to the original string rather than stacking it.
        if (TextUtils.isEmpty(userAgent)) userAgent = settings.getUserAgentString();
        // JSON
        JSONObject jsonObject = new JSONObject();
        // The JSON holds the device id, client type, device model, app version, OS version, app
        // name and a language flag. It is appended after a fixed marker.
        jsonObject.put("deviceId", g_2.a());
        jsonObject.put("cType", "Android");
        jsonObject.put("deviceModel", g_2.b());
        jsonObject.put("appVersion", com.blankj.utilcode.util.b_2.b());
        jsonObject.put("osVersion", g_2.c());
        jsonObject.put("appName", "nordlabel");

        // The language field is 1 when AppUtils.checkLanguage returns true for the context, and 0
        // otherwise.
        if (AppUtils.checkLanguage(context)) {
            jsonObject.put("language", 1);
        } else {
            jsonObject.put("language", 0);
        }

        String deviceData = jsonObject.toJSONString();
        String customAgent = userAgent + " qirui_json:" + deviceData;
        LogUtils.log("===defaultAgent==" + userAgent);

        settings.setUserAgentString(customAgent);

    }
}

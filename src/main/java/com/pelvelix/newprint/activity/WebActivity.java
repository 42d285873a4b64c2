/*
 * Shows the URL passed in the launching Intent in a WebView and can turn the rendered page into a
 * bitmap for printing. initData reads the extras, configures the WebView, exposes this activity to
 * page scripts and loads the URL. The back key and image_left both go through navigateBack.
 * Printing starts either from image_right, which snapshots the page with createBluetoothFilter
 * before starting PrintActivityForeign, or from page script through print.
 */
package com.pelvelix.newprint.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.activity.printer.PrintActivityForeign;
import com.pelvelix.newprint.entity.event.BitmapEvent;

import org.greenrobot.eventbus.EventBus;

public class WebActivity extends ParentActivity {
    RelativeLayout frame_title;
    TextView text_title;
    ImageView image_right;

    ProgressBar progressbar;

    WebView webview;

    private boolean showTitle;
    private String url;
    private boolean needPrint;

    /**
     * Steps back one entry in the WebView history when there is one and finishes otherwise; the
     * null check covers the WebView field having been cleared by the binding's unbind.
     */
    private void navigateBack() {
        // 如果没有浏览记录, 则退出.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();// 返回上一页
        } else {
            finish();
        }
    }


    /**
     * Dispatches by view id: image_left uses the same back logic as the hardware back key, and
     * image_right snapshots the page, hands a BitmapEvent with it to the default EventBus's c,
     * then starts PrintActivityForeign with activity.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.image_left:
                navigateBack();
                break;
            case R.id.image_right:
                Bitmap bitmap = createBluetoothFilter();
                EventBus.getDefault().c(new BitmapEvent(bitmap));
                PrintActivityForeign.start(activity);
                break;
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initData(Bundle savedInstanceState) {
        // "KEY_TITLE" defaults to true, so the title bar stays unless the caller passes false;
        // "needPrint" defaults to false, so image_right appears only when asked for.
        url = getIntent().getStringExtra("KEY_URL");
        showTitle = getIntent().getBooleanExtra("KEY_TITLE", true);
        needPrint = getIntent().getBooleanExtra("needPrint", false);

        if (!showTitle) {
            frame_title.setVisibility(View.GONE);
        }
        if (needPrint){
            image_right.setVisibility(View.VISIBLE);
            image_right.setImageResource(2131624042);
        }

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With wide viewport off, the layout width follows the WebView's own width rather than a
        // viewport tag in the page.
        webSettings.setUseWideViewPort(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 混合模式
        webSettings.setDatabasePath(getApplicationContext().getCacheDir().getAbsolutePath());

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir()
                .getAbsolutePath());

        webSettings.setAllowFileAccess(true);

        webSettings.setSupportZoom(false);

        webview.setWebChromeClient(new WebActivityChromeClient(this));

        webview.setWebViewClient(new WebActivityViewClient(this));
        // Exposes this activity to page scripts under the name "beekey"; only the methods marked
        // @JavascriptInterface, print and back, are callable from script.
        webview.addJavascriptInterface(this, "beekey");
        webview.loadUrl(url);
    }

    /**
     * Page scripts call this on a WebView background thread, not the UI thread, which is why the
     * print work is handed to runOnUiThread.
     */
    @JavascriptInterface
    public void print() {
        com.blankj.utilcode.util.ToastUtils.showShort("打印");
        this.runOnUiThread(new WebActivityPrintTask(this));
    }

    @JavascriptInterface
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return 2131558489;
    }

    @Override
    public void onDestroy() {
        webview.removeAllViews();
        webview.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, so holding the key does not step back repeatedly;
        // returning true stops the default handling, which would finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            navigateBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void initWidgets() {

    }

    /**
     * Measuring with UNSPECIFIED on both axes lets the WebView choose its own size, and it is laid
     * out and drawn at that size so the bitmap covers it. The bitmap is ARGB_8888, four bytes per
     * pixel: a 1080 by 4000 result takes 17,280,000 bytes.
     */
    public Bitmap createBluetoothFilter() {
        // 重绘WebView
        webview.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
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
}

/*
 * Shows a WebFragment for a URL taken from the launch intent and lets the user print the page as a
 * bitmap. initData reads the extras, adds the fragment into R.id.frame and updates the title from
 * the fragment's callback; the bottom bar is shown only for web type 2. The print icon opens a
 * popup whose two entries each post a BitmapEvent and open PrintActivityForeign. The back key
 * walks the fragment's history before the activity closes.
 */
package com.pelvelix.newprint.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.ra;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.activity.printer.PrintActivityForeign;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.fragment.WebFragment;

import org.greenrobot.eventbus.EventBus;

// ===== Web搜索/包装 =====
// 释义：承载 H5 页面，支持打印当前页面或整页内容。
public class SearchActivity extends ParentActivity implements View.OnClickListener {

    View image_print;
    RelativeLayout frameBottom;
    TextView textTitle;
    TextView text_right;

    private String url;
    private boolean showTitle;
    private WebFragment webFragment;
    private PopupWindow popupWindow;
    View popupView;
    private int webType;

    /**
     * initData reads these extras back, with defaults of null for KEY_URL, false for KEY_TITLE and
     * 0 for WEB_TYPE.
     */
    public static void start(Context context, String url, boolean showTitle, int webType) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_TITLE", showTitle);
        intent.putExtra("WEB_TYPE", webType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foreign_search;
    }

    @Override
    protected void initWidgets() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        webType = getIntent().getIntExtra("WEB_TYPE", 0);
        if (webType == 2) {
            frameBottom.setVisibility(View.VISIBLE);
        }
        url = getIntent().getStringExtra("KEY_URL");
        showTitle = getIntent().getBooleanExtra("KEY_TITLE", false);
        // webFragment is assigned here before OnClick, onKeyDown or onClick can call into it.
        webFragment = WebFragment.newInstance(webType, url, showTitle);

        ra fm = getSupportFragmentManager().b();
        fm.a(R.id.frame, webFragment);
        fm.a();
        webFragment.setWebListener(result -> textTitle.setText(result));
    }

    /**
     * textBack and textForward step through the fragment's page history, and image_back closes the
     * activity without going through it.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.image_right:
                showPopup();
                break;
            case R.id.textBack:
                webFragment.goBackIfPossible();
                break;
            case R.id.textForward:
                webFragment.goForwardIfPossible();
                break;
            case R.id.text_right:
                switch (webType) {
                    case 1:
                        break;
                }
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }

    /**
     * Only the first back-key event, with repeat count 0, is handled. The fragment goes back a
     * page if it can, otherwise the activity finishes, and either way the key is consumed. Repeats
     * and other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (!webFragment.goBackIfPossible()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showPopup() {
        View popupView = createPopupView();
        // A new focusable PopupWindow that wraps its content is made on each call and placed at
        // the screen position calculatePopupOffset computes from image_print.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_popup_wins));
        int[] offsets = calculatePopupOffset(image_print, popupView);
        popupWindow.showAtLocation(image_print, Gravity.START | Gravity.TOP, offsets[0], offsets[1]);
    }

    private View createPopupView() {
        // The content view is inflated once and reused, and both print entries route their clicks
        // to this activity's onClick.
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popup_img, null);
            popupView.findViewById(R.id.text_pint_page).setOnClickListener(this);
            popupView.findViewById(R.id.text_print_all).setOnClickListener(this);
        }
        return popupView;
    }

    /**
     * y is the anchor's top on screen minus the anchor's height minus the margin from w.a(25.0F).
     * For example, with the anchor top at 200, a height of 100 and a margin of 75, y is 200 - 100
     * - 75 = 25. x is the width from v.d minus the popup width minus the margin from w.a(10.0F).
     */
    private static int[] calculatePopupOffset(View anchorView, View popupView) {
        int[] result = new int[2];

        // 获取anchorView的位置
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);

        int yOffset = -anchorView.getHeight() - com.blankj.utilcode.util.w.a(25.0F);

        // 计算屏幕的宽度
        int screenWidth = com.blankj.utilcode.util.v.d();

        // 计算popupView的宽度
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The popup is not laid out yet, so it is measured with UNSPECIFIED specs to get its
        // natural width.
        int popupWidth = popupView.getMeasuredWidth();

        // 偏移X以使popupView靠屏幕右侧显示
        int xOffset = screenWidth - popupWidth - com.blankj.utilcode.util.w.a(10.0F);
        result[0] = xOffset;
        result[1] = anchorLocation[1] + yOffset;
        return result;
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed first. text_pint_page captures the web view and text_print_all
        // captures the root view; either bitmap is posted in a BitmapEvent before the print screen
        // opens.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        switch (v.getId()) {
            case R.id.text_pint_page:
                Bitmap webViewBitmap = webFragment.getWebViewBitmap();
                EventBus.getDefault().c(new BitmapEvent(webViewBitmap));
                PrintActivityForeign.start(activity);
                break;
            case R.id.text_print_all:
                Bitmap rootViewBitmap = webFragment.getRootViewBitmap();
                EventBus.getDefault().c(new BitmapEvent(rootViewBitmap));
                PrintActivityForeign.start(activity);
                break;
        }
    }
}

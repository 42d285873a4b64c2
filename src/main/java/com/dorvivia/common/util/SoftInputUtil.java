/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager, and watches an activity's
 * decor view to report when the keyboard appears or goes away. Show and toggle first make the
 * EditText focusable and request focus on it. The visibility watcher stores the last measured gap
 * under the visible frame as a String tag on the decor view, and fires a callback only when that
 * gap changes. A static map keeps one listener per decor view, so each new call replaces the old
 * one.
 */
package com.dorvivia.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Soft input util
 *
 */

public class SoftInputUtil {

    /**
     * Set by the layout listener to the last reported keyboard state, shared by all activities.
     */
    private static boolean isShow = false;

    /**
     * Layout listener currently registered on each decor view.
     */
    private static final Map<View, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>> sLayoutListeners =
            new WeakHashMap<>();

    /**
     * 隐藏软键盘
     *
     * @param activity activity
     */
    public static void hideSoftInput(final Activity activity) {
        if (activity == null || activity.isDestroyed()) return;

        // peekDecorView returns null when the window has no decor view yet, and then nothing is
        // hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    public static void hideSoftInput(Context context, View editText) {
        if (context == null || editText == null) {
            return;
        }
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    public static void showSoftInput(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        //延迟100毫秒弹出键盘
        editText.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }, 100);
    }

    public static void toggleSoftInput(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flips the current state: a shown keyboard is hidden and a hidden one is shown,
        // independent of the focus set above.
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    /**
     * 监听软键盘状态
     *
     * @param activity       activity
     * @param l              显示隐藏回调
     */
    public static void setOnVisibilityListener(Activity activity,OnVisibilityListener l) {


        // Each call replaces the listener registered earlier on the same decor view. The
        // listener captures activity for as long as the decor view lives.
        View activityRootView = activity.getWindow().getDecorView();
        WeakReference<ViewTreeObserver.OnGlobalLayoutListener> previousRef = sLayoutListeners.get(activityRootView);
        // The weak reference may already be cleared, in which case there is nothing to remove.
        ViewTreeObserver.OnGlobalLayoutListener previous = previousRef == null ? null : previousRef.get();
        if (previous != null) {
            activityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(previous);
        }
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                    Rect r = new Rect();
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                    int screenHeight = activity.getWindow().getDecorView().getRootView()
                            .getHeight();

                    int heightDifference;

                        //一些手机上有虚拟按钮取出其高度
                        int navigationBarHeight = VirtualBtnUtil.getNavigationBarHeight(activity);
                        // Gap = root height minus visible bottom minus navigation bar height.
                        // Example: root 2400, visible bottom 1500 and bar 120 give 780, which is
                        // above 2400/10 = 240, so onKeyboardShow(780) runs; with the keyboard
                        // closed, bottom 2280 gives 0.
                        heightDifference = screenHeight - r.bottom - navigationBarHeight;

                        // The first layout only records the gap because the tag is still null;
                        // later layouts fire only when the gap differs from the stored one, so
                        // steady layouts stay silent. A non-numeric tag set elsewhere on the decor
                        // view makes parseInt throw.
                        if (activityRootView.getTag() != null && Integer.parseInt(String.valueOf(activityRootView.getTag()))!=heightDifference) {
                            //判断高度变化,太小的话忽略
                            if (heightDifference>screenHeight/10) {//键盘弹出
                                isShow = true;
                                if(l!=null) {
                                    l.onKeyboardShow(heightDifference);
                                }
                            } else {//键盘隐藏
                                isShow = false;
                                if(l!=null) {
                                    l.onKeyboardHide();
                                }

                            }
                        }

                        // Stored as a String, which is why the comparison above parses it back.
                        activityRootView.setTag(String.valueOf(heightDifference));
                };
        // The map holds only a weak reference; the ViewTreeObserver registration below is what
        // keeps the listener alive.
        sLayoutListeners.put(activityRootView, new WeakReference<>(listener));
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }


    /**
     * Called from the global layout pass on the view's thread, only when the measured gap changes.
     */
    public interface OnVisibilityListener {

        /**
         *
         * @param keyboardHeight 软键盘高度 px
         */
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();

    }

    /**
     * 仅输出提示日志，点击空白区域隐藏软键盘需自行实现
     */
    public static void clickBlankArea2HideSoftInput0() {
        Log.i("tips", "U should copy the following code.");
    }

    /**
     * 仅输出提示日志，点击空白区域隐藏软键盘需自行实现
     */
    public static void clickBlankArea2HideSoftInput1() {
        Log.i("tips", "U should copy the following code.");
    }
}

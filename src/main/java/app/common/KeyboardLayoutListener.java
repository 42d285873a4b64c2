/*
 * Runs on each global layout pass and estimates the soft keyboard height as the root view height
 * minus the bottom of the visible display frame minus any navigation bar height. It acts only when
 * that height differs from the one saved last time in targetView's tag. Mode 0 casts activity and
 * state to AiAssistantActivity and AiAssistantCallback and calls scrollToBottom. Any other mode
 * casts them to DecorativeEditActivity and DecorativeEditSaveCallback, then either passes the
 * height to the sticky note view or ends text editing. The caller must pair mode with matching
 * objects, or the casts throw ClassCastException.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import ai.assistant.AiAssistantCallback;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.exampaper.AiAssistantActivity;
import com.pelvelix.newprint.template.DecorativeEditActivity;
import template.events.DecorativeEditSaveCallback;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final InitActivity activity;
    public final View                          targetView;
    /**
     * Cast per mode to AiAssistantCallback or DecorativeEditSaveCallback.
     */
    public final Object                      state;
    public final int mode;


    public KeyboardLayoutListener(InitActivity activity, View targetView,  Object state, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.targetView = targetView;
        this.state = state;
    }

    @Override
    public void onGlobalLayout() {
        switch (mode) {
            case 0: {
                Rect r = new Rect();
                AiAssistantActivity activity = (AiAssistantActivity) this.activity;
                View decorView = activity.getWindow().getDecorView();
                // r receives the window area not covered by system windows, so its bottom moves up
                // when the keyboard opens.
                decorView.getWindowVisibleDisplayFrame(r);
                // 屏幕高度
                int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
                // 导航栏高度（未显示导航栏时为 0）
                int navigationBarHeight = 0;
                ViewGroup decorGroup = (ViewGroup) activity.getWindow().getDecorView();
                if (decorGroup != null) {
                    // A navigation bar counts only when a decor child has the entry name
                    // navigationBarBackground; its height then comes from the platform dimen and
                    // stays 0 if that lookup finds nothing.
                    for (int i = 0; i < decorGroup.getChildCount(); i++) {
                        decorGroup.getChildAt(i).getContext().getPackageName();
                        if (decorGroup.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(decorGroup.getChildAt(i).getId()))) {
                            Resources resources = activity.getResources();
                            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                            if (resourceId > 0) {
                                navigationBarHeight = resources.getDimensionPixelSize(resourceId);
                            }
                            break;
                        }
                    }
                }
                // 计算键盘高度（两个高度的差值 - 导航栏高度）
                int heightDifference = screenHeight - r.bottom - navigationBarHeight;
                // The tag is null on the first pass, so that pass only stores a baseline, and
                // later passes act only on a change. Example: a 2400 screen, r.bottom 1500 and no
                // bar give 900, which is above 2400/5 = 480, so the height is saved.
                if (targetView.getTag() != null && Integer.parseInt(String.valueOf(targetView.getTag())) != heightDifference) {
                    final int s = screenHeight / 5;
                    AiAssistantCallback callback = (AiAssistantCallback)state;
                    // Both branches scroll to the bottom; only a height above a fifth of the
                    // screen counts as an open keyboard and is written to the keyboardHeight
                    // preferences.
                    if (heightDifference > (s)) {
                        callback.activity.scrollToBottom();
                        activity.getSharedPreferences("keyboardHeight", Context.MODE_PRIVATE).edit().putInt("keyboardHeight", heightDifference).apply();
                    } else {
                        callback.activity.scrollToBottom();
                    }
                }
                // Stored as a String and parsed back on the next pass, so each comparison is
                // against the previous layout.
                targetView.setTag(String.valueOf(heightDifference));
                return;
            }
            default: {
                Rect r = new Rect();
                DecorativeEditActivity activity = (DecorativeEditActivity) this.activity;
                View decorView = activity.getWindow().getDecorView();
                decorView.getWindowVisibleDisplayFrame(r);
                // 屏幕高度
                int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
                // 导航栏高度（未显示导航栏时为 0）
                int navigationBarHeight = 0;
                ViewGroup decorGroup = (ViewGroup) activity.getWindow().getDecorView();
                if (decorGroup != null) {
                    for (int i = 0; i < decorGroup.getChildCount(); i++) {
                        decorGroup.getChildAt(i).getContext().getPackageName();
                        if (decorGroup.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(decorGroup.getChildAt(i).getId()))) {
                            Resources resources = activity.getResources();
                            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                            if (resourceId > 0) {
                                navigationBarHeight = resources.getDimensionPixelSize(resourceId);
                            }
                            break;
                        }
                    }
                }
                // 计算键盘高度（两个高度的差值 - 导航栏高度）
                int heightDifference = screenHeight - r.bottom - navigationBarHeight;
                if (targetView.getTag() != null && Integer.parseInt(String.valueOf(targetView.getTag())) != heightDifference) {
                    // Here a tenth of the screen is the threshold for an open keyboard: a 2400
                    // screen gives 240.
                    final int s = screenHeight / 10;
                    DecorativeEditSaveCallback callback = (DecorativeEditSaveCallback)state;
                    // Open keyboard: the sticky note view gets its height. Closed: the text field
                    // loses focus, the keyboard is hidden and graffiti is enabled.
                    if (heightDifference > (s)) {
                        callback.activity.stickyNoteView.setKeyboardHeight(heightDifference);
                    } else {
                        callback.activity.textEditView.clearFocus();
                        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(callback.activity.mActivity);
                        callback.activity.stickyNoteView.setGraffitiable(true);
                    }
                }
                targetView.setTag(String.valueOf(heightDifference));
                return;
            }
        }
    }
}

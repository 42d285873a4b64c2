/*
 * Builds and shows an Android Dialog from settings gathered by the nested Builder. Callers chain
 * setters, call builder(), which rejects a missing layout view, then call create(context) to make,
 * configure and show the dialog. When WindowParams are given, create applies them to the dialog's
 * window (gravity, dim, padding, background, animation, size) before setting the content view;
 * without them the view is set straight on the dialog. The last dialog made by create is kept for
 * getDialog. Two static helpers probe the navigation bar: whether one is shown, and its height in
 * pixels.
 */
package com.pelvelix.newprint.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pelvelix.newprint.R;

import java.lang.reflect.Method;

public class PickDialog {

    private Dialog dialog;

    /**
     * layoutView，代表View
     */
    private View layoutView;

    /**
     * 点击Dialog框外是否可取消
     */
    private boolean canceledOnTouchOutside;

    /**
     * 是否可取消
     */
    private boolean cancelable;

    /**
     * 参数
     */
    private WindowParams windowParams;

    private int themeResId;

    /**
     * Copies every builder setting as it stands; the null check on layoutView lives in
     * Builder.builder(), not here.
     */
    public PickDialog(Builder builder) {
        layoutView = builder.layoutView;
        canceledOnTouchOutside = builder.canceledOnTouchOutside;
        cancelable = builder.cancelable;
        windowParams = builder.windowParams;
        themeResId = builder.themeResId;
    }

    /**
     * Each call makes a new Dialog with the stored theme and overwrites the kept reference, so
     * getDialog returns null before the first call. The cancel flags are applied in both branches,
     * then the dialog is shown when context is non-null and returned.
     */
    public Dialog create(Context context) {
        dialog = new Dialog(context, themeResId);
        if (windowParams != null) {
            Window window = dialog.getWindow();
            window.setGravity(windowParams.getGravity());
            // A dim of -1 or lower counts as unset and keeps the theme's dim, while 0 is applied
            // and removes dimming; for example 0.5 darkens the background by half.
            if (windowParams.getDimAmount() > -1f) {
                //背景黑暗度
                window.setDimAmount(windowParams.getDimAmount());
            }
            //常驻整个屏幕
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The window is full screen, so this padding on the decor view is what keeps the
            // content off the edges; a left value of 20 leaves a 20 px gap on the left.
            window.getDecorView().setPadding(windowParams.getLeft(), // 左方向距离屏幕的距离
                    windowParams.getTop(),// 上方向距离屏幕的距离
                    windowParams.getRight(), // 右方向距离屏幕的距离
                    windowParams.getBottom()); // 下方向距离屏幕的距离
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//去除状态栏
            final WindowManager.LayoutParams attributes = window.getAttributes();
            //显示背景
            if (windowParams.getBackgroundDrawableResource() > 0) {
                window.setBackgroundDrawableResource(windowParams.getBackgroundDrawableResource());
            }
            //设置动画
            if (windowParams.getAnimationStyle() > 0) {
                window.setWindowAnimations(windowParams.getAnimationStyle());
            }
            //设置宽高
            if (windowParams.getWidth() > 0 && windowParams.getHeight() > 0) {
                attributes.width = windowParams.getWidth();
                if (hasNavigationBar(context)) {
                    attributes.height = windowParams.getHeight();
                } else {
                    attributes.height = windowParams.getHeight();
                }

            }
            // The attributes object was edited after reading it, so it is written back here for
            // the width and height to take effect.
            window.setAttributes(attributes);
            // The view is stretched to fill the window, whereas the branch without WindowParams
            // keeps the view's own layout params.
            window.setContentView(layoutView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            dialog.setContentView(layoutView);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (context != null) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 获取Dialog
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 获取layoutView
     */
    public View getLayoutView() {
        return layoutView;
    }

    /**
     * 检测是否有虚拟按键
     */
    public static boolean hasNavigationBar(Context context) {
        // The result starts from the framework resource config_showNavigationBar, and is false
        // when that resource is absent.
        Resources resources = context.getResources();
        boolean hasNavigationBar = false;
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties.get is static, so the object passed as receiver is ignored. A value
            // of "1" forces no bar and "0" forces a bar; any other value, or any reflection
            // failure, keeps the resource answer.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;

    }

    /**
     * 获取虚拟按键的高度
     */
    public static int getVirtualBarHeight(Context context) {
        // The height is the real screen height minus the reported one; for example, 1920 real and
        // 1794 reported give 126. If the reflective call fails, it prints the stack trace and
        // returns 0.
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    /**
     * Starts with both cancel flags true, the pickDialog theme and no WindowParams, so only
     * setLayoutView is required.
     */
    public static class Builder {

        /**
         * layoutView，代表View
         */
        private View layoutView;

        /**
         * 点击Dialog框外是否可取消
         */
        private boolean canceledOnTouchOutside;

        /**
         * 是否可取消
         */
        private boolean cancelable;

        /**
         * 参数
         */
        private WindowParams windowParams;

        private int themeResId;

        public Builder() {
            canceledOnTouchOutside = true;
            cancelable = true;
            themeResId = R.style.pickDialog;
        }

        /**
         * 设置WindowParams
         */
        public Builder setWindowParams(WindowParams windowParams) {
            this.windowParams = windowParams;
            return this;
        }

        /**
         * 加载View
         */
        public Builder setLayoutView(View layoutView) {
            this.layoutView = layoutView;
            return this;
        }

        /**
         * 点击Dialog框外是否可取消
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * 控制是否可以取消
         *
         * @param cancelable 设置成false的话，则外部和内部都不可以取消
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置主题
         */
        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        /**
         * 设置完成, 开始创建
         */
        public PickDialog builder() {
            // layoutView is the only setting checked; without it no PickDialog is made and a
            // RuntimeException is thrown.
            if (layoutView == null) {
                throw new RuntimeException("PickDialog.class: layoutView is not null");
            }
            return new PickDialog(this);
        }
    }
}

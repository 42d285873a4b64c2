/*
 * Base class for portrait-only activities. onCreate applies stored settings and locks the
 * orientation before super.onCreate, then sets the layout, binds views with ButterKnife, and calls
 * initData and then initWidgets, so both hooks see bound views. Subclasses get helpers for toasts
 * by message id or error code, a screen-sized dialog, a loading dialog, a click debounce check and
 * an optional Bluetooth state receiver. The activity field is set in onCreate, so helpers that use
 * it must run after that; onDestroy unbinds the views and unregisters the receiver if one was
 * registered.
 */
package com.pelvelix.newprint.activity.parent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.d_2;
import com.blankj.utilcode.util.k;
import com.blankj.utilcode.util.v;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.dialog.config.DialogConfigBuilder;
import com.pelvelix.newprint.dialog.size.SizeParams;
import com.pelvelix.newprint.utils.AppUtils;
import com.pelvelix.newprint.utils.ToastUtils;
import com.pelvelix.newprint.listener.BluetoothListenerReceiver;
import com.pelvelix.newprint.views.LoadingDialog;
import com.idhardmory.baselibrary.tool.SettingsApplier;
import com.idhardmory.baselibrary.tool.SettingsStore;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class ParentActivity extends RxAppCompatActivity {

    /**
     * Stays null until registerBluetoothReceiver runs; onDestroy checks it so that only a
     * registered receiver is unregistered.
     */
    private BluetoothListenerReceiver bluetoothReceiver; // 蓝牙监听接收器
    public Activity activity; // 当前Activity
    /**
     * Only one dialog is tracked at a time; createDialog dismisses the shown one before replacing
     * this reference.
     */
    public Dialog dialog; // 杂项对话框
    private long lastClickTime = 0;
    private Unbinder unbinder;
    public String tag;
    /**
     * Debounce window in milliseconds. Because lastClickTime starts at 0, the first check always
     * passes.
     */
    private long clickInterval = 500;
    private LoadingDialog loadingDialog;

    /**
     * 创建蓝牙监听过滤器
     *
     * @return IntentFilter
     */
    private IntentFilter createBluetoothFilter() {
        IntentFilter filter = new IntentFilter(); // 创建IntentFilter对象
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); // 注册Receiver来获取蓝牙状态变化
        return filter;
    }

    /**
     * 创建Dialog对象
     */
    public void createDialog(View view) {
        // Dismissing first keeps the earlier dialog from staying on screen with no field still
        // referring to it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        DialogConfigBuilder builder = new DialogConfigBuilder();
        builder.setCancelable(true);
        // The back key cancels the dialog, but touches outside it do not.
        builder.setCanceledOnTouchOutside(false);
        builder.setView(view);
        SizeParams sizeParams = new SizeParams();
        sizeParams.setWidth(v.d());
        sizeParams.setHeight(v.c());
        builder.setSize(sizeParams.build());
        dialog = builder.build().show(this);
    }

    /**
     * 实现String的国际化
     *
     * @param id String资源的id
     * @return String资源的string类型
     */
    public String getResString(int id) {
        return getResources().getString(id);
    }

    /**
     * 显示错误提示
     */
    public void showError(int msgId) {
        // Two messages appear: the generic system error toast, then the AppUtils message for
        // msgId.
        ToastUtils.show(activity, R.string.tips_error_system);
        AppUtils.showError(activity, msgId);
    }

    /**
     * 显示toast,警告信息
     */
    public void showTip(int msgId) {
        AppUtils.showTip(activity, msgId);
    }

    /**
     * 根据错误码显示提示
     */
    public void showCodeError(int code) {
        // Only codes 1 to 5 have a message; any other code shows nothing.
        switch (code) {
            case 1:
                ToastUtils.show(activity, R.string.tips_error_bin_to_baoding);
                break;
            case 2:
                ToastUtils.show(activity, R.string.tips_error_face_audit);
                break;
            case 3:
                ToastUtils.show(activity, R.string.system_upgrade);
                break;
            case 4:
                ToastUtils.show(activity, R.string.tips_error_bin_to_other);
                break;
            case 5:
                ToastUtils.show(activity, R.string.tips_error_you_has_alimama);
                break;

        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle savedInstanceState) {
        // Settings and orientation are applied before super.onCreate, so they are in place before
        // the layout is inflated.
        SettingsApplier.apply(this, SettingsStore.load(this));
        /**
         * 设置为竖屏
         */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // This call exists from API 21 and must run before any WebView is created in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        activity = this;
        tag = this.getClass().getSimpleName();
        // A layout id of 0 leaves the content view to the subclass. getLayoutId is called twice,
        // so it should return the same value both times.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding must follow setContentView so the views exist, and it must precede initData and
        // initWidgets, which may use them.
        unbinder = ButterKnife.bind(this);
        initData(savedInstanceState); // 初始化数据信息
        initWidgets(); // 初始化控件
        d_2.a(this, true);
    }

    /**
     * 初始化数据信息
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 获取布局Id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initWidgets();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (EventBus.getDefault().a(this)) {
            EventBus.getDefault().d();
            EventBus.getDefault().e(this);
        }

        if (k.b(activity)) {
            k.a(activity);
        }

        // The receiver was registered on activity, so it is unregistered from the same object.
        if (activity != null && bluetoothReceiver != null) {
            activity.unregisterReceiver(bluetoothReceiver); // 解除注册
        }
    }

    /**
     * 关闭loading动画
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Example: with lastClickTime at 1000, a click at 1400 gives 400, which is not above 500, so
     * it returns false and keeps 1000. A click at 1501 gives 501, returns true and stores 1501. A
     * gap of exactly 500 is rejected.
     */
    public boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > clickInterval) {
            lastClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 监听蓝牙
     */
    public void registerBluetoothReceiver() {
        bluetoothReceiver = new BluetoothListenerReceiver(); // 创建BroadcastReceiver
        // The receiver only hears Bluetooth state changes and stays registered until onDestroy.
        activity.registerReceiver(bluetoothReceiver, createBluetoothFilter());// 注册接收器
    }

    /**
     * 注册EventBus
     */
    public void registerEventBus() {
        EventBus.getDefault().d(this);
    }

    /**
     * 打开loading框
     */
    public void showLoadingDialog() {
        // Each call closes any dialog still showing, then creates a new one.
        dismissLoadingDialog();
        loadingDialog = new LoadingDialog(activity);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

}

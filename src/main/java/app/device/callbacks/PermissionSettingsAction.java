/*
 * A Function0 for DeviceListActivity whose kind either finishes the activity or opens this app's
 * system details page. The two settings kinds differ only in the pendingCameraScan value they
 * store. Every branch returns Unit.INSTANCE, because a Kotlin Function0 must return a value.
 */
package app.device.callbacks;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.pelvelix.newprint.device.DeviceListActivity;

/**
 * kind=0: 关闭页面
 * kind=1: 打开应用详情设置页（pendingCameraScan=false）
 * 其它:   打开应用详情设置页（pendingCameraScan=true）
 */
public final class PermissionSettingsAction implements Function0 {
    public final int kind;
    public final DeviceListActivity activity;

    public PermissionSettingsAction(DeviceListActivity a, int kind) {
        this.kind = kind;
        this.activity = a;
    }

    @Override
    public Object invoke() {
        DeviceListActivity a = activity;
        switch (kind) {
            case 0:
                a.finish();
                return Unit.INSTANCE;
            case 1:
                // The flag is written before startActivity, so it already holds its value when the
                // settings page takes over.
                a.pendingCameraScan = false;
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", a.getPackageName(), null));
                a.startActivity(intent);
                return Unit.INSTANCE;
            default:
                a.pendingCameraScan = true;
                Intent intent2 = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent2.setData(Uri.fromParts("package", a.getPackageName(), null));
                a.startActivity(intent2);
                return Unit.INSTANCE;
        }
    }
}

package app.callback;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import app.document.ui.FileHomeResultListener;
import com.pelvelix.newprint.document.FileHomeActivity;

import newprint.home.dialog.OnMenuSelectListener;

/**
 * The import menu of the document home (kind 22, target FileHomeActivity): index 2 picks a local
 * file (storage permission first below Android 13); 0, 1, 3 and 4 open WeChat, QQ, Gmail and
 * WhatsApp, where a document can be shared to the app, as the shipping-label import menu does.
 */
public final class ActionDispatcher implements OnMenuSelectListener {
    public final Object target;
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSelect(int action) {
        FileHomeActivity activity = (FileHomeActivity) target;
        switch (action) {
            case 0:
                // Without WeChat the user is told so (as in the shipping-label menu).
                if (!launch(activity, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI")) {
                    activity.showToast(2131821768);
                }
                return;
            case 1:
                launch(activity, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                return;
            case 2: {
                String[] permissions = Build.VERSION.SDK_INT >= 33 ? new String[0]
                        : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                if (activity.hasPermissions(permissions)) {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("*/*");
                    activity.startActivityForResult(intent, new FileHomeResultListener(activity));
                    return;
                }
                activity.showPermissionUsageTip(2131820675);
                activity.requestPermission(new FileHomeResultListener(activity), permissions);
                return;
            }
            case 3:
                launch(activity, "com.google.android.gm", "com.google.android.gm.ui.MailActivityGmail");
                return;
            case 4:
                launch(activity, "com.whatsapp", "com.whatsapp.Main");
                return;
            default:
        }
    }

    /** Starts the app's launcher screen in a new task; false when it is not installed. */
    private static boolean launch(FileHomeActivity activity, String packageName, String className) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName(packageName, className));
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}

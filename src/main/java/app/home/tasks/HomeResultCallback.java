/*
 * One callback class serves several home-screen results, and the mode fixed at construction
 * chooses what onResult does with the data. Mode 0 shows an update dialog, and modes 1 and 2 store
 * menu settings as JSON in preferences. Any other mode stores the auto-connect printer setting on
 * the activity and in preferences. The update dialog is built once, kept on the activity, and
 * given a mode 5 instance whose onConfirm opens the app's store page.
 */
package app.home.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.JsonUtils;
import app.flutter.print.MultiCallbackHandler;
import app.permission.PrinterManager;
import app.prefs.AppUtil;

import com.pelvelix.newprint.device.bean.FirmWareConfirmListener;
import com.pelvelix.newprint.device.bean.InfoTextDialog;
import com.pelvelix.newprint.home.HomeActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.AiMenuConfig;
import com.dorvivia.api.bean.AppUpdateInfo;
import com.dorvivia.api.bean.AutoConnectPrinterConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.evrivia.sdk_new.callback.ResultCallback;

public final class HomeResultCallback implements OnResultCallback, FirmWareConfirmListener, ResultCallback {

    public final HomeActivity activity;
    public final int mode;

    public HomeResultCallback(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Does nothing for logged-out users; otherwise it requests the printer model list, passing a
     * new mode 6 instance through MultiCallbackHandler.
     */
    public void loadPrinterModels() {
        if (!activity.isLoggedIn) {
            return;
        }
        HomeResultCallback c = new HomeResultCallback(activity, 6);
        ApiHelper.getInstance().getPrinterModelList(activity, new MultiCallbackHandler(8, activity, false, c));
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onSuccess(Object data) {
        // Both steps run only when a device was saved earlier; otherwise this success is ignored.
        if (PrinterManager.getInstance().hasSavedDevice()) {
            activity.registerBluetoothReceiver();
            activity.requestScanDevice();
        }
    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onResult(int flag, Object data) {
        switch (mode) {
            case 0:
                final AppUpdateInfo info = (AppUpdateInfo) data;
                if (info != null) {
                    // Only a version number above 707 opens the dialog; a null info or a lower
                    // number leaves the screen unchanged.
                    if (info.getVersionNum() > 707) {
                        // The dialog is created on the first update result and reused afterward,
                        // so a later result only refreshes its text and buttons.
                        if (activity.mainDialog == null) {
                            InfoTextDialog newDialog = new InfoTextDialog(activity);
                            newDialog.flag = false;
                            newDialog.context = activity;
                            activity.mainDialog = newDialog;
                            newDialog.listener = new HomeResultCallback(activity, 5);
                        }
                        InfoTextDialog dialog = activity.mainDialog;
                        dialog.flag = info.getIsForceUpdate() == 1;
                        dialog.title = info.getVersion();
                        dialog.content = info.getInfo();
                        // While these view fields are still null, only the title and content
                        // fields change; otherwise the visible text is updated too.
                        TextView tvVersion = dialog.titleView;
                        if (tvVersion != null) {
                            tvVersion.setText(dialog.title);
                        }
                        TextView tvContent = dialog.contentView;
                        if (tvContent != null) {
                            tvContent.setText(dialog.content);
                        }
                        // 强制更新时不可取消
                        if (dialog.flag) {
                            // A forced update shows only the right button, while an optional one
                            // shows only the left button and can be dismissed by back or an
                            // outside touch.
                            dialog.rightButton.setVisibility(View.VISIBLE);
                            dialog.leftButton.setVisibility(View.GONE);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                        } else {
                            dialog.rightButton.setVisibility(View.GONE);
                            dialog.leftButton.setVisibility(View.VISIBLE);
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                        }
                        activity.mainDialog.show();
                    }
                }
                break;
            case 2:
                // Null data ends the call. A missing bluetooth list stores an empty string, which
                // clears any earlier value; an empty one is kept, as the homes offer the item to
                // every printer then. Parse errors are swallowed and the
                // stored value is left unchanged.
                JsonObject imageMenuObject = (JsonObject) data;
                if (imageMenuObject == null) return;
                try {
                    Gson gson = new Gson();
                    AiMenuConfig aimenuConfig = gson.fromJson(imageMenuObject.toString(), AiMenuConfig.class);
                    if (aimenuConfig.getBluetooth_list() == null) {
                        AppUtil.putPrefString(activity.mContext, null, "ai_image_menu_printer", "");
                    } else {
                        // Re-serializing the parsed object keeps only the fields AiMenuConfig
                        // declares, so unknown JSON keys are dropped.
                        AppUtil.putPrefString(activity.mContext, null, "ai_image_menu_printer", new Gson().toJson(aimenuConfig));
                    }
                } catch (Exception ignored) {

                }
                break;
            case 1:
                // Follows the same rules as the image-menu case above, stored under
                // "ai_menu_printer" instead.
                JsonObject menuObject = (JsonObject) data;
                if (menuObject == null) return;
                try {
                    Gson gson = new Gson();
                    AiMenuConfig aimenuConfig = gson.fromJson(menuObject.toString(), AiMenuConfig.class);
                    if (aimenuConfig.getBluetooth_list() == null) {
                        AppUtil.putPrefString(activity.mContext, null, "ai_menu_printer", "");
                    } else {
                        AppUtil.putPrefString(activity.mContext, null, "ai_menu_printer", new Gson().toJson(aimenuConfig));
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                // Reached by every mode other than 0, 1 and 2; data must be an
                // AutoConnectPrinterConfig or null, or the cast throws.
                activity.autoConnectConfig = (AutoConnectPrinterConfig) data;
                // The same object is kept on the activity and written as JSON to preferences.
                AppUtil.putPrefString(activity.mContext, null, "auto_connect_printer_config", JsonUtils.toJson(activity.autoConnectConfig));
                break;
        }
    }

    private void ignoreResult(int flag, String note) {

    }

    private void ignoreError(int flag, String note) {

    }

    private void ignoreNotice(int flag, String note) {

    }

    private void ignoreMessage(int flag, String note) {

    }

    @Override
    public void onConfirm(String path, String fileNote) {
        // 跳转应用市场
        Context context = this.activity;
        String pkg = this.activity.getPackageName(); // 应用包名
        // 跳转应用市场（Google Play）
        try {
            if (!TextUtils.isEmpty(pkg)) {
                Uri uri = Uri.parse("market://details?id=" + pkg);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                it.setPackage("com.android.vending"); // 指定 Google Play
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            }

       } catch (Exception e) {
           e.printStackTrace();
            // 若 Google Play 不可用，不指定应用市场重试
            try {
                // A failure here is only logged, so with no handler for market links the confirm
                // has no visible effect.
                if (!TextUtils.isEmpty(pkg)) {
                    Uri uri = Uri.parse("market://details?id=" + pkg);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }
}

/*
 * Routes two unrelated callback streams through one target object. Firmware-upgrade events drive
 * HomeActivity's loadingDialog: onUpgradeStart shows it, onProgress feeds its progress view, and
 * onSuccess or onError post a toast and dismiss it. Menu clicks from the share dialog turn a
 * MenuItemData kind into an action code for that dialog's OnMenuSelectListener, then close the
 * dialog.
 */
package newprint.home.dialog;

import app.model.MenuItemData;
import app.permission.PrinterManager;
import app.permission.ProgressListener;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.view.ProgressWithTextView;
import com.pelvelix.newprint.home.HomeActivity;

import menu.HomeMenuListener;


/**
 * Several owners share this class, and target's type depends on the method used. onUpgradeStart,
 * onProgress, onSuccess and onError need a HomeActivity, and onMenuItemClick needs a
 * HomeMenuDialog. Any other target fails with ClassCastException.
 */
public final class HomeActionCallback
implements HomeMenuListener,
ProgressListener {
    public final Object target;

    public HomeActionCallback(Object object) {
        this.target = object;
    }

    @Override
    public void onError() {
        HomeActivity homeActivity = (HomeActivity)this.target;
        homeActivity.showToast(homeActivity.getString(R.string.firmware_upgrade_failed));
        homeActivity.loadingDialog.dismiss();
    }

    @Override
    public void onMenuItemClick(MenuItemData menuItemData) {
        int n = menuItemData.kind;
        // The cast runs before the switch, so a wrong target type throws even for kinds that would
        // otherwise be ignored.
        HomeMenuDialog homeMenuDialog = (HomeMenuDialog)this.target;
        switch (n) {
            default: {
                return;
            }
            case 6: {
                // The listener is notified before the dialog is dismissed. If no listener is set,
                // the dialog stays open and the click is dropped; every case below follows the
                // same pattern.
                OnMenuSelectListener onMenuSelectListener = homeMenuDialog.listener;
                if (onMenuSelectListener != null) {
                    onMenuSelectListener.onSelect(0);
                    homeMenuDialog.dismiss();
                    return;
                }
                return;
            }
            case 5: {
                OnMenuSelectListener onMenuSelectListener = homeMenuDialog.listener;
                if (onMenuSelectListener != null) {
                    onMenuSelectListener.onSelect(3);
                    homeMenuDialog.dismiss();
                    return;
                }
                return;
            }
            case 4: {
                OnMenuSelectListener onMenuSelectListener = homeMenuDialog.listener;
                if (onMenuSelectListener != null) {
                    onMenuSelectListener.onSelect(7);
                    homeMenuDialog.dismiss();
                    return;
                }
                return;
            }
            case 3: {
                OnMenuSelectListener onMenuSelectListener = homeMenuDialog.listener;
                if (onMenuSelectListener != null) {
                    onMenuSelectListener.onSelect(5);
                    homeMenuDialog.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                OnMenuSelectListener onMenuSelectListener = homeMenuDialog.listener;
                if (onMenuSelectListener != null) {
                    onMenuSelectListener.onSelect(6);
                    homeMenuDialog.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                OnMenuSelectListener onMenuSelectListener = homeMenuDialog.listener;
                if (onMenuSelectListener != null) {
                    onMenuSelectListener.onSelect(4);
                    homeMenuDialog.dismiss();
                    return;
                }
                return;
            }
            case 0: 
        }
        // Kind 0 falls through to here and selects action 2.
        OnMenuSelectListener onMenuSelectListener = homeMenuDialog.listener;
        if (onMenuSelectListener != null) {
            onMenuSelectListener.onSelect(2);
            homeMenuDialog.dismiss();
            return;
        }
    }

    @Override
    public void onProgress(int n) {
        ((ProgressWithTextView)((HomeActivity)this.target).loadingDialog.thirdView).setProgress(n);
    }

    @Override
    public void onUpgradeStart() {
        ((HomeActivity)this.target).loadingDialog.show();
    }

    @Override
    public void onSuccess() {
        // The printer task is started before the success toast and before the loading dialog shown
        // by onUpgradeStart is dismissed.
        PrinterManager.getInstance().executeTask(null);
        HomeActivity homeActivity = (HomeActivity)this.target;
        homeActivity.showToast(homeActivity.getString(R.string.firmware_upgrade_success));
        homeActivity.loadingDialog.dismiss();
    }
}

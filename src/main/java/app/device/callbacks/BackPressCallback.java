/*
 * A back-press handler for three activity types, chosen by kind. The first constructor enables the
 * callback at once. The second sets the enabled state from its boolean and always uses kind 1,
 * where pressing back never leaves the page and only shows a prompt.
 */
package app.device.callbacks;

import androidx.activity.OnBackPressedCallback;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.device.PrinterModelActivity;
import com.dorvivia.common.base.BaseActivity;

/**
 * 返回键回调。
 *
 * <ul>
 *   <li>kind=0 → DeviceListActivity：搜索模式下关闭，否则回到上一模式</li>
 *   <li>kind=1 → PrinterModelActivity：显示提示</li>
 *   <li>其它 → BaseActivity 默认返回处理</li>
 * </ul>
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final BaseActivity activity;

    public BackPressCallback(BaseActivity a, int k) {
        super(true);
        this.kind = k;
        this.activity = a;
    }

    public BackPressCallback(PrinterModelActivity a, boolean dummy) {
        super(dummy);
        this.kind = 1;
        this.activity = a;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 0: {
                DeviceListActivity a = (DeviceListActivity) activity;
                // In SEARCH mode back closes the page. In SWITCH or HELP mode, goBackMode decides
                // which mode to return to.
                if (a.mode == ScanState.SEARCH) {
                    a.finish();
                } else {
                    a.goBackMode();
                }
                return;
            }
            case 1: {
                PrinterModelActivity a = (PrinterModelActivity) activity;
                a.showToast(R.string.select_printer_model_first);
                return;
            }
            default: {
                BaseActivity a = activity;
                // finishByBack runs only when onBackPressedCompat returns false.
                if (!a.onBackPressedCompat()) {
                    a.finishByBack();
                }
                return;
            }
        }
    }
}

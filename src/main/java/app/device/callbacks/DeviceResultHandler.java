/*
 * Result callback for a printer setting on DeviceInfoActivity. value comes from the constructor,
 * not from result. Kind 0 shows the mode name for value in typeText and opens a MultiTypeDialog
 * announcing the switch. Other kinds show value as the shut-off countdown.
 */
package app.device.callbacks;

import android.widget.TextView;

import app.callback.CallbackAdapter;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceInfoActivity;
import com.pelvelix.newprint.device.bean.MultiTypeDialog;
import com.evrivia.sdk_new.callback.ResultCallback;

import java.text.MessageFormat;

/**
 * kind=0: 设置成功后显示类型文字并弹出 MultiTypeDialog
 * 其它:   设置成功后更新关机时间
 */
public final class DeviceResultHandler implements ResultCallback {
    public final int kind;
    public final DeviceInfoActivity activity;
    public final int value; // 类型或关机时间

    public DeviceResultHandler(DeviceInfoActivity activity, int queryType, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.value = queryType;
    }

    @Override
    public void onSuccess(Object result) {
        int v = value;
        DeviceInfoActivity d = activity;
        switch (kind) {
            case 0: {
                // The label depends only on value; result must be an Integer or null for this cast
                // to pass.
                Integer type = (Integer) result;
                // Maps value 0 to standard, 1 to courier and 3 to express. Any other value, for
                // example 2, gives an empty string.
                String typeName = v != 0 ? v != 1 ? v != 3 ? "" : d.getString(R.string.printer_mode_express)
                        : d.getString(R.string.printer_mode_courier) : d.getString(R.string.printer_mode_standard);
                d.typeText.setText(typeName);
                MultiTypeDialog mtd = new MultiTypeDialog(d.mContext, 1);
                String title = "";
                // The same mapping is built again for the dialog message through the dialog's
                // getString. An unmapped value leaves title empty, so the message is formatted
                // with an empty name.
                switch (v) {
                    case 0: title = mtd.getString(R.string.printer_mode_standard); break;
                    case 1: title = mtd.getString(R.string.printer_mode_courier); break;
                    case 3: title = mtd.getString(R.string.printer_mode_express); break;
                }
                ((TextView) mtd.textView).setText(
                        MessageFormat.format(mtd.getString(R.string.printer_mode_switched), title));
                mtd.view = new CallbackAdapter(this, 10);
                mtd.show();
                break;
            }
            default: {
                Integer sec = (Integer) result;
                // The countdown uses value, not the returned Integer, so a non-Integer result
                // throws at the cast above before anything is shown.
                DeviceInfoActivity.showCount(d, v);
                break;
            }
        }
    }

    @Override
    public void onFail() {
        // 失败时不做处理
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    private void onDetach() {}
    private void onAttach() {}
}

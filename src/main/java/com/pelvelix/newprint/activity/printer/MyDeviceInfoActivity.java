/*
 * Shows the connected printer's details and lets the user change its auto-shutdown time, print
 * density and paper width, or print a test page. Shortly after start it asks PrintManager for
 * device info. The answers come back as EventBus Message events and form a chain. Code 10006
 * carries the info string, which is parsed and shown before the shutdown time is queried. Code
 * 100039 carries the shutdown time, which is shown before the density is queried. Before each
 * query the class sets PrintManager.operateType. Clicks reach OnClick through
 * MyDeviceInfoActivity_ViewBinding.
 */
package com.pelvelix.newprint.activity.printer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.constant.AppConstants;
import com.pelvelix.newprint.print.OperteType;
import com.pelvelix.newprint.print.PrintManager;
import com.pelvelix.newprint.utils.AppUtils;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.utils.SpHelper;
import com.pelvelix.newprint.views.ListSelectDialog;
import com.idhardmory.baselibrary.tool.PreferenceTool;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDeviceInfoActivity extends ParentActivity {

    TextView text_title;//标题
    TextView text_right;
    TextView text_name;//名称
    TextView text_electrical;//电量
    TextView text_number;//编号
    TextView text_version;//版本
    TextView text_shutdown;//自动关机
    TextView text_thickness;//浓淡
    RelativeLayout framePaperWidth;
    TextView textPaperWidth;

    private ListSelectDialog shutdownDialog;
    private ListSelectDialog thicknessDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_device_info;
    }

    @Override
    protected void initWidgets() {
        // The device name defaults to "" when none is stored. The paper-width row is only made
        // visible for names containing "L3"; for other names it keeps the visibility given in the
        // layout.
        String deviceName = SpHelper.getInstance().getString("DeviceName","");
        text_name.setText("Acme pocket printer");
        if(deviceName.contains("L3")){
            framePaperWidth.setVisibility(View.VISIBLE);
        }
        // A stored true shows the 57 label. False, or no stored value, shows the 40 label.
        if(PreferenceTool.getBoolean("paperSize", activity, false)){
            textPaperWidth.setText(R.string.set_paper_width_57);
        }else{
            textPaperWidth.setText(R.string.set_paper_width_40);
        }

        // Posting with a 10 ms delay makes the query run after this method has returned, not
        // inside it.
        new Handler().postDelayed(() -> requestDeviceInfo(),10);

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyDeviceInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        text_title.setText(R.string.my_device_info);

        // The stored density and shutdown values fill the screen at once. They are replaced when
        // the printer's own values arrive through onEvent.
        showThicknessText(AppUtils.getThickness(activity));

        showShutdownText(AppUtils.getShutdownTime(activity));

        text_right.setVisibility(View.VISIBLE);
        text_right.setText(R.string.devices);
        // The devices action is handed entirely to PrintManager.onDevicesClick.
        text_right.setOnClickListener(v -> {
            PrintManager.onDevicesClick();
        });

        registerEventBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 以raw格式获取文件字节数组
     * Gets file byte array in raw format
     *
     * @param resourceId 文件资源ID path
     */
    private byte[] readRawBytes(int resourceId) {
        // Reads the raw resource with a single read into a buffer sized by available(). It returns
        // null if any exception is thrown, and the caller at the test-print click passes the
        // result straight to PrintManager.
        try {
            // 打开一个 InputStream 来读取指定资源ID对应的原始资源文件
            InputStream inputStream = getResources().openRawResource(resourceId);
            // 创建一个与inputStream可读取字节数相等的字节数组
            byte[] bytes = new byte[inputStream.available()];
            // 从inputStream读取字节数据到bytes字节数组
            inputStream.read(bytes);
            // 关闭inputStream以释放资源
            inputStream.close();
            // 返回读取到的字节数组数据
            return bytes;
        } catch (Exception e) {
            // 打印异常堆栈信息
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 展示 自动关机
     */
    private void showShutdownText(int minute) {
        // Only 5, 10 and 20 minutes have labels. Any other value leaves the current text
        // unchanged. The shutdown list in OnClick names type3, type2 and type1, in the same order
        // as 5, 10 and 20 here.
        switch (minute) {
            case 5:
                text_shutdown.setText(R.string.auto_shut_down_type3);
                break;
            case 10:
                text_shutdown.setText(R.string.auto_shut_down_type2);
                break;
            case 20:
                text_shutdown.setText(R.string.auto_shut_down_type1);
                break;
        }
    }

    /**
     * 展示 电量
     */
    private void showElectricalText(int electSize) {
        // For example, 80 shows the power label followed by "：80%".
        text_electrical.setText(activity.getResources().getString(R.string.power) + "：" + electSize + "%");
    }

    /**
     * 展示 浓淡
     */
    private void showThicknessText(int thicknessType) {
        // 0 is middle, 1 is light and 2 is deep. Any other value leaves the text as it was. The
        // density list in OnClick is built in this same 0, 1, 2 order.
        switch (thicknessType) {
            case 0:
                text_thickness.setText(R.string.thickness_middle);
                break;
            case 1:
                text_thickness.setText(R.string.thickness_light);
                break;
            case 2:
                text_thickness.setText(R.string.thickness_deep);
                break;
        }
    }

    /**
     * 请求获取设备信息
     */
    private void requestDeviceInfo() {
        // The operation type is set before the query, as it is before every query in this class.
        PrintManager.operateType = OperteType.OPETATE_INFO;
        PrintManager.getInstance().queryDeviceInfo();
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.frame_paper_width:
                //纸张宽度设置
                PaperSizeSettingsDialog dialog = new PaperSizeSettingsDialog(this, activity);
                dialog.show();
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_shutdown://时间设置
                List<String> shutdownLists = new ArrayList<>();
                shutdownLists.add(getResources().getString(R.string.auto_shut_down_type3));
                shutdownLists.add(getResources().getString(R.string.auto_shut_down_type2));
                shutdownLists.add(getResources().getString(R.string.auto_shut_down_type1));

                // The dialog is built only on the first click, so only the first list passed in is
                // used. Later clicks build a new list but show the existing dialog.
                if (shutdownDialog == null) {
                    shutdownDialog = new ShutDownDialog(this, activity, shutdownLists);
                }
                shutdownDialog.show();
                break;
            case R.id.btn_thickness://浓淡设置
                List<String> thicknessLists = new ArrayList<>();
                thicknessLists.add(getResources().getString(R.string.thickness_middle));
                thicknessLists.add(getResources().getString(R.string.thickness_light));
                thicknessLists.add(getResources().getString(R.string.thickness_deep));

                if (thicknessDialog == null) {
                    thicknessDialog = new ThicknessDialog(this, activity, thicknessLists);
                }
                thicknessDialog.show();
                break;
            case R.id.test_print:
                PrintManager.printBytes(activity, readRawBytes(R.raw.testpage), handler);
                break;
        }
    }

    /**
     * 解析结果，并展示到界面上
     */
    private void showDeviceInfo(String deviceStr) {
        // The pipe has to be escaped because split takes a regex. The field positions depend on
        // how many fields there are. With 2 fields, number and power are at 0 and 1. With 3, they
        // are at 1 and 2. With 4, version, number and power are at 1, 2 and 3. With 6, they are at
        // 3, 4 and 5. With 11, they are at 3, 4 and 10. For example, "A|B|80" shows number B and
        // power 80%. split drops trailing empty fields, so "X|" gives one field, and any count not
        // listed here changes nothing.
        String[] split = deviceStr.split("\\|");
        if (split.length == 2) {
            // 编号，电量
            text_number.setText(split[0]);
            // A power value that is empty or not a number is skipped. The number field has already
            // been set by then.
            if (!TextUtils.isEmpty(split[1])) {
                try {
                    int electSize = Integer.parseInt(split[1]);
                    showElectricalText(electSize);
                } catch (Exception e) {
                }
            }
        } else if (split.length == 3) {  // 长度为3
            // 编号，电量
            text_number.setText(split[1]);
            if (!TextUtils.isEmpty(split[2])) {
                try {
                    int electSize = Integer.parseInt(split[2]);
                    showElectricalText(electSize);
                } catch (Exception e) {
                }
            }
        } else if (split.length == 4) {
            // 版本，编号，电量
            text_version.setText(split[1]);

            text_number.setText(split[2]);

            if (!TextUtils.isEmpty(split[3])) {
                try {
                    int electSize = Integer.parseInt(split[3]);
                    showElectricalText(electSize);
                } catch (Exception e) {
                }
            }
        } else if (split.length == 6) {
            // 版本，编号，电量
            text_version.setText(split[3]);

            text_number.setText(split[4]);

            if (!TextUtils.isEmpty(split[5])) {
                try {
                    int electSize = Integer.parseInt(split[5]);
                    showElectricalText(electSize);
                } catch (Exception e) {
                }
            }
        } else if (split.length == 11) {
            // 版本，编号，电量
            text_version.setText(split[3]);

            text_number.setText(split[4]);

            if (!TextUtils.isEmpty(split[10])) {
                try {
                    int electSize = Integer.parseInt(split[10]);
                    showElectricalText(electSize);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * EventBus 消息处理，在发布事件的线程执行
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Message msg) {
        // With POSTING, this method runs on whichever thread posted the message.
        switch (msg.what) {
            // This case hides the loading dialog and shows the parsed info, then starts the
            // shutdown-time query.
            case 10006:
                String share = (String) msg.obj;
                LogUtils.d("deviceInfo===" + share);
                if (activity != null) {
                    dismissLoadingDialog();
                    if (!TextUtils.isEmpty(share)) {
                        showDeviceInfo(share);
                    }
                }
                PrintManager.operateType = OperteType.OPETATE_BSHUTTIME_INFO;
                PrintManager.getInstance().queryShutdownTime();
                // 无 break，继续执行 10004 分支
            case 10004:
                // A disconnect state in arg1 closes this screen. 10006 messages also pass through
                // this check.
                if (activity != null && msg.arg1 == AppConstants.STATE_DISCONNECTED) {
                    finish();
                }
                break;
            case 10007:
                showCodeError(msg.arg1);
                break;
            // After the error is shown, the shutdown text goes back to the stored value.
            case 100010:
                showError(msg.arg1);
                showShutdownText(AppUtils.getShutdownTime(activity));
                break;
            // arg1 holds the minutes. Showing them leads on to the density query, the last step of
            // the chain.
            case 100039:
                showShutdownText(msg.arg1);
                PrintManager.operateType = OperteType.OPETATE_THICKNESS_INFO;
                PrintManager.getInstance().queryThickness();
                break;
            // Both codes carry the density type in arg1.
            case 10009:
            case 100040:
                showTip(msg.arg1);
                showThicknessText(msg.arg1);
                break;

        }
    }

    /**
     * This handler is passed to printBytes for the test page. It is created with this activity
     * when the activity is constructed.
     */
    private Handler handler = new DeviceInfoHandler(this);

}

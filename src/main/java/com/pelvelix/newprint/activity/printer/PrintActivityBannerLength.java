/*
 * Prints a banner, chosen by length, from bitmaps sent in a sticky BitmapEvent. When the event
 * arrives, the list goes to BannerBitmapTask behind a loading dialog and the recycler adapter is
 * updated. initPrintSetting builds the PrintSetting, including its length, from bannerBitmap and
 * shows it. print either asks the user to connect a device, or sends printPieceCount copies of
 * previewBitmap to PrintManager. After sending, printing stays disabled until message 100031 turns
 * it back on.
 */
package com.pelvelix.newprint.activity.printer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.adapter.BitmapAdapter;
import com.pelvelix.newprint.constant.AppConstants;
import com.pelvelix.newprint.entity.PrintSetting;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.print.PrintManager;
import com.pelvelix.newprint.utils.AppUtils;
import com.pelvelix.newprint.utils.ColorUtils;
import com.pelvelix.newprint.views.DialogPrintSet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrintActivityBannerLength extends ParentActivity implements View.OnClickListener {

    TextView text_title;

    RecyclerView recycler;
    Button bt_print;
    TextView tvSetting;
    TextView tvSettingLenthPiece;
    Bitmap bannerBitmap;
    Bitmap previewBitmap;
    TextView tvNearLength;

    private List<Bitmap> bitmapList;
    private List<Bitmap> printBitmaps;

    private PrintSetting printSetting;
    /**
     * printPieceCount is the number of copies. It is overwritten by applySetting.
     */
    private int printPieceCount = 1; // 打印份数
    private String printType = "OTHERS"; // 打印类型
    /**
     * printMode is taken from the intent in onCreate and later from the applied setting.
     */
    int printMode = 0; // 打印模式（0：图片模式，1：其他）

    /**
     * This flag is kept in step with bt_print and with the enabled state of the settings dialog.
     */
    private boolean canPrint = true;    // 按钮是否可点击

    private DialogPrintSet printSetDialog;

    private BitmapAdapter bitmapAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_printbannerlenth;
    }

    @Override
    protected void initWidgets() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 初始化打印模式
        Intent intent = getIntent();
        // A missing extra counts as true, which keeps image mode 0. The mode is set before
        // super.onCreate runs.
        if (!intent.getBooleanExtra("isImageMode", true)) {
            printMode = 1;
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        text_title.setText(R.string.print_main_length);

        if (PrintManager.getInstance().isConnected()) {
            // The printer is only initialized when a device is already connected.
            PrintManager.initPrinter(activity, 1);
        }

        // 初始化列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recycler.setLayoutManager(linearLayoutManager);
        // bitmapList is still null here, because only onStickyEvent sets it and that needs the
        // registration below. The data comes later through setData.
        bitmapAdapter = new BitmapAdapter(activity, bitmapList);
        recycler.setAdapter(bitmapAdapter);

        // When this registers, EventBus delivers any sticky BitmapEvent that is already waiting,
        // which leads to onStickyEvent.
        registerEventBus();
    }

    // 设置打印数和打印长度
    final void initPrintSetting() {
        // The length worked out from bannerBitmap is shown and also used to build the setting.
        // bannerBitmap must be set before this method is called.
        double length = PrintSettingViewHelper.getNearLength(bannerBitmap);
        PrintSettingViewHelper.showNearLength(activity, tvNearLength, length);

        printSetting = new PrintSetting(1, length, AppConstants.DEFAULT_SETTING_VALUE, 1);
        printSetting.setPrintMode(this.printMode);
        // The density comes from the stored app setting.
        printSetting.setPrintThick(AppUtils.getThickness(activity));
        PrintSettingViewHelper.showSetting(activity, printSetting, tvSetting, tvSettingLenthPiece, false);

        ColorUtils.setDrawable(activity, tvSetting, 2131232460);
    }

    /**
     * 按钮点击
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.bt_print:
                print();
                break;
            case R.id.frame_setting:
                showPrintSetDialog();
                break;
        }
    }

    /**
     * 显示设置对话框
     */
    private void showPrintSetDialog() {
        // When the dialog already exists, the print flag is cleared and the length is recalculated
        // before the text is refreshed. A dialog built the first time simply gets the current
        // setting.
        int type = PrintSettingViewHelper.getPrintLength(bannerBitmap);
        if (printSetDialog == null) {
            printSetDialog = new BannerDialogPrintSet(this, activity, printSetting);
        } else {
            if (printSetting != null) {
                printSetting.setPrint(false);
                printSetting.setPrintLength(type);
            }
            printSetDialog.updateSettingText(printSetting);
        }
        printSetDialog.show();
        // While a print job is running, the dialog's print action is disabled too.
        printSetDialog.setPrintEnabled(canPrint);
    }

    /**
     * 确认设备连接弹窗
     */
    private void showConfirmDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_needpermission, null);
        ImageView imageView = view.findViewById(R.id.img);
        imageView.setImageResource(R.mipmap.img_devices);
        TextView contentTv = view.findViewById(R.id.content_tv);
        contentTv.setText(R.string.devices);
        final TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        final TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        cancel_tv.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
        createDialog(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dialog.dismiss();
                break;
            case R.id.confirm_tv:
                DevicesListActivity.launch(activity, 1);
                dialog.dismiss();
                break;
        }
    }

    /**
     * 打印
     */
    private void print() {
        boolean connect = PrintManager.getInstance().isConnected();
        // With no device connected, the user is asked to connect instead of printing.
        if (!connect) {
            showConfirmDialog();
        } else {
            printBitmaps = new ArrayList<>();
            printBitmaps.clear();

            // The same previewBitmap reference is added once per copy. For example, 3 copies give
            // a list of three identical entries.
            for (int i = 0; i < printPieceCount; i++) {
                printBitmaps.add(previewBitmap);
            }
            PrintManager.printBitmaps(activity, printBitmaps, printMode);
            // Printing is disabled until message 100031 arrives in onEvent.
            canPrint = false;
            bt_print.setEnabled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEvent(BitmapEvent event) {
        // A null event, a null list or an empty list leaves the screen unchanged.
        if (event == null || event.getBitmapList() == null) {
            return;
        }
        bitmapList = event.getBitmapList();
        if (bitmapList == null || bitmapList.size() <= 0) {
            return;
        }

        event.getPrintType();
        List<Bitmap> bitmaps = bitmapList;
        if (bitmaps != null && bitmaps.size() > 0) {
            // Processing starts before the adapter gets the list. The adapter can still be null if
            // this event arrives before initData.
            processBitmaps(bitmaps);
            //只需要改变recycle里的数据，无需在创建适配器
            if (bitmapAdapter != null) {
                bitmapAdapter.setData(bitmapList);
            }
        }
    }


    /**
     * EventBus 消息收发专用，由UI主线程执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        switch (msg.what) {
            case 10009:
                showTip(msg.arg1);
                break;
            // Code 100031 turns printing back on for the next print.
            case 100031:
                canPrint = true;
                bt_print.setEnabled(true);
                break;
            case 10007:
                showCodeError(msg.arg1);
                break;
        }
    }


    private void processBitmaps(List<Bitmap> bitmaps) {
        showLoadingDialog();
        // The list is wrapped in a one-element array to match the task's varargs execute. The
        // loading dialog has already been shown at this point.
        new BannerBitmapTask(this).execute(new List[]{bitmaps});
    }

    /**
     * 应用配置项
     */
    private void applySetting(PrintSetting setting) {
        // The copy count and mode are copied from the new setting. If its print flag is set,
        // printing starts immediately.
        printSetting = setting;
        printPieceCount = printSetting.getPrintPiece();
        printMode = printSetting.getPrintMode();
        PrintSettingViewHelper.showSetting(activity, printSetting, tvSetting, tvSettingLenthPiece, false);

        if (printSetting.isPrint()) {
            print();
        }
    }

}

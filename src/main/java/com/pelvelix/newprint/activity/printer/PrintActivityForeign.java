/*
 * Shows a print preview for one bitmap delivered as a sticky BitmapEvent and prints it through
 * PrintManager. The sticky handler keeps the full-size bitmap for printing, scales a copy to the
 * preview width, redraws the preview for the current mode and builds printSetting from the scaled
 * copy. A bitmap list in the same event goes to ProcessBitmapsTask instead. The copies, thickness
 * and mode buttons edit fields and printSetting, and print() sends the copies and then keeps the
 * print button disabled until message 100031 arrives on the event bus.
 */
package com.pelvelix.newprint.activity.printer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.entity.PrintSetting;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.print.PrintManager;
import com.pelvelix.newprint.util.SettingUtil;
import com.e.label.model.LabelPaperType;
import com.idharmony.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener only for the two buttons of the not-connected dialog; the
 * screen's own buttons are wired in PrintActivityForeign_ViewBinding, whose descriptions name
 * OnClick and OnClickSetting.
 */
public class PrintActivityForeign extends ParentActivity implements View.OnClickListener {
    // ========== Widgets ==========
    TextView text_title;
    ImageView image_view;
    ImageView ivImageMode;
    ImageView ivTextMode;
    ImageButton bt_print;
    FrameLayout flThick1;
    FrameLayout flThick2;
    FrameLayout flThick3;
    EditText textNum;
    TextView tvNearLength;

    // ========== Data ==========
    private PrintSetting printSetting;
    /**
     * Bitmap list from the last sticky event that carried one; only a non-empty list is passed on
     * to processBitmaps.
     */
    private List<Bitmap> bitmapList;
    /**
     * Reused across prints: print() clears it and refills it with one reference to originalBitmap
     * per copy.
     */
    private List<Bitmap> bitmapsToPrint;

    /**
     * Unscaled bitmap from the event; this, not the preview, is what gets printed.
     */
    Bitmap originalBitmap;
    /**
     * Copy scaled to the preview width; updatePrintSetting also measures it for the printed-length
     * estimate.
     */
    Bitmap previewBitmap;

    // ========== State ==========
    int copies = 1;
    int printMode = 0;  // 0 图片模式 1文本模式
    /**
     * Cleared by print() and set again by message 100031, together with the print button's enabled
     * state.
     */
    private boolean canPrint = true;  // 是否可以打印
    private boolean isTtj;
    /**
     * Taken from the event's tag flag; print() uses it to choose printBitmapsWithCopies over
     * printBitmaps.
     */
    private boolean tagged;

    // ========== Lifecycle ==========

    @Override
    protected int getLayoutId() {
        return R.layout.activity_printactivity_foreign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // printMode is fixed before super.onCreate, and initData reads it to pick which mode
        // button starts selected.
        boolean isImageMode = getIntent().getBooleanExtra("isImageMode", true);
        isTtj = getIntent().getBooleanExtra("isTTj", false);
        if (!isImageMode) {
            printMode = 1;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initWidgets() {
        // Reconnect when no printer is connected
        boolean connected = PrintManager.getInstance().isConnected();
        if (!connected) {
            PrintManager.getInstance().reconnect();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        text_title.setText(R.string.picturee);
        registerEventBus();
        textNum.addTextChangedListener(new CopiesTextWatcher(this));
        // Both mode buttons are cleared first, so only the one chosen below ends up highlighted.
        resetModeButtons();

        if (printMode == 1) {
            ivTextMode.setSelected(true);
            ivTextMode.setImageResource(R.drawable.text2_selected);
        } else {
            ivImageMode.setSelected(true);
            ivImageMode.setImageResource(R.drawable.pic3_selected);
        }

        // printSetting is only created by updatePrintSetting once a bitmap arrives, so it can
        // still be null here.
        if (printSetting != null) {
            printSetting.setPrintMode(printMode);
        }

        // Highlights the stored thickness 0, 1 or 2; any other stored value leaves all three
        // frames plain.
        int thickType = SettingUtil.getPrintThick(activity);
        switch (thickType) {
            case 0:
                flThick1.setBackgroundResource(R.drawable.bg_thick_selected);
                break;
            case 1:
                flThick2.setBackgroundResource(R.drawable.bg_thick_selected);
                break;
            case 2:
                flThick3.setBackgroundResource(R.drawable.bg_thick_selected);
                break;
            default:
                // No-op for invalid thick type
                break;
        }
    }

    // ========== Navigation ==========

    public static void start(Context context) {
        // No isImageMode extra is added, and onCreate reads an absent extra as true, so this opens
        // in image mode.
        Intent intent = new Intent(context, PrintActivityForeign.class);
        context.startActivity(intent);
    }

    public static void startWithMode(Context context, Boolean isImageMode) {
        Intent intent = new Intent(context, PrintActivityForeign.class);
        intent.putExtra("isImageMode", isImageMode);
        context.startActivity(intent);
    }

    // ========== Button Handlers ==========

    public void OnClick(View v) {
        // Handles the close and print buttons; any other id is ignored.
        switch (v.getId()) {
            case R.id.bt_close:
                finish();
                break;
            case R.id.bt_print:
                print();
                break;
            default:
                break;
        }
    }

    public void OnClickSetting(View v) {
        switch (v.getId()) {

            case R.id.text_sub:
                // The minus and plus buttons keep copies between 1 and 10 and mirror the value
                // into textNum; at 10, another plus tap changes nothing.
                if (copies > 1) {
                    copies--;
                    textNum.setText(copies + "");
                }
                break;
            case R.id.text_add:
                if (copies < 10) {
                    copies++;
                    textNum.setText(copies + "");
                }
                break;
            // Each thickness frame clears all three highlights, highlights itself and sends the
            // same level 0, 1 or 2 to both printSetting and PrintManager.
            case R.id.fl_thick_1:
                resetThickButtons();
                flThick1.setBackgroundResource(R.drawable.bg_thick_selected);
                printSetting.setPrintThick(0);
                PrintManager.getInstance().setThick(0);
                break;
            case R.id.fl_thick_2:
                resetThickButtons();
                flThick2.setBackgroundResource(R.drawable.bg_thick_selected);
                printSetting.setPrintThick(1);
                PrintManager.getInstance().setThick(1);
                break;
            case R.id.fl_thick_3:
                resetThickButtons();
                flThick3.setBackgroundResource(R.drawable.bg_thick_selected);
                printSetting.setPrintThick(2);
                PrintManager.getInstance().setThick(2);
                break;

            // A mode switch updates the field, the icons and printSetting, then redraws the
            // preview, since image mode shows a converted bitmap and text mode the plain one.
            case R.id.iv_image_mode:
                resetModeButtons();
                printMode = 0;
                ivImageMode.setSelected(true);
                ivImageMode.setImageResource(R.drawable.pic3_selected);
                printSetting.setPrintMode(0);
                updatePreview();
                break;

            case R.id.iv_text_mode:
                resetModeButtons();
                printMode = 1;
                ivTextMode.setSelected(true);
                ivTextMode.setImageResource(R.drawable.text2_selected);
                printSetting.setPrintMode(1);
                updatePreview();
                break;
            default:
                break;
        }

    }

    // ========== Printing ==========

    private void print() {
        // When no printer is connected, nothing is printed and the connect dialog opens instead.
        if (PrintManager.getInstance().isConnected()) {
            if (bitmapsToPrint == null) bitmapsToPrint = new ArrayList<>();

            bitmapsToPrint.clear();

            // Adds the same originalBitmap once per copy; for example, copies 3 gives a three-item
            // list of one bitmap.
            for (int i = 0; i < copies; i++) {
                bitmapsToPrint.add(originalBitmap);
            }


            // Tagged events also pass the copy count separately to printBitmapsWithCopies;
            // untagged ones rely on the repeated list alone.
            if (tagged) {
                PrintManager.printBitmapsWithCopies(activity, bitmapsToPrint, printMode, copies);
            } else {
                PrintManager.printBitmaps(activity, bitmapsToPrint, printMode);
            }

            // The print button stays disabled until onEvent receives message 100031.
            canPrint = false;
            bt_print.setEnabled(false);
        } else {
            showConnectDialog();
        }
    }

    // ========== Event Listeners ==========

    @Override
    public void onClick(View v) {
        // Handles the connect dialog: cancel just closes it, and go opens DevicesListActivity with
        // 1 and then closes it.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_go:
                DevicesListActivity.launch(activity, 1);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes every sticky event on the default bus, not only BitmapEvent, so a later
        // subscriber does not receive this screen's bitmap again.
        EventBus.getDefault().removeAllStickyEvents();
        super.onDestroy();
    }

    // ========== EventBus Processing ==========

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        // Codes 10007 and 10009 pass arg1 to showTip and showCodeError, 100031 re-enables
        // printing, and other codes are ignored.
        switch (msg.what) {
            case 10007:
                showTip(msg.arg1);
                break;
            case 10009:
                showCodeError(msg.arg1);
                break;
            case 100031:
                canPrint = true;
                bt_print.setEnabled(true);
            default:
                break;
        }
    }

    /**
     * Because it is sticky, an event posted before registerEventBus in initData is still delivered
     * once registration happens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(BitmapEvent event) {
        if (event != null && event.getBitmap() != null) {
            // One bitmap object is kept twice: originalBitmap stays as is for printing, while
            // previewBitmap is replaced next by a scaled copy.
            previewBitmap = event.getBitmap();
            tagged = event.isTag();
            originalBitmap = event.getBitmap();
            int screenWidth = ScreenUtils.b() - ConvertUtils.a(41f) * 2;
            // Keeps the aspect ratio at the preview width, and the double division avoids integer
            // truncation; for example, a 400×200 bitmap with screenWidth 600 gives 200/400*600 =
            // 300 rather than 0.
            int screenHeight = (int)((double) previewBitmap.getHeight() / previewBitmap.getWidth() * screenWidth);
            previewBitmap = ImageUtils.a(previewBitmap, screenWidth, screenHeight);
            updatePreview();

            // updatePrintSetting measures previewBitmap, so it only runs when scaling returned a
            // bitmap.
            if (previewBitmap != null) {
                updatePrintSetting();
            }
        }

        // The bitmap list is handled on its own and can come with or without the single bitmap; an
        // empty list is skipped.
        if (event != null && event.getBitmapList() != null) {
            bitmapList = event.getBitmapList();
            if (bitmapList != null && bitmapList.size() > 0){
                processBitmaps(bitmapList);
            }
        }
    }

    // ========== UI Update Methods ==========

    private void resetModeButtons() {
        // Gives both mode buttons their unselected look; callers then select one.
        ivImageMode.setSelected(false);
        ivImageMode.setImageResource(R.drawable.pic3_selecter);
        ivTextMode.setImageResource(R.drawable.text2_selecter);
        ivTextMode.setSelected(false);
    }

    /**
     * Returns all three thickness frames to the plain background before one is highlighted.
     */
    private void resetThickButtons() {
        flThick1.setBackgroundResource(R.drawable.selector_ll_bg);
        flThick2.setBackgroundResource(R.drawable.selector_ll_bg);
        flThick3.setBackgroundResource(R.drawable.selector_ll_bg);
    }

    private void updatePreview() {
        // Does nothing until a bitmap has arrived, or after it was recycled. In image mode, the
        // view gets the result of BitmapUtil.convertForImageMode while previewBitmap itself is
        // left unchanged.
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            if (printMode == 0) {
                Bitmap bitmap = BitmapUtil.convertForImageMode(activity, previewBitmap);
                image_view.setImageBitmap(bitmap);
            } else {
                image_view.setImageBitmap(previewBitmap);
            }
        }
    }

    final void updatePrintSetting() {
        // Builds a fresh PrintSetting each call, replacing the earlier one. The length comes from
        // the scaled preview and is also shown in tvNearLength, while the thickness is read from
        // SettingUtil rather than from the last frame tapped.
        double printLength = PrintSettingViewHelper.calculateLength(previewBitmap);
        PrintSettingViewHelper.showNearLength(activity, tvNearLength, printLength);
        printSetting = new PrintSetting(1, printLength, LabelPaperType.DEFAULT, 1);
        printSetting.setPrintMode(printMode);
        int thickType = SettingUtil.getPrintThick(activity);
        printSetting.setPrintThick(thickType);
    }

    private void showConnectDialog() {
        // The dialog's cancel and go buttons use this activity as their listener, so their taps
        // arrive in onClick.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_quit_print, null);
        ((ImageView) view.findViewById(R.id.iv_right)).setImageResource(R.mipmap.not_connect_printer);
        ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.not_connected_yet);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvGo = view.findViewById(R.id.tv_go);

        tvCancel.setOnClickListener(this);
        tvGo.setOnClickListener(this);

        createDialog(view);
    }

    private void processBitmaps(List<Bitmap> bitmapList) {
        // The loading dialog is shown before ProcessBitmapsTask starts; the task receives this
        // activity and the list.
        showLoadingDialog();

        new ProcessBitmapsTask(this).execute(bitmapList);
    }
}

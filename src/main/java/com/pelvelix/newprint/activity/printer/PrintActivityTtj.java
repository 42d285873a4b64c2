/*
 * Shows a bitmap handed over as a sticky BitmapEvent and lets the user pick image or text mode,
 * one of three thickness levels and a copy count from 1 to 10. It then sends a 96-pixel-wide copy
 * to the printer through PrintManager. onCreate reads the extras set by startByMode or
 * startByPath, initWidgets starts a reconnect when no printer is connected, and initData wires the
 * copy-count field and the saved thickness highlight. onStickyEvent must arrive before printing or
 * the mode and thickness controls are used, since it fills sourceBitmap and builds printSetting.
 * Printing disables the print button until an EventBus Message re-enables it.
 */
package com.pelvelix.newprint.activity.printer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.a.h_2;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.entity.PrintSetting;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.util.AppUtils;
import com.pelvelix.newprint.print.PrintManager;
import com.sdk.label.paper.LabelPaperType;
import com.idhardmory.baselibrary.tool.BitmapSaver;
import com.idharmony.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrintActivityTtj extends ParentActivity implements View.OnClickListener {
    TextView text_title;
    ImageView image_view;

    ImageView ivImageMode;

    ImageView ivTextMode;

    ImageButton bt_print;

    FrameLayout flThick1;
    FrameLayout flThick2;
    FrameLayout flThick3;
    EditText textNum;

    Bitmap sourceBitmap;
    /**
     * Number of copies to print; the text watcher and the +/- handlers keep it between 1 and 10.
     */
    int copyCount = 1;

    /**
     * Rebuilt on every print with copyCount references to the same scaled bitmap.
     */
    private List<Bitmap> bitmaps;
    /**
     * Null until the first BitmapEvent arrives, because only createPrintSetting assigns it.
     */
    private PrintSetting printSetting;
    private int printMode = 0; // 0 : 图片打印  1：文字打印
    private boolean printEnabled = true;//判断是否可以打印，如果不可以打印则不能点击打印按钮，等待打印成功消息回调之后在设置打印按钮为可点击
    /**
     * Copied from the BitmapEvent; it selects which PrintManager.print overload runs, the one that
     * also takes copyCount or the one that does not.
     */
    private boolean tagged;

    private h_2 imageTarget = new ImageLoadTarget(this);

    /**
     * Returns all three thickness frames to the unselected shape so the caller can then highlight
     * exactly one.
     */
    private void resetThickBackgrounds() {
        flThick1.setBackgroundResource(R.drawable.shape_print_btn);
        flThick2.setBackgroundResource(R.drawable.shape_print_btn);
        flThick3.setBackgroundResource(R.drawable.shape_print_btn);
    }

    /**
     * Takes the height from PrintSettingViewHelper for the current sourceBitmap and the thickness
     * from AppUtils, so each new bitmap event replaces any thickness a click had set on the
     * previous printSetting.
     */
    final void createPrintSetting() {
        LabelPaperType labelPaperType = LabelPaperType.DEFAULT;
        double height = PrintSettingViewHelper.getPrintHeight(sourceBitmap);
        printSetting = new PrintSetting(1, height, labelPaperType, 1);
        printSetting.setPrintMode(printMode);
        printSetting.setPrintThick(AppUtils.getPrintThick(activity));
    }

    /**
     * Only marks the current mode's icon and never clears the other one, so mode switches go
     * through resetModeViews first.
     */
    private void updateModeView() {
        if (printMode == 1) {
            ivTextMode.setSelected(true);
            ivTextMode.setImageResource(R.mipmap.ic_print_text_selected);
        } else {
            ivImageMode.setSelected(true);
            ivImageMode.setImageResource(R.mipmap.ic_print_image_selected);
        }
    }

    /**
     * Both dialog buttons report back to this activity's onClick.
     */
    private void showConnectDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        ImageView img = (ImageView) view.findViewById(R.id.image);
        img.setImageResource(R.mipmap.img_dialog_no_connect);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(R.string.str_connect_device);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_settings = (TextView) view.findViewById(R.id.tv_sure);

        tv_cancel.setOnClickListener(this);
        tv_settings.setOnClickListener(this);

        createDialog(view);
    }

    /**
     * Needs sourceBitmap, which only onStickyEvent sets.
     */
    private void print() {
        // 缩放到 96 像素宽，保持宽高比
        Bitmap bitmap = sourceBitmap;
        // Width is fixed at 96 and the height is scaled by the same factor, multiplying before
        // dividing: a 384 x 1200 bitmap gives 1200 * 96 / 384 = 300, so the result is 96 x 300.
        Bitmap newBitmap = ImageUtils.scale(bitmap, 96, bitmap.getHeight() * 96 / sourceBitmap.getWidth());
        if (0 == printMode) {
            // Image mode runs the scaled bitmap through BitmapUtil.pick before saving and
            // printing; text mode sends it as scaled.
            newBitmap = BitmapUtil.pick(activity, newBitmap);
        }
        // Saving happens before the connection check, so the bitmap is stored even when the print
        // then stops at the connect dialog.
        BitmapSaver.save(activity, newBitmap);
        if (!PrintManager.getInstance().isConnected()) {
            showConnectDialog();
        } else {

            bitmaps = new ArrayList<>();
            bitmaps.clear();
            // With copyCount 3 the list holds three references to the one newBitmap object.
            for (int i = 0; i < copyCount; i++) {
                bitmaps.add(newBitmap);
            }
            if (tagged) {
                PrintManager.print(activity, bitmaps, printMode, copyCount);
            } else {
                PrintManager.print(activity, bitmaps, printMode);
            }
            // The button stays disabled until onEvent receives what 100031.
            printEnabled = false;
            bt_print.setEnabled(printEnabled);

        }
    }

    private void resetModeViews() {
        ivImageMode.setSelected(false);
        ivImageMode.setImageResource(R.mipmap.ic_print_image_normal);

        ivTextMode.setImageResource(R.mipmap.ic_print_text_normal);
        ivTextMode.setSelected(false);
    }


    /**
     * Ids other than button4 and bt_print fall through without action, including bt_cancel, which
     * the view binding also routes here.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.button4:
                finish();
                break;
            case R.id.bt_print:
                print();
                break;
        }
    }

    public void OnClickSetting(View view) {
        switch (view.getId()) {
            case R.id.fl_thick_1:
                resetThickBackgrounds();
                flThick1.setBackgroundResource(R.drawable.shape_print_btn_selected);
                // The three frames map to thickness 0, 1 and 2, written both to printSetting and
                // to the PrintManager singleton. printSetting must already exist, so these cases
                // need a BitmapEvent first.
                printSetting.setPrintThick(0);
                PrintManager.getInstance().setThick(0);
                break;

            case R.id.fl_thick_2:
                resetThickBackgrounds();
                flThick2.setBackgroundResource(R.drawable.shape_print_btn_selected);
                printSetting.setPrintThick(1);
                PrintManager.getInstance().setThick(1);
                break;

            case R.id.fl_thick_3:
                resetThickBackgrounds();
                flThick3.setBackgroundResource(R.drawable.shape_print_btn_selected);
                printSetting.setPrintThick(2);
                PrintManager.getInstance().setThick(2);
                break;

            case R.id.iv_text_mode:
                // printMode is read directly by print(), but the preview only follows it on the
                // next BitmapEvent.
                resetModeViews();
                printMode = 1;
                ivTextMode.setSelected(true);
                ivTextMode.setImageResource(R.mipmap.ic_print_text_selected);
                printSetting.setPrintMode(1);
                break;

            case R.id.iv_image_mode:
                resetModeViews();
                printMode = 0;
                ivImageMode.setSelected(true);
                ivImageMode.setImageResource(R.mipmap.ic_print_image_selected);
                printSetting.setPrintMode(0);
                break;

            case R.id.iv_decrease:
                // The guard keeps the count at 1 or more. setText also fires the text watcher,
                // which finds the value in range and leaves it alone.
                if (copyCount > 1) {
                    copyCount -= 1;
                    textNum.setText(copyCount + "");
                }
                break;

            case R.id.iv_increase:
                // Incrementing only from 9 or below makes 10 the highest count, matching the
                // watcher's cap.
                if (copyCount <= 9) {
                    copyCount += 1;
                    textNum.setText(copyCount + "");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons dismiss dialog; only the confirm button also opens DevicesListActivity
            // with argument 1.
            case R.id.tv_sure:
                DevicesListActivity.launch(activity, 1);
                dialog.dismiss();
                break;

            case R.id.tv_cancel:
                dialog.dismiss();
                break;

            default:

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The mode is read before super.onCreate, so it is already set for whatever the parent's
        // onCreate runs. A missing extra means image mode.
        boolean isImageMode = getIntent().getBooleanExtra("isImageMode", true);
        if (!isImageMode) {
            printMode = 1;
        }

        super.onCreate(savedInstanceState);
        // 传入图片路径时，以文字模式加载并预览
        String bitmapPath = getIntent().getStringExtra("bitmapPath");
        // A non-empty bitmapPath forces text mode over any isImageMode value. updateModeView
        // dereferences ivTextMode, so the views must be bound by this point.
        if (!TextUtils.isEmpty(bitmapPath)) {
            printMode = 1;
            updateModeView();
            Glide.with(activity).load(bitmapPath).into(imageTarget);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_print_ttj;
    }

    @Override
    protected void initWidgets() {
        // If the reconnect has not succeeded by the time print() runs, print() shows the connect
        // dialog instead.
        if (!PrintManager.getInstance().isConnected()) {
            PrintManager.getInstance();
            PrintManager.reconnect();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears every sticky event on the default bus, not only BitmapEvent, so this bitmap is
        // not redelivered to a subscriber registered later.
        EventBus.getDefault().removeAllStickyEvents();
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        text_title.setText(R.string.title_text_ttj_print);
        registerEventBus();
        textNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text leaves copyCount unchanged. Other text is parsed and clamped to
                // 1..10, and text that fails to parse, such as a number too large for int, counts
                // as the maximum: "25" becomes 10 and "0" becomes 1. Writing the clamped value
                // back re-enters this watcher, which then finds it in range and stops.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        copyCount = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        copyCount = Integer.MAX_VALUE;
                    }
                    if (copyCount > 10) { //打印份数最大为10
                        copyCount = 10;
                        textNum.setText(copyCount + "");
                    } else if (copyCount < 1) {
                        copyCount = 1;
                        textNum.setText(copyCount + "");
                    }
                }
            }
        });
        updateModeView();
        //设置浓度值
        switch (AppUtils.getPrintThick(activity)) {
            case 0:
                flThick1.setBackgroundResource(R.drawable.shape_print_btn_selected);
                break;

            case 1:
                flThick2.setBackgroundResource(R.drawable.shape_print_btn_selected);
                break;

            case 2:
                flThick3.setBackgroundResource(R.drawable.shape_print_btn_selected);
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        int resultCode;
        // 100031 re-enables the button that print() disabled; 10007 and 10009 pass arg1 to
        // showCodeError and showTip.
        switch (message.what) {
            case 100031:
                printEnabled = true;
                bt_print.setEnabled(printEnabled);
                break;

            case 10007:
                resultCode = message.arg1;
                showCodeError(resultCode);

                break;

            case 10009:
                resultCode = message.arg1;
                showTip(resultCode);
                break;

            default:
                break;
        }
    }

    /**
     * Because the subscription is sticky, a BitmapEvent posted before this activity registered is
     * still delivered on registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(BitmapEvent bitmapEvent) {
        if (null != bitmapEvent && null != bitmapEvent.getBitmap()) {
            sourceBitmap = bitmapEvent.getBitmap();
            tagged = bitmapEvent.isTag();
            // Rotation is 90 degrees about the centre and happens before both preview and
            // printing, so print() scales the rotated width and height.
            sourceBitmap = ImageUtils.rotate(sourceBitmap, 90, sourceBitmap.getWidth() / 2, sourceBitmap.getHeight() / 2);
            // The preview follows the mode at arrival time: image mode shows the pick result, text
            // mode the rotated bitmap as it is.
            if (printMode == 0) {
                Bitmap pickBitmap = BitmapUtil.pick(activity, sourceBitmap);
                image_view.setImageBitmap(pickBitmap);
            } else {
                image_view.setImageBitmap(sourceBitmap);
            }

            if (sourceBitmap != null) {
                createPrintSetting();
            }
        }
    }

    public static void startByMode(Context context, Boolean isImageMode) {
        Intent intent = new Intent(context, PrintActivityTtj.class);
        intent.putExtra("isImageMode", isImageMode);
        context.startActivity(intent);
    }

    /**
     * onCreate finds no isImageMode extra here, but the non-empty path switches it to text mode
     * anyway.
     */
    public static void startByPath(Context context, String bitmapPath) {
        Intent intent = new Intent(context, PrintActivityTtj.class);
        intent.putExtra("bitmapPath", bitmapPath);
        context.startActivity(intent);
    }

}

/*
 * Turns a list of text lines from the intent into a label image and prints it through
 * PrintManager. onCreate reads the mode, loads the lines into styled, non-editable EditTexts
 * inside textContainer, shows a loading dialog and runs renderLabel a second later. renderLabel
 * captures each view rotated 90 degrees on an io thread, builds mergedBitmap for the preview and
 * length, and adjusts the bitmaps list that print() sends; back on the main thread it creates
 * printSetting and shows the preview. The copy, thickness and mode buttons edit fields and
 * printSetting, and after printing the button stays disabled until message 100031 arrives.
 */
package com.pelvelix.newprint.activity.printer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.entity.PrintSetting;
import com.pelvelix.newprint.font.FontStyleUtil;
import com.pelvelix.newprint.print.PrintManager;
import com.pelvelix.newprint.util.BitmapRotator;
import com.pelvelix.newprint.util.SettingUtil;
import com.e.label.model.LabelPaperType;
import com.idharmony.utils.BitmapUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as click listener only for the two buttons of the not-connected dialog.
 */
public class PrintActivityLandText extends ParentActivity implements View.OnClickListener {
    // ========== Widgets ==========
    TextView text_title;
    private LinearLayout textContainer;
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
     * Preview image built in renderLabel, which also measures it for the length estimate; it stays
     * null when no views were captured.
     */
    private Bitmap mergedBitmap;
    /**
     * Label height from the intent, used as the target length when a single capture is fitted.
     */
    private int labelHeight;
    /**
     * Subscription from renderLabel; onDestroy disposes it so the background work stops with the
     * screen.
     */
    private Disposable subscription;

    // ========== State ==========
    int copies = 1;
    private int printMode = 0;

    /**
     * Rotated captures, one per text line, later adjusted in renderLabel; this list, not
     * mergedBitmap, is what print() sends.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Replaced by the intent's data list in loadIntentData.
     */
    private List<String> texts = new ArrayList<>();
    /**
     * Views created in loadIntentData in text order; renderLabel captures them in this order.
     */
    private List<EditText> editTexts = new ArrayList<>();

    // ========== Lifecycle ==========

    @Override
    protected int getLayoutId() {
        return R.layout.activity_printactivity_land_text;
    }

    /**
     * Nothing to set up here; the connection is only checked when printing.
     */
    @Override
    protected void initWidgets() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An absent extra means image mode. printMode is set before super.onCreate, and initData
        // reads it to select the starting mode button.
        boolean isImageMode = getIntent().getBooleanExtra("isImageMode", true);
        if (!isImageMode) {
            printMode = 1;
        }
        super.onCreate(savedInstanceState);

        // Needs textContainer, which only initData assigns, and must come before renderLabel,
        // which captures the views added here.
        loadIntentData(getIntent());

        showLoadingDialog();

        // renderLabel is posted to the UI thread one second later, so the capture starts after
        // onCreate has returned; its callbacks dismiss the loading dialog shown above.
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(this::renderLabel, 1000L);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        text_title.setText(R.string.picturee);
        textContainer = findViewById(R.id.ll_container);
        registerEventBus();
        textNum.addTextChangedListener(new LandTextWatcher(this));

        if (printMode == 1) {
            ivTextMode.setSelected(true);
            ivTextMode.setImageResource(R.drawable.text2_selected);
        } else {
            ivImageMode.setSelected(true);
            ivImageMode.setImageResource(R.drawable.pic3_selected);
        }

        // A stored thickness of 0 to 2 highlights its frame; other values highlight none.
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

    // ========== Intent Data Loading ==========

    protected void loadIntentData(Intent intent) {
        // A null intent adds no views and leaves the lists empty. Otherwise the data extra must be
        // present, because its size is read directly.
        if (intent == null) return;
        int labelWidth = intent.getIntExtra("width", 0);
        labelHeight = intent.getIntExtra("height", 0);
        int fontCode = intent.getIntExtra("fontcode", 0);
        int textSize = intent.getIntExtra("textSize", 0);
        int gravity = intent.getIntExtra("gravity", 0x3);
        boolean isBold = intent.getBooleanExtra("bold", false);
        boolean isItalic = intent.getBooleanExtra("skew", false);
        boolean isUnderLine = intent.getBooleanExtra("underline", false);
        texts = intent.getStringArrayListExtra("data");
        for (int i = 0; i < texts.size(); i++) {
            EditText editText = new EditText(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every line gets the same width, in pixels, set directly on the layout params, plus
            // the same font, size and paint flags.
            layoutParams.width = labelWidth;
            editText.setLayoutParams(layoutParams);
            FontStyleUtil.applyFont(fontCode, activity, editText);
            editText.setBackgroundResource(R.color.transparent);
            editText.setTextSize(textSize);
            editText.setLineSpacing(0, 1);
            editText.getPaint().setUnderlineText(isUnderLine);
            // Italic is drawn by skewing the paint by -0.5 rather than by a typeface style.
            editText.getPaint().setTextSkewX(isItalic ? -0.5f : 0);
            editText.getPaint().setFakeBoldText(isBold);
            editText.setGravity(gravity);
            editText.setText(texts.get(i));
            // Focus and clicks are turned off, so the views only display text for capture.
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(false);
            editTexts.add(editText);
            textContainer.addView(editText);
        }
    }

    // ========== Render Label ==========

    private void renderLabel() {
        subscription = Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            // Each view is captured as a bitmap and rotated 90 degrees, and a 300 ms pause follows
            // before the next one.
            for (EditText editText : editTexts) {
                Bitmap bitmap = BitmapRotator.rotate(ConvertUtils.view2Bitmap(editText), 90);
                bitmaps.add(bitmap);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    // An interruption after the subscription was disposed ends the work quietly.
                    // Otherwise the exception is rethrown, Observable.create routes it to the
                    // error callback, and that callback dismisses the loading dialog.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    throw e;
                }
            }
            // mergedBitmap serves only the preview and length: one capture is fitted to
            // labelHeight and several are merged. With no captures it stays null, nothing is
            // emitted and neither callback runs.
            if (bitmaps.size() == 1) {
                mergedBitmap = BitmapUtil.fitToLength(bitmaps.get(0), labelHeight);
            } else if (bitmaps.size() > 1) {
                mergedBitmap = BitmapUtil.mergeBitmaps(bitmaps, true);
            }
            // The print list is adjusted separately. With several captures, the last is replaced
            // by joinBitmaps(last, first) when that returns a bitmap, so three lines print as
            // first, second, then last joined with first. With one capture, the fitted copy
            // replaces it only when its width is at most labelHeight.
            if (bitmaps.size() > 1) {
                Bitmap bitmap = BitmapUtil.joinBitmaps(bitmaps.get(bitmaps.size() - 1), bitmaps.get(0));
                if (bitmap!=null) {
                    bitmaps.remove(bitmaps.size() - 1);
                    bitmaps.add(bitmap);
                }
            } else if (bitmaps.size() == 1) {
                Bitmap bitmap = bitmaps.get(0);
                if (bitmap.getWidth() <= labelHeight) {
                    bitmap = BitmapUtil.fitToLength(bitmap, labelHeight);
                    if (bitmap != null) {
                        bitmaps.clear();
                        bitmaps.add(bitmap);
                    }
                }
            }
            if (mergedBitmap != null) {
                emitter.onNext(mergedBitmap);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(bitmap -> {
                    if (bitmap == null) return;
                    // 检查 activity 是否还存活
                    if (!ActivityUtils.a(activity)) {
                        return;
                    }
                    dismissLoadingDialog();
                    // printSetting is first created here, once the merged image exists.
                    updatePrintSetting();
                    image_view.setImageBitmap(bitmap);
                }, throwable -> {
                    if (ActivityUtils.a(activity)) {
                        dismissLoadingDialog();
                    }
                });

    }

    // ========== Button Handlers ==========

    public void OnClick(View v) {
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
                // The minus and plus buttons keep copies between 1 and 10 and write the value back
                // to textNum.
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
            // Each thickness frame re-highlights itself and stores 0, 1 or 2 in both printSetting
            // and PrintManager.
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
            // Mode changes update only the buttons and printSetting; the preview image is not
            // redrawn here.
            case R.id.iv_image_mode:
                resetModeButtons();
                printMode = 0;
                ivImageMode.setSelected(true);
                ivImageMode.setImageResource(R.drawable.pic3_selected);
                printSetting.setPrintMode(0);
                break;
            case R.id.iv_text_mode:
                resetModeButtons();
                printMode = 1;
                ivTextMode.setSelected(true);
                ivTextMode.setImageResource(R.drawable.text2_selected);
                printSetting.setPrintMode(1);
                break;
            default:
                break;
        }
    }

    // ========== Printing ==========

    private void print() {
        // Without a connection, the connect dialog opens and nothing is sent.
        if (!PrintManager.getInstance().isConnected()) {
            showConnectDialog();
            return;
        }
        // Sends the adjusted bitmaps list once with the current mode; the button stays disabled
        // until message 100031 arrives.
        PrintManager.printBitmaps(activity, bitmaps, printMode);
        bt_print.setEnabled(false);
    }

    // ========== Event Listeners ==========

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // 取消
                dialog.dismiss();
                break;
            case R.id.tv_go:
                // 确认
                DevicesListActivity.launch(activity, 1);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the render work; the subscription is null if onDestroy runs before
        // renderLabel has started.
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    // ========== EventBus Processing ==========

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        // Codes 10007 and 10009 forward arg1 to showTip and showCodeError, and 100031 re-enables
        // the print button.
        switch (msg.what) {
            case 10007:
                showTip(msg.arg1);
                break;
            case 10009:
                showCodeError(msg.arg1);
                break;
            case 100031:
                bt_print.setEnabled(true);
            default:
                break;
        }
    }

    // ========== UI Update Methods ==========

    private void resetModeButtons() {
        ivImageMode.setSelected(false);
        ivImageMode.setImageResource(R.drawable.pic3_selecter);
        ivTextMode.setImageResource(R.drawable.text2_selecter);
        ivTextMode.setSelected(false);
    }

    private void resetThickButtons() {
        flThick1.setBackgroundResource(R.drawable.selector_ll_bg);
        flThick2.setBackgroundResource(R.drawable.selector_ll_bg);
        flThick3.setBackgroundResource(R.drawable.selector_ll_bg);
    }

    private void updatePrintSetting() {
        // The length comes from mergedBitmap, not from the print list, and is shown in
        // tvNearLength; the thickness is read from SettingUtil.
        double printLength = PrintSettingViewHelper.calculateLength(mergedBitmap);
        PrintSettingViewHelper.showNearLength(activity, tvNearLength, printLength);
        printSetting = new PrintSetting(1, printLength, LabelPaperType.DEFAULT, 1);
        printSetting.setPrintMode(printMode);
        int thickType = SettingUtil.getPrintThick(activity);
        printSetting.setPrintThick(thickType);
    }

    private void showConnectDialog() {
        // The dialog's cancel and go buttons use this activity as their listener, so their taps
        // land in onClick.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_quit_print, null);
        ((ImageView) view.findViewById(R.id.iv_right)).setImageResource(R.mipmap.not_connect_printer);
        ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.not_connected_yet);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvGo = view.findViewById(R.id.tv_go);

        tvCancel.setOnClickListener(this);
        tvGo.setOnClickListener(this);

        createDialog(view);
    }
}

/*
 * Switches the print mode among image (0), text (1) and gray (5) using three checkable tabs, and
 * manages a contrast panel tied to text mode. setPrintMode redraws the tabs and reports only real
 * changes to the parameter callback. supportSetContrast decides when the panel opens, and
 * hasShowContrast remembers an earlier opening, so returning to text mode reopens the panel.
 * Contrast values leave through OnContrastChangeListener, not the parameter callback, and the
 * static handle*Click methods repeat the tab listeners' logic.
 */
package com.pelvelix.newprint.print.param;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;

import app.imageview.ProgressListener;

public class PrintModeParamView extends BaseParamView<Integer> {

    private int printMode = 0;

    /**
     * Set through setSupportSetContrast. While false, repeat taps on the text tab never open the
     * panel, and taps on the gray or image tab skip hiding it.
     */
    private boolean supportSetContrast = false;

    /**
     * Set to true whenever a repeat text tap opens the panel, and never reset in this class. Once
     * true, switching back to text mode reopens the panel.
     */
    private boolean hasShowContrast = false;

    /**
     * Stored so initView can apply it to the gray tab even if it was set before the view was
     * bound.
     */
    private boolean supportPrintGray = false;

    //图像模式tab
    private DrawableTextView tvPrintModeImage;

    //文字模式tab
    private DrawableTextView tvPrintModeText;

    //灰度
    private DrawableTextView tvModeGray;

    //对比度部分
    private ConstraintLayout clContrast;
    private AutoSeekBar sbAdjustContrast;


    private OnContrastChangeListener contrastChangeListener;

    public PrintModeParamView(@NonNull Context context) {
        super(context);
    }

    public PrintModeParamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrintModeParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PrintModeParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_print_mode_param;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvModeGray = findViewById(R.id.tv_mode_gray);
        tvPrintModeImage = findViewById(R.id.tv_print_mode_image);
        tvPrintModeText = findViewById(R.id.tv_print_mode_text);
        clContrast = findViewById(R.id.cl_m_contrast);
        sbAdjustContrast = findViewById(R.id.sb_adjust_contrast);


        //按是否支持灰度显示灰度选项
        setSupportPrintGray(supportPrintGray);
        //显示当前打印模式
        tvModeGray.setCheck(printMode == 5);
        // Draws the tabs from printMode directly rather than through setPrintMode, so no callback
        // fires during setup.
        tvPrintModeImage.setCheck(printMode == 0);
        tvPrintModeText.setCheck(printMode == 1);

        tvModeGray.setOnClickListener(v -> {
            if (supportSetContrast) {
                showContrast(false);
            }
            setPrintMode(5, true);
        });
        tvPrintModeImage.setOnClickListener(v -> {
            if (supportSetContrast) {
                showContrast(false);
            }
            setPrintMode(0, true);
        });
        tvPrintModeText.setOnClickListener(v -> {
            // A tap on the text tab while text mode is already active opens the panel; for
            // example, the first tap switches 0 to 1 and the second shows the contrast panel. A
            // first switch into text mode reopens the panel only if it was opened before, and that
            // branch does not check supportSetContrast.
            if (printMode == 1) {
                //已是文字模式时再次点击，显示对比度调节
                if (supportSetContrast && !isShowContrast()) {
                    showContrast(true);
                    hasShowContrast = true;
                    if (contrastChangeListener != null) {
                        contrastChangeListener.onShowContrast();
                    }
                }
            } else if (hasShowContrast) {
                showContrast(true);
            }
            // This runs after the panel logic, so the printMode test above sees the mode as it was
            // before this tap.
            setPrintMode(1, true);
        });


        // Labels the seek bar with the plain number of its progress.
        sbAdjustContrast.setShowProgressChangedListener(progress -> progress + "");
        sbAdjustContrast.setListener(new ProgressListener() {
            @Override
            public void onStopTouch(int progress) {
                // Contrast is reported only when the user lifts off the bar, not for each
                // intermediate value.
                if (contrastChangeListener != null) {
                    contrastChangeListener.onContrastChange(progress);
                }
            }

            @Override
            public void onStartTouch(int progress) {

            }

            @Override
            public void onProgressChanged(int progress, int max) {

            }
        });

        // The panel starts hidden whatever hasShowContrast holds.
        showContrast(false);
    }

    /**
     * PrintModeParamClickListener's entries: each does what tapping its tab in initView does.
     */
    public static void handleGrayModeClick(PrintModeParamView view, View v) {
        if (view.supportSetContrast) {
            view.showContrast(false);
        }
        view.setPrintMode(5, true);
    }

    public static void handleImageModeClick(PrintModeParamView view, View v) {
        if (view.supportSetContrast) {
            view.showContrast(false);
        }
        view.setPrintMode(0, true);
    }

    /**
     * Keeps the listener's order: the panel logic reads printMode before setPrintMode changes it.
     */
    public static void handleTextModeClick(PrintModeParamView view, View v) {
        if (view.printMode == 1) {
            if (view.supportSetContrast && !view.isShowContrast()) {
                view.showContrast(true);
                view.hasShowContrast = true;
                if (view.contrastChangeListener != null) {
                    view.contrastChangeListener.onShowContrast();
                }
            }
        } else if (view.hasShowContrast) {
            view.showContrast(true);
        }
        view.setPrintMode(1, true);
    }

    private boolean isShowContrast() {
        // An unbound panel counts as hidden.
        return clContrast != null && clContrast.getVisibility() == VISIBLE;
    }

    private void showContrast(boolean isShow) {
        if (clContrast != null) {
            // GONE, unlike INVISIBLE, leaves the hidden panel no layout space.
            clContrast.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public int getContrast() {
        // Reads the seek bar directly, so initView must have run first.
        return sbAdjustContrast.getProgress();
    }

    public void setContrastChangeListener(OnContrastChangeListener contrastChangeListener) {
        this.contrastChangeListener = contrastChangeListener;
    }

    public boolean isHasShowContrast() {
        return hasShowContrast;
    }

    /**
     * 设置打印模式
     *
     * @param mode 0图像，1文字，5灰度
     */
    public void setPrintMode(int mode, boolean notify) {
        // Each tab is null-checked, so the mode can be set before initView, which then draws from
        // the stored printMode.
        if (tvPrintModeImage != null) {
            tvPrintModeImage.setCheck(mode == 0);
        }
        if (tvPrintModeText != null) {
            tvPrintModeText.setCheck(mode == 1);
        }
        if (tvModeGray != null) {
            tvModeGray.setCheck(mode == 5);
        }

        // Only an actual change is stored and reported; for example, setPrintMode(1, true) while
        // the mode is already 1 just redraws.
        if (printMode != mode) {
            printMode = mode;
            if (notify && getParamCallback() != null) {
                getParamCallback().onParamChange(printMode);
            }
        }
    }

    public void setSupportPrintGray(boolean supportGray) {
        this.supportPrintGray = supportGray;
        // INVISIBLE hides the gray tab but keeps its space in the layout.
        if (!supportGray) {
            if (tvModeGray != null) {
                tvModeGray.setVisibility(View.INVISIBLE);
            }
        } else {
            if (tvModeGray != null) {
                tvModeGray.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setSupportSetContrast(boolean supportSetContrast) {
        // Only stores the flag; an already open panel stays open.
        this.supportSetContrast = supportSetContrast;
    }

    @Override
    public Integer getCurrentValue() {
        return printMode;
    }

    /**
     * onContrastChange carries the seek bar value on release. onShowContrast fires each time a
     * repeat text tap opens the panel.
     */
    public interface OnContrastChangeListener {
        void onContrastChange(int contrast);

        void onShowContrast();
    }
}

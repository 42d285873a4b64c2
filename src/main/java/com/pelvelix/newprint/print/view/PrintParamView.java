/*
 * A settings panel for print jobs: it inflates a layout of parameter rows, shows or hides each row
 * from a ParamConfig and the connected printer, and sends each row's changes to one optional
 * Callback. The constructors inflate and bind the rows, run doInit on them, then link every row to
 * a private apply method. Those apply methods save some values in preferences and notify the
 * callback. refreshByPrinterDevice, run by setParamConfig, reads the same preference keys back to
 * seed the rows. Callers read current values through the getters, and ParamConfigBuilder assembles
 * the configuration.
 */
package com.pelvelix.newprint.print.view;

import app.generated.Helpers;
import app.permission.PrinterManager;
import app.prefs.AppUtil;
import app.codec.PrintUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.device.bean.PaperSize;
import com.pelvelix.newprint.print.param.A4FolderPaperSizeParamView;
import com.pelvelix.newprint.print.param.A4RollPaperSizeParamView;
import com.pelvelix.newprint.print.param.AlignParamView;
import com.pelvelix.newprint.print.param.BaseParamView;
import com.pelvelix.newprint.print.param.CountParamView;
import com.pelvelix.newprint.print.param.DensityParamView;
import com.pelvelix.newprint.print.param.ImageLineBoldParamView;
import com.pelvelix.newprint.print.param.ImageMirrorParamView;
import com.pelvelix.newprint.print.param.L3PaperSizeParamView;
import com.pelvelix.newprint.print.param.LabelPaperTypeParamView;
import com.pelvelix.newprint.print.param.MarginLineParamView;
import com.pelvelix.newprint.print.param.PaperTypeParamView;
import com.pelvelix.newprint.print.param.PrintModeParamView;
import com.pelvelix.newprint.print.param.SpeedParamView;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.evrivia.sdk_new.device.normal.base.BaseA4Device;
import com.evrivia.sdk_new.device.normal.base.BaseLuckPA4Device;

/**
 * None of the constructors calls refreshByPrinterDevice, so rows keep the visibility given by the
 * layout until setParamConfig or refreshByPrinterDevice runs.
 */
public class PrintParamView extends ConstraintLayout {
    /**
     * Paper type row; refreshByPrinterDevice shows it only when the config allows it and the
     * current device is a BaseA4Device.
     */
    private PaperTypeParamView pagerTypeView = null;
    private LabelPaperTypeParamView labelPagerTypeView = null;
    private AlignParamView paramAlignView = null;
    private A4RollPaperSizeParamView pagerRollSizeViewA4 = null;
    private A4FolderPaperSizeParamView pagerFolderSizeViewA4 = null;
    private L3PaperSizeParamView pagerSizeViewL3 = null;
    private PrintModeParamView printModeView = null;
    private DensityParamView densityParamView = null;
    private SpeedParamView speedParamView = null;
    private CountParamView countParamView = null;
    private ImageLineBoldParamView imageBoldLineParamView = null;
    private ImageMirrorParamView imageMirrorParamView = null;
    private MarginLineParamView marginLineParamView = null;
    /**
     * Container whose direct children are initialized by doInitParams.
     */
    private LinearLayout lLayoutParams = null;
    
    private ImageView ivOpen;
    /**
     * Receiver of row changes; while it is null the apply methods still save their values but
     * notify nobody.
     */
    private Callback callback = null;
    
    /**
     * Starts as an all-false config and may be replaced by setParamConfig; refreshByPrinterDevice
     * swaps a null back to a fresh instance.
     */
    private ParamConfig paramConfig = new ParamConfig();
    
    public PrintParamView(@NonNull Context context) {
        super(context);
        initView(context);
    }
    
    /**
     * Calls doInit on each direct child that is a BaseParamView and skips any other view; rows
     * nested deeper inside the container are not reached.
     */
    private void doInitParams() {
        for (int i = 0; i < lLayoutParams.getChildCount(); i++) {
            View child = lLayoutParams.getChildAt(i);
            if (child instanceof BaseParamView) {
                ((BaseParamView) child).doInit();
            }
        }
    }
    
    /**
     * True only when the config asks for paper sizes and the current device is a BaseA4Device; a
     * null device fails the instanceof test and gives false. applyPaperType and
     * refreshByPrinterDevice both use it to decide whether to switch between the A4 roll and
     * folder rows.
     */
    private boolean isShowA4PaperSize() {
        return paramConfig.isShowPaperSize() && Helpers.getCurrentDevice() instanceof BaseA4Device;
    }
    
    /**
     * Handles a paper type pick: when the A4 size rows are in use, type 0 shows the roll size row
     * and any other value shows the folder row, e.g. 1 hides roll and shows folder. In that case
     * the value must be non-null, since comparing it with 0 unboxes it.
     */
    private void applyPaperType(Integer printPaperType) {
        Context context = getContext();
        if (isShowA4PaperSize()) {
            if (printPaperType == 0) {
                pagerRollSizeViewA4.setVisibility(VISIBLE);
                pagerFolderSizeViewA4.setVisibility(GONE);
            } else {
                pagerRollSizeViewA4.setVisibility(GONE);
                pagerFolderSizeViewA4.setVisibility(VISIBLE);
            }
            
        }
        // Saved whether or not the A4 rows are in use, under the key refreshByPrinterDevice reads
        // back, and only then passed to the callback.
        AppUtil.putPrefInt(context, printPaperType, "print_paper_type");
        
        if (null != callback) {
            callback.onPrintPaperType(printPaperType);
        }
        
    }
    
    /**
     * Label paper type is only forwarded, not saved; refreshByPrinterDevice resets this row to 0
     * each time.
     */
    private void applyLabelPaperType(Integer printPaperType) {
        
        if (null != callback) {
            callback.onPrintLabelPaperType(printPaperType);
        }
        
    }
    
    private void applyImageBoldLine(Boolean isOn) {
        
        if (null != callback) {
            callback.onImageBoldLine(isOn);
        }
    }
    
    /**
     * Turns the switch into a direction for the callback: on gives -1 and off gives 1, and the
     * second argument is 1 in both cases.
     */
    private void applyImageMirror(Boolean isOn) {
        
        if (null != callback) {
            callback.onImageMirror(isOn ? -1 : 1, 1);
        }
        
    }
    
    private void applyMarginLine(Boolean isOn) {
        
        if (null != callback) {
            callback.onMarginLine(isOn);
        }
        
    }
    
    /**
     * Saved under printer_align, which refreshByPrinterDevice reads back with a default of 1, then
     * forwarded.
     */
    private void applyAlign(Integer align) {
        AppUtil.putPrefInt(getContext(), align, "printer_align");
        
        if (null != callback) {
            callback.onAlign(align);
        }
    }
    
    /**
     * Saved under a4_printer_size; refreshByPrinterDevice reads it back with 210 as the fallback
     * when nothing was saved.
     */
    private void applyPaperRollSize(Integer size) {
        AppUtil.putPrefInt(getContext(), size, "a4_printer_size");
        
        if (null != callback) {
            callback.onPaperRollSize(size);
        }
    }
    
    /**
     * Stores width and height through AppState; refreshByPrinterDevice reads them back as the
     * first and second entries of getFolderPaperSize to seed the folder row.
     */
    private void applyPaperFolderSize(PaperSize paperSize) {
        AppState.setFolderPaperSize(getContext(), paperSize.getWidth(), paperSize.getHeight());
        
        if (null != callback) {
            callback.onPaperFolderSize(paperSize);
        }
    }
    
    /**
     * Saved under l3_printer_size, read back in refreshByPrinterDevice with 77 as the fallback,
     * and reported to the callback through onPaperRollSize.
     */
    private void applyL3PaperSize(Integer size) {
        AppUtil.putPrefInt(getContext(), size, "l3_printer_size");
        
        if (null != callback) {
            callback.onPaperRollSize(size);
        }
        
    }
    
    /**
     * This method and the three below only forward the value; nothing here saves print mode,
     * density, speed or count, and refreshByPrinterDevice takes density and speed start values
     * from PrintUtils instead.
     */
    private void applyPrintMode(Integer printMode) {
        
        if (null != callback) {
            callback.onPrintMode(printMode);
        }
    }
    
    private void applyDensity(Integer density) {
        if (null != callback) {
            callback.onDensity(density);
        }
    }
    
    private void applySpeed(Integer speed) {
        if (null != callback) {
            callback.onSpeed(speed);
        }
    }
    
    private void applyPrintNumber(Integer num) {
        if (null != callback) {
            callback.onPrintNumber(num);
        }
    }
    
    /**
     * Links each row to its apply method by method reference; the apply signatures fix what each
     * row hands over: Integer for most rows, PaperSize for the folder size row and Boolean for the
     * three image switches.
     */
    private void setItemParamCallback() {
        
        pagerTypeView.setParamCallback(this::applyPaperType);
        labelPagerTypeView.setParamCallback(this::applyLabelPaperType);
        paramAlignView.setParamCallback(this::applyAlign);
        pagerRollSizeViewA4.setParamCallback(this::applyPaperRollSize);
        pagerFolderSizeViewA4.setParamCallback(this::applyPaperFolderSize);
        pagerSizeViewL3.setParamCallback(this::applyL3PaperSize);
        printModeView.setParamCallback(this::applyPrintMode);
        densityParamView.setParamCallback(this::applyDensity);
        speedParamView.setParamCallback(this::applySpeed);
        countParamView.setParamCallback(this::applyPrintNumber);
        
        imageBoldLineParamView.setParamCallback(this::applyImageBoldLine);
        imageMirrorParamView.setParamCallback(this::applyImageMirror);
        marginLineParamView.setParamCallback(this::applyMarginLine);
    }
    
    /**
     * The getters ask the rows directly rather than preferences, and they work whether or not a
     * callback is set.
     */
    public int getAlign() {
        return paramAlignView.getCurrentValue();
    }
    
    public int getDensity() {
        return densityParamView.getCurrentValue();
    }
    
    public int getLabelPaperType() {
        return labelPagerTypeView.getCurrentValue();
    }
    
    public int getPaperType() {
        return pagerTypeView.getCurrentValue();
    }
    
    /**
     * 获取打印模式
     */
    public int getPrintMode() {
        return printModeView.getCurrentValue();
    }
    
    public int getPrintNum() {
        return countParamView.getCurrentValue();
    }
    
    /**
     * Contrast comes from the print mode row, which gets a contrast listener only when the config
     * turns text mode contrast on.
     */
    public int getTextModeContrast() {
        return printModeView.getContrast();
    }
    
    /**
     * Each call inflates and attaches another copy of layout_print_params and rebinds the fields,
     * so it runs once, from the constructors. doInitParams must come after the findViewById calls
     * because it walks lLayoutParams. The row callbacks are attached only after every row has been
     * through doInit.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_print_params, this, true);
        pagerTypeView = findViewById(R.id.view_param_pager_type);
        labelPagerTypeView = findViewById(R.id.view_param_label_paper_type);
        paramAlignView = findViewById(R.id.view_param_align);
        pagerRollSizeViewA4 = findViewById(R.id.view_param_a4_paper_size_roll);
        pagerFolderSizeViewA4 = findViewById(R.id.view_param_a4_paper_size_folder);
        pagerSizeViewL3 = findViewById(R.id.view_param_l3_paper_size);
        printModeView = findViewById(R.id.view_param_print_mode);
        densityParamView = findViewById(R.id.view_param_density);
        speedParamView = findViewById(R.id.view_param_speed);
        countParamView = findViewById(R.id.view_param_count);
        lLayoutParams = findViewById(R.id.ll_print_param);
        imageBoldLineParamView = findViewById(R.id.view_param_image_line_bold);
        imageMirrorParamView = findViewById(R.id.view_param_image_mirror);
        marginLineParamView = findViewById(R.id.view_param_image_margin_line);
        ivOpen = findViewById(R.id.iv_open);
        
        doInitParams();
        setItemParamCallback();
    }
    
    public boolean isImageBoldLine() {
        return imageBoldLineParamView.getCurrentValue();
    }
    
    public boolean isMarginLine() {
        return marginLineParamView.getCurrentValue();
    }
    
    public boolean isMirror() {
        return imageMirrorParamView.getCurrentValue();
    }
    
    public boolean isModeHasShowContrast() {
        return printModeView.isHasShowContrast();
    }
    
    /**
     * Applies the config against the connected printer: each row is shown or hidden and, where
     * shown, seeded from preferences or printer lists. Every call reads preferences and device
     * state again.
     */
    public void refreshByPrinterDevice() {
        if (null == paramConfig) {
            paramConfig = new ParamConfig();
        }
        Context context = getContext();
        // Holds the type that later chooses between the A4 roll and folder rows; it is 0 whenever
        // the paper type row is hidden, so the roll row is picked then.
        int printPaperType;
        //显示纸片类型
        if (paramConfig.isShowPaperType() && Helpers.getCurrentDevice() instanceof BaseA4Device) {
            //类别7固定使用折叠纸
            if (AppUtil.getPrefInt(getContext(), 1, "printer_category_value") == 7) {
                printPaperType = 1;
            } else {
                // Otherwise the last saved type is used, or 0 when none was saved.
                printPaperType = AppUtil.getPrefInt(context, 0, "print_paper_type");
            }
            
            // Seeds the row with the chosen type, passing false like the other seeding calls
            // below.
            pagerTypeView.setPrintPaperType(printPaperType, false);
            pagerTypeView.setVisibility(VISIBLE);
        } else {
            pagerTypeView.setVisibility(GONE);
            printPaperType = 0;
        }
        
        //标签纸参数
        if (paramConfig.isShowLabelPaperType()) {
            // The label type row is reset to 0 here rather than restored from a saved value.
            labelPagerTypeView.setPrintPaperType(0, false);
            labelPagerTypeView.setVisibility(VISIBLE);
        } else {
            labelPagerTypeView.setVisibility(GONE);
        }
        
        //显示A4型号
        if (isShowA4PaperSize()) {
            // Both size rows get their lists built before one of them is hidden, so a later type
            // change through applyPaperType only has to flip visibility.
            final boolean plainA4Device = PrinterManager.getInstance().isPlainA4Device();
            int paperRollSize = AppUtil.getPrefInt(context, 210, "a4_printer_size");
            int[] folderPaperSize = AppState.getFolderPaperSize(context);
            pagerRollSizeViewA4.initPaperSizeList(paperRollSize, plainA4Device);
            pagerFolderSizeViewA4.initPaperSizeList(folderPaperSize[0], folderPaperSize[1], plainA4Device);
            // Same choice as in applyPaperType: 0 selects roll and anything else selects folder;
            // with category 7 the type is 1, so the folder row shows.
            if (printPaperType == 0) {
                pagerRollSizeViewA4.setVisibility(VISIBLE);
                pagerFolderSizeViewA4.setVisibility(GONE);
            } else {
                pagerRollSizeViewA4.setVisibility(GONE);
                pagerFolderSizeViewA4.setVisibility(VISIBLE);
            }
        } else {
            pagerRollSizeViewA4.setVisibility(GONE);
            pagerFolderSizeViewA4.setVisibility(GONE);
        }
        
        // Gray support is turned on only when the config allows it and PrinterHelper reports
        // support; every other case sets it to false, which clears a true left by an earlier call.
        if (paramConfig.isShowPrintGray()) {
            PrinterManager.getInstance();
            if (PrinterHelper.getInstance().isSupportPrintGray()) {
                printModeView.setSupportPrintGray(true);
            } else {
                printModeView.setSupportPrintGray(false);
            }
        } else {
            printModeView.setSupportPrintGray(false);
        }
        
        //显示打印偏移
        if (paramConfig.isShowAlign() && Helpers.getCurrentDevice() instanceof BaseA4Device
                && !(PrinterManager.getCurrentDevice() instanceof BaseLuckPA4Device)) {
            // The align row shows only for A4 devices that are not BaseLuckPA4Device; the saved
            // value defaults to 1.
            int align = AppUtil.getPrefInt(getContext(), 1, "printer_align");
            paramAlignView.setAlign(align);
            paramAlignView.setVisibility(VISIBLE);
        } else {
            paramAlignView.setVisibility(GONE);
        }
        //显示标签纸型号
        if (paramConfig.isShowPaperSize() && PrinterManager.getInstance().isLabelPrinterL3()) {
            // The L3 row uses the same showPaperSize flag as the A4 rows, but it checks for an L3
            // label printer instead of an A4 device.
            int paperSize = AppUtil.getPrefInt(context, 77, "l3_printer_size");
            pagerSizeViewL3.setPaperSizeValue(paperSize, false);
            pagerSizeViewL3.setVisibility(VISIBLE);
        } else {
            pagerSizeViewL3.setVisibility(GONE);
        }
        
        //显示密度参数
        if (paramConfig.isShowDensity()) {
            // The density row gets one step per entry in PrinterHelper's density list, e.g. a
            // five-entry list gives five steps. It starts at PrintUtils' default index, not a
            // saved value.
            int densityCount = PrinterHelper.getInstance().getDensityList().size();
            int defaultDensity = PrintUtils.getDefaultDensityIndex();
            densityParamView.initDensity(densityCount);
            densityParamView.setDensity(defaultDensity, false);
            densityParamView.setVisibility(VISIBLE);
        } else {
            densityParamView.setVisibility(GONE);
        }
        
        // Speed needs both the config flag and printer support; its step count and start index
        // come from PrinterHelper and PrintUtils, as for density.
        boolean supportSetSpeed = PrinterManager.getInstance().supportsSetSpeed();
        //显示速度参数
        if (paramConfig.isShowSpeed() && supportSetSpeed) {
            int speedCount = PrinterHelper.getInstance().getSpeedList().size();
            int speedIndex = PrintUtils.getDefaultSpeedIndex();
            speedParamView.setVisibility(VISIBLE);
            speedParamView.initSpeedList(speedCount);
            speedParamView.setSpeed(speedIndex, false);
        } else {
            speedParamView.setVisibility(GONE);
        }
        
        //打印模式
        if (paramConfig.isShowPrintMode()) {
            // Contrast support and its listener are set only when text mode contrast is on; when
            // it is off, this block leaves whatever an earlier call set on printModeView. The
            // listener checks callback at each event, so a callback set later still receives
            // slider changes and show requests.
            if (ParamConfig.isTextModeContrastOn(paramConfig)) {
                printModeView.setSupportSetContrast(ParamConfig.isTextModeContrastOn(paramConfig));
                printModeView.setContrastChangeListener(new PrintModeParamView.OnContrastChangeListener() {
                    @Override
                    public void onContrastChange(int progress) {
                        if (null != callback) {
                            callback.onTextModeContrastChange(progress);
                        }
                    }
                    
                    @Override
                    public void onShowContrast() {
                        if (null != callback) {
                            callback.onShowTextModeContrast();
                        }
                    }
                });
            }
            // The row is shown whenever its flag is set, whether or not contrast is on.
            printModeView.setVisibility(VISIBLE);
        } else {
            printModeView.setVisibility(GONE);
        }
        
        //图片加粗
        if (paramConfig.isShowImageBoldLine()) {
            // This row and the rows below follow their flags only, with no device check.
            imageBoldLineParamView.setVisibility(VISIBLE);
        } else {
            imageBoldLineParamView.setVisibility(GONE);
        }
        
        //图片镜像
        if (paramConfig.isShowImageMirror()) {
            imageMirrorParamView.setVisibility(VISIBLE);
        } else {
            imageMirrorParamView.setVisibility(GONE);
        }
        
        //显示打印张数
        if (paramConfig.isShowPrintNumber()) {
            countParamView.setVisibility(VISIBLE);
        } else {
            countParamView.setVisibility(GONE);
        }
        
        if (paramConfig.isShowMarginLine()) {
            marginLineParamView.setVisibility(VISIBLE);
        } else {
            marginLineParamView.setVisibility(GONE);
        }
    }
    
    /**
     * Replaces any earlier receiver; passing null stops notifications, while the rows stay linked
     * to the apply methods.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    
    /**
     * Places the icon's left edge half the dp_18 dimension before left, which centres it on left
     * when the icon is that wide. For example, left 100 with a 36 px dimension gives a margin of
     * 82, and the other margins are kept. The cast needs ivOpen's layout params to be
     * ConstraintLayout.LayoutParams, as they are when its parent is a ConstraintLayout.
     */
    public void setIvOpenMarginLeft(int left) {
        int ivOpenWidth = getResources().getDimensionPixelSize(R.dimen.dp_18);
        
        final LayoutParams lp = (LayoutParams) ivOpen.getLayoutParams();
        
        lp.setMargins(left - (ivOpenWidth / 2), lp.topMargin, lp.rightMargin, lp.bottomMargin);
        ivOpen.setLayoutParams(lp);
    }
    
    public void setMarginLine(boolean isOn) {
        marginLineParamView.setCurrentValue(isOn);
    }
    
    public void setMaxPrintNum(int maxPrintNum) {
        countParamView.setMaxPrintNum(maxPrintNum);
    }
    
    public void setMirror(boolean value) {
        imageMirrorParamView.setCurrentValue(value);
    }
    
    /**
     * Stores the config and applies it at once; a null is replaced inside refreshByPrinterDevice
     * by a fresh all-false config, which hides every optional row.
     */
    public void setParamConfig(ParamConfig param) {
        paramConfig = param;
        refreshByPrinterDevice();
    }
    
    /**
     * The flag goes straight to the row, and the row decides whether applyPrintMode is reached.
     */
    public void setPrintMode(int printMode, boolean notifyCallback) {
        printModeView.setPrintMode(printMode, notifyCallback);
    }
    
    public void setPrintNum(int printNum, boolean notifyCallback) {
        countParamView.setPrintNum(printNum, notifyCallback);
    }
    
    /**
     * Lets callers change gray support outside refreshByPrinterDevice; the next refresh works it
     * out again from the config and the printer.
     */
    public void setSupportPrintGray(boolean supportPrintGray) {
        if (null != printModeView) {
            printModeView.setSupportPrintGray(supportPrintGray);
        }
    }
    
    /**
     * VISIBLE switches to GONE; any other state, INVISIBLE included, switches to VISIBLE.
     */
    public void toogle() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }
    
    public PrintParamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public PrintParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    public PrintParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
    
    /**
     * Every method has an empty body, so a receiver overrides only the events it needs.
     */
    public static class Callback {
        public void onAlign(int align) {}
        
        public void onDensity(int density) {}
        
        public void onImageBoldLine(boolean isBoldLine) {}
    
        /**
         * applyImageMirror sends direction -1 when mirroring is on and 1 when it is off, with
         * action 1 in both cases.
         */
        public void onImageMirror(int direction, int action) {}
        
        public void onMarginLine(boolean isOpen) {}
        
        public void onPaperFolderSize(PaperSize paperSize) {}
    
        public void onPaperRollSize(int size) {}
        
        public void onPrintLabelPaperType(int printPaperType) {}
    
        public void onPrintMode(int printMode) {}
        
        public void onPrintNumber(int num) {}
        
        public void onPrintPaperType(int printPaperType) {}
    
        public void onShowTextModeContrast() {}
    
        public void onSpeed(int speed) {}
    
        public void onTextModeContrastChange(int progress) {}
        
    }
    
    /**
     * All flags start false, so each row must be opted into; refreshByPrinterDevice reads these
     * flags, and some rows also need device support to show.
     */
    public static class ParamConfig {
        private boolean showPrintMode = false;
        private boolean showPrintGray = false;
        private boolean showPaperType = false;
        private boolean showLabelPaperType = false;
        private boolean showAlign = false;
        private boolean showPrintNumber = false;
        private boolean showTextModeContrast = false;
        private boolean showDensity = false;
        private boolean showPaperSize = false;
        private boolean showSpeed = false;
        
        private boolean showImageBoldLine = false;
        private boolean showImageMirror = false;
        private boolean showMarginLine = false;
        
        /**
         * Static twin of isShowTextModeContrast; it dereferences its argument, so it needs a
         * non-null config, which refreshByPrinterDevice ensures before calling it.
         */
        public static boolean isTextModeContrastOn(ParamConfig paramConfig) {
            return paramConfig.showTextModeContrast;
        }
        
        public boolean isShowAlign() {
            return showAlign;
        }
        
        public boolean isShowDensity() {
            return showDensity;
        }
        
        public boolean isShowImageBoldLine() {
            return showImageBoldLine;
        }
        
        public boolean isShowImageMirror() {
            return showImageMirror;
        }
        
        public boolean isShowLabelPaperType() {
            return showLabelPaperType;
        }
        
        public boolean isShowMarginLine() {
            return showMarginLine;
        }
        
        public boolean isShowPaperSize() {
            return showPaperSize;
        }
        
        public boolean isShowPaperType() {
            return showPaperType;
        }
        
        public boolean isShowPrintGray() {
            return showPrintGray;
        }
        
        public boolean isShowPrintMode() {
            return showPrintMode;
        }
        
        public boolean isShowPrintNumber() {
            return showPrintNumber;
        }
        
        public boolean isShowSpeed() {
            return showSpeed;
        }
        
        public boolean isShowTextModeContrast() {
            return showTextModeContrast;
        }
        
        public void setShowAlign(boolean showAlign) {
            this.showAlign = showAlign;
        }
        
        public void setShowDensity(boolean showDensity) {
            this.showDensity = showDensity;
        }
        
        public void setShowImageBoldLine(boolean showImageBoldLine) {
            this.showImageBoldLine = showImageBoldLine;
        }
        
        public void setShowImageMirror(boolean showImageMirror) {
            this.showImageMirror = showImageMirror;
        }
        
        public void setShowLabelPaperType(boolean showLabelPaperType) {
            this.showLabelPaperType = showLabelPaperType;
        }
        
        public void setShowMarginLine(boolean showMarginLine) {
            this.showMarginLine = showMarginLine;
        }
        
        public void setShowPaperSize(boolean showPaperSize) {
            this.showPaperSize = showPaperSize;
        }
        
        public void setShowPaperType(boolean showPaperType) {
            this.showPaperType = showPaperType;
        }
        
        public void setShowPrintGray(boolean showPrintGray) {
            this.showPrintGray = showPrintGray;
        }
        
        public void setShowPrintMode(boolean showPrintMode) {
            this.showPrintMode = showPrintMode;
        }
        
        public void setShowPrintNumber(boolean showPrintNumber) {
            this.showPrintNumber = showPrintNumber;
        }
        
        public void setShowSpeed(boolean showSpeed) {
            this.showSpeed = showSpeed;
        }
        
        public void setShowTextModeContrast(boolean showTextModeContrast) {
            this.showTextModeContrast = showTextModeContrast;
        }
    }
    
    /**
     * Wraps one ParamConfig and returns that same instance from build, so setters called after
     * build still change the returned config, and building twice gives one shared object.
     */
    public static class ParamConfigBuilder {
        private ParamConfig paramConfig = new ParamConfig();
        
        public ParamConfig build() {
            return paramConfig;
        }
        
        public ParamConfigBuilder setShowAlign(boolean showAlign) {
            paramConfig.setShowAlign(showAlign);
            return this;
        }
        
        public ParamConfigBuilder setShowDensity(boolean showDensity) {
            paramConfig.setShowDensity(showDensity);
            return this;
        }
        
        public ParamConfigBuilder setShowImageBoldLine(boolean showImageBoldLine) {
            paramConfig.setShowImageBoldLine(showImageBoldLine);
            return this;
        }
        
        public ParamConfigBuilder setShowImageMirror(boolean showImageMirror) {
            paramConfig.setShowImageMirror(showImageMirror);
            return this;
        }
        
        public ParamConfigBuilder setShowLabelPaperType(boolean showLabelPaperType) {
            paramConfig.setShowLabelPaperType(showLabelPaperType);
            return this;
        }
        
        public ParamConfigBuilder setShowMarginLine(boolean showMarginLine) {
            paramConfig.setShowMarginLine(showMarginLine);
            return this;
        }
        
        public ParamConfigBuilder setShowPaperSize(boolean showPaperSize) {
            paramConfig.setShowPaperSize(showPaperSize);
            return this;
        }
        
        public ParamConfigBuilder setShowPaperType(boolean showPaperType) {
            paramConfig.setShowPaperType(showPaperType);
            return this;
        }
        
        public ParamConfigBuilder setShowPrintGray(boolean showPrintGray) {
            paramConfig.setShowPrintGray(showPrintGray);
            return this;
        }
        
        public ParamConfigBuilder setShowPrintMode(boolean showPrintMode) {
            paramConfig.setShowPrintMode(showPrintMode);
            return this;
        }
        
        public ParamConfigBuilder setShowPrintNumber(boolean showPrintNumber) {
            paramConfig.setShowPrintNumber(showPrintNumber);
            return this;
        }
        
        public ParamConfigBuilder setShowSpeed(boolean showSpeed) {
            paramConfig.setShowSpeed(showSpeed);
            return this;
        }
        
        public ParamConfigBuilder setShowTextModeContrast(boolean showTextModeContrast) {
            paramConfig.setShowTextModeContrast(showTextModeContrast);
            return this;
        }
    }
    
}

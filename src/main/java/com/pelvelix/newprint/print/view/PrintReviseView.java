/*
 * Builds a print settings panel that shows the current printer, the label size in millimetres and
 * inches, the page range and the label direction, and reports user edits through a Callback.
 * Construction inflates the layout, selects horizontal without notifying, wires the listeners and
 * loads a printer, either from AppState or from PrinterModelCache, whose result also fills the
 * list behind the device dialog. Setting a printer parses the first entry of its label size string
 * into tagSize and reports it. Page indices are zero-based inside the view and shown one-based.
 * The three dialogs are created on first use and reused afterwards.
 */
package com.pelvelix.newprint.print.view;

import app.device.callbacks.PrinterModelCache;
import kotlin.Unit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.device.bean.DeviceSelectDialog;
import com.pelvelix.newprint.editor.view.LabelSizeDialog;
import com.pelvelix.newprint.editor.view.SizeSelectListener;
import com.dorvivia.api.bean.DeviceMachine;
import com.dorvivia.api.bean.PrinterPaperConfig;
import com.dorvivia.common.view.DrawableTextView;

import newprint.home.dialog.NumberPickerDialog;
import newprint.home.dialog.OnResultListener;

import app.canvas.CanvasSize;

import java.util.ArrayList;
import java.util.List;

public class PrintReviseView extends ConstraintLayout {
    public interface Callback {
        void pageRangeChange(int startPage, int endPage);

        void tagSizeChange(int width, int height);

        void onDirectionChange(boolean isHorizontal);
    }

    public interface LoadDeviceListCallback {
        void loadComplete();
    }

    /**
     * setTotalPage ignores values of 0 or less, so this stays at least 1 and the select-all range
     * 0 to totalPage - 1 is never empty.
     */
    private int totalPage = 1;
    // 页签范围
    private int fromPage = 0;
    /**
     * Zero-based and inclusive; after setPageRange, toPage is never below fromPage.
     */
    private int toPage = 0;
    // 标签方向
    private boolean isDirectionHorizontal = false;
    /**
     * Label width and height in millimetres. They stay 76 by 130 until a printer's size or a
     * dialog choice overwrites both entries in place.
     */
    private int tagSize[] = new int[]{76, 130};
    private ConstraintLayout clayoutDevice;
    private ImageView ivOpen;
    private DrawableTextView tvDevice;
    private TextView tvLabelSizeMm, tvLabelSizeInch;
    private TextView tvSelectAllPage, tvPageRange;
    private ImageView ivDirectionHorizontal, ivDirectionVertical;

    // 回调
    private Callback callback;

    // 标签大小选择dialog
    private LabelSizeDialog labelSizeDialog;
    // 页数选择dialog
    private NumberPickerDialog pageSelectDialog;

    // 打印机数据
    private List<DeviceMachine> machineList = new ArrayList<>();
    /**
     * Null until AppState or the model cache supplies a printer; while it is null, the label size
     * dialog opens without parsing any sizes.
     */
    private DeviceMachine deviceMachine;
    private DeviceSelectDialog deviceMachineDialog;

    public PrintReviseView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PrintReviseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PrintReviseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PrintReviseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Order matters: the views must be found before setDirection styles the icons, and
     * setDirection gets false, so no direction callback fires during construction.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_print_revise, this);
        clayoutDevice = findViewById(R.id.clayout_device);
        ivOpen = findViewById(R.id.iv_open);
        tvDevice = findViewById(R.id.tv_device);
        tvLabelSizeMm = findViewById(R.id.tv_label_size_mm);
        tvLabelSizeInch = findViewById(R.id.tv_label_size_inch);
        tvSelectAllPage = findViewById(R.id.tv_select_all_page);
        tvPageRange = findViewById(R.id.tv_page_range);
        ivDirectionHorizontal = findViewById(R.id.iv_direction_horizontal);
        ivDirectionVertical = findViewById(R.id.iv_direction_vertical);
        setDirection(true, false);
        setListeners();
        // Runs before any setCallback call, so a printer already in AppState updates only the size
        // labels and reports its size to nobody.
        showDeviceDefaultInfo();
    }

    private void showDeviceDefaultInfo() {
        deviceMachine = AppState.getSelectedMachine();
        if (deviceMachine != null) {
            clayoutDevice.setVisibility(GONE);
            setDeviceInfo();
        } else {
            clayoutDevice.setVisibility(VISIBLE);
            // The device row stays visible while the models load; the result is passed on to
            // dispatchDeviceDefaultInfo.
            PrinterModelCache.loadPrinterModels(getContext(),
                    (list, machine) -> dispatchDeviceDefaultInfo((List<DeviceMachine>) list, machine));
        }
    }

    /**
     * Returns the live array, not a copy: index 0 is the width and index 1 the height, and later
     * updates show through it.
     */
    public int[] getTagSize() {
        return tagSize;
    }

    public boolean isDirectionHorizontal() {
        return isDirectionHorizontal;
    }

    private void setListeners() {
        findViewById(R.id.iv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLabelSizeDialog();
            }
        });
        tvSelectAllPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For five pages this selects indices 0 to 4, and the callback receives the same
                // two values.
                setPageRange(0, totalPage - 1);
                if (callback != null)
                    callback.pageRangeChange(0, totalPage - 1);
            }
        });
        tvPageRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPageSelectDialog();
            }
        });
        tvDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeviceMachineDialog();
            }
        });
        ivDirectionHorizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the direction that is already selected does nothing, so
                // onDirectionChange fires only on a real change.
                if (isDirectionHorizontal) return;
                setDirection(true, true);
            }
        });
        ivDirectionVertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isDirectionHorizontal) return;
                setDirection(false, true);
            }
        });
    }

    /**
     * Callers write tagSize themselves before calling; this only refreshes the labels and notifies
     * the callback, if one is set.
     */
    private void setTagSize(int width, int height) {
        showTagSize(width, height);
        if (callback != null)
            callback.tagSizeChange(width, height);
    }

    /**
     * The millimetre line takes the two integers; the inch line takes two-decimal strings from
     * mmToInch, e.g. 76 by 130 shows as 2.99 by 5.12.
     */
    private void showTagSize(int width, int height) {
        String title = getResources().getString(R.string.label_size_mm);
        tvLabelSizeMm.setText(String.format(title, width, height));
        title = getResources().getString(R.string.label_size_inch);
        tvLabelSizeInch.setText(String.format(title, mmToInch(width), mmToInch(height)));
    }

    /**
     * Adds one to each stored index, so the range 0 to 4 displays as 1 to 5.
     */
    private void showPageRange() {
        String title = getResources().getString(R.string.page_range);
        tvPageRange.setText(String.format(title, fromPage + 1, toPage + 1));
    }

    /**
     * Marks the chosen icon as selected and the other as unselected; needCallback lets
     * construction set the state without notifying.
     */
    private void setDirection(boolean value, boolean needCallback) {
        isDirectionHorizontal = value;
        if (isDirectionHorizontal) {
            ivDirectionHorizontal.setBackgroundResource(R.drawable.shape_selected);
            ivDirectionHorizontal.setImageResource(R.mipmap.icon_horizontal);
            ivDirectionVertical.setBackgroundResource(R.drawable.shape_unselected);
            ivDirectionVertical.setImageResource(R.mipmap.icon_vertical_normal);
        } else {
            ivDirectionHorizontal.setBackgroundResource(R.drawable.shape_unselected);
            ivDirectionHorizontal.setImageResource(R.mipmap.icon_horizontal_normal);
            ivDirectionVertical.setBackgroundResource(R.drawable.shape_selected);
            ivDirectionVertical.setImageResource(R.mipmap.icon_vertical);
        }
        if (needCallback && callback != null)
            callback.onDirectionChange(isDirectionHorizontal);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Any state other than VISIBLE, INVISIBLE included, switches to VISIBLE.
     */
    public void toogle() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * A total of 0 or less leaves both the total and the range untouched; otherwise the range
     * resets to cover every page, without a callback.
     */
    public void setTotalPage(int total) {
        if (total <= 0) return;
        totalPage = total;
        fromPage = 0;
        toPage = totalPage - 1;
        showPageRange();
    }

    /**
     * Raises from to at least 0, caps to at the last page, then lifts to up to from if it is
     * lower. With 5 pages, (-2, 9) becomes 0 to 4 and (3, 1) becomes 3 to 3. No callback fires
     * here.
     */
    public void setPageRange(int from, int to) {
        if (from < 0) from = 0;
        if (to > totalPage - 1) to = totalPage - 1;
        if (to < from) to = from;
        fromPage = from;
        toPage = to;
        showPageRange();
    }

    /**
     * Subtracts half the width held in dimension _30 (integer division), so an icon of that width
     * is centred on left; the other three margins are kept.
     */
    public void setIvOpenMarginLeft(int left) {
        int width = getResources().getDimensionPixelSize(R.dimen._30);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivOpen.getLayoutParams();
        layoutParams.setMargins(left - width / 2, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        ivOpen.setLayoutParams(layoutParams);
    }

    /**
     * String.format here uses the default locale, so the decimal separator can be a comma in some
     * locales.
     */
    private String mmToInch(int mm) {
        //1mm≈0.03937008英寸
        float inch = 0.03937008f * mm;
        return String.format("%.2f", inch);
    }

    private void showLabelSizeDialog() {
        if (labelSizeDialog == null) {
            labelSizeDialog = new LabelSizeDialog(getContext());
            // Same path as a printer change: write both tagSize entries, then refresh the labels
            // and notify.
            labelSizeDialog.listener = new SizeSelectListener() {
                @Override
                public void onSizeSelected(CanvasSize size) {
                    tagSize[0] = size.width;
                    tagSize[1] = size.height;
                    setTagSize(size.width, size.height);
                }
            };
        }
        // Sizes come from the printer's label paper config, or from its sketch string when the
        // config or its label size is null.
        if (this.deviceMachine != null) {
            PrinterPaperConfig paperConfig = this.deviceMachine.getPaperConfig();
            String sizeStr = "";
            if (paperConfig == null || paperConfig.getLabelPaperSize() == null) {
                sizeStr = deviceMachine.getSketch();
            } else {
                sizeStr = paperConfig.getLabelPaperSize();
            }
            labelSizeDialog.parseSizes(sizeStr);
        }
        labelSizeDialog.show();
    }

    private void showPageSelectDialog() {
        // With a single page there is nothing to pick, so the picker never opens.
        if (totalPage <= 1) return;
        if (pageSelectDialog == null) {
            pageSelectDialog = new NumberPickerDialog(getContext());
            pageSelectDialog.callback = new OnResultListener() {
                @Override
                public void onResult(int from, int to) {
                    // The picker reports one-based pages, so 2 to 4 becomes 1 to 3. setPageRange
                    // clamps only its own copies, so the callback gets these unclamped values, and
                    // they can differ from the stored range.
                    from--;
                    to--;
                    setPageRange(from, to);
                    if (callback != null)
                        callback.pageRangeChange(from, to);
                }
            };
        }
        pageSelectDialog.show(totalPage);
    }

    /**
     * Replaces the contents rather than the list object, so a device dialog already holding
     * machineList keeps seeing the same instance. If machine is null, setDeviceInfo does nothing.
     */
    public Unit dispatchDeviceDefaultInfo(List<DeviceMachine> machineList, DeviceMachine machine) {
        this.machineList.clear();
        this.machineList.addAll(machineList);
        deviceMachine = machine;
        setDeviceInfo();
        return null;
    }

    /**
     * Stores the choice through AppState, which showDeviceDefaultInfo reads, then refreshes the
     * name and size and reports the new size to the callback.
     */
    public void dispatchDeviceMachineSelected(Context context, DeviceMachine machine) {
        deviceMachine = machine;
        AppState.setSelectedMachine(context, machine);
        setDeviceInfo();
    }

    /**
     * With no printer, nothing changes and no size is reported.
     */
    private void setDeviceInfo() {
        if (deviceMachine != null) {
            // The posted runnable reads deviceMachine when it runs, so a printer set before it
            // runs wins and its name is the one shown.
            tvDevice.post(new Runnable() {
                @Override
                public void run() {
                    dispatchDeviceNameUpdate();
                }
            });
            PrinterPaperConfig paperConfig = deviceMachine.getPaperConfig();
            String sizeStr = "";
            if (paperConfig == null || paperConfig.getLabelPaperSize() == null) {
                sizeStr = deviceMachine.getSketch();
            } else {
                sizeStr = paperConfig.getLabelPaperSize();
            }
            // Only the first comma-separated entry is used, split on '*'. For example,
            // "40*30,50*30" gives width 40 and height 30. An entry without '*', or with parts that
            // are not numbers, leaves tagSize unchanged.
            if (sizeStr != null) {
                String[] sizes = sizeStr.split(",");
                if (sizes.length > 0 && sizes[0].split("\\*").length > 1) {
                    String[] s = sizes[0].split("\\*");
                    try {
                        int width = Integer.parseInt(s[0]);
                        int height = Integer.parseInt(s[1]);
                        tagSize[0] = width;
                        tagSize[1] = height;
                        setTagSize(width, height);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void dispatchDeviceNameUpdate() {
        tvDevice.setText(deviceMachine.getName());
    }

    /**
     * The Context is captured once so the listener stores each selection with the same Context.
     */
    private void showDeviceMachineDialog() {
        Context context = getContext();
        if (deviceMachineDialog == null) {
            deviceMachineDialog = new DeviceSelectDialog(getContext());
            // setData runs only when the dialog is first created; later opens reuse that dialog,
            // and any list updates reach it only through the shared machineList instance.
            deviceMachineDialog.wheelView.setData(machineList);
            deviceMachineDialog.listener = machine -> dispatchDeviceMachineSelected(context, machine);
        }
        deviceMachineDialog.show();
    }
}

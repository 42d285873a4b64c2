/*
 * Bottom sheet wheel for picking one paper size from a list, which returns the chosen
 * PaperSizeData to a callback on confirm. Each entry is labelled in millimetres, either as the
 * width alone or as width by height when the height flag is set. The list may be given before or
 * after the wheel exists.
 */
package com.pelvelix.newprint.print.newparam.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.zyyoona7.wheel.formatter.SimpleTextFormatter;
import app.popup.BaseDialog;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.newparam.bean.PaperSizeData;
import com.pelvelix.newprint.print.newparam.bean.UnitSize;
import com.zyyoona7.wheel.WheelView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PaperSizeDialog extends BaseDialog {
    private Callback callback;
    /**
     * Read each time an entry is drawn, so it should be set before the dialog shows for all labels
     * to match.
     */
    private boolean isShowHeight = false;
    private List<PaperSizeData> sizeList = new ArrayList<>();
    private WheelView wheelView;

    public interface Callback {
        void onResult(PaperSizeData paperSizeData);
    }

    public PaperSizeDialog(@NonNull Context context) {
        super(context);
    }

    public static void handleCancel(PaperSizeDialog paperSizeDialog, View view) {
        paperSizeDialog.dismiss();
    }

    public static void handleConfirm(PaperSizeDialog paperSizeDialog, View view) {
        Callback callback = paperSizeDialog.callback;
        if (callback != null) {
            // The selected item is cast back to PaperSizeData, the type setDataList accepts.
            callback.onResult((PaperSizeData) paperSizeDialog.wheelView.getSelectedItem());
        }
        paperSizeDialog.dismiss();
    }

    public static boolean isShowHeight(PaperSizeDialog paperSizeDialog) {
        return paperSizeDialog.isShowHeight;
    }

    @Override // app.popup.BaseDialog
    public void initData() {
        super.initData();
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Hands the stored list to the wheel again, covering a list that was set while the wheel
        // was still null.
        setDataList(this.sizeList);
    }

    @Override // app.popup.BaseDialog
    public void initViews() {
        super.initViews();
        this.wheelView = findViewById(R.id.wheel_view);
        this.wheelView.setTypeface(Typeface.DEFAULT, true);
        this.wheelView.setTextFormatter(new SimpleTextFormatter<PaperSizeData>() {

            @Override
            @NonNull
            public Object text(PaperSizeData paperSizeData) {
                // newSizeMm keeps whole millimetres, and because its unit is "mm", getValueText
                // prints them with no decimals.
                UnitSize widthSize = UnitSize.newSizeMm(paperSizeData.getWidth());
                UnitSize heightSize = UnitSize.newSizeMm(paperSizeData.getHeight());
                if (PaperSizeDialog.isShowHeight(PaperSizeDialog.this)) {
                    // An 80 by 50 entry reads "80*50mm" with the height flag and "80mm" without
                    // it.
                    return MessageFormat.format("{0}*{1}{2}", widthSize.getValueText(), heightSize.getValueText(), widthSize.getUnitType());
                }
                return MessageFormat.format("{0}{1}", widthSize.getValueText(), widthSize.getUnitType());
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(new PaperSizeClickListener(this, 0));
        findViewById(R.id.dialog_sure).setOnClickListener(new PaperSizeClickListener(this, 1));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDataList(List<PaperSizeData> sizeList) {
        // Null becomes an empty list, so the wheel and later calls never see null.
        if (sizeList == null) {
            sizeList = new ArrayList<>();
        }
        this.sizeList = sizeList;
        WheelView wheel = this.wheelView;
        if (wheel != null) {
            // Without a wheel yet, the list is only stored until initData pushes it.
            wheel.setData(sizeList);
        }
    }

    public void setShowHeight(boolean isShowHeight) {
        this.isShowHeight = isShowHeight;
    }

    @Override // app.popup.BaseDialog
    public int setLayoutResId() {
        return R.layout.dialog_paper_size;
    }
}

/*
 * Shows the current PaperSize as text and lets the user pick another from a wheel in a
 * MultiStyleDialog. After doInit has bound the text view, initPaperSizeList fills sizeList and
 * sets the starting size without a callback. A tap opens the dialog with the same list and the
 * current entry preselected. The static bridges let outside listener classes reach the private
 * handlers, and setPaperSizeValue with notify true stores the size, redraws the text and reports
 * it.
 */
package com.pelvelix.newprint.print.param;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.bean.ActionClickListener;
import com.pelvelix.newprint.device.bean.PaperSize;
import com.pelvelix.newprint.dialog.MultiStyleDialog;
import com.pelvelix.newprint.print.newparam.item.DispatchCallback;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class A4FolderPaperSizeParamView extends BaseParamView<PaperSize> {
    /**
     * Null from construction until initPaperSizeList or setPaperSizeValue assigns it.
     */
    private PaperSize printPaperSize;
    /**
     * Created once per instance and afterwards only cleared and refilled, so a dialog holding this
     * list sees later reloads.
     */
    private List<PaperSize> sizeList;
    private TextView tvPaperSize;

    public A4FolderPaperSizeParamView(@NonNull Context context) {
        // super inflates the layout through getLayoutId before these fields are assigned, so the
        // assignments below set the starting state.
        super(context);
        this.tvPaperSize = null;
        this.printPaperSize = null;
        this.sizeList = new ArrayList();
    }

    /**
     * Static bridge so code outside this class can reach the private click handler; the view
     * argument goes unused downstream.
     */
    public static void onPaperSizeClick(A4FolderPaperSizeParamView a4FolderPaperSizeParamView, View view) {
        a4FolderPaperSizeParamView.onPaperSizeClick(view);
    }

    public static void onPaperSizeSelected(A4FolderPaperSizeParamView a4FolderPaperSizeParamView, PaperSize paperSize) {
        a4FolderPaperSizeParamView.onPaperSizeSelected(paperSize);
    }

    private void onPaperSizeClick(View view) {
        showPaperSizeDialog();
    }

    private void onPaperSizeSelected(PaperSize t) {
        setPaperSizeValue(t, true);
    }

    private void showPaperSize() {
        // Skips the update when initView has not run, so a size set early is kept in
        // printPaperSize but not shown until the next set.
        if (this.tvPaperSize != null) {
            this.tvPaperSize.setText(this.printPaperSize.getSizeName());
        }
    }

    private void showPaperSizeDialog() {
        MultiStyleDialog multiStyleDialog = new MultiStyleDialog(getContext(), 1);
        String string = getContext().getString(R.string.print_size2);
        if (multiStyleDialog.titleView != null) {
            ((TextView) multiStyleDialog.titleView).setText(string);
        }
        multiStyleDialog.callback = this.sizeList;
        ((WheelView) multiStyleDialog.contentView).setData(this.sizeList);
        multiStyleDialog.buttonView = new DispatchCallback(this, 5);
        for (int i = 0; i < this.sizeList.size(); i++) {
            // Uses == and so matches the same PaperSize object, not merely an equal one. The first
            // match is preselected only if its index fits the wheel's item count, and the loop
            // stops there either way; with no match, for example a stored size missing from the
            // selectable subset, the wheel keeps its default position.
            if (this.sizeList.get(i) == this.printPaperSize) {
                if (i >= 0 && i < ((WheelView) multiStyleDialog.contentView).getItemCount()) {
                    ((WheelView) multiStyleDialog.contentView).setSelectedPosition(i);
                    break;
                } else {
                    break;
                }
            }
        }
        multiStyleDialog.show();
    }

    /**
     * When all is true, every PaperSize is offered; otherwise only the selectable subset. The first
     * entry with that width and height is chosen. With no match the 210 by 297 size
     * is used. No callback fires either way.
     */
    public void initPaperSizeList(int width, int height, boolean all) {
        this.sizeList.clear();
        if (all) {
            // The values are copied into the existing sizeList rather than replacing it.
            this.sizeList.addAll(new ArrayList(Arrays.asList(PaperSize.values())));
        } else {
            this.sizeList.addAll(PaperSize.listSelectable());
        }
        for (PaperSize paperSize : this.sizeList) {
            if (paperSize.getWidth() == width && paperSize.getHeight() == height) {
                setPaperSizeValue(paperSize, false);
                return;
            }
        }
        setPaperSizeValue(PaperSize.SIZE_210_297, false);
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public int getLayoutId() {
        return R.layout.view_a4_folder_printsize;
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public void initData() {
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public void initView() {
        // Binding happens here, so a size set before doInit is recorded but drawn only on the next
        // set.
        this.tvPaperSize = findViewById(R.id.tv_print_size);
        this.tvPaperSize.setOnClickListener(new ActionClickListener(this, 17));
    }

    /**
     * Only a true notify reaches the callback. Initialisation passes false, so loading a stored value is
     * not reported as a user change.
     */
    public void setPaperSizeValue(PaperSize paperSize, boolean notify) {
        this.printPaperSize = paperSize;
        showPaperSize();
        if (notify && getParamCallback() != null) {
            getParamCallback().onParamChange(paperSize);
        }
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public PaperSize getCurrentValue() {
        return this.printPaperSize;
    }

    public A4FolderPaperSizeParamView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tvPaperSize = null;
        this.printPaperSize = null;
        this.sizeList = new ArrayList();
    }

    public A4FolderPaperSizeParamView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.tvPaperSize = null;
        this.printPaperSize = null;
        this.sizeList = new ArrayList();
    }

    public A4FolderPaperSizeParamView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.tvPaperSize = null;
        this.printPaperSize = null;
        this.sizeList = new ArrayList();
    }
}

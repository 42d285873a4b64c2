/*
 * Runs a bottom dialog that edits a barcode sticker's text, type, size and alignment. initViewsOld
 * looks up and wires the views, so it must run before setData, which loads the current values into
 * them. Button clicks arrive in onClick and open the type picker, set the alignment or step the
 * seek bar. The type list is built once and cached. Alignment changes reach listener only when the
 * value actually differs.
 */
package com.pelvelix.newprint.editor.view;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.IdTitleItem;
import app.print.task.FieldTextWatcher;
import app.util.CallbackDispatcher;

import com.pelvelix.newprint.device.bean.MultiTypeDialog;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public final class BarcodeDialog extends BaseEditorDialog {
    /**
     * Alignment index: 0 checks leftButton, 1 centerButton and 2 rightButton.
     */
    public int align;
    public DrawableTextView centerButton;
    public DrawableTextView decreaseButton;
    public DrawableTextView increaseButton;
    public AppCompatEditText inputField;
    public DrawableTextView leftButton;
    public BarcodeListener listener;
    public ConstraintLayout panel;
    public DrawableTextView rightButton;
    public AutoSeekBar seekBar;
    /**
     * Rounded size last loaded by setData.
     */
    public int seekValue;
    public String text;
    /**
     * Filled lazily by getTypes; null until first use.
     */
    public ArrayList types;
    public DrawableTextView typeButton;
    public MultiTypeDialog typePicker;
    /**
     * Barcode type id, using the ids handled by createType.
     */
    public int type;

    public BarcodeDialog(Context context) {
        super(context);
    }

    /**
     * Ids 2, 3, 4, 6, 7, 8, 14 and 15 get their own entries; every other id, including 1, falls
     * back to CODABAR with id 1, so createType(5) yields the item with id 1.
     */
    public static IdTitleItem createType(int i) {
        if (i == 2) {
            return new IdTitleItem(2, "CODE_39");
        }
        if (i == 3) {
            return new IdTitleItem(3, "CODE_93");
        }
        if (i == 4) {
            return new IdTitleItem(4, "CODE_128");
        }
        if (i != 6) {
            if (i != 7) {
                if (i != 8) {
                    if (i != 14) {
                        return i != 15 ? new IdTitleItem(1, "CODABAR") : new IdTitleItem(15, "UPC_E");
                    }
                    return new IdTitleItem(14, "UPC_A");
                }
                return new IdTitleItem(8, "ITF");
            }
            return new IdTitleItem(7, "EAN_13");
        }
        return new IdTitleItem(6, "EAN_8");
    }

    @Override
    public final void onTabChanged(int i) {
        ConstraintLayout constraintLayout = this.panel;
        int i2 = 0;
        if (constraintLayout != null) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the panel shows only on the first tab
            // but still keeps its space.
            if (i != 0) {
                i2 = 4;
            }
            constraintLayout.setVisibility(i2);
        }
        // Tab 1 is the alignment tab, matching the second text in getTabTexts.
        if (this.attached) {
            setAlignShown(i == 1);
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_sticker_barcode;
    }

    @Override
    public final String[] getTabTexts() {
        return new String[]{getContext().getResources().getString(R.string.editor_tab_properties), getContext().getResources().getString(R.string.txt_align)};
    }

    /**
     * The insertion order is the order the wheel picker shows, and onClick looks up the picker
     * index in this same list.
     */
    public final List getTypes() {
        if (this.types == null) {
            this.types = new ArrayList();
            this.types.add(createType(1));
            this.types.add(createType(2));
            this.types.add(createType(3));
            this.types.add(createType(4));
            this.types.add(createType(6));
            this.types.add(createType(7));
            this.types.add(createType(8));
            this.types.add(createType(14));
            this.types.add(createType(15));
        }
        return this.types;
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        // Opens at the bottom and closes on a back press or a touch outside.
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        this.panel = findViewById(R.id.cl_container);
        this.centerButton = findViewById(R.id.tv_text_top);
        this.leftButton = findViewById(R.id.tv_text_bottom);
        this.rightButton = findViewById(R.id.tv_text_none);
        this.inputField = findViewById(R.id.tv_content);
        this.typeButton = findViewById(R.id.tv_code_format);
        this.decreaseButton = findViewById(R.id.tv_text_size_reduce);
        this.increaseButton = findViewById(R.id.tv_text_size_add);
        this.seekBar = findViewById(R.id.sb_text_size);
        this.centerButton.setOnClickListener(this);
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        this.typeButton.setOnClickListener(this);
        this.decreaseButton.setOnClickListener(this);
        this.increaseButton.setOnClickListener(this);
        // Gives the keyboard a Done key, which EditorActionListener handles as action 6.
        this.inputField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.inputField.setOnEditorActionListener(new EditorActionListener(this));
        this.seekBar.setShowProgressChangedListener(new app.editor.ProgressTextProvider(18));
        this.seekBar.setListener(new CallbackDispatcher(this, 24));
        this.inputField.addTextChangedListener(new FieldTextWatcher(this, 6));
    }

    /**
     * Needs the views from initViewsOld; calling it earlier throws a NullPointerException.
     */
    public final void setData(String text, float size, int type, int align) {
        this.text = text;
        this.type = type;
        this.align = align;
        // Null or empty text clears the field; other text is shown with the cursor at its end.
        if (!TextUtils.isEmpty(text)) {
            this.inputField.setText(text);
            this.inputField.setSelection(text.length());
        } else {
            this.inputField.setText("");
        }
        TextView typeView = this.typeButton;
        int currentType = this.type;
        List list = getTypes();
        IdTitleItem item = new IdTitleItem(currentType);
        int indexOf = ((ArrayList) list).indexOf(item);
        // A type not in the list (indexOf -1) still gets a title through createType, so an unknown
        // type shows as CODABAR.
        typeView.setText((indexOf >= 0 ? (IdTitleItem) ((ArrayList) getTypes()).get(indexOf) : createType(currentType)).title);
        // this.align already equals align here, so setAlign only updates the button checks and
        // does not call the listener.
        setAlign(align);
        // Sizes are rounded to whole steps: 12.6 becomes progress 13.
        int progress = this.seekValue = Math.round(size);
        this.seekBar.setProgress(progress, false);
    }

    public final void setAlign(int i) {
        int i2 = this.type;
        // These barcode types have no alignment choice
        if (i2 != 6 && i2 != 7 && i2 != 15 && i2 != 14) {
            this.leftButton.setCheck(i == 0);
            this.rightButton.setCheck(i == 2);
            this.centerButton.setCheck(i == 1);
            // Repeating the current value does nothing more, which keeps setData from firing
            // onAlignChanged.
            if (this.align != i) {
                this.align = i;
                BarcodeListener barcodeListener = this.listener;
                if (barcodeListener != null) {
                    barcodeListener.onAlignChanged(i);
                }
                return;
            }
            return;
        }
        // The stored align is left as it is, so it applies again if the type later changes to one
        // that allows alignment.
        this.leftButton.setCheck(false);
        this.rightButton.setCheck(false);
        this.centerButton.setCheck(false);
    }

    @Override
    public final void show() {
        // The align view is attached before the dialog appears, so onTabChanged can show it.
        attachAlignView();
        super.show();
    }

    @Override
    public final void onClick(int i) {
        switch (i) {
            case R.id.tv_code_format:
                // Built on first use and reused; it holds the same cached type list, and
                // EditorDialogListener mode 2 receives the pick.
                if (this.typePicker == null) {
                    MultiTypeDialog multiTypeDialog = this.typePicker = new MultiTypeDialog(getContext(), 2);
                    List typeList = getTypes();
                    ((WheelView) multiTypeDialog.view).setData(typeList);
                    this.typePicker.textView = new EditorDialogListener(this, 2);
                }
                MultiTypeDialog picker = this.typePicker;
                List list = getTypes();
                IdTitleItem item = new IdTitleItem(this.type);
                picker.selectIndex(((ArrayList) list).indexOf(item));
                this.typePicker.show();
                return;
            case R.id.tv_text_bottom:
                setAlign(0);
                return;
            case R.id.tv_text_none:
                setAlign(2);
                return;
            case R.id.tv_text_size_add:
                AutoSeekBar autoSeekBar = this.seekBar;
                // Steps the bar by one; the bar's own listener handles the new value.
                autoSeekBar.setProgress(autoSeekBar.getProgress() + 1);
                return;
            case R.id.tv_text_size_reduce:
                AutoSeekBar autoSeekBar2 = this.seekBar;
                autoSeekBar2.setProgress(autoSeekBar2.getProgress() - 1);
                return;
            case R.id.tv_text_top:
                setAlign(1);
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean canTouchOutSide() {
        return true;
    }
}

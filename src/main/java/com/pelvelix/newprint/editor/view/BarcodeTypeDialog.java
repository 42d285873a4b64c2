/*
 * Runs a bottom-anchored editor dialog with two tabs: the first holds the barcode type button and
 * content field, and the second shows the shared alignment view. setData2 puts a type id and text
 * into the field, labels the type button from the lazily built type list, and refreshes the
 * character counter. Tapping the type button opens a wheel picker. The picker is filled from the
 * same list and preselected at the current type. show attaches the alignment view before
 * displaying, and onTabChanged toggles that view only once it is attached.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.bean.MultiTypeDialog;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.zyyoona7.wheel.WheelView;
import app.model.IdTitleItem;
import app.print.task.FieldTextWatcher;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public final class BarcodeTypeDialog extends BaseEditorDialog {
    public ConstraintLayout container3;
    public EditText editText;
    public DrawableTextView typeButton;
    public StyleTextView countView;

    /**
     * Current barcode type id as last passed to setData2; the type list holds only ids 0, 5, 10
     * and 11.
     */
    public int type;
    public String text;
    /**
     * Built on the first getTypes call and reused, so setData2 and the wheel picker look up
     * indices in the same list.
     */
    public ArrayList types;
    /**
     * Created on the first type-button click and reused for later clicks.
     */
    public MultiTypeDialog wheelDialog;
    public BarcodeInputCallback callback;

    /**
     * Creates the item for a barcode type; unknown types map to QR_CODE.
     */
    public static IdTitleItem createBarcodeType(int type2) {
        // For example, an id of 3 falls to the default and yields item 11, so the returned item's
        // id can differ from the argument.
        switch (type2) {
            case 0:
                return new IdTitleItem(0, "AZTEC");
            case 5:
                return new IdTitleItem(5, "DATA_MATRIX");
            case 10:
                return new IdTitleItem(10, "PDF_417");
            default:
                return new IdTitleItem(11, "QR_CODE");
        }
    }


    @Override
    public final void onTabChanged(int id) {
        // INVISIBLE rather than GONE keeps the container's space in the layout, so switching tabs
        // does not change the dialog's height.
        if (container3 != null) {
            container3.setVisibility(id == 0 ? View.VISIBLE : View.INVISIBLE);
        }

        // The align view exists only after attachAlignView, which show calls; before that, tab
        // changes touch only the container.
        if (attached) {
            setAlignShown(id == 1);
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.layout_dialog_barcode_type;
    }

    @Override
    public final String[] getTabTexts() {
        return new String[]{
                getContext().getResources().getString(R.string.com_style),
                getContext().getResources().getString(R.string.align),
        };
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();

        // Anchors the dialog to the bottom of the window and lets both an outside touch and the
        // back key cancel it.
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public final List getTypes() {
        // Insertion order sets the wheel order: DATA_MATRIX, PDF_417, AZTEC, QR_CODE.
        if (types == null) {
            (types = new ArrayList()).add(createBarcodeType(5));
            types.add(createBarcodeType(10));
            types.add(createBarcodeType(0));
            types.add(createBarcodeType(11));
        }
        return types;
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        container3 = findViewById(R.id.container3);
        editText = findViewById(R.id.edit_text);
        typeButton = findViewById(R.id.type_button);
        countView = findViewById(R.id.count_view);

        typeButton.setOnClickListener(this);
        editText.addTextChangedListener(new FieldTextWatcher(this, 7));
    }

    public final void setData2(int mode, String text) {
        this.text = text;
        this.type = mode;

        // A null or empty text clears the field; otherwise the cursor is placed after the last
        // character.
        if (!TextUtils.isEmpty(this.text)) {
            editText.setText(this.text);
            editText.setSelection(this.text.length());
        } else {
            editText.setText("");
        }
        TextView view4 = this.typeButton;
        int type3 = this.type;
        // A probe item holding only the id is searched with indexOf, which compares by equals. If
        // nothing matches, createBarcodeType supplies the label, so a type of 3 shows QR_CODE.
        IdTitleItem item = new IdTitleItem(type3);
        int index = ((ArrayList) getTypes()).indexOf(item);
        IdTitleItem pair = (index >= 0)
                ? (IdTitleItem) ((ArrayList) getTypes()).get(index)
                : createBarcodeType(type3);
        view4.setText(pair.title);

        updateCount();
    }

    /**
     * Shows the length of the current text as "length/150".
     */
    public final void updateCount() {
        // A null text is replaced by an empty string, so the counter reads "0/150" instead of
        // failing on length().
        if (this.text == null) {
            this.text = "";
        }

        countView.setText(MessageFormat.format("{0}/150", this.text.length()));
    }

    @Override
    public final void onClick(int flag) {
        if (flag == R.id.type_button) {
            // Set up once: the wheel gets the shared type list and an EditorDialogListener with
            // code 5 as its listener.
            if (this.wheelDialog == null) {
                this.wheelDialog = new MultiTypeDialog(getContext(), 2);
                ((WheelView) this.wheelDialog.view).setData(getTypes());
                this.wheelDialog.textView = new EditorDialogListener(this, 5);
            }
            // If the current type is not in the list, indexOf returns -1, and that value is passed
            // to selectIndex unchanged.
            this.wheelDialog.selectIndex(
                    ((ArrayList) getTypes()).indexOf(new IdTitleItem(this.type)));
            this.wheelDialog.show();
        }
    }

    public BarcodeTypeDialog(Context context) {
        super(context);
    }

    public BarcodeTypeDialog(Context context, boolean isLightNavBar) {
        super(context, isLightNavBar);
    }

    @Override
    public final void show() {
        // Must run before super.show so the align view is in place when onTabChanged checks
        // attached.
        attachAlignView();
        super.show();
    }

    @Override
    public final boolean canTouchOutSide() {
        return true;
    }
}

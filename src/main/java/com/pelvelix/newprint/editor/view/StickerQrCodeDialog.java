/*
 * Edits a 2-D code sticker through two tabs. The type tab holds the content field, a length
 * counter and a format picker, and the align tab shows the shared align view. qrCodeFormat and
 * qrCodeText hold the current state, and every content edit or format choice sends both through
 * setEncode. setData loads the state from the sticker; because it sets the EditText's text, the
 * watcher also fires setEncode with the loaded values.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.bean.CodeFormat;
import com.pelvelix.newprint.dialog.FormatDialog;
import com.pelvelix.newprint.dialog.InputTextDialog;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class StickerQrCodeDialog extends BaseStickerDialog {

    private ConstraintLayout clView;
    private EditText tvTextContent;
    private DrawableTextView tvTextFormat;
    private StyleTextView tvTextLength;
    private Callback callback;
    /**
     * Numeric format id: 0, 5 and 10 map to their own names in createCodeFormat, and any other id
     * is labelled QR_CODE.
     */
    private int qrCodeFormat;
    private String qrCodeText;
    private FormatDialog<CodeFormat> formatDialog;
    private List<CodeFormat> list;
    private InputTextDialog inputTextDialog;

    public StickerQrCodeDialog(Context context) {
        super(context);
    }

    @Override
    public String[] getTabs(Context context) {
        return new String[]{
                getContext().getResources().getString(R.string.txt_type),
                getContext().getResources().getString(R.string.txt_align)
        };
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        clView = findViewById(R.id.cl_container);
        tvTextContent = findViewById(R.id.tv_content);
        tvTextFormat = findViewById(R.id.tv_code_format);
        tvTextLength = findViewById(R.id.tv_text_length);
        tvTextFormat.setOnClickListener(this);
        tvTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for user typing and also for setText in setData, so the sticker is
                // re-encoded in both cases.
                qrCodeText = s.toString();
                setTextLength();
                if (callback != null) {
                    callback.setEncode(qrCodeFormat, qrCodeText);
                }
            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.tv_code_format) {
            showBarcodeFormatDialog();
        }
    }

    private void setTextLength() {
        // Writes "" back into the field, so a later setEncode sends an empty string rather than
        // null.
        if (qrCodeText == null) {
            qrCodeText = "";
        }
        // Shows the current length against 150; for example, "hello" gives "5/150".
        tvTextLength.setText(MessageFormat.format("{0}/150", qrCodeText.length()));
    }

    private void showBarcodeFormatDialog() {
        // The picker is built once from getList. Its callback updates the stored format and the
        // label, then re-encodes with the current text.
        if (formatDialog == null) {
            formatDialog = new FormatDialog<>(getContext());
            formatDialog.setData(getList());
            formatDialog.setCallback(format -> {
                qrCodeFormat = format.getId();
                tvTextFormat.setText(format.getName());
                if (callback != null) {
                    callback.setEncode(qrCodeFormat, qrCodeText);
                }
            });
        }
        // Preselects the current format by position. List.indexOf relies on CodeFormat.equals and
        // yields -1 when the id is not in the list.
        formatDialog.setItem(getList().indexOf(new CodeFormat(qrCodeFormat)));
        formatDialog.show();
    }

    public void setData(int qrCodeFormat, String qrcode) {
        this.qrCodeText = qrcode;
        // The format is stored before setText triggers the watcher, so the watcher's setEncode
        // already carries the new format.
        this.qrCodeFormat = qrCodeFormat;
        if (!TextUtils.isEmpty(qrCodeText)) {
            tvTextContent.setText(qrCodeText);
            tvTextContent.setSelection(qrCodeText.length());
        } else {
            tvTextContent.setText("");
        }
        // For an id outside the list, for example 7, the label reads QR_CODE while qrCodeFormat
        // keeps 7.
        tvTextFormat.setText(getQrCodeFormat(qrCodeFormat).getName());
        setTextLength();
    }

    private CodeFormat getQrCodeFormat(int format) {
        // Returns the list's own instance when found, so the name matches the one the picker
        // shows.
        int index = getList().indexOf(new CodeFormat(format));
        if (index >= 0) {
            return getList().get(index);
        }
        return createCodeFormat(format);
    }

    /**
     * Built once in the order DATA_MATRIX, PDF_417, AZTEC, QR_CODE. This order is both the
     * picker's order and the meaning of the indices passed to setItem.
     */
    public List<CodeFormat> getList() {
        if (list == null) {
            list = new ArrayList<>();
            list.add(createCodeFormat(5));
            list.add(createCodeFormat(10));
            list.add(createCodeFormat(0));
            list.add(createCodeFormat(11));
        }
        return list;
    }

    // Format ids: 0 AZTEC, 5 DATA_MATRIX, 10 PDF_417, anything else QR_CODE (11)
    private CodeFormat createCodeFormat(int format) {
        switch (format) {
            case 5:
                return new CodeFormat(5, "DATA_MATRIX");
            case 10:
                return new CodeFormat(10, "PDF_417");
            case 0:
                return new CodeFormat(0, "AZTEC");
        }
        return new CodeFormat(11, "QR_CODE");
    }

    public void setCallback(Callback callback) {
        super.setStickerAlignViewCallback(callback);
        this.callback = callback;
    }

    @Override
    public void onTabSelected(int position) {
        if (clView != null) {
            // Tab 0 shows the content panel and tab 1 shows the align view.
            clView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (hasAlignView()) {
            showStickerAlignView(position == 1);
        }
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_sticker_qrcode;
    }

    @Override
    public void show() {
        // Turns the align view on before the dialog is displayed.
        setAlignView(true);
        super.show();
    }

    /**
     * setEncode always receives the format and the text together, even when only one of them
     * changed.
     */
    public interface Callback extends StickerAlignView.Callback {

        void setEncode(int qrCodeFormat, String qrCodeText);
    }

}

/*
 * A bottom dialog for editing a barcode sticker: its content, its format, where its readable text
 * sits and how large that text is. Each edit is kept in a field and pushed to the Callback, which
 * also drives the inherited align view on the second tab. setData fills the controls from an
 * existing sticker, so initViewsOld must have run first to find the views. Text entry can hand off
 * to a separate input dialog, which hides this one and shows it again when dismissed.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.bean.CodeFormat;
import com.pelvelix.newprint.dialog.FormatDialog;
import com.pelvelix.newprint.dialog.InputTextDialog;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class StickerBarCodeDialog extends BaseStickerDialog {

    /**
     * Holds the type controls. onTabSelected shows it on tab 0 and makes it invisible, not gone,
     * on other tabs.
     */
    private ConstraintLayout clView;

    private DrawableTextView tvTextTop;
    private DrawableTextView tvTextBottom;
    private DrawableTextView tvTextNone;
    private AppCompatEditText tvTextContent;
    private DrawableTextView tvTextFormat;

    private DrawableTextView tvTextSizeReduce;
    private DrawableTextView tvTextSizeAdd;
    private AutoSeekBar sbTextSize;


    /**
     * Format id as used by createCodeFormat. It stays 0 until setData or the format picker sets
     * it.
     */
    private int barCodeFormat;
    private String barCodeText;

    /**
     * mTextType is 0 for no text, 1 for top and 2 for bottom, matching the three buttons in
     * onClick. mTextSize is the last size reported or set.
     */
    private int mTextType, mTextSize;

    private FormatDialog<CodeFormat> formatDialog;

    private InputTextDialog inputTextDialog;

    private Callback callback;

    public StickerBarCodeDialog(Context context) {
        super(context);
    }

    @Override
    public String[] getTabs(Context context) {
        // The order of these labels matches onTabSelected, where index 0 is the type panel and
        // index 1 is the align view.
        return new String[]{getContext().getResources().getString(R.string.txt_type), getContext().getResources().getString(R.string.txt_align)};
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        clView = findViewById(R.id.cl_container);
        tvTextTop = findViewById(R.id.tv_text_top);
        tvTextBottom = findViewById(R.id.tv_text_bottom);
        tvTextNone = findViewById(R.id.tv_text_none);
        tvTextContent = findViewById(R.id.tv_content);
        tvTextFormat = findViewById(R.id.tv_code_format);
        tvTextSizeReduce = findViewById(R.id.tv_text_size_reduce);
        tvTextSizeAdd = findViewById(R.id.tv_text_size_add);
        sbTextSize = findViewById(R.id.sb_text_size);

        tvTextTop.setOnClickListener(this);
        tvTextBottom.setOnClickListener(this);
        tvTextNone.setOnClickListener(this);
        tvTextFormat.setOnClickListener(this);
        tvTextSizeReduce.setOnClickListener(this);
        tvTextSizeAdd.setOnClickListener(this);

        sbTextSize.setShowProgressChangedListener(progress -> MessageFormat.format("{0}", progress));
        sbTextSize.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onStartTouch(int progress) {
            }

            @Override
            public void onStopTouch(int progress) {
                // The size is reported only when the finger lifts, not on each step of a drag.
                showTextSize(progress);
            }

            @Override
            public void onProgressChanged(int oldProgress, int currentProgress) {

            }
        });


        tvTextContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            // setText calls from setData and from the input dialog also land here, so they too
            // report the text to the callback.
            @Override
            public void afterTextChanged(Editable editable) {
                runOnTextChangeCallback(editable.toString());
            }
        });
    }

    /**
     * The current format is sent along with the new text, so the callback always gets the pair.
     */
    private void runOnTextChangeCallback(String text) {
        barCodeText = text;
        if (null != callback) {
            callback.setEncode(barCodeFormat, barCodeText);
        }
    }


    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void onClick(int viewId) {
        switch (viewId) {
            case R.id.tv_text_top:
                showTextType(1);
                break;
            case R.id.tv_text_bottom:
                showTextType(2);
                break;
            case R.id.tv_text_none:
                showTextType(0);
                break;
            case R.id.tv_content:
                showInputDialog();
                break;
            case R.id.tv_code_format:
                showBarcodeFormatDialog();
                break;
            case R.id.tv_text_size_reduce:
                sbTextSize.setProgress(sbTextSize.getProgress() - 1);
                break;
            case R.id.tv_text_size_add:
                sbTextSize.setProgress(sbTextSize.getProgress() + 1);
                break;
        }

    }

    /**
     * Built once, on first use. The order here is the order shown in the format picker, and ids 5
     * and 9 to 13 are not offered.
     */
    public List<CodeFormat> getList() {
        if (list == null) {
            list = new ArrayList<>();
            list.add(createCodeFormat(1));
            list.add(createCodeFormat(2));
            list.add(createCodeFormat(3));
            list.add(createCodeFormat(4));
            list.add(createCodeFormat(6));
            list.add(createCodeFormat(7));
            list.add(createCodeFormat(8));
            list.add(createCodeFormat(14));
            list.add(createCodeFormat(15));
        }

        return list;
    }

    private List<CodeFormat> list;

    public void showInputDialog() {
        // The input dialog is built once and reused. This dialog dismisses itself while the input
        // dialog is open, and onDismiss shows it again.
        if (inputTextDialog == null) {
            inputTextDialog = new InputTextDialog(getContext());
            inputTextDialog.setCallback(new InputTextDialog.Callback() {

                @Override
                public void onTextInput(String result) {
                    barCodeText = result;

                    // A null result becomes an empty field instead of being passed to setText.
                    if (!TextUtils.isEmpty(barCodeText)) {
                        tvTextContent.setText(barCodeText);
                    } else {
                        tvTextContent.setText("");
                    }
                    if (null != callback) {
                        callback.setEncode(barCodeFormat, barCodeText);
                    }
                }

                @Override
                public void onDismiss() {
                    show();
                }
            });
            inputTextDialog.setInputType(3, 30);
        }

        // The input dialog is prefilled on every open, so it starts from the latest text.
        inputTextDialog.setText(barCodeText);
        inputTextDialog.show();
        dismiss();
    }


    private void showBarcodeFormatDialog() {
        // The picker gets the list once, but its selection is synced again on each show.
        if (formatDialog == null) {
            formatDialog = new FormatDialog<>(getContext());
            formatDialog.setData(getList());
            formatDialog.setCallback(codeFormat -> {
                barCodeFormat = codeFormat.getId();
                tvTextFormat.setText(codeFormat.getName());
                // Applies the text position again so the buttons match the new format. For
                // example, switching to 7 clears all three, and switching back restores the kept
                // mTextType.
                showTextType(mTextType);

                if (callback != null) {
                    callback.setEncode(barCodeFormat, barCodeText);
                }
            });
        }
        // An id-only CodeFormat is matched against the list through CodeFormat's equals. With no
        // match the index passed is -1.
        formatDialog.setItem(getList().indexOf(new CodeFormat(barCodeFormat)));
        formatDialog.show();
    }

    private void showTextSize(int textSize) {
        // Only real changes are reported. For example, stopping the slider at the size it already
        // had sends nothing.
        if (mTextSize != textSize) {
            mTextSize = textSize;
            if (callback != null) {
                callback.setTextSize(textSize);
            }
        }
    }

    public void setTextSize(int textSize) {
        // mTextSize is assigned before showTextSize runs, so its check finds no change and no
        // setTextSize callback is sent when the size is set from code.
        mTextSize = textSize;
        sbTextSize.setProgress(textSize, false);
        showTextSize(mTextSize);
    }


    /**
     * For formats that can't move the text, all three buttons are unchecked but mTextType is left
     * as it was, so a later call with mTextType restores it. The callback fires only when the
     * value differs.
     */
    public void showTextType(int textType) {
        if (canChangeTextType()) {
            tvTextTop.setCheck(textType == 1);
            tvTextBottom.setCheck(textType == 2);
            tvTextNone.setCheck(textType == 0);

            if (mTextType != textType) {
                mTextType = textType;
                if (callback != null) {
                    callback.setTextType(textType);
                }
            }
        } else {
            tvTextTop.setCheck(false);
            tvTextBottom.setCheck(false);
            tvTextNone.setCheck(false);
        }
    }

    // Formats 6, 7, 14 and 15 don't allow changing the text position
    public boolean canChangeTextType() {
        return !(barCodeFormat == 6 || barCodeFormat == 7 || barCodeFormat == 15 || barCodeFormat == 14);
    }

    /**
     * The fields are assigned before showTextType and setTextSize, so both see unchanged values
     * and send no callback. The text placed in the edit field still reaches afterTextChanged and
     * so sends setEncode. The size is rounded, so 12.5f becomes 13.
     */
    public void setData(int format, String text, int textType, float textSize) {
        barCodeText = text;
        barCodeFormat = format;
        mTextType = textType;
        if (!TextUtils.isEmpty(barCodeText)) {
            tvTextContent.setText(barCodeText);
            tvTextContent.setSelection(barCodeText.length());
        } else {
            tvTextContent.setText("");
        }
        tvTextFormat.setText(getBarCodeFormat(barCodeFormat).getName());
        showTextType(textType);
        setTextSize(Math.round(textSize));
    }

    /**
     * Ids not in the list go to createCodeFormat, whose default maps them to CODABAR. For example,
     * id 5 is labelled CODABAR while barCodeFormat stays 5.
     */
    private CodeFormat getBarCodeFormat(int code) {
        int index = getList().indexOf(new CodeFormat(code));
        if (index >= 0) {
            return getList().get(index);
        }
        return createCodeFormat(code);
    }

    private CodeFormat createCodeFormat(int code) {
        // default shares the branch of case 1, so any unlisted code yields format 1.
        switch (code) {
            default:
            case 1:
                return new CodeFormat(1, "CODABAR");
            case 2:
                return new CodeFormat(2, "CODE_39");
            case 3:
                return new CodeFormat(3, "CODE_93");
            case 4:
                return new CodeFormat(4, "CODE_128");
            case 6:
                return new CodeFormat(6, "EAN_8");
            case 7:
                return new CodeFormat(7, "EAN_13");
            case 8:
                return new CodeFormat(8, "ITF");
            case 14:
                return new CodeFormat(14, "UPC_A");
            case 15:
                return new CodeFormat(15, "UPC_E");
        }

    }


    public void setCallback(Callback callback) {
        // The same object also serves the align view inherited from the base class.
        setStickerAlignViewCallback(callback);
        this.callback = callback;
    }

    @Override
    public void onTabSelected(int position) {
        if (clView != null) {
            clView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        }

        // The align view is shown only on tab 1, and only when the base class has one.
        if (hasAlignView()) {
            showStickerAlignView(position == 1);
        }
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void show() {
        // This runs on every show, including the reshow from the input dialog's onDismiss.
        setAlignView(true);
        super.show();
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_sticker_barcode;
    }

    public interface Callback extends StickerAlignView.Callback {
        void setEncode(int codeType, String code);

        void setTextType(int textType);

        void setTextSize(int textSize);
    }
}

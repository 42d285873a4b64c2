/*
 * Bottom text-entry dialog whose controls all report through one Callback: each edit sends the
 * full text, the print and bold buttons fire their events, and done reports and then dismisses.
 * The align button toggles a CableTextAlignWindow seeded with the current align value; the
 * window's pick is stored back in align and forwarded. align changes only through setAlign or a
 * popup pick and serves to seed the next window.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.text.Editable;
import android.text.Layout.Alignment;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;

import com.pelvelix.newprint.databinding.DialogCableTextBinding;
import com.dorvivia.common.R;
import com.dorvivia.common.util.DimensionUtil;
import com.dorvivia.common.view.dialog.BaseDialog;

public class CableTextDialog extends BaseDialog {
    private DialogCableTextBinding vb;
    private Callback callback = null;
    private Alignment align = Alignment.ALIGN_CENTER;
    private CableTextAlignWindow alignWindow;

    public CableTextDialog(Context context) {
        super(context, true);
    }

    public void initViews() {
        super.initViews();

        // vb is set here, so setText does nothing until initViews has run.
        vb = (DialogCableTextBinding) getViewBind();
        vb.editTextView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Fires on every change, including a setText from code, and passes the whole current
            // text, not just the changed part.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (callback != null) {
                    callback.onTextChange(s.toString());
                }
            }

            public void afterTextChanged(Editable editable) {

            }
        });
        vb.imageView.setOnClickListener(view -> {
            if (callback != null) {
                callback.toPrint();
            }
        });
        vb.styleTextView.setOnClickListener(view -> {
            if (callback != null) {
                callback.onDone();
            }
            dismiss();
        });
        vb.drawableTextView.setOnClickListener(view -> {
            showAlignDialog();
        });
        vb.drawableTextViewSecond.setOnClickListener(view -> {
            if (callback != null) {
                callback.onBold();
            }
        });
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    /**
     * Acts as a toggle: a tap while the popup is open closes it and drops the reference, so the
     * next tap builds a fresh window.
     */
    private void showAlignDialog() {
        if (alignWindow != null && alignWindow.isShowing()) {
            alignWindow.dismiss();
            alignWindow = null;
            return;
        }

        alignWindow = new CableTextAlignWindow(getContext());
        alignWindow.setAlign(align);
        alignWindow.setCallback(align -> {
            this.align = align;

            if (callback != null) {
                callback.onAlign(align);
            }
        });
        // showAsDropDown places the window below the anchor, so moving it up by the popup height
        // (dp_190, matching CableTextAlignWindow's initHeight) plus the anchor's measured height
        // puts it just above the button; e.g. a 570 px popup over a 144 px button gives -714.
        int yOffset = -DimensionUtil.getDimension(getContext(), R.dimen.dp_190) - vb.drawableTextView.getMeasuredHeight();
        // Shifts the popup dp_10 left of the anchor's left edge.
        int xOffset = -DimensionUtil.getDimension(getContext(), com.chad.library.R.dimen.dp_10);
        alignWindow.showAsDropDown(vb.drawableTextView, xOffset, yOffset);
    }

    @Override
    public void initData() {
        super.initData();

        setGravity(Gravity.BOTTOM);
    }

    public int getBindingLayoutId() {
        return com.pelvelix.newprint.R.layout.dialog_cable_text;
    }

    public void setText(String text) {
        if (vb != null) {
            vb.editTextView.setText(text);
            // Places the cursor after the last character; skipped for null or empty text, where
            // there is no length to read.
            if (!TextUtils.isEmpty(text)) {
                vb.editTextView.setSelection(text.length());
            }
        }
    }

    public void setAlign(Alignment align) {
        this.align = align;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Same close-and-forget as the toggle branch of showAlignDialog; does nothing when no popup is
     * showing.
     */
    public void dismissPopupWindows() {
        if (alignWindow != null && alignWindow.isShowing()) {
            alignWindow.dismiss();
            alignWindow = null;
        }
    }

    public interface Callback {
        /**
         * 文字对齐方式变化
         */
        void onAlign(Alignment align);

        /**
         * 加粗设置点击
         */
        void onBold();

        /**
         * 文字输入框内容变化
         */
        void onTextChange(String txt);

        /**
         * 完成设置
         */
        void onDone();

        /**
         * 跳转打印
         */
        void toPrint();
    }
}

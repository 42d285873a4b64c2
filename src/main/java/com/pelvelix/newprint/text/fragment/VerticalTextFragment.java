/*
 * Runs a single-view editor: style values are kept in this fragment's fields and applied straight
 * to one DrawableEditTextView, and getText and setText read and write that view. applyMicroText
 * copies a saved MicroText into the view through this fragment's own setters and shows only the
 * first string of its text list. saveText and prepareForPrint show the naming or loading dialog.
 */
package com.pelvelix.newprint.text.fragment;

import app.device.ActionClickListener;

import app.dispatch.TextEditorDialogCallback;

import app.text.editor.TextEditor;

import app.text.editor.VerticalTextCallback;

import lannorex.dialog.EditorDialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;


import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.room.entity.MicroText;
import com.dorvivia.common.view.DrawableEditTextView;

import java.util.List;

public class VerticalTextFragment extends InitFragment implements TextEditor {
    public DrawableEditTextView editView;
    public EditorDialog callback;
    public InputDialog dialog;
    public TextEditorDialogCallback listener;
    public MicroText microText;
    public int textSize = 24;

    public int typefaceId;
    public boolean bold = false;

    public boolean underline = false;

    public boolean skew = false;
    public float lineSpacing = 0.0f;
    public float letterSpacing = 0.0f;
    public int gravity = Gravity.LEFT;
    public static final int DEFAULT_INDEX = 0;


    public VerticalTextFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_text_vertical;
    }

    @Override
    public final void initView() {
        // A "text" argument is written first. applyMicroText then goes through setText, which
        // leaves a non-empty view alone, so the argument wins over the saved text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String text = bundle.getString("text");
            if (!TextUtils.isEmpty(text) && editView != null) {
                editView.setText(text);
            }
        }
        // textSize holds 24 unless a setter stored another value before the view existed.
        editView.setTextSize(textSize);
        if (microText != null) {
            applyMicroText();
        }
    }

    public final void applyMicroText() {
        if (microText != null) {

            setItalic(microText.isBold());
            setBold(microText.isUnderline());
            setUnderline(microText.isSkew());
            setGravity(microText.getTextSize());
            setLetterSpacing(microText.getLineSize());
            setLineSpacing(microText.getLetterSize());
            setTypeface(microText.getTypefaceId());
            setTextColor(microText.getGravity());

            List<String> texts = microText.getText();
            // Only the first stored string is shown; a null or empty list gives "", which setText
            // ignores.
            String text = texts == null || texts.isEmpty() ? "" : texts.get(DEFAULT_INDEX);
            setText(text);
        }
    }

    @Override
    public final void initListener() {
        rootView.findViewById(R.id.item_size_background_view).setOnClickListener(new ActionClickListener(this, 5));
    }

    @Override
    public final void beforeInit() {
        editView = rootView.findViewById(R.id.text_core_view);
    }

    @Override
    public final void initArguments(Bundle arguments) {

    }

    /**
     * Print starts: the loading dialog stays up while the pages are drawn and saved; refreshState
     * takes it down when they are handed on.
     */
    public final void prepareForPrint() {
        showLoadingDialog();
    }

    public final void refreshState() {
        dismissLoadingDialog();
    }

    /** A new text is named first; the dialog's answer starts the save. */
    public final void saveText() {
        showTextDialog();
    }

    public final void showTextDialog() {
        // With a null context nothing is built or shown.
        if (context == null) return;
        if (dialog == null) {
            // Built once and reused; its listener is given this fragment.
            dialog = new InputDialog(context);
            dialog.inputListener = new VerticalTextCallback(this);
        }
        if (microText != null) {
            dialog.setInputText(microText.getName());
        }
        dialog.show();
    }

    @Override
    public final void setGravity(int gravity) {
        // Stored even without a view, so initView can apply it later.
        this.textSize = gravity;
        if (editView != null) {
            editView.setTextSize(gravity);
        }
    }

    @Override
    public final void setBold(boolean bold) {
        this.underline = bold;
        if (editView != null) {
            editView.getPaint().setUnderlineText(bold);
            String text = editView.getText().toString();
            // Setting the same text again makes the view lay out and draw with the changed paint.
            // setText moves the cursor, so it is put back at the end. An empty view is left alone.
            if (!TextUtils.isEmpty(text)) {
                editView.setText(text);
                editView.setSelection(text.length());
            }
        }
    }

    @Override
    public final void setUnderline(boolean underline) {
        this.skew = underline;
        if (editView != null) {
            editView.getPaint().setTextSkewX(underline ? -0.5f : 0.0f);
            String text = editView.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                // Same re-set as in setBold, so the new skew shows at once.
                editView.setText(text);
                editView.setSelection(text.length());
            }
        }
    }

    @Override
    public final void setItalic(boolean italic) {
        this.bold = italic;
        if (editView != null) {
            editView.setTextWeight(italic ? 2 : 0);
            String text = editView.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                editView.setText(text);
                editView.setSelection(text.length());
            }
        }
    }

    @Override
    public final void setLetterSpacing(float lineHeight) {
        this.lineSpacing = lineHeight;
        if (editView != null) {
            // The field keeps the value as given; only the view gets it converted with dpToPx.
            editView.setLineSpacing(app.generated.Sizes.dpToPx(lineHeight), 1.0f);
        }
    }

    @Override
    public final void setLineSpacing(float letterSpace) {
        this.letterSpacing = letterSpace;
        if (editView != null) {
            editView.setLetterSpacing(letterSpace);
        }
    }

    @Override
    public final String getText() {
        // Before beforeInit there is no view, so "" is returned.
        if (editView != null)
            return editView.getText().toString();
        return "";
    }

    @Override
    public final void setTypeface(int typeface) {
        // typefaceId is stored even with no view, and a missing font file falls back to
        // Typeface.DEFAULT.
        this.typefaceId = typeface;
        if (editView != null) {
            Typeface font;
            String fontPath = CachePathProvider.instance.getTextFontFile(typefaceId);
            if (app.generated.Paths.exists(fontPath)) {
                font = Typeface.createFromFile(fontPath);
            } else {
                font = Typeface.DEFAULT;
            }
            // Only the family changes; the view's current style bits are kept.
            editView.setTypeface(font, editView.getTypeface().getStyle());
        }
    }

    @Override
    public final float getTextSize() {
        // No size is tracked here, so this is always 0.
        return 0;
    }

    @Override
    public final void setTextColor(int color) {

        this.gravity = color;
        if (editView != null) {
            editView.setGravity(color);
        }
    }

    /**
     * Does nothing, so getTextSize stays 0.
     */
    @Override
    public final void setTextSize(float size) {

    }

    @Override
    public final void setText(String text) {
        if (editView != null) {
            // Fills only an empty view: a view holding "hi" keeps it when "abc" arrives, and empty
            // text is ignored.
            if (TextUtils.isEmpty(editView.getText().toString()) && !TextUtils.isEmpty(text)) {
                editView.setText(text);
            }
        }
    }
}

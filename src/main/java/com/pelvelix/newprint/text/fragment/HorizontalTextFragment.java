/*
 * Runs a multi-row editor: a RecyclerView of TextEditAdapter rows, each viewWidth tall and
 * scaledWidth wide, plus one DrawableEditTextView that applyStyle keeps in the adapter's style.
 * beforeInit builds the adapter and shared view that the other methods use. initView loads page
 * size, style and rows from microText, or starts a blank page at the printer's print width, and
 * then applies a non-empty "text" argument. The text field holds the joined rows, and refreshText
 * posts it to the adapter with the current page size so it is laid out again across rows.
 */
package com.pelvelix.newprint.text.fragment;

import app.callback.CallbackAdapter;

import app.dispatch.TextEditorDialogCallback;

import app.permission.PrinterManager;

import app.text.editor.TextDialogListener;

import app.text.editor.TextEditor;

import lannorex.dialog.EditorDialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.room.entity.MicroText;
import com.pelvelix.newprint.text.adapter.TextEditAdapter;
import com.dorvivia.common.view.DrawableEditTextView;

import java.util.List;

public class HorizontalTextFragment extends InitFragment implements TextEditor {

    public TextEditAdapter adapter;
    public DrawableEditTextView editView;
    public EditorDialog callback;
    public InputDialog dialog;
    public TextEditorDialogCallback listener;
    public MicroText microText;
    public String text;

    /**
     * Screen width minus 165dp, set in applyMicroText; serves as row height and as the base of
     * scaledWidth.
     */
    public int viewWidth;

    public float pageHeight;
    public float pageWidth;
    /**
     * viewWidth scaled by pageWidth / pageHeight: viewWidth 600, pageHeight 5 and pageWidth 21
     * give 2520.
     */
    public int scaledWidth;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final int defaultTextSize = 24;

    public int typefaceId;
    public static final int DEFAULT_INDEX = 0;


    public HorizontalTextFragment() {
    }

    public final void applyMicroText() {
        // Needs adapter, so beforeInit must have run.
        this.viewWidth = getResources().getDisplayMetrics().widthPixels;
        this.viewWidth -= getResources().getDimensionPixelSize(R.dimen.view_165_dp);
        if (microText != null) {
            pageHeight = microText.getPageHeight();
            pageWidth = microText.getPageWidth();
            scaledWidth = (int) (viewWidth / pageHeight * pageWidth);

            // Each field is copied from microText, then applyStyle restyles the shared view and
            // notifyDataSetChanged re-binds the rows with it.
            adapter.bold = microText.isBold();
            adapter.applyStyle();
            adapter.notifyDataSetChanged();
            adapter.underline = microText.isUnderline();
            adapter.applyStyle();
            adapter.notifyDataSetChanged();
            adapter.skew = microText.isSkew();
            adapter.applyStyle();
            adapter.notifyDataSetChanged();
            // Like setTypeface below, this posts a refresh only if the adapter already holds rows;
            // the posted task runs after this method returns.
            adapter.setTextSize(microText.getTextSize());
            adapter.lineSpacing = microText.getLineSize();
            adapter.applyStyle();
            adapter.notifyDataSetChanged();
            setTypeface(microText.getTypefaceId());
            adapter.letterSpacing = microText.getLetterSize();
            adapter.applyStyle();
            adapter.notifyDataSetChanged();
            // Page size is set before setList so the loaded rows bind at that size.
            adapter.width = scaledWidth;
            adapter.height = viewWidth;
            adapter.gravity = microText.getGravity();
            adapter.applyStyle();
            adapter.notifyDataSetChanged();
            List<String> texts = microText.getText();
            // A null list keeps the adapter's current rows.
            if (texts != null) {
                adapter.setList(texts);
            }
            text = adapter.joinText();
        } else {
            // A new text takes the printer's print width as pageHeight and 21.0 as pageWidth.
            pageHeight = PrinterManager.getInstance().getPrintWidthCm();
            pageWidth = 21.0f;
            scaledWidth = (int) (viewWidth / pageHeight * pageWidth);
            text = adapter.joinText();
            refreshText();
        }
    }

    public final void refreshText() {
        // Null becomes an empty string, so this always posts a non-null text, unlike the style
        // refreshes that post null.
        if (text == null) text = "";
        adapter.width = this.scaledWidth;
        adapter.height = this.viewWidth;
        adapter.postRefresh(0, 0, text);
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

    /** Keeps text, which a page-size change re-flows, in step with the edited pages. */
    public final void refreshPreview() {
        text = adapter.joinText();
    }

    /** A long text is joined after the current message, so typing is not held up by the join. */
    public final void refreshLargeText() {
        handler.post(this::refreshPreview);
    }

    public final void showTextDialog() {
        // Built once and reused; its listener is given this fragment.
        if (dialog == null) {
            dialog = new InputDialog(context);
            dialog.inputListener = new TextDialogListener(this);
        }
        if (microText != null) {
            // Editing a saved text pre-fills its name.
            dialog.setInputText(microText.getName());
        }
        dialog.show();
    }

    @Override
    public final void setGravity(int gravity) {
        adapter.setTextSize(gravity);
    }

    @Override
    public final void setBold(boolean bold) {
        adapter.underline = bold;
        adapter.applyStyle();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void setUnderline(boolean underline) {
        adapter.skew = underline;
        adapter.applyStyle();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void setItalic(boolean italic) {
        adapter.bold = italic;
        adapter.applyStyle();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void setLetterSpacing(float lineHeight) {
        adapter.lineSpacing = app.generated.Sizes.dpToPx(lineHeight);
        adapter.applyStyle();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void setLineSpacing(float letterSpace) {
        adapter.letterSpacing = letterSpace;
        adapter.applyStyle();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final String getText() {
        // Before beforeInit there is no adapter, so "" is returned.
        return adapter != null ? adapter.joinText() : "";
    }

    @Override
    public final void setTypeface(int typeface) {
        // typefaceId is stored even when the file is missing and the default face is used.
        this.typefaceId = typeface;
        Typeface font;
        String fontPath = CachePathProvider.instance.getTextFontFile(typefaceId);
        // Falls back to Typeface.DEFAULT when app.generated.Paths.exists(fontPath) is false.
        if (app.generated.Paths.exists(fontPath)) {
            font = Typeface.createFromFile(fontPath);
        } else {
            font = Typeface.DEFAULT;
        }
        adapter.typeface = font;
        // With no rows nothing is posted; rows added later bind with adapter.typeface.
        if (adapter.getData().size() > 0) {
            adapter.postRefresh(0, 0, null);
        }
    }

    @Override
    public final float getTextSize() {
        return pageWidth;
    }

    @Override
    public final void setTextColor(int color) {
        adapter.gravity = color;
        adapter.applyStyle();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void setTextSize(float size) {
        this.pageWidth = size;
        // Recomputes scaledWidth for the new pageWidth, e.g. 600 / 5 * 30 = 3600, then re-joins
        // the rows so current edits are kept and re-flows them through refreshText.
        this.scaledWidth = (int) (viewWidth / pageHeight * pageWidth);
        text = adapter.joinText();
        refreshText();
    }

    @Override
    public final void setText(String text) {
        if (adapter != null) {
            // Fills only an empty editor: when the rows join to "", a non-empty text is posted;
            // otherwise the existing text is kept and the argument ignored.
            if (TextUtils.isEmpty(adapter.joinText()) && !TextUtils.isEmpty(text)) {
                this.text = text;
                refreshText();
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_text_horizontal;
    }

    @Override
    public final void initView() {
        // Saved content loads first; a non-empty "text" argument then replaces text and posts a
        // second refresh after it.
        applyMicroText();

        Bundle arguments = getArguments();
        if (arguments != null) {
            String arg = arguments.getString("text");
            if (!TextUtils.isEmpty(arg)) {
                this.text = arg;
                refreshText();
            }
        }
    }

    @Override
    public final void initListener() {
        adapter.callback = new CallbackAdapter(this, 14);
    }

    @Override
    public final void beforeInit() {
        editView = rootView.findViewById(R.id.text_core_view);
        editView.setTextSize(defaultTextSize);
        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_text_list_view);

        adapter = new TextEditAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Must be set before any applyStyle call, which dereferences it.
        adapter.sharedEditView = editView;
        // The list is still empty, so this only stores the size.
        adapter.setTextSize(defaultTextSize);
    }

    @Override
    public final void initArguments(Bundle arguments) {
    }
}

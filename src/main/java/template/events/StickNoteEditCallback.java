/*
 * Applies text settings from the sticky note's style panel to the activity's decorativeView. Each
 * style callback forwards its value straight to one decorativeView setter. The callbacks for size
 * deltas, edit mode, text, selection, range, index and font-more changes do nothing. When a file
 * is ready, the loading dialog closes and the template's decoration reloads, or the screen closes
 * if the file does not exist.
 */
package template.events;

import android.graphics.Typeface;
import android.text.Layout;

import app.common.FileReadyCallback;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.editor.view.LayoutCallback;
import com.pelvelix.newprint.template.StickNoteEditActivity;
import com.dorvivia.api.bean.TextFont;

import java.io.File;

public final class StickNoteEditCallback implements LayoutCallback, FileReadyCallback {
    public final StickNoteEditActivity activity;

    public StickNoteEditCallback(StickNoteEditActivity stickNoteEditActivity) {
        this.activity = stickNoteEditActivity;
    }

    @Override
    public void onStyleInt(int style) {
        this.activity.decorativeView.setTextSize(style);
    }

    @Override
    public void onTextSizeChanged(float delta) {
    }

    @Override
    public void onBoldChanged(boolean isChecked) {
        this.activity.decorativeView.setTextUnderline(isChecked);
    }

    @Override
    public void onItalicChanged(boolean isChecked) {
        this.activity.decorativeView.setTextBold(isChecked);
    }

    @Override
    public void onUnderlineChanged(boolean isChecked) {
        this.activity.decorativeView.setTextSkew(isChecked);
    }

    @Override
    public void setLetterSpacing(float seekBarProgress) {
        this.activity.decorativeView.setTextLineSize(seekBarProgress);
    }

    @Override
    public void onEditModeChanged(boolean isEdit) {
    }

    @Override
    public void setAlignment(Layout.Alignment alignment) {
        // CENTER maps to 1, OPPOSITE to 5, and NORMAL or any other value to 3.
        this.activity.decorativeView.setTextGravity(alignment == Layout.Alignment.ALIGN_CENTER ? 1 : alignment == Layout.Alignment.ALIGN_OPPOSITE ? 5 : 3);
    }

    @Override
    public void setLineSpacing(float seekBarProgress) {
        this.activity.decorativeView.setTextLetterSize(seekBarProgress);
    }

    @Override
    public void setFont(TextFont font) {
        // The font file is looked up in the cache by id. If there is no path or no file, the
        // current typeface stays unchanged.
        String textFontFile = CachePathProvider.instance.getTextFontFile(font.getId());
        if (textFontFile != null && app.generated.Paths.exists(textFontFile)) {
            this.activity.decorativeView.setTypeface(Typeface.createFromFile(textFontFile));
        }
    }

    @Override
    public void onTextChanged(String text) {
    }

    @Override
    public void onSelectionChanged(int start, int end) {
    }

    @Override
    public void onRangeChanged(float min, float max) {
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void onFontMoreChanged(boolean isMore) {
    }

    @Override
    public void onFileReady(File file) {
        StickNoteEditActivity stickNoteEditActivity = this.activity;
        stickNoteEditActivity.dismissLoadingDialog();
        // Only an existing file triggers loadDecorative with the activity's template.
        if (file.exists()) {
            stickNoteEditActivity.loadDecorative(stickNoteEditActivity.template);
        } else {
            stickNoteEditActivity.finish();
        }
    }
}

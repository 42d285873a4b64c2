package fontmanager;

import com.dorvivia.api.bean.TextFont;
import com.pelvelix.newprint.editor.view.FontCallback;
import com.pelvelix.newprint.editor.view.ValueListener2;
import com.pelvelix.newprint.font.FontManagerActivity;

/**
 * Font list events of the font manager: a picked (or freshly downloaded) font becomes the
 * selection that save returns; switching tabs leaves delete mode.
 */
public final class ItemSelectCallback implements ValueListener2, FontCallback {
    private final FontManagerActivity activity;

    public ItemSelectCallback(FontManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int value) {
        activity.fontView.setSelectTextFontId(value);
    }

    @Override
    public void onPositionChanged(int position) {
        activity.titleView.setSelected(false);
    }

    @Override
    public void onFontSelected(TextFont font) {
        if (font != null) {
            activity.fontView.setSelectTextFontId(font.getId());
        }
    }

    @Override
    public void onReset() {
        activity.fontView.setSelectTextFontId(FontManagerActivity.DEFAULT_ID);
    }

    @Override
    public void onDownloadFinished() {
    }
}

/*
 * Handles taps on a font row, where the action fixed at construction either uses the font or
 * deletes it. Using a font depends on its status: a font with status 2 is applied and marked
 * selected, a font with status 1 is ignored, and any other status starts a download after setting
 * status 1. The adapter's font view supplies the callback, the tab layout and the adapter that
 * these steps update.
 */
package app.editor.click;

import android.view.View;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.editor.adapter.TextFontAdapter;
import com.pelvelix.newprint.editor.view.TextFontView;
import com.pelvelix.newprint.editor.view.LocalFontTask;
import com.pelvelix.newprint.editor.view.FontDownloadCallback;
import com.pelvelix.newprint.editor.view.FontCallback;
import com.dorvivia.api.DownLoadHelper;
import com.dorvivia.api.bean.TextFont;

import app.callback5.TaskExecutor;

public final class FontItemClickListener implements View.OnClickListener {
    public final int action;
    public final TextFontAdapter adapter;
    public final TextFont font;

    public FontItemClickListener(TextFontAdapter adapter, TextFont font, int action) {
        this.action = action;
        this.adapter = adapter;
        this.font = font;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Taps are ignored while the adapter shows delete controls or has no font view.
                if (!adapter.showDelete && adapter.fontView != null) {
                    if (font.getStatus() != 1) {
                        if (font.getStatus() == 2) {
                            // 已下载，应用字体
                            TextFontView fontView = adapter.fontView;
                            // The local font task in mode 0 is skipped only when the font has no
                            // media and the first tab is selected.
                            if (font.getMedia() != null || fontView.tabLayout.getSelectedTabPosition() != 0) {
                                TaskExecutor.getInstance().execute(new LocalFontTask(fontView, font, 0));
                            }
                            FontCallback fontCallback = fontView.fontCallback;
                            if (fontCallback != null) {
                                fontCallback.onFontSelected(font);
                            }
                            int id = font.getId();
                            // Only a changed selection redraws every row, so tapping the font that
                            // is already selected triggers no refresh.
                            if (id != adapter.selectedFontId) {
                                adapter.selectedFontId = id;
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // 未下载，开始下载
                            font.setStatus(1);
                            TextFontView fontView = adapter.fontView;
                            adapter.getItemPosition(font);
                            FontCallback fontCallback = fontView.fontCallback;
                            if (fontCallback != null) {
                                fontCallback.onReset();
                            }
                            font.setStatus(1);
                            // The file is saved under the font id, so id 42 becomes 42.ttf in the
                            // text font directory. The download callback receives both the view
                            // and the font.
                            DownLoadHelper.download(font.getMedia().getFiles(), CachePathProvider.instance.getTextFontDir(),
                                    font.getId() + ".ttf", new FontDownloadCallback(fontView, font));
                            TextFontAdapter viewAdapter = fontView.adapter;
                            // Redraws only this row so that its new status shows.
                            viewAdapter.notifyItemChanged(viewAdapter.getItemPosition(font));
                        }
                    }
                }
                return;
            }
            default: {
                TextFontView fontView = adapter.fontView;
                if (fontView != null) {
                    // The local font task in mode 1 runs only when a font view exists, but the
                    // font is removed from the adapter either way.
                    TaskExecutor.getInstance().execute(new LocalFontTask(fontView, font, 1));
                }
                adapter.remove(font);
                return;
            }
        }
    }
}

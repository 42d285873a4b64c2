/*
 * Loads the font list result into a TextFontView. The view's fontList is cleared and then refilled
 * with every returned font. A font whose file already exists in the cache is marked status 2, and,
 * if not yet in localFonts, is added there and saved as a LocalTextFont on the background
 * executor. The adapter is then given the list, and the loading view is hidden.
 */
package com.pelvelix.newprint.editor.view;

import android.view.View;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.room.entity.LocalTextFont;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.TextFont;

import java.util.List;

import app.callback5.FileUtils2;
import app.callback5.TaskExecutor;

public final class FontListCallback implements OnResultCallback {
    public final TextFontView fontView;

    public FontListCallback(TextFontView fontView) {
        this.fontView = fontView;
    }

    @Override
    public void onResult(int code, Object data) {
        // A null or empty result still clears the list, so the adapter is handed an empty list.
        List<TextFont> fonts = (List<TextFont>) data;
        fontView.fontList.clear();
        // This is the same list object that was just cleared, so adding to it refills
        // fontView.fontList itself.
        List<TextFont> list = fontView.fontList;
        if (fonts != null && !fonts.isEmpty()) {
            for (TextFont font : fonts) {
                CachePathProvider provider = CachePathProvider.instance;
                // Fonts already present in the cache are marked as downloaded and stored locally
                if (FileUtils2.fileExistsPath(provider.getTextFontFile(font.getId()))) {
                    font.setStatus(2);
                    if (!fontView.localFonts.contains(font)) {
                        // Fonts already in localFonts are neither added again nor saved again.
                        fontView.localFonts.add(font);
                        LocalTextFont localFont = new LocalTextFont();
                        localFont.setId(font.getId());
                        localFont.setName(font.getName());
                        localFont.setFilePath(provider.getTextFontFile(font.getId()));
                        localFont.setImage(font.getMedia().getCover());
                        localFont.setTimestamp(System.currentTimeMillis());
                        localFont.setUrl(font.getMedia().getFiles());
                        TaskExecutor.getInstance().execute(new FontRunnable(fontView, localFont, 1));
                    }
                }
            }
            // Cached and uncached fonts are both listed. Only their status differs.
            list.addAll(fonts);
        }
        fontView.adapter.setList(list);
        fontView.loadingView.setVisibility(View.GONE);
    }

    /**
     * On an error the loading view is hidden and the list is left as it is.
     */
    @Override
    public void onError(int code, String message) {
        fontView.loadingView.setVisibility(View.GONE);
    }
}

/*
 * Runnable with two separate jobs chosen by mode, each casting target to the type it needs. Mode 0
 * treats target as a StickerPanelView and payload as a LinkedList of stickers. It optionally
 * caches the current stickers, then replaces the list with offset copies of the payload. Any other
 * mode treats target as TattooEditPageActivity and payload as an image path. It then opens a web
 * preview page carrying the path and canvas sizes, or shows a failure toast.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.KeyEvent;

import app.sticker.BaseSticker;
import app.generated.Helpers;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.tattoo.TattooEditPageActivity;
import com.pelvelix.newprint.web.WebViewActivity;
import com.dorvivia.api.Api;
import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache;
import com.dorvivia.sticker.panel.view.StickerPanelView;

import java.io.Serializable;
import java.util.LinkedList;

public final class StickerRestoreTask implements Runnable {

    public final int mode;
    public final KeyEvent.Callback target;
    public final boolean flag;
    public final Serializable payload;
    /**
     * In mode 0 these two values are x and y translation offsets; in the other mode they go into
     * the intent as millimetre sizes.
     */
    public final float canvasWidth;
    public final float canvasHeight;

    public StickerRestoreTask(KeyEvent.Callback target,
                              boolean flag,
                              Serializable payload,
                              float canvasWidth,
                              float canvasHeight,
                              int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    @Override
    public final void run() {
        float canvasHeight = this.canvasHeight;
        float canvasWidth = this.canvasWidth;
        Serializable payload = this.payload;
        boolean flag = this.flag;
        KeyEvent.Callback target = this.target;
        switch (mode) {
            case 0:
                StickerPanelView panel = (StickerPanelView) target;
                if (flag) {  // 缓存当前贴纸
                    panel.addCache(new StickerPanelCache(3, panel.getStickersSnapshot()), false);
                }

                // 回放贴纸列表
                LinkedList list = panel.stickers;
                list.clear();
                panel.selectStickers.clear();
                // An empty payload leaves the panel with no stickers and skips the refresh call.
                LinkedList dRect = (LinkedList) payload;
                if (!dRect.isEmpty()) {
                    for (Object o : dRect) {
                        BaseSticker sticker = (BaseSticker) o;
                        BaseSticker item = sticker.copy();
                        // 复制贴纸并平移
                        Matrix matrix = panel.tempMatrix;
                        matrix.set(item.matrix);
                        matrix.postTranslate(canvasWidth, canvasHeight);
                        item.setMatrix(matrix, false);
                        // Each copy is given the panel's current canvas matrix as its base.
                        item.setBaseMatrix(panel.canvasMatrix);

                        list.add(item);
                    }
                    panel.refresh(true);
                }

                break;
            default:
                TattooEditPageActivity activity = (TattooEditPageActivity) target;
                // A false flag, or a null or empty path, falls through to the failure toast.
                if (flag) {

                    String path = (String) payload;
                    if (!TextUtils.isEmpty(path)) {
                        String intentKey = "url";
                        String text = "http://tattoo.app-service.example/preview?lang=" + Api.getLanguage();
                        Context context = activity.mContext;
                        String title = activity.getString(R.string.tattoo_preview_title);
                        // With a null context no page opens and no toast is shown, because the
                        // return still runs.
                        if (null != context) {
                            Intent intent = Helpers.createIntentWithExtra(context, WebViewActivity.class, intentKey, text);
                            intent.putExtra("title", title);
                            intent.putExtra("tattoo_preview_image_path", path);
                            intent.putExtra("tattoo_canvas_width_mm", canvasWidth);
                            intent.putExtra("tattoo_canvas_height_mm", canvasHeight);
                            context.startActivity(intent);
                        }

                        return;
                    }
                }

                activity.showToast(R.string.tattoo_image_failed);

                break;
        }
    }
}

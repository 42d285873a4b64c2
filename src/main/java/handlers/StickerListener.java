package handlers;

import java.util.LinkedList;

import app.sticker.BaseSticker;
import app.sticker.DrawableSticker;
import listener.OnStickerCheckListener;
import listener.OnStickerClickListener;

import com.pelvelix.newprint.image.fragment.ImageFreeStyleFragment;

/** Taps on the free-style sheet's pictures open the image dialog for the tapped one. */
public final class StickerListener implements OnStickerClickListener, OnStickerCheckListener {
    public final ImageFreeStyleFragment fragment;

    public StickerListener(ImageFreeStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onStickerClick(BaseSticker sticker) {
        if (sticker instanceof DrawableSticker) {
            fragment.showEditor((DrawableSticker) sticker);
            return true;
        }
        return false;
    }

    @Override
    public void onStickersChecked(LinkedList<BaseSticker> stickers, boolean checked) {
        // A cleared selection closes the dialog, which works on the selected picture.
        if (!checked && fragment.editorDialog != null) {
            fragment.editorDialog.dismiss();
        }
    }
}

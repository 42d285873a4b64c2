package com.pelvelix.newprint.lannorex;


/**
 * A non-null path clears the current selection and is added as an image; null adds nothing. Always
 * returns kotlin.Unit.INSTANCE.
 */
public final class TextResultCallback implements kotlin.jvm.functions.Function1 {

    public final StickerClickListener target;

    public TextResultCallback(StickerClickListener target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        String str = (String) value;

        StickerClickListener clickListener = this.target;
        if (str != null) {
            LannoRexEditorActivity activity = clickListener.activity;
            activity.panel.clearFocus();
            activity.applyPicture(str, true);
        } else {
            clickListener.getClass();
        }

        return kotlin.Unit.INSTANCE;
    }
}

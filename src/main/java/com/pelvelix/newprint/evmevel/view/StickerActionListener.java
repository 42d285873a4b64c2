package com.pelvelix.newprint.evmevel.view;

/**
 * No members. EvmeVelActionClickListener casts it to EvmeVelEditListener.
 */
public interface StickerActionListener {
}

/*
 * Captures the generic type List<StickerData> for fastjson parsing through TypeReference.
 */
package com.pelvelix.newprint.editor;

import com.alibaba.fastjson.TypeReference;
import com.dorvivia.sticker.panel.bean.StickerData;

import java.util.List;

class EditorActivity$7 extends TypeReference<List<StickerData>> {
    public EditorActivity$7() {}
}

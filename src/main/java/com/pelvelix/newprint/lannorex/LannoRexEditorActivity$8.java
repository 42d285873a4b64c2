/*
 * Declares the fastjson type token for parsing JSON into a list of sticker data objects.
 */
package com.pelvelix.newprint.lannorex;

import com.alibaba.fastjson.TypeReference;
import com.dorvivia.sticker.panel.bean.StickerData;

import java.util.List;

class StickerListTypeReference extends TypeReference<List<StickerData>> {
    public StickerListTypeReference() {
    }
}

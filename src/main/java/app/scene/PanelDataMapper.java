/*
 * Converts API cloud or scene data into the sticker panel's model, filling one PanelData per
 * mapper. The apply methods copy the template URL, size and scale, then convertStickers copies
 * each sticker field by field, recursing into form cells and collecting every font attribute it
 * finds. Because panel and fontAttributes are instance fields, calling apply again on the same
 * mapper overwrites panel values and keeps appending fonts.
 */
package app.scene;

import android.text.TextUtils;

import com.dorvivia.api.bean.CloudData;
import com.dorvivia.api.bean.SceneData;
import com.dorvivia.sticker.panel.bean.PanelData;
import com.dorvivia.sticker.panel.bean.StickerData;

import java.text.MessageFormat;
import java.util.ArrayList;

public final class PanelDataMapper {

    /**
     * Created once per mapper and filled in place by the apply methods.
     */
    public final PanelData panel = new PanelData();
    // Font attributes of all converted stickers
    public final ArrayList fontAttributes = new ArrayList();

    /**
     * Null or empty input yields an empty list, so setStickers and setFormDatas always receive a
     * list.
     */
    public final ArrayList convertStickers(ArrayList src) {
        ArrayList result = new ArrayList();
        if (src != null && src.size() > 0) {
            for (com.dorvivia.api.bean.SceneData.StickersBean bean : (ArrayList<com.dorvivia.api.bean.SceneData.StickersBean>) src) {
                StickerData sticker = new StickerData();
                sticker.setWidth(bean.getWidth());
                sticker.setHeight(bean.getHeight());
                sticker.setX(bean.getX());
                sticker.setY(bean.getY());
                sticker.setStickerType(bean.getStickerType());
                sticker.setAngle(bean.getAngle());
                sticker.setText(bean.getText());
                sticker.setAlign(bean.getAlign());
                sticker.setBold(bean.isBold());
                sticker.setUnderline(bean.isUnderline());
                sticker.setSkew(bean.isSkew());
                sticker.setTextSize(bean.getTextSize());
                sticker.setLetterSpacing(bean.getLetterSpacing());
                sticker.setLineSpacing(bean.getLineSpacing());
                sticker.setFixedHeight(bean.isFixedHeight());
                sticker.setMerge(bean.isMerge());
                sticker.setMergeFormStartCol(bean.getMergeFormStartCol());
                sticker.setMergeFormStartRow(bean.getMergeFormStartRow());
                sticker.setMergeFormIndexCol(bean.getMergeFormIndexCol());
                sticker.setMergeFormIndexRow(bean.getMergeFormIndexRow());
                sticker.setColorWhite(bean.isColorWhite());
                // A sticker without a font attribute keeps its default typeface and adds nothing
                // to fontAttributes.
                if (bean.getFontAttribute() != null) {
                    sticker.setTypeface(bean.getFontAttribute().getId());
                    fontAttributes.add(bean.getFontAttribute());
                }
                sticker.setOrientation(bean.isOrientation());
                sticker.setExcel(bean.isExcel());
                sticker.setExcelCol(bean.getExcelCol());
                sticker.setExcelRow(bean.getExcelRow());
                sticker.setExcels(bean.getExcels());
                sticker.setPicPath(bean.getPicPath());
                sticker.setCodeFormat(bean.getCodeFormat());
                sticker.setType(bean.getType());
                sticker.setPrefix(bean.getPrefix());
                sticker.setSuffix(bean.getSuffix());
                sticker.setStartNumber(bean.getStartNumber());
                sticker.setIntervalNumber(bean.getIntervalNumber());
                sticker.setTimestamp(bean.getTimestamp());
                // The date and hour formats are joined with a single space, so "yyyy-MM-dd" and
                // "HH:mm" give "yyyy-MM-dd HH:mm". SceneDataBuilder splits on that space when
                // converting back.
                sticker.setTimeFormat(MessageFormat.format("{0} {1}", bean.getYearFormatter(), bean.getHourFormat()));
                sticker.setLine(bean.getLine());
                sticker.setLinePadding(bean.getLinePadding());
                sticker.setShapeRectRadius(bean.getShapeRectRadius());
                sticker.setShapeStyle(bean.getShapeStyle());
                sticker.setAtt_Form_col(bean.getAtt_Form_col());
                sticker.setAtt_Form_row(bean.getAtt_Form_row());
                // Form cells go through this same method, so nested cells also add their fonts,
                // and a null cell list becomes an empty list.
                sticker.setFormDatas(convertStickers(bean.getFormDatas()));
                result.add(sticker);
            }
        }
        return result;
    }

    public final void applyCloudData(com.dorvivia.api.bean.CloudData cloud) {
        // A null cloud changes nothing. A cloud without a scene still sets the folder name and id
        // before returning.
        if (cloud == null) return;
        panel.setFolderName(cloud.getName());
        panel.setFolderId(cloud.getFolder_id());
        com.dorvivia.api.bean.SceneData scene = cloud.getScene();
        if (scene == null) return;
        panel.setTemplateUrl(cloud.getScene().getTemplateUrl());
        // mm must hold exactly two values, width then height: [40, 30] sets width 40 and height
        // 30. Any other length leaves the current size unchanged.
        if (scene.getMm() != null && scene.getMm().size() == 2) {
            panel.setWidth(scene.getMm().get(0));
            panel.setHeight(scene.getMm().get(1));
        }
        // A null or empty scale keeps the current scale. A non-numeric string makes parseFloat
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(scene.getScale())) {
            panel.setScale(Float.parseFloat(scene.getScale()));
        }
        panel.setStickers(convertStickers(scene.getStickers()));
    }

    /**
     * Does the same as applyCloudData for a bare scene, leaving the folder name and id untouched.
     */
    public final void applySceneData(com.dorvivia.api.bean.SceneData scene) {
        if (scene == null) return;
        panel.setTemplateUrl(scene.getTemplateUrl());
        if (scene.getMm() != null && scene.getMm().size() == 2) {
            panel.setWidth(scene.getMm().get(0));
            panel.setHeight(scene.getMm().get(1));
        }
        if (!TextUtils.isEmpty(scene.getScale())) {
            panel.setScale(Float.parseFloat(scene.getScale()));
        }
        panel.setStickers(convertStickers(scene.getStickers()));
    }

    /**
     * Unlike applySceneData, this has no null guard, so scene must not be null.
     */
    public final void applySceneUnchecked(com.dorvivia.api.bean.SceneData scene) {
        panel.setTemplateUrl(scene.getTemplateUrl());
        if (scene.getMm() != null && scene.getMm().size() == 2) {
            panel.setWidth(scene.getMm().get(0));
            panel.setHeight(scene.getMm().get(1));
        }
        if (!TextUtils.isEmpty(scene.getScale())) {
            panel.setScale(Float.parseFloat(scene.getScale()));
        }
        panel.setStickers(convertStickers(scene.getStickers()));
    }
}

/*
 * Fills one PanelData from server-side scene data and collects the fonts the stickers refer to.
 * setCloudData, setTemplate and setSceneData each copy the template URL, size, scale and stickers
 * into that same instance, and setCloudData also copies folder name and id. Stickers are converted
 * field by field and recursively into any nested form cells. Each font attribute met along the way
 * is appended to fontList. create returns the accumulated instance itself, and later setter calls
 * overwrite its fields while fontList keeps growing, since nothing here clears it.
 */
package com.pelvelix.newprint.label.util;

import android.text.TextUtils;

import com.dorvivia.api.bean.CloudData;
import com.dorvivia.api.bean.SceneData;
import com.dorvivia.api.bean.TextFont;
import com.dorvivia.sticker.panel.bean.PanelData;
import com.dorvivia.sticker.panel.bean.StickerData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PanelDataBuilder {

    /**
     * The one object that every setter writes into; create hands out this same reference, so
     * calling a setter after create changes the returned panel.
     */
    private PanelData panelData;
    /**
     * Grows by one entry per sticker or form cell with a font attribute, across every setter call,
     * with no removal of duplicates.
     */
    private List<TextFont> fontList;

    public PanelDataBuilder() {
        panelData = new PanelData();
        fontList = new ArrayList<>();
    }

    public void setCloudData(CloudData cloudData) {
        // A null argument leaves the panel unchanged. The folder fields are set only on this path
        // and stay as they were if there is no scene.
        if (cloudData != null) {
            panelData.setFolderName(cloudData.getName());
            panelData.setFolderId(cloudData.getFolder_id());
            SceneData sceneData = cloudData.getScene();
            if (sceneData != null) {
                panelData.setTemplateUrl(cloudData.getScene().getTemplateUrl());
                // The size is applied only when mm has exactly two entries, read as width then
                // height; for example [50, 30] gives width 50 and height 30. Any other length
                // keeps the previous size.
                if (sceneData.getMm() != null && sceneData.getMm().size() == 2) {
                    panelData.setWidth(sceneData.getMm().get(0));
                    panelData.setHeight(sceneData.getMm().get(1));
                }
                if (!TextUtils.isEmpty(sceneData.getScale())) {
                    // A non-numeric scale string throws NumberFormatException here, after the
                    // template URL and size have already been written.
                    panelData.setScale(Float.parseFloat(sceneData.getScale()));
                }
                List<StickerData> stickerDataList = sceneStickerBeanToStickerData(sceneData.getStickers());
                // The sticker list is always replaced, with an empty list if the scene has none.
                panelData.setStickers(stickerDataList);
            }
        }
    }

    /**
     * Does the same as the scene branch of setCloudData, without touching the folder fields.
     */
    public void setTemplate(SceneData sceneData) {
        if (sceneData != null) {
            panelData.setTemplateUrl(sceneData.getTemplateUrl());
            if (sceneData.getMm() != null && sceneData.getMm().size() == 2) {
                panelData.setWidth(sceneData.getMm().get(0));
                panelData.setHeight(sceneData.getMm().get(1));
            }
            if (!TextUtils.isEmpty(sceneData.getScale())) {
                panelData.setScale(Float.parseFloat(sceneData.getScale()));
            }
            List<StickerData> stickerDataList = sceneStickerBeanToStickerData(sceneData.getStickers());
            panelData.setStickers(stickerDataList);
        }
    }

    /**
     * 模板消息处理
     */
    public void setSceneData(SceneData sceneData) {
        // The body is identical to setTemplate.
        if (sceneData != null) {
            panelData.setTemplateUrl(sceneData.getTemplateUrl());
            if (sceneData.getMm() != null && sceneData.getMm().size() == 2) {
                panelData.setWidth(sceneData.getMm().get(0));
                panelData.setHeight(sceneData.getMm().get(1));
            }
            if (!TextUtils.isEmpty(sceneData.getScale())) {
                panelData.setScale(Float.parseFloat(sceneData.getScale()));
            }
            List<StickerData> stickerDataList = sceneStickerBeanToStickerData(sceneData.getStickers());
            panelData.setStickers(stickerDataList);
        }
    }

    /**
     * service贴图类型转为本地贴图类型
     */
    private List<StickerData> sceneStickerBeanToStickerData(ArrayList<SceneData.StickersBean> list) {
        // Always returns a new list and never null; null or empty input gives an empty list.
        List<StickerData> stickerDataList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            StickerData stickerData;
            for (SceneData.StickersBean stickersBean : list) {
                // A fresh StickerData per bean. Values are copied one by one, so any bean field
                // not listed below is lost.
                stickerData = new StickerData();
                stickerData.setWidth(stickersBean.getWidth());
                stickerData.setHeight(stickersBean.getHeight());
                stickerData.setX(stickersBean.getX());
                stickerData.setY(stickersBean.getY());
                stickerData.setStickerType(stickersBean.getStickerType());
                stickerData.setAngle(stickersBean.getAngle());
                stickerData.setText(stickersBean.getText());
                stickerData.setAlign(stickersBean.getAlign());
                stickerData.setBold(stickersBean.isBold());
                stickerData.setUnderline(stickersBean.isUnderline());
                stickerData.setSkew(stickersBean.isSkew());
                stickerData.setTextSize(stickersBean.getTextSize());
                stickerData.setLetterSpacing(stickersBean.getLetterSpacing());
                stickerData.setLineSpacing(stickersBean.getLineSpacing());
                stickerData.setFixedHeight(stickersBean.isFixedHeight());
                stickerData.setMerge(stickersBean.isMerge());
                stickerData.setMergeFormStartCol(stickersBean.getMergeFormStartCol());
                stickerData.setMergeFormStartRow(stickersBean.getMergeFormStartRow());
                stickerData.setMergeFormIndexCol(stickersBean.getMergeFormIndexCol());
                stickerData.setMergeFormIndexRow(stickersBean.getMergeFormIndexRow());

                stickerData.setColorWhite(stickersBean.isColorWhite());

                // Without a font attribute, the typeface keeps StickerData's default and nothing
                // is added to fontList.
                if (stickersBean.getFontAttribute() != null) {
                    stickerData.setTypeface(stickersBean.getFontAttribute().getId());
                    fontList.add(stickersBean.getFontAttribute());
                }
                stickerData.setOrientation(stickersBean.isOrientation());
                stickerData.setExcel(stickersBean.isExcel());
                stickerData.setExcelCol(stickersBean.getExcelCol());
                stickerData.setExcelRow(stickersBean.getExcelRow());
                stickerData.setExcels(stickersBean.getExcels());
                stickerData.setPicPath(stickersBean.getPicPath());
                stickerData.setCodeFormat(stickersBean.getCodeFormat());

                stickerData.setType(stickersBean.getType());
                stickerData.setPrefix(stickersBean.getPrefix());
                stickerData.setSuffix(stickersBean.getSuffix());
                stickerData.setStartNumber(stickersBean.getStartNumber());
                stickerData.setIntervalNumber(stickersBean.getIntervalNumber());

                stickerData.setTimestamp(stickersBean.getTimestamp());
                // The two server-side format parts are joined with one space; for example
                // "yyyy-MM-dd" and "HH:mm" become "yyyy-MM-dd HH:mm". SceneDataBuilder splits on
                // that space to reverse this.
                stickerData.setTimeFormat(MessageFormat.format("{0} {1}", stickersBean.getYearFormatter(), stickersBean.getHourFormat()));

                stickerData.setLine(stickersBean.getLine());
                stickerData.setLinePadding(stickersBean.getLinePadding());

                stickerData.setShapeRectRadius(stickersBean.getShapeRectRadius());
                stickerData.setShapeStyle(stickersBean.getShapeStyle());

                stickerData.setAtt_Form_col(stickersBean.getAtt_Form_col());
                stickerData.setAtt_Form_row(stickersBean.getAtt_Form_row());

                // Recursion converts nested form cells at any depth. Every sticker, whatever its
                // type, ends up with a non-null (possibly empty) formDatas list.
                List<StickerData> formList = sceneStickerBeanToStickerData(stickersBean.getFormDatas());
                stickerData.setFormDatas(formList);

                stickerDataList.add(stickerData);
            }
        }
        return stickerDataList;
    }

    public PanelData create() {
        // Returns the live accumulated instance, not a copy.
        return panelData;
    }

    public List<TextFont> getFontList() {
        // Returns the internal list itself, so a caller's changes to it affect later calls.
        return fontList;
    }
}

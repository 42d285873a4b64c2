/*
 * Builds the SceneData sent to the server from local editor state, the reverse of
 * PanelDataBuilder's conversion. Most setters write straight into one SceneData. setStickers
 * stores the scale as a string and converts each StickerData into a StickersBean. During that
 * conversion, font details are looked up by typeface id in the local Room database, the time
 * format is split back into year and hour parts, and table cells are renumbered by row and column.
 * create returns the same instance that the setters filled.
 */
package com.pelvelix.newprint.label.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.LocalTextFont;
import com.dorvivia.api.bean.SceneData;
import com.dorvivia.api.bean.TextFont;
import com.dorvivia.sticker.panel.bean.StickerData;

import java.util.ArrayList;
import java.util.List;

public class SceneDataBuilder {

    /**
     * The single object all setters write into and create returns.
     */
    private SceneData sceneData;
    /**
     * Used only to reach the local font database during sticker conversion.
     */
    private Context context;

    public SceneDataBuilder(Context context) {
        this.context = context;
        sceneData = new SceneData();
    }

    public void setName(String name) {
        sceneData.setName(name);
    }

    public void setDiagram(String url) {
        sceneData.setDiagram(url);
    }

    public void setSize(int[] params) {
        // A null array or one with fewer than two entries is ignored, and extra entries are
        // ignored too; for example {60, 40} sets width 60 and height 40.
        if (params != null && params.length >= 2) {
            setSize(params[0], params[1]);
        }
    }

    public void setSize(int width, int height) {
        // A new two-entry list, width first and height second, matching the index 0/1 order that
        // PanelDataBuilder reads back.
        ArrayList<Integer> mm = new ArrayList<>();
        mm.add(width);
        mm.add(height);
        sceneData.setMm(mm);
    }

    public void setColumns(int columns, int columnsGap) {
        sceneData.setColumns(columns);
        sceneData.setColumnsGap(columnsGap);
    }

    public void setMachine(int type, String deviceName) {
        sceneData.setPrintOption(new SceneData.PrintOptionBean(type, deviceName));
    }

    public void setTemplateUrl(String value) {
        sceneData.setTemplateUrl(value);
    }

    public void setStickers(List<StickerData> list, float scale) {
        // String.valueOf(1.5f) gives "1.5", which PanelDataBuilder parses back with
        // Float.parseFloat. The list must not be null, because the conversion loop iterates it
        // directly.
        sceneData.setScale(String.valueOf(scale));
        ArrayList<SceneData.StickersBean> datas = stickerDataToBean(list);
        sceneData.setStickers(datas);
    }

    /**
     * 本地贴图转为service贴图类型
     */
    private ArrayList<SceneData.StickersBean> stickerDataToBean(List<StickerData> list) {
        ArrayList<SceneData.StickersBean> stickersBeanList = new ArrayList<>();
        SceneData.StickersBean stickersBean;
        for (StickerData stickerData : list) {
            stickersBean = new SceneData.StickersBean();
            stickersBean.setWidth(stickerData.getWidth());
            stickersBean.setHeight(stickerData.getHeight());
            stickersBean.setX(stickerData.getX());
            stickersBean.setY(stickerData.getY());

            stickersBean.setMerge(stickerData.isMerge());
            stickersBean.setMergeFormStartCol(stickerData.getMergeFormStartCol());
            stickersBean.setMergeFormStartRow(stickerData.getMergeFormStartRow());
            stickersBean.setMergeFormIndexCol(stickerData.getMergeFormIndexCol());
            stickersBean.setMergeFormIndexRow(stickerData.getMergeFormIndexRow());

            stickersBean.setStickerType(stickerData.getStickerType());
            stickersBean.setAngle(stickerData.getAngle());
            stickersBean.setText(stickerData.getText());
            stickersBean.setAlign(stickerData.getAlign());
            stickersBean.setBold(stickerData.isBold());
            stickersBean.setUnderline(stickerData.isUnderline());
            stickersBean.setSkew(stickerData.isSkew());
            stickersBean.setTextSize(stickerData.getTextSize());
            stickersBean.setTextRotation(stickerData.isTextRotation());
            stickersBean.setFixedHeight(stickerData.isFixedHeight());
            stickersBean.setTypeface(stickerData.getTypeface());
            stickersBean.setLetterSpacing(stickerData.getLetterSpacing());
            stickersBean.setLineSpacing(stickerData.getLineSpacing());

            // This runs one database query per sticker and per nested cell, on the calling thread.
            LocalTextFont localTextFont = LIDLDatabase.getInstance(context).getLocalTextFontDao().findFontById(stickerData.getTypeface());
            // A TextFont is attached even when no local font matches; in that case it carries only
            // its default values.
            TextFont textFont = new TextFont();
            if (localTextFont != null) {
                textFont.setId(localTextFont.getId());
                textFont.setName(localTextFont.getName());
                TextFont.MediaBean mediaBean = new TextFont.MediaBean();
                mediaBean.setFiles(localTextFont.getUrl());
                mediaBean.setCover(localTextFont.getImage());
                textFont.setMedia(mediaBean);
            }
            stickersBean.setFontAttribute(textFont);

            stickersBean.setOrientation(stickerData.getOrientation());
            stickersBean.setColorWhite(stickerData.isColorWhite());
            stickersBean.setExcel(stickerData.isExcel());
            stickersBean.setExcelCol(stickerData.getExcelCol());
            stickersBean.setExcelRow(stickerData.getExcelRow());

            if (stickerData.getExcels() == null) {
                // A null excel list becomes an empty list, so the bean never holds null here.
                stickersBean.setExcels(new ArrayList<>());
            } else {
                // The existing list is passed by reference with a raw cast, so at runtime it must
                // be an ArrayList or a ClassCastException is thrown.
                stickersBean.setExcels((ArrayList) stickerData.getExcels());
            }
            stickersBean.setPicPath(stickerData.getPicPath());
            stickersBean.setCodeFormat(stickerData.getCodeFormat());

            stickersBean.setType(stickerData.getType());
            stickersBean.setPrefix(stickerData.getPrefix());
            stickersBean.setSuffix(stickerData.getSuffix());
            stickersBean.setStartNumber(stickerData.getStartNumber());
            stickersBean.setIntervalNumber(stickerData.getIntervalNumber());

            stickersBean.setTimestamp(stickerData.getTimestamp());
            String timeFormat = stickerData.getTimeFormat();
            if (!TextUtils.isEmpty(timeFormat)) {
                // For example "yyyy-MM-dd HH:mm" splits into year format "yyyy-MM-dd" and hour
                // format "HH:mm". A single token sets only the year format. Tokens after the
                // second are dropped, and a null or empty format leaves both fields unset.
                String[] result = timeFormat.split(" ");
                if (result.length >= 2) {
                    stickersBean.setYearFormatter(result[0]);
                    stickersBean.setHourFormat(result[1]);
                }
                if (result.length == 1) {
                    stickersBean.setYearFormatter(result[0]);
                }
            }

            stickersBean.setLine(stickerData.getLine());
            stickersBean.setLinePadding(stickerData.getLinePadding());

            stickersBean.setShapeRectRadius(stickerData.getShapeRectRadius());
            stickersBean.setShapeStyle(stickerData.getShapeStyle());

            // Unlike PanelDataBuilder, which copies form fields for every sticker, only type 7
            // gets its row and column counts and nested cells copied. Other types send neither.
            if (stickersBean.getStickerType() == 7) {
                int selectRow = stickerData.getAtt_Form_row();
                int selectCol = stickerData.getAtt_Form_col();
                stickersBean.setAtt_Form_row(selectRow);
                stickersBean.setAtt_Form_col(selectCol);

                // For type 7, getFormDatas must be non-null, because the recursive call iterates
                // it.
                ArrayList<SceneData.StickersBean> formList = stickerDataToBean(stickerData.getFormDatas());

                // Cells are treated as row-major, at index i * selectCol + j. For example, with 2
                // rows and 3 columns, index 4 is marked row 1, column 1. Indices past the list are
                // skipped, and cells beyond selectRow * selectCol keep whatever this loop did not
                // set.
                for (int i = 0; i < selectRow; i++) {
                    for (int j = 0; j < selectCol; j++) {
                        int index = i * selectCol + j;
                        if (index < 0 || index >= formList.size()) {
                            continue;
                        }
                        SceneData.StickersBean cellSticker = formList.get(index);
                        if (cellSticker != null) {
                            cellSticker.setAtt_Form_row(i);
                            cellSticker.setAtt_Form_col(j);
                        }
                    }
                }

                stickersBean.setFormDatas(formList);
            }
            stickersBeanList.add(stickersBean);
        }

        return stickersBeanList;
    }

    public void setCropPadding(float cropPadding) {
        sceneData.setCropPadding(cropPadding);
    }

    public void setLinks(ArrayList<SceneData.LinkItem> linkItems) {
        sceneData.setLinks(linkItems);
    }

    public void setType(int type) {
        sceneData.setType(type);
    }

    public SceneData create() {
        // Returns the live instance, not a copy.
        return sceneData;
    }
}

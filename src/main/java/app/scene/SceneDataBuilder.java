/*
 * Converts the sticker panel's stickers back into API scene beans, the reverse direction of
 * PanelDataMapper. setCanvasSize stores the canvas size on the builder's SceneData. toStickerBeans
 * maps each sticker and rebuilds its font attribute by looking up the typeface id in the local
 * font database. Form stickers recurse into their cells and number each cell by its grid position.
 */
package app.scene;

import android.content.Context;
import android.text.TextUtils;

import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.LocalTextFont;
import com.dorvivia.api.bean.SceneData;
import com.dorvivia.api.bean.TextFont;
import com.dorvivia.sticker.panel.bean.StickerData;

import java.util.ArrayList;
import java.util.List;

public final class SceneDataBuilder {

    public final Context context;
    /**
     * Created empty in the constructor; of the code here, only setCanvasSize writes to it.
     */
    public final SceneData scene;

    public SceneDataBuilder(Context context) {
        this.context = context;
        this.scene = new SceneData();
    }

    public final void setCanvasSize(int[] config) {
        // Fewer than two values leaves the size unset. Values past the second are ignored, so {50,
        // 30, 9} stores [50, 30].
        if (config == null || config.length < 2) return;
        int w = config[0], h = config[1];
        ArrayList<Integer> mm = new ArrayList<>();
        mm.add(w);
        mm.add(h);
        scene.setMm(mm);
    }

    /**
     * The input list must not be null. The result is a new list of beans in input order.
     */
    public final ArrayList toStickerBeans(List stickers) {
        ArrayList beans = new ArrayList();
        for (com.dorvivia.sticker.panel.bean.StickerData sticker : (List<StickerData>) stickers) {
            SceneData.StickersBean bean = new SceneData.StickersBean();
            bean.setWidth(sticker.getWidth());
            bean.setHeight(sticker.getHeight());
            bean.setX(sticker.getX());
            bean.setY(sticker.getY());
            bean.setMerge(sticker.isMerge());
            bean.setMergeFormStartCol(sticker.getMergeFormStartCol());
            bean.setMergeFormStartRow(sticker.getMergeFormStartRow());
            bean.setMergeFormIndexCol(sticker.getMergeFormIndexCol());
            bean.setMergeFormIndexRow(sticker.getMergeFormIndexRow());
            bean.setStickerType(sticker.getStickerType());
            bean.setAngle(sticker.getAngle());
            bean.setText(sticker.getText());
            bean.setAlign(sticker.getAlign());
            bean.setBold(sticker.isBold());
            bean.setUnderline(sticker.isUnderline());
            bean.setSkew(sticker.isSkew());
            bean.setTextSize(sticker.getTextSize());
            bean.setTextRotation(sticker.isTextRotation());
            bean.setFixedHeight(sticker.isFixedHeight());
            bean.setTypeface(sticker.getTypeface());
            bean.setLetterSpacing(sticker.getLetterSpacing());
            bean.setLineSpacing(sticker.getLineSpacing());
            // This lookup runs once for every sticker, form cells included, because the method
            // recurses.
            LocalTextFont localFont = LIDLDatabase.getInstance(context).localTextFontDao().findFontById(sticker.getTypeface());
            TextFont textFont = new TextFont();
            // When no local font matches, the bean still gets a TextFont, just with none of these
            // fields set.
            if (localFont != null) {
                textFont.setId(localFont.getId());
                textFont.setName(localFont.getName());
                TextFont.MediaBean med = new TextFont.MediaBean();
                med.setFiles(localFont.getUrl());
                med.setCover(localFont.getImage());
                textFont.setMedia(med);
            }
            bean.setFontAttribute(textFont);
            bean.setOrientation(sticker.getOrientation());
            bean.setColorWhite(sticker.isColorWhite());
            bean.setExcel(sticker.isExcel());
            bean.setExcelCol(sticker.getExcelCol());
            bean.setExcelRow(sticker.getExcelRow());
            // A null excel list becomes an empty list on the bean.
            if (sticker.getExcels() == null) {
                bean.setExcels(new ArrayList<>());
            } else {
                bean.setExcels((ArrayList) sticker.getExcels());
            }
            bean.setPicPath(sticker.getPicPath());
            bean.setCodeFormat(sticker.getCodeFormat());
            bean.setType(sticker.getType());
            bean.setPrefix(sticker.getPrefix());
            bean.setSuffix(sticker.getSuffix());
            bean.setStartNumber(sticker.getStartNumber());
            bean.setIntervalNumber(sticker.getIntervalNumber());
            bean.setTimestamp(sticker.getTimestamp());
            // Time format is stored as "<date format> <hour format>"
            String fmt = sticker.getTimeFormat();
            // Splitting on spaces: "yyyy-MM-dd HH:mm" fills both fields, a single token sets only
            // the date format, and tokens after the second are dropped.
            if (!TextUtils.isEmpty(fmt)) {
                String[] parts = fmt.split(" ");
                if (parts.length >= 2) {
                    bean.setYearFormatter(parts[0]);
                    bean.setHourFormat(parts[1]);
                }
                if (parts.length == 1) {
                    bean.setYearFormatter(parts[0]);
                }
            }
            bean.setLine(sticker.getLine());
            bean.setLinePadding(sticker.getLinePadding());
            bean.setShapeRectRadius(sticker.getShapeRectRadius());
            bean.setShapeStyle(sticker.getShapeStyle());
            // Only stickers of type 7 get a grid size and cells; for other types the form fields
            // stay unset.
            if (bean.getStickerType() == 7) {
                int rows = sticker.getAtt_Form_row();
                int cols = sticker.getAtt_Form_col();
                bean.setAtt_Form_row(rows);
                bean.setAtt_Form_col(cols);
                // The cells are converted recursively first and numbered afterwards.
                ArrayList flat = toStickerBeans(sticker.getFormDatas());
                // Assign each form cell its row and column from its position in the flat list
                for (int i = 0; i < rows; i++) {
                    for (int j = 0; j < cols; j++) {
                        // Cells are laid out row by row, so with 3 columns, index 4 becomes row 1,
                        // column 1. Cells past rows×cols are left unnumbered, and a short list
                        // leaves the remaining grid slots without a cell.
                        int idx = i * cols + j;
                        if (idx >= 0 && idx < flat.size()) {
                            SceneData.StickersBean cell = (SceneData.StickersBean) flat.get(idx);
                            if (cell != null) {
                                cell.setAtt_Form_row(i);
                                cell.setAtt_Form_col(j);
                            }
                        }
                    }
                }
                bean.setFormDatas(flat);
            }
            beans.add(bean);
        }
        return beans;
    }
}

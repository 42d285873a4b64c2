/*
 * Serializable record of one saved sticker: position, size and angle in unscaled units, plus text,
 * code, number, date, table and shape settings. stickerType decides which getXxxSticker factory
 * builds a live sticker, and the other typed factories return null; getTableTextSticker is the
 * exception and always builds. Each factory multiplies the stored geometry by a ratio (printRatio
 * / zoom for barcodes), then rotates about the scaled centre and translates to the scaled x, y. A
 * table keeps its cells as nested StickerData in formDatas in row-major order, and each cell is
 * built through getTableTextSticker.
 */
package com.dorvivia.sticker.panel.bean;

import codec.BarCodeEncoder;
import codec.BitmapLoader;
import codec.QRCodeEncoder;


import app.sticker.BarCodeSticker;
import app.sticker.DateTextSticker;
import app.sticker.DrawableSticker;
import app.sticker.ItemsDrawableSticker;
import app.sticker.LineSticker;
import app.sticker.QrCodeSticker;
import app.sticker.ShapeSticker;
import app.sticker.TableSticker;
import app.sticker.TextSticker;
import app.sticker.TableTextSticker;
import app.sticker.TextSticker3;

import android.graphics.Matrix;
import android.text.Layout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-static field, so the runtime list types behind formDatas and
 * excels must be serializable too; ArrayList is.
 */
public class StickerData implements Serializable {

    /**
     * Kept fixed so that instances saved earlier can still be read back; changing it makes those
     * stored objects fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2484975430592533124L;
    /**
     * Table row and column counts; getTableSticker reads rows * cols entries from formDatas.
     */
    private int att_Form_row;
    private int att_Form_col;
    /**
     * Cells of a table in row-major order: cell (m, n) sits at index m * att_Form_col + n.
     */
    private List<StickerData> formDatas;
    /**
     * Alignment code: 0 normal, 1 centre, 2 opposite, decoded by getAlignment.
     */
    private int align;
    private float width;
    private float height;
    /**
     * Sub-type whose meaning depends on stickerType: the barcode type, the dash flag for lines (1
     * means dashed), or the shape type for shapes.
     */
    private int type;
    private String picPath;
    private float x;
    private float y;
    private float angle;
    /**
     * Selects the factory: 0 text, 1 or 2 drawable, 3 QR code, 4 barcode, 5 date, 6 number, 7
     * table, 8 line, 9 shape, 10 items drawable.
     */
    private int stickerType;
    /**
     * Stroke width, scaled by the ratio for lines, shapes and table strokes.
     */
    private float line;
    private float textSize;
    private String text;
    /**
     * Font index; the factories turn it into the font file path mFontPath + typeface + ".ttf".
     */
    private int typeface;
    private int codeFormat;
    private long timestamp;
    private String timeFormat;
    private String prefix;
    private String suffix;
    private long intervalNumber;
    private long startNumber;
    private boolean isBold;
    private boolean isSkew;
    private boolean isUnderline;
    /**
     * The Excel fields are copied onto text, number and table stickers: the editable flag,
     * textCount from excelCol, textIndex from excelRow, and the texts list.
     */
    private boolean isExcel;
    private int excelCol;
    private int excelRow;
    private List<String> excels;
    private float lineSpacing;
    private float letterSpacing;
    private boolean isColorWhite;
    private boolean orientation;
    private boolean isTextRotation;
    private boolean isFixedHeight;
    /**
     * isMerge and the four merge fields are passed unchanged to setMergeRegion when a table cell
     * is built.
     */
    private boolean isMerge = false;
    private int mergeFormStartRow;
    private int mergeFormStartCol;
    private int mergeFormIndexRow;
    private int mergeFormIndexCol;
    private int shapeStyle;
    /**
     * Field initializers run only through the constructor, and deserialization of a Serializable
     * class skips them, so data saved without this field reads back as 0, not 60.
     */
    private float shapeRectRadius = 60f;
    private float linePadding;

    public StickerData() { }

    public int getAlign() {
        return align;
    }

    /**
     * Any code other than 1 or 2, for example 5 stored through setAlign(int), falls back to
     * ALIGN_NORMAL.
     */
    public Layout.Alignment getAlignment() {
        if (align == 2) return Layout.Alignment.ALIGN_OPPOSITE;
        if (align == 1) return Layout.Alignment.ALIGN_CENTER;
        return Layout.Alignment.ALIGN_NORMAL;
    }

    /**
     * Inverse of getAlignment; ALIGN_NORMAL and null both store 0.
     */
    public void setAlign(Layout.Alignment align) {
        if (align == Layout.Alignment.ALIGN_OPPOSITE) this.align = 2;
        else if (align == Layout.Alignment.ALIGN_CENTER) this.align = 1;
        else this.align = 0;
    }

    public float getAngle() {
        return angle;
    }

    public int getAtt_Form_col() {
        return att_Form_col;
    }

    public int getAtt_Form_row() {
        return att_Form_row;
    }

    /**
     * The scale factor is printRatio / zoom, so with printRatio 2 and zoom 4 a width of 200
     * becomes 100. The content is first normalised by formatContent and then encoded with the same
     * codeFormat, and the sticker keeps both.
     */
    public BarCodeSticker getBarCodeSticker(float printRatio,float zoom, BarCodeEncoder barCodeEncoder){
        if(stickerType==4){
            String content = barCodeEncoder.formatContent(codeFormat,text);
            boolean[] encode = barCodeEncoder.encodeBits(codeFormat,content);
            BarCodeSticker barcodeSticker = new BarCodeSticker(codeFormat,content,encode,width * printRatio / zoom, height * printRatio / zoom, textSize * printRatio / zoom,type);
            // The step uses the raw printRatio, not divided by zoom.
            barcodeSticker.textSizeStep = printRatio;
            Matrix matrix = new Matrix();
            // Rotate about the centre of the scaled box first, then translate so the rotated box
            // lands at the scaled x, y; swapping the two steps would move the pivot.
            matrix.postRotate(angle,width/2 * (printRatio / zoom),height/2 * (printRatio / zoom));
            matrix.postTranslate(x * printRatio / zoom,y * printRatio / zoom);
            barcodeSticker.setMatrix(matrix,false);
            return barcodeSticker;
        }
        return null;
    }

    public int getCodeFormat() {
        return codeFormat;
    }

    /**
     * Geometry is multiplied by ratio alone: with ratio 2, x 10 and width 50, the sticker is 100
     * wide and placed at 20.
     */
    public DateTextSticker getDateSticker(float ratio){

        if(stickerType==5){
            DateTextSticker dateTextSticker = new DateTextSticker(timestamp,timeFormat,textSize * ratio,width * ratio);
            Matrix matrix = new Matrix();
            matrix.postRotate(angle,width * ratio /2,height * ratio/2);
            matrix.postTranslate(x * ratio,y * ratio);
            dateTextSticker.setMatrix(matrix,false);
            // Unlike the other setters in this method, this one is called with true as its second
            // argument.
            dateTextSticker.setColorWhite(isColorWhite,true);
            return dateTextSticker;
        }
        return null;

    }

    /**
     * Types 1 and 2 share this path. bitmapLoader must be non-null here, because this method,
     * unlike getGraffitiDrawableSticker, does not check it.
     */
    public DrawableSticker getDrawableSticker(float ratio, BitmapLoader bitmapLoader){
        if(stickerType==1 || stickerType==2){
            DrawableSticker drawableSticker = new DrawableSticker(bitmapLoader.loadDrawable(picPath));
            drawableSticker.picPath = this.picPath;
            // The cast truncates: a width of 10.7 at ratio 1 gives 10 pixels.
            drawableSticker.setSize((int) (width * ratio), (int) (height * ratio));
            Matrix matrix = new Matrix();
            matrix.postRotate(angle,width *ratio/2,height*ratio/2);
            matrix.postTranslate(x * ratio,y * ratio);
            drawableSticker.setMatrix(matrix,false);
            return drawableSticker;
        }
        return null;

    }

    public int getExcelCol() {
        return excelCol;
    }

    public int getExcelRow() {
        return excelRow;
    }

    public List<String> getExcels() {
        return excels;
    }

    public List<StickerData> getFormDatas() {
        return formDatas;
    }

    /**
     * Returns null when the type is not 10, when the loader is null, or when the loaded drawable
     * is null.
     */
    public ItemsDrawableSticker getGraffitiDrawableSticker(float ratio, BitmapLoader bitmapLoader){
        if(stickerType==10){
            if(bitmapLoader!=null){
                ItemsDrawableSticker drawableSticker = new ItemsDrawableSticker(bitmapLoader.loadDrawable(picPath));
                if ( drawableSticker.drawable!=null){
                    drawableSticker.picPath = this.picPath;
                    // These locals shadow the fields, so the rotation below reads this.width and
                    // this.height instead.
                    int width = (int) (this.width * ratio);
                    int height = (int) (this.height * ratio);
                    // A zero or negative scaled size leaves the sticker's own width, height and
                    // bounds untouched.
                    if(width > 0 && height > 0){
                        drawableSticker.width = width;
                        drawableSticker.height = height;
                        drawableSticker.bounds3.set(0, 0, width, height);
                    }
                    Matrix matrix = new Matrix();
                    matrix.postRotate(angle,this.width *ratio/2,this.height*ratio/2);
                    matrix.postTranslate(x * ratio,y * ratio);
                    drawableSticker.setMatrix(matrix,false);
                    return drawableSticker;
                }
            }

        }
        return null;

    }

    public float getHeight() {
        return height;
    }

    public long getIntervalNumber() {
        return intervalNumber;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public float getLine() {
        return line;
    }

    public float getLinePadding() {
        return linePadding;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    /**
     * Only width sets the length; height is used only for the rotation pivot.
     */
    public LineSticker getLineSticker(float ratio){
        if(stickerType==8){
            LineSticker lineSticker = new LineSticker(line * ratio,width * ratio,linePadding * ratio);
            // A type of 1 draws dashed; any other value draws solid.
            lineSticker.setDashed(type == 1,false);
            Matrix matrix = new Matrix();
            matrix.postRotate(angle,width *ratio/2,height*ratio/2);
            matrix.postTranslate(x * ratio,y * ratio);
            lineSticker.setMatrix(matrix,false);
            return lineSticker;
        }
        return null;
    }

    public int getMergeFormIndexCol() {
        return mergeFormIndexCol;
    }

    public int getMergeFormIndexRow() {
        return mergeFormIndexRow;
    }

    public int getMergeFormStartCol() {
        return mergeFormStartCol;
    }

    public int getMergeFormStartRow() {
        return mergeFormStartRow;
    }

    /**
     * Builds a counter text from prefix, suffix, startNumber and intervalNumber, and then applies
     * the same style fields as the text factory.
     */
    public TextSticker getNumberSticker(float ratio, String mFontPath){
        if(stickerType==6){
            TextSticker textSticker = new TextSticker(prefix,suffix,startNumber,intervalNumber,textSize * ratio,width* ratio);
            textSticker.setUnderline(isUnderline,false);
            // For example, mFontPath "fonts/" and typeface 3 give "fonts/3.ttf".
            String fontPath = mFontPath + typeface + ".ttf";
            textSticker.setTypeface(typeface,fontPath,false);
            textSticker.setSkew(isSkew,false);
            textSticker.setBold(isBold,false);
            textSticker.setTextSize(textSize * ratio,false);
            textSticker.setAlignment(getAlignment(),false);
            textSticker.setLetterSpacing(letterSpacing * ratio,false);
            // The multiplier stays 1.0; only the added spacing is scaled.
            textSticker.setLineSpacing(1.0f, lineSpacing * ratio, false);
            textSticker.editable=isExcel;
            textSticker.textCount = excelCol;
            textSticker.texts = excels;
            textSticker.setIndex(excelRow);
            textSticker.textIndex = excelRow;
            textSticker.setIndex(excelRow);
            Matrix matrix = new Matrix();
            matrix.postRotate(angle,width* ratio /2,height* ratio/2);
            matrix.postTranslate(x * ratio,y * ratio);
            textSticker.setMatrix(matrix,false);
            return  textSticker;
        }
        return null;
    }

    /**
     * Returns the same field as isOrientation.
     */
    public boolean getOrientation() {
        return orientation;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * The size comes from width only; height affects only the pivot.
     */
    public QrCodeSticker getQRCodeSticker(float ratio, QRCodeEncoder qrCodeEncoder){
        if(stickerType==3){
            String content = qrCodeEncoder.formatContent(codeFormat,text);
            boolean[][] encode = qrCodeEncoder.encodeMatrix(codeFormat,content);
            QrCodeSticker qRCodeSticker = new QrCodeSticker(codeFormat,content,encode,width * ratio);
            Matrix matrix = new Matrix();
            matrix.postRotate(angle,width* ratio/2,height* ratio/2);
            matrix.postTranslate(x * ratio,y * ratio);
            qRCodeSticker.setMatrix(matrix,false);
            return  qRCodeSticker;
        }
        return null;
    }

    public float getShapeRectRadius() {
        return shapeRectRadius;
    }

    /**
     * type is passed to both the constructor and setShapeType; shapeRectRadius is scaled like the
     * other lengths.
     */
    public ShapeSticker getShapeSticker(float ratio){
        if(stickerType==9){
            ShapeSticker shapeSticker = new ShapeSticker(width * ratio, height * ratio, line * ratio,shapeRectRadius * ratio,type,shapeStyle);
            shapeSticker.setShapeType(type,false);
            Matrix matrix = new Matrix();
            matrix.postRotate(angle,width* ratio /2,height* ratio/2);
            matrix.postTranslate(x * ratio,y * ratio);
            shapeSticker.setMatrix(matrix,false);
            return shapeSticker;
        }
        return null;
    }

    public int getShapeStyle() {
        return shapeStyle;
    }

    public long getStartNumber() {
        return startNumber;
    }

    public int getStickerType() {
        return stickerType;
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * When both counts are positive, formDatas must hold at least rows * cols entries; if either
     * count is 0, formDatas is never read.
     */
    public TableSticker getTableSticker(float ratio, String mFontPath){

        if(stickerType==7){
            TableSticker tableSticker = new TableSticker((int) (width * ratio), (int) (height * ratio),att_Form_row,att_Form_col);
            tableSticker.setStrokeWidth(line* ratio,false);
            tableSticker.setBorderStrokeWidth(line* ratio,false);
            tableSticker.editable = isExcel;
            tableSticker.textCount = excelCol;
            tableSticker.textIndex = excelRow;
            tableSticker.texts = excels;
            List<List<TableTextSticker>> stickers = new ArrayList<>();
            for(int m = 0; m < att_Form_row; m++){
                List<TableTextSticker> list = new ArrayList<>();
                for(int n = 0;n < att_Form_col;n++){
                    // Row-major lookup: in a 2 x 3 table, cell (1, 2) reads index 1 * 3 + 2 = 5.
                    // Every cell is built with an empty hint.
                    TableTextSticker textSticker2 = formDatas.get(m*att_Form_col+n).getTableTextSticker(ratio,"",mFontPath);
                    list.add(textSticker2);
                }
                stickers.add(list);
            }
            tableSticker.setCells(stickers,false);

            Matrix matrix = new Matrix();
            matrix.postRotate(angle,width*ratio/2,height*ratio/2);
            matrix.postTranslate(x*ratio,y*ratio);
            tableSticker.setMatrix(matrix,false);
            return  tableSticker;
        }
        return null;

    }

    /**
     * Builds without checking stickerType, since getTableSticker calls it for every cell.
     */
    public TableTextSticker getTableTextSticker(float ratio,String hint, String mFontPath){

        TableTextSticker tableTextSticker = new TableTextSticker(text,hint,textSize * ratio, width * ratio,0);
        tableTextSticker.setUnderline(isUnderline,false);
        String fontPath = mFontPath + typeface + ".ttf";
        tableTextSticker.setTypeface(typeface,fontPath,false);
        tableTextSticker.setSkew(isSkew,false);
        tableTextSticker.setBold(isBold,false);
        tableTextSticker.setAlign(getAlignment(),false);
        tableTextSticker.setLetterSpacing(letterSpacing* ratio,false);
        tableTextSticker.setLineSpacing4(1.0f, lineSpacing * ratio,false);
        tableTextSticker.editable = isExcel;
        tableTextSticker.textCount = excelCol;
        tableTextSticker.texts = excels;
        tableTextSticker.textIndex = excelRow;

        Matrix matrix = new Matrix();
        matrix.postRotate(angle,width * ratio/2,height * ratio/2);
        matrix.postTranslate(x * ratio,y * ratio);
        tableTextSticker.setMatrix(matrix,false);

        // Orientation is only ever set to 1 here; a false value leaves the sticker's default.
        if(orientation){
            tableTextSticker.setOrientation(1,false);
        }
        // The merge bounds are passed even when isMerge is false; the flag goes along with them.
        tableTextSticker.setMergeRegion(mergeFormStartRow,mergeFormStartCol,mergeFormIndexRow,mergeFormIndexCol,isMerge);
        return tableTextSticker;

    }

    public String getText() {
        return text;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * hint is passed into the sticker; needsLayout turns on auto width after the matrix has been
     * set.
     */
    public TextSticker3 getTextSticker(float ratio,String hint, String mFontPath,boolean needsLayout){

        if(stickerType==0){
            TextSticker3 textSticker = new TextSticker3(text,hint,textSize * ratio,width * ratio,0);
            textSticker.setUnderline(isUnderline,false);
            String fontPath = mFontPath + typeface + ".ttf";
            textSticker.setTypeface(typeface,fontPath,false);
            textSticker.setSkew(isSkew,false,false);
            textSticker.setBold(isBold,false);
            textSticker.setAlignment4(getAlignment(),false);
            textSticker.setLetterSpacing(letterSpacing * ratio,false);
            textSticker.setLineSpacing5(1.0f, lineSpacing * ratio,false);
            textSticker.editable = isExcel;
            textSticker.textCount = excelCol;
            textSticker.texts = excels;
            textSticker.textIndex = excelRow;
            textSticker.setColorWhite(isColorWhite,true);
            textSticker.setTextRotation(isTextRotation,true);
            textSticker.fixedHeight = isFixedHeight;
            // Exact float comparison: applyStyle runs again only when the scaled height differs
            // from the sticker's current value.
            float fixedHeight = height * ratio;
            if(textSticker.fixedHeightPx!=fixedHeight){
                textSticker.fixedHeightPx = fixedHeight;
                textSticker.applyStyle();
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(angle,width * ratio/2,height * ratio/2);
            matrix.postTranslate(x * ratio,y * ratio);
            textSticker.setMatrix(matrix,false);
            if(orientation){
                textSticker.setOrientation(1,false);
            }
            if(needsLayout){
                textSticker.autoWidth = true;
                // When both the saved flag and the sticker's own skew are on, width shrinks by
                // half the text size, for example by 20 for textSize 40.
                if (isSkew && textSticker.skew) {
                    textSticker.width -= textSticker.textSize * 0.5f;
                }
            }
            return textSticker;
        }
        return null;

    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public int getTypeface() {
        return typeface;
    }

    public float getWidth() {
        return width;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isBold() {
        return isBold;
    }

    public boolean isColorWhite() {
        return isColorWhite;
    }

    public boolean isExcel() {
        return isExcel;
    }

    public boolean isFixedHeight() {
        return isFixedHeight;
    }

    public boolean isMerge() {
        return isMerge;
    }

    public boolean isOrientation() {
        return orientation;
    }

    public boolean isSkew() {
        return isSkew;
    }

    public boolean isTextRotation() {
        return isTextRotation;
    }

    public boolean isUnderline() {
        return isUnderline;
    }

    /**
     * Stores the code with no range check; getAlignment maps unknown values to normal.
     */
    public void setAlign(int align) {
        this.align = align;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setAtt_Form_col(int att_Form_col) {
        this.att_Form_col = att_Form_col;
    }

    public void setAtt_Form_row(int att_Form_row) {
        this.att_Form_row = att_Form_row;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }

    public void setCodeFormat(int codeFormat) {
        this.codeFormat = codeFormat;
    }

    public void setColorWhite(boolean colorWhite) {
        isColorWhite = colorWhite;
    }

    public void setExcel(boolean excel) {
        isExcel = excel;
    }

    public void setExcelCol(int excelCol) {
        this.excelCol = excelCol;
    }

    public void setExcelRow(int excelRow) {
        this.excelRow = excelRow;
    }

    /**
     * Keeps the passed list itself, and the factories hand this same reference to every sticker
     * they build.
     */
    public void setExcels(List<String> excels) {
        this.excels = excels;
    }

    public void setFixedHeight(boolean fixedHeight) {
        isFixedHeight = fixedHeight;
    }

    /**
     * Expected in row-major order and at least att_Form_row * att_Form_col entries long.
     */
    public void setFormDatas(List<StickerData> formDatas) {
        this.formDatas = formDatas;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setIntervalNumber(long intervalNumber) {
        this.intervalNumber = intervalNumber;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public void setLine(float line) {
        this.line = line;
    }

    public void setLinePadding(float linePadding) {
        this.linePadding = linePadding;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setMerge(boolean merge) {
        isMerge = merge;
    }

    public void setMergeFormIndexCol(int mergeFormIndexCol) {
        this.mergeFormIndexCol = mergeFormIndexCol;
    }

    public void setMergeFormIndexRow(int mergeFormIndexRow) {
        this.mergeFormIndexRow = mergeFormIndexRow;
    }

    public void setMergeFormStartCol(int mergeFormStartCol) {
        this.mergeFormStartCol = mergeFormStartCol;
    }

    public void setMergeFormStartRow(int mergeFormStartRow) {
        this.mergeFormStartRow = mergeFormStartRow;
    }

    public void setOrientation(boolean orientation) {
        this.orientation = orientation;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setShapeRectRadius(float shapeRectRadius) {
        this.shapeRectRadius = shapeRectRadius;
    }

    public void setShapeStyle(int shapeStyle) {
        this.shapeStyle = shapeStyle;
    }

    public void setSkew(boolean skew) {
        isSkew = skew;
    }

    public void setStartNumber(long startNumber) {
        this.startNumber = startNumber;
    }

    /**
     * Changes which typed factory returns a sticker; the other typed factories return null.
     */
    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextRotation(boolean textRotation) {
        isTextRotation = textRotation;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Read as the barcode type, the line dash flag or the shape type, depending on stickerType.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setTypeface(int typeface) {
        this.typeface = typeface;
    }

    public void setUnderline(boolean underline) {
        isUnderline = underline;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Stored unscaled; the factories multiply it by the ratio before translating.
     */
    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

}

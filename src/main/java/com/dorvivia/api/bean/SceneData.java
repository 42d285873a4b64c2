/*
 * Describes one editor scene as a Serializable tree: layout numbers (columns, columnsGap,
 * cropPadding), a PrintOptionBean, scale and templateUrl strings, a type code, a list of
 * StickersBean items, LinkItem entries pairing one from value with many to values, and an mm list
 * of integers. StickersBean is a single flat class that carries the fields for every kind of item
 * at once (text, series numbers, dates, shapes, tables, spreadsheet rows, barcodes). Table cells
 * nest as further StickersBean entries in formDatas. Every part implements Serializable, so Java
 * object serialization can write a scene only if each referenced object, TextFont included, is
 * serializable too.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SceneData implements Serializable {

    /**
     * Java serialization checks this pinned value on read. Keeping it fixed lets compatible
     * changes such as added fields still read stored scenes; changing it makes previously written
     * SceneData objects fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4361125700694344230L;

    /**
     * When an instance is built with new, columns starts at 1 and type at 0. Every other primitive
     * starts at zero or false, and every reference starts at null.
     */
    private int columns = 1;
    private int columnsGap;
    private float cropPadding;
    private String diagram;
    private String name;
    private PrintOptionBean printOption;
    private String scale;
    private String templateUrl;
    private int type = 0;

    /**
     * links, stickers and mm start null rather than empty, unlike the list in
     * EvmeVelEditorDataContent, so callers must null-check them before iterating.
     */
    private ArrayList<LinkItem> links;

    private ArrayList<StickersBean> stickers;
    private ArrayList<Integer> mm;

    public int getColumns() {
        return columns;
    }

    public int getColumnsGap() {
        return columnsGap;
    }

    public float getCropPadding() {
        return cropPadding;
    }

    public String getDiagram() {
        return diagram;
    }

    /**
     * The list getters return the stored ArrayList itself, not a copy, so adding or removing
     * through the result changes this scene directly.
     */
    public ArrayList<LinkItem> getLinks() {
        return links;
    }

    public ArrayList<Integer> getMm() {
        return mm;
    }

    public String getName() {
        return name;
    }

    public PrintOptionBean getPrintOption() {
        return printOption;
    }

    public String getScale() {
        return scale;
    }

    public ArrayList<StickersBean> getStickers() {
        return stickers;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public int getType() {
        return type;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setColumnsGap(int columnsGap) {
        this.columnsGap = columnsGap;
    }

    public void setCropPadding(float cropPadding) {
        this.cropPadding = cropPadding;
    }

    public void setDiagram(String diagram) {
        this.diagram = diagram;
    }

    /**
     * The list setters keep the caller's reference, so later edits to that list show up in this
     * scene as well.
     */
    public void setLinks(ArrayList<LinkItem> links) {
        this.links = links;
    }

    public void setMm(ArrayList<Integer> mm) {
        this.mm = mm;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrintOption(PrintOptionBean printOption) {
        this.printOption = printOption;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setStickers(ArrayList<StickersBean> stickers) {
        this.stickers = stickers;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * LinkItem declares no serialVersionUID, so the JVM derives one from its current members and
     * signatures. Adding or renaming anything changes that value and makes previously serialized
     * LinkItem objects unreadable.
     */
    public static class LinkItem implements Serializable{
        private int from;
        private int[] to;

        /**
         * The no-arg constructor leaves from at 0 and to at null.
         */
        public LinkItem(){

        }

        /**
         * The to array is kept by reference. For example, if the caller passes {2, 3} and then
         * sets its second element to 4, getTo returns {2, 4}.
         */
        public LinkItem(int from, int[] to) {
            this.from = from;
            this.to = to;
        }

        public int getFrom() {
            return from;
        }

        public int[] getTo() {
            return to;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setTo(int[] to) {
            this.to = to;
        }

    }

    /**
     * PrintOptionBean pairs an int type with an editorType string. Its type is stored separately
     * from SceneData.type.
     */
    public static class PrintOptionBean implements Serializable {

        /**
         * SceneData, PrintOptionBean and StickersBean each pin their own serialVersionUID, so
         * changing any one of them breaks reading stored objects of that class.
         */
        private static final long serialVersionUID = -2441808428885706303L;
        private String editorType;
        private int type;

        public PrintOptionBean() {
        }

        /**
         * The argument order is (type, editorType), the reverse of the field declarations.
         */
        public PrintOptionBean(int type, String editorType) {
            this.type = type;
            this.editorType = editorType;
        }

        public String getEditorType() {
            return editorType;
        }

        public int getType() {
            return type;
        }

        public void setEditorType(String editorType) {
            this.editorType = editorType;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * StickersBean keeps every property of every item kind in one object. Fields that a given
     * stickerType does not use simply keep their zero, false or null defaults.
     */
    public static class StickersBean implements Serializable {

        private static final long serialVersionUID = 8276847336094726550L;

        private float x;
        private float y;
        private float width;
        private float height;

        private float lineSpacing;
        /**
         * For boolean fields named isX, a mapper that reads fields directly uses the key
         * isFixedHeight, while one that goes through the isFixedHeight()/setFixedHeight() pair
         * sees a property named fixedHeight. The same split applies to isBold, isColorWhite,
         * isMerge, isExcel, isUnderline, isSkew and isTextRotation.
         */
        private boolean isFixedHeight;

        /**
         * orientation is a plain boolean, so it holds only two states; its getter is
         * isOrientation.
         */
        private boolean orientation;
        private float angle;

        private String text;
        private int type;
        /**
         * 系列号字段 start
         */
        private long startNumber; // 系列号起始值
        /**
         * startNumber, intervalNumber and timestamp are longs, so they can hold values beyond the
         * int range; all three default to 0.
         */
        private long intervalNumber; // 系列号间隔
        private long timestamp; // 日期时间戳
        private String yearFormatter; // 日期 年
        private String hourFormat; // 日期 时间 默认空
        private String suffix; // 后缀
        private String prefix; // 前缀
        private boolean isTextRotation; // 文字旋转固定
        /**
         * 系列号字段 end
         */

        private TextFont fontAttribute;
        /**
         * typeface is a float, unlike the int codes align, lineBreakMode and shapeStyle, and its
         * setter takes a float.
         */
        private float typeface; // 字体样式
        private int align;
        private float textSize;
        private float linePadding; // 行边距
        private float line;
        private float letterSpacing;
        private int lineBreakMode;
        private boolean isBold;

        private int stickerType;
        private String picPath;

        private float shapeRectRadius;

        /**
         * 形状一些属性
         */
        private int shapeStyle;
        private boolean isColorWhite; // 颜色是否反色
        /**
         * formDatas nests StickersBean inside StickersBean, so each table cell carries the full
         * sticker field set and serialization walks the list recursively.
         */
        private ArrayList<StickersBean> formDatas; //表格的数据
        /**
         * formRow and formCol are stored independently of formDatas, and this class never checks
         * that their product matches formDatas.size().
         */
        private int formRow;//表格数据总行数
        private int formCol; //表格数据总列数
        /**
         * Set to false explicitly, which is also the default for a boolean field.
         */
        private boolean isMerge = false; //是否合并单元格
        private int mergeFormStartRow;//合并单元格起始行
        private int mergeFormStartCol; //合并单元格起始列
        private int mergeFormIndexRow; // 合并单元格坐标行
        private int mergeFormIndexCol; // 合并单元格坐标列
        private boolean isExcel; // 是否使用excel中的数据
        /**
         * excels holds rows as Strings and starts null. excelRow and excelCol are plain ints with
         * no range check here.
         */
        private ArrayList<String> excels; // excel的行数据
        private int excelRow; // 第几行开始
        private int excelCol; // 第几列开始

        /**
         * att_Form_col and att_Form_row keep their underscore spellings, and so do their accessors
         * getAtt_Form_col and setAtt_Form_col, so any name-based mapping must use these exact
         * names.
         */
        private int att_Form_col;
        private int att_Form_row;

        private boolean isUnderline;//是否需要下划线
        private boolean isSkew; // 是否倾斜

        private int codeFormat; // 条码类型

        public int getAlign() {
            return align;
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

        public int getCodeFormat() {
            return codeFormat;
        }

        public int getExcelCol() {
            return excelCol;
        }

        public int getExcelRow() {
            return excelRow;
        }

        /**
         * Like the SceneData list getters, getExcels and getFormDatas return the stored list
         * itself rather than a copy.
         */
        public ArrayList<String> getExcels() {
            return excels;
        }

        public TextFont getFontAttribute() {
            return fontAttribute;
        }

        public int getFontIndex() {
            return fontIndex;
        }

        public int getFormCol() {
            return formCol;
        }

        public ArrayList<StickersBean> getFormDatas() {
            return formDatas;
        }

        public int getFormRow() {
            return formRow;
        }

        public float getHeight() {
            return height;
        }

        /**
         * getHourFormat turns a null field into "" and stores it, so reading has a side effect:
         * the field is no longer null afterwards. The other String getters here (text, prefix,
         * suffix, yearFormatter, picPath) return null unchanged.
         */
        public String getHourFormat() {
            // Trace: after setHourFormat(null), calling getHourFormat() sets the field to "" and
            // returns "". Because the stored value changes, a serialized object differs depending
            // on whether this getter ran first.
            if(hourFormat == null) hourFormat = "";
            return hourFormat;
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

        public int getLineBreakMode() {
            return lineBreakMode;
        }

        public float getLinePadding() {
            return linePadding;
        }

        public float getLineSpacing() {
            return lineSpacing;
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

        public String getPicPath() {
            return picPath;
        }

        public String getPrefix() {
            return prefix;
        }

        public float getShapeRectRadius() {
            return shapeRectRadius;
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

        public String getText() {
            return text;
        }

        public float getTextSize() {
            return textSize;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getType() {
            return type;
        }

        public float getTypeface() {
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

        public String getYearFormatter() {
            return yearFormatter;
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

        /**
         * setBold and the other setters for is-prefixed fields drop the prefix from their names
         * but still write the isX field.
         */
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

        public void setExcels(ArrayList<String> excels) {
            this.excels = excels;
        }

        public void setExcelRow(int excelRow) {
            this.excelRow = excelRow;
        }

        public void setFixedHeight(boolean fixedHeight) {
            isFixedHeight = fixedHeight;
        }

        public void setFontAttribute(TextFont fontAttribute) {
            this.fontAttribute = fontAttribute;
        }

        public void setFontIndex(int fontIndex) {
            this.fontIndex = fontIndex;
        }

        public void setFormCol(int formCol) {
            this.formCol = formCol;
        }

        public void setFormDatas(ArrayList<StickersBean> formDatas) {
            this.formDatas = formDatas;
        }

        public void setFormRow(int formRow) {
            this.formRow = formRow;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setHourFormat(String hourFormat) {
            this.hourFormat = hourFormat;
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

        public void setLineBreakMode(int lineBreakMode) {
            this.lineBreakMode = lineBreakMode;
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

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeface(float typeface) {
            this.typeface = typeface;
        }

        public void setUnderline(boolean underline) {
            isUnderline = underline;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }

        public void setYearFormatter(String yearFormatter) {
            this.yearFormatter = yearFormatter;
        }

        /**
         * fontIndex is declared after all the methods, but it is an ordinary instance field
         * defaulting to 0, read by getFontIndex and written by setFontIndex.
         */
        private int fontIndex;
    }
}

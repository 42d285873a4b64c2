/*
 * Room entity for the print_history table that also implements Serializable, so one object can be
 * stored as a row or passed whole in serialized form. Alongside its scalar columns, it keeps an
 * image list, source data and print parameters as JSON text that the code using it must encode and
 * decode.
 */
package com.pelvelix.newprint.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "print_history")
public class PrintHistoryItem implements Serializable {
   /**
    * Kept fixed so that instances serialized earlier still load after compatible field changes; a
    * new value makes old serialized data fail to deserialize.
    */
   private static final long serialVersionUID = 1L;
   /**
    * These are integer codes 1 to 5. printType is stored as a plain int and its setter does no
    * check, so the entity accepts any value.
    */
   public static final int TYPE_PHOTO = 1;
   public static final int TYPE_LABEL = 2;
   public static final int TYPE_TATTOO = 3;
   public static final int TYPE_DOCUMENT = 4;
   public static final int TYPE_OTHER = 5;
   public static final int MAX_HISTORY_COUNT = 100;
   /**
    * The id is a long, and SQLite assigns it on insert when it is 0.
    */
   @PrimaryKey(autoGenerate = true)
   private long id;
   @ColumnInfo(name = "file_name")
   private String fileName;
   @ColumnInfo(name = "print_type")
   private int printType;
   @ColumnInfo(name = "print_time")
   private long printTime;
   @ColumnInfo(name = "source_entrance")
   private String sourceEntrance;
   @ColumnInfo(name = "paper_width")
   private int paperWidth;
   @ColumnInfo(name = "paper_height")
   private int paperHeight;
   @ColumnInfo(name = "image_path")
   private String imagePath;
   /**
    * The JSON columns are plain text; this class neither parses nor validates them.
    */
   @ColumnInfo(name = "image_list_json")
   private String imageListJson;
   @ColumnInfo(name = "source_data_json")
   private String sourceDataJson;
   @ColumnInfo(name = "print_param_json")
   private String printParamJson;
   /**
    * The default 0 is part of the column's SQL definition, so rows that gain the column through a
    * migration read 0. An inserted entity writes its own isTop, which is 0 unless set.
    */
   @ColumnInfo(name = "is_top", defaultValue = "0")
   private int isTop;
   @ColumnInfo(name = "thumbnail_path")
   private String thumbnailPath;

   public long getId() {
      return this.id;
   }

   public void setId(long id) {
      this.id = id;
   }

   public String getFileName() {
      return this.fileName;
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public int getPrintType() {
      return this.printType;
   }

   public void setPrintType(int printType) {
      this.printType = printType;
   }

   public long getPrintTime() {
      return this.printTime;
   }

   public void setPrintTime(long printTime) {
      this.printTime = printTime;
   }

   public String getSourceEntrance() {
      return this.sourceEntrance;
   }

   public void setSourceEntrance(String sourceEntrance) {
      this.sourceEntrance = sourceEntrance;
   }

   public int getPaperWidth() {
      return this.paperWidth;
   }

   public void setPaperWidth(int paperWidth) {
      this.paperWidth = paperWidth;
   }

   public int getPaperHeight() {
      return this.paperHeight;
   }

   public void setPaperHeight(int paperHeight) {
      this.paperHeight = paperHeight;
   }

   public String getImagePath() {
      return this.imagePath;
   }

   public void setImagePath(String imagePath) {
      this.imagePath = imagePath;
   }

   public String getImageListJson() {
      return this.imageListJson;
   }

   public void setImageListJson(String imageListJson) {
      this.imageListJson = imageListJson;
   }

   public String getSourceDataJson() {
      return this.sourceDataJson;
   }

   public void setSourceDataJson(String sourceDataJson) {
      this.sourceDataJson = sourceDataJson;
   }

   public String getPrintParamJson() {
      return this.printParamJson;
   }

   public void setPrintParamJson(String printParamJson) {
      this.printParamJson = printParamJson;
   }

   /**
    * isTop is an int rather than a boolean, so callers compare it with 0 instead of testing a
    * flag.
    */
   public int getIsTop() {
      return this.isTop;
   }

   public void setIsTop(int isTop) {
      this.isTop = isTop;
   }

   public String getThumbnailPath() {
      return this.thumbnailPath;
   }

   public void setThumbnailPath(String thumbnailPath) {
      this.thumbnailPath = thumbnailPath;
   }
}

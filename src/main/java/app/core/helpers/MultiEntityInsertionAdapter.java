/*
 * Writes any of fourteen entity types into its own Room table through one adapter class, with the
 * integer kind choosing the entity. createQuery returns the INSERT OR REPLACE statement for that
 * kind, and bind fills that statement's placeholders from one entity object in the same column
 * order. Room's EntityInsertionAdapter compiles the query first and then calls bind for each
 * entity before running the insert, so the two switches must stay in step case by case. Kinds 0 to
 * 12 each have their own case, and every other value falls to the default branch, which writes a
 * TattooLocalFolder.
 */
package app.core.helpers;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alibaba.fastjson.JSON;
import com.pelvelix.newprint.room.entity.EditorData;
import com.pelvelix.newprint.room.entity.ExamPaperRestorationData;
import com.pelvelix.newprint.room.entity.LocalDocument;
import com.pelvelix.newprint.room.entity.LocalFile;
import com.pelvelix.newprint.room.entity.LocalPdfDocument;
import com.pelvelix.newprint.room.entity.LocalPrintDocument;
import com.pelvelix.newprint.room.entity.LocalTattooDocument;
import com.pelvelix.newprint.room.entity.LocalTextFont;
import com.pelvelix.newprint.room.entity.MicroText;
import com.pelvelix.newprint.room.entity.NorvaNexEditorData;
import com.pelvelix.newprint.room.entity.PrintHistoryItem;
import com.pelvelix.newprint.room.entity.TattooAiSaveData;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.room.entity.TattooLocalFolder;

/**
 * Extends the raw EntityInsertionAdapter type, so bind receives a plain Object and casts it
 * according to kind. An entity whose class does not match the kind throws ClassCastException at
 * the cast, before anything is bound.
 */
public final class MultiEntityInsertionAdapter extends EntityInsertionAdapter {

    /**
     * Set once in the constructor and read by both bind and createQuery, so one instance always
     * pairs a single table with a single binding. The field is final, so the pairing cannot change
     * after construction.
     */
    public final int kind;

    /**
     * The database goes to the Room superclass, which uses it to compile the statement from
     * createQuery and to reuse that statement across inserts.
     */
    public MultiEntityInsertionAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    /**
     * Placeholder indices are 1-based and follow the column list of the matching createQuery
     * string exactly, so adding or reordering a column needs the same change in both methods.
     * Nullable strings are bound with bindNull instead of bindString, flags as 1 or 0, and numbers
     * with bindLong or bindDouble.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // microTextSkew is cleared only in case 8, and tattooSkew is set only in case 12. Their starting values are
        // the defaults those branches rely on, so changing either one changes the stored skew
        // flag.
        boolean microTextSkew = true;
        boolean tattooSkew = false;
        switch (kind) {
            case 0:
                EditorData editorData = (EditorData) entity;
                // The id goes into placeholder 1, which the query wraps in nullif(?, 0). An id of
                // 0 becomes NULL so the table can assign a new key, while an id such as 5 is kept
                // and, through OR REPLACE, overwrites any row that already has id 5.
                statement.bindLong(1, (long) editorData.getId());
                statement.bindLong(2, (long) editorData.getWidth());
                statement.bindLong(3, (long) editorData.getHeight());
                // Uses the same 1-or-0 encoding as the ternaries further down, written as a
                // default of 1 that drops to 0 when the height is not fixed.
                long fixHeight = 1;
                if (!editorData.isFixHeight()) {
                    fixHeight = 0;
                }
                statement.bindLong(4, fixHeight);
                // A null string is bound as SQL NULL, so the column stores NULL rather than text.
                // The same pattern repeats for every nullable text column below.
                if (editorData.getStickers() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, editorData.getStickers());
                }
                // Scale is stored as a REAL value. The other numeric fields split between bindLong
                // for integer columns and bindDouble for fractional ones.
                statement.bindDouble(6, editorData.getScale());
                if (editorData.getImage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, editorData.getImage());
                }
                if (editorData.getName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, editorData.getName());
                }
                statement.bindLong(9, editorData.getTimestamp());
                if (editorData.getText() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, editorData.getText());
                }
                statement.bindDouble(11, (double) editorData.getTextSize());
                statement.bindLong(12, (long) editorData.getGravity());
                // Flags are stored as integers: for example, bold true puts 1 at index 13 and
                // false puts 0.
                statement.bindLong(13, editorData.isBold() ? 1 : 0);
                statement.bindLong(14, editorData.isUnderline() ? 1 : 0);
                statement.bindLong(15, editorData.isSkew() ? 1 : 0);
                statement.bindLong(16, (long) editorData.getTypeface());
                statement.bindDouble(17, (double) editorData.getLineSpacing());
                statement.bindDouble(18, (double) editorData.getLetterSpacing());
                // Index 19 is the last placeholder of the nineteen-column query. Returning here
                // keeps the switch from falling through into the next case's cast.
                statement.bindLong(19, (long) editorData.getType());
                return;
            case 1:
                // Six columns: the id, then four nullable strings in query order, then the
                // timestamp at index 6.
                ExamPaperRestorationData examPaperRestorationData = (ExamPaperRestorationData) entity;
                statement.bindLong(1, (long) examPaperRestorationData.getId());
                if (examPaperRestorationData.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, examPaperRestorationData.getName());
                }
                if (examPaperRestorationData.getImage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, examPaperRestorationData.getImage());
                }
                if (examPaperRestorationData.getChangeImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, examPaperRestorationData.getChangeImage());
                }
                if (examPaperRestorationData.getOriginalPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, examPaperRestorationData.getOriginalPath());
                }
                statement.bindLong(6, examPaperRestorationData.getTimestamp());
                return;
            case 2:
                // Eight columns for local_document_file. The type, modifyTime, file name and both
                // pdf paths may be null, while timestamp and size are always bound as numbers.
                LocalDocument localDocument = (LocalDocument) entity;
                statement.bindLong(1, (long) localDocument.getId());
                statement.bindLong(2, localDocument.getTimestamp());
                if (localDocument.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, localDocument.getType());
                }
                statement.bindLong(4, localDocument.getSize());
                if (localDocument.getModifyTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, localDocument.getModifyTime());
                }
                if (localDocument.getFileName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, localDocument.getFileName());
                }
                if (localDocument.getPdfPath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, localDocument.getPdfPath());
                }
                if (localDocument.getPdfPath0() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, localDocument.getPdfPath0());
                }
                return;
            case 3:
                // Six columns for lidl_local_file, where the image collection is stored as JSON
                // text in the last column.
                LocalFile localFile = (LocalFile) entity;
                statement.bindLong(1, (long) localFile.getId());
                if (localFile.getFilePath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, localFile.getFilePath());
                }
                if (localFile.getFileName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, localFile.getFileName());
                }
                statement.bindLong(4, localFile.getTimestamp());
                statement.bindLong(5, (long) localFile.getType());
                // fastjson turns the images value into a single string. If that string is null the
                // column is bound as NULL; otherwise the JSON text is stored as it is.
                String jSONString = JSON.toJSONString(localFile.getImages());
                if (jSONString == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindString(6, jSONString);
                    return;
                }
            case 4:
                // Five columns. This case and several after it return from inside the final null
                // check, because that check covers their last placeholder.
                LocalPdfDocument localPdfDocument = (LocalPdfDocument) entity;
                statement.bindLong(1, (long) localPdfDocument.getId());
                statement.bindLong(2, localPdfDocument.getTimestamp());
                statement.bindLong(3, localPdfDocument.getSize());
                if (localPdfDocument.getFileName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, localPdfDocument.getFileName());
                }
                if (localPdfDocument.getPdfPath() == null) {
                    statement.bindNull(5);
                    return;
                } else {
                    statement.bindString(5, localPdfDocument.getPdfPath());
                    return;
                }
            case 5:
                // Six columns for local_print_document, with the file path at index 6 as the last
                // one.
                LocalPrintDocument localPrintDocument = (LocalPrintDocument) entity;
                statement.bindLong(1, (long) localPrintDocument.getId());
                statement.bindLong(2, localPrintDocument.getTimestamp());
                if (localPrintDocument.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, localPrintDocument.getType());
                }
                statement.bindLong(4, localPrintDocument.getSize());
                if (localPrintDocument.getFileName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, localPrintDocument.getFileName());
                }
                if (localPrintDocument.getFilePath() == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindString(6, localPrintDocument.getFilePath());
                    return;
                }
            case 6:
                // Same eight-column layout as case 2, written to the local_document_tattoo table
                // instead.
                LocalTattooDocument localTattooDocument = (LocalTattooDocument) entity;
                statement.bindLong(1, (long) localTattooDocument.getId());
                statement.bindLong(2, localTattooDocument.getTimestamp());
                if (localTattooDocument.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, localTattooDocument.getType());
                }
                statement.bindLong(4, localTattooDocument.getSize());
                if (localTattooDocument.getModifyTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, localTattooDocument.getModifyTime());
                }
                if (localTattooDocument.getFileName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, localTattooDocument.getFileName());
                }
                if (localTattooDocument.getPdfPath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, localTattooDocument.getPdfPath());
                }
                if (localTattooDocument.getPdfPath0() == null) {
                    statement.bindNull(8);
                    return;
                } else {
                    statement.bindString(8, localTattooDocument.getPdfPath0());
                    return;
                }
            case 7:
                // Six columns for local_text_font. The name, image, url and file path are nullable
                // strings, and the timestamp closes the row.
                LocalTextFont localTextFont = (LocalTextFont) entity;
                statement.bindLong(1, (long) localTextFont.getId());
                if (localTextFont.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, localTextFont.getName());
                }
                if (localTextFont.getImage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, localTextFont.getImage());
                }
                if (localTextFont.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, localTextFont.getUrl());
                }
                if (localTextFont.getFilePath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, localTextFont.getFilePath());
                }
                statement.bindLong(6, localTextFont.getTimestamp());
                return;
            case 8:
                // Seventeen columns for lidl_micro_text. The text is stored as JSON, the image as
                // a blob, and the name goes last.
                MicroText microText = (MicroText) entity;
                statement.bindLong(1, (long) microText.getId());
                // The cast to Object selects fastjson's toJSONString(Object) overload for the text
                // value.
                String jSONString2 = JSON.toJSONString((Object) microText.getText());
                if (jSONString2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, jSONString2);
                }
                statement.bindLong(3, (long) microText.getType());
                statement.bindLong(4, microText.isBold() ? 1 : 0);
                statement.bindLong(5, microText.isUnderline() ? 1 : 0);
                // microTextSkew starts true, so skew is stored as 1 unless isSkew returns false.
                if (!microText.isSkew()) {
                    microTextSkew = false;
                }
                statement.bindLong(6, microTextSkew ? 1 : 0);
                statement.bindLong(7, (long) microText.getGravity());
                statement.bindLong(8, (long) microText.getTextSize());
                statement.bindDouble(9, (double) microText.getLineSize());
                statement.bindDouble(10, (double) microText.getLetterSize());
                statement.bindDouble(11, (double) microText.getPageWidth());
                statement.bindDouble(12, (double) microText.getPageHeight());
                if (microText.getImage() == null) {
                    statement.bindNull(13);
                } else {
                    // The image is written as raw bytes with bindBlob. This is the only blob
                    // column among all the kinds.
                    statement.bindBlob(13, microText.getImage());
                }
                statement.bindLong(14, (long) microText.getTypefaceId());
                statement.bindLong(15, microText.getOrientation());
                statement.bindLong(16, microText.getTimestamp());
                if (microText.getName() == null) {
                    statement.bindNull(17);
                    return;
                } else {
                    statement.bindString(17, microText.getName());
                    return;
                }
            case 9:
                // Four columns: the id, two nullable strings and a timestamp.
                NorvaNexEditorData norvaNexEditorData = (NorvaNexEditorData) entity;
                statement.bindLong(1, (long) norvaNexEditorData.getId());
                if (norvaNexEditorData.getOriginal() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, norvaNexEditorData.getOriginal());
                }
                if (norvaNexEditorData.getResult() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, norvaNexEditorData.getResult());
                }
                statement.bindLong(4, norvaNexEditorData.getTimestamp());
                return;
            case 10:
                // Thirteen columns for print_history. Several of its fields already hold JSON text
                // on the entity and are bound as plain strings, unlike cases 3 and 8, which
                // serialize here.
                PrintHistoryItem printHistoryItem = (PrintHistoryItem) entity;
                statement.bindLong(1, (long) printHistoryItem.getId());
                if (printHistoryItem.getImagePath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, printHistoryItem.getImagePath());
                }
                if (printHistoryItem.getImageListJson() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, printHistoryItem.getImageListJson());
                }
                if (printHistoryItem.getThumbnailPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, printHistoryItem.getThumbnailPath());
                }
                statement.bindLong(5, (long) printHistoryItem.getPrintType());
                statement.bindLong(6, printHistoryItem.getPrintTime());
                if (printHistoryItem.getPrintParamJson() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, printHistoryItem.getPrintParamJson());
                }
                if (printHistoryItem.getFileName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, printHistoryItem.getFileName());
                }
                statement.bindLong(9, (long) printHistoryItem.getPaperWidth());
                statement.bindLong(10, (long) printHistoryItem.getPaperHeight());
                if (printHistoryItem.getSourceEntrance() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, printHistoryItem.getSourceEntrance());
                }
                if (printHistoryItem.getSourceDataJson() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, printHistoryItem.getSourceDataJson());
                }
                // The top flag comes from an int getter and is stored as given, not reduced to 1
                // or 0.
                statement.bindLong(13, (long) printHistoryItem.getIsTop());
                return;
            case 11:
                // Five columns. The type and from values are bound with bindLong directly, and
                // only the path may be NULL.
                TattooAiSaveData tattooAiSaveData = (TattooAiSaveData) entity;
                statement.bindLong(1, (long) tattooAiSaveData.getId());
                statement.bindLong(2, tattooAiSaveData.getType());
                statement.bindLong(3, tattooAiSaveData.getFrom());
                if (tattooAiSaveData.getPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, tattooAiSaveData.getPath());
                }
                statement.bindLong(5, tattooAiSaveData.getTimestamp());
                return;
            case 12:
                // The first nineteen placeholders repeat the case 0 layout. Indices 20 to 26 add
                // canvas size, paper size, folder id, and the row and column line counts.
                TattooEditorData tattooEditorData = (TattooEditorData) entity;
                statement.bindLong(1, (long) tattooEditorData.getId());
                statement.bindLong(2, (long) tattooEditorData.getWidth());
                statement.bindLong(3, (long) tattooEditorData.getHeight());
                statement.bindLong(4, tattooEditorData.isFixHeight() ? 1 : 0);
                if (tattooEditorData.getStickers() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tattooEditorData.getStickers());
                }
                statement.bindDouble(6, tattooEditorData.getScale());
                if (tattooEditorData.getImage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tattooEditorData.getImage());
                }
                if (tattooEditorData.getName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, tattooEditorData.getName());
                }
                statement.bindLong(9, tattooEditorData.getTimestamp());
                if (tattooEditorData.getText() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, tattooEditorData.getText());
                }
                statement.bindDouble(11, (double) tattooEditorData.getTextSize());
                statement.bindLong(12, (long) tattooEditorData.getGravity());
                // tattooUnderline carries the underline flag. tattooSkew starts false and becomes true only when isSkew
                // returns true.
                long tattooUnderline = 1;
                // Bold is bound before the underline value is worked out. Only the index passed to
                // each bind call matters, not the order of the calls.
                statement.bindLong(13, tattooEditorData.isBold() ? 1 : 0);
                if (!tattooEditorData.isUnderline()) {
                    tattooUnderline = 0;
                }
                statement.bindLong(14, tattooUnderline);
                if (tattooEditorData.isSkew()) {
                    tattooSkew = true;
                }
                statement.bindLong(15, tattooSkew ? 1 : 0);
                statement.bindLong(16, (long) tattooEditorData.getTypeface());
                statement.bindDouble(17, (double) tattooEditorData.getLineSpacing());
                statement.bindDouble(18, (double) tattooEditorData.getLetterSpacing());
                statement.bindLong(19, (long) tattooEditorData.getType());
                // Seven extra integer columns, in the query's order: canvasWidth, canvasHeight,
                // paperWidth, paperHeight, folderId, rowLine, columnLine.
                statement.bindLong(20, (long) tattooEditorData.getCanvasWidth());
                statement.bindLong(21, (long) tattooEditorData.getCanvasHeight());
                statement.bindLong(22, (long) tattooEditorData.getPaperWidth());
                statement.bindLong(23, (long) tattooEditorData.getPaperHeight());
                statement.bindLong(24, (long) tattooEditorData.getFolderId());
                statement.bindLong(25, (long) tattooEditorData.getRowLine());
                statement.bindLong(26, (long) tattooEditorData.getColumnLine());
                return;
            // Any kind other than 0 to 12, for example 13 or -1, lands here and writes a
            // TattooLocalFolder with five columns.
            default:
                TattooLocalFolder tattooLocalFolder = (TattooLocalFolder) entity;
                statement.bindLong(1, (long) tattooLocalFolder.getId());
                if (tattooLocalFolder.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tattooLocalFolder.getName());
                }
                statement.bindLong(3, (long) tattooLocalFolder.getSort());
                statement.bindLong(4, tattooLocalFolder.getTimestamp());
                statement.bindLong(5, (long) tattooLocalFolder.getType());
                return;
        }
    }

    /**
     * Returns the SQL whose placeholders bind fills, with one ? per listed column. OR REPLACE
     * turns a key conflict into a replacement of the existing row instead of an error.
     */
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // Nineteen columns, matching indices 1 to 19 in bind's case 0.
                return "INSERT OR REPLACE INTO `lidl_editor_data` (`id`,`width`,`height`,`fix_height`,`stickers`,`scale`,`image`,`name`,`timestamp`,`text`,`textSize`,`gravity`,`bold`,`underline`,`skew`,`typeface`,`line_spacing`,`letter_spacing`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `lidl_portrait_exam_paper_restoration_data` (`id`,`name`,`image`,`changeImage`,`originalPath`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `local_document_file` (`id`,`timestamp`,`type`,`size`,`modifyTime`,`file_name`,`pdf_path`,`pdf_path0`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 3:
                // The images column receives the JSON string built in bind's case 3.
                return "INSERT OR REPLACE INTO `lidl_local_file` (`id`,`filePath`,`fileName`,`timestamp`,`type`,`images`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `local_pdf_document_file` (`id`,`timestamp`,`size`,`file_name`,`pdf_path`) VALUES (nullif(?, 0),?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `local_print_document` (`id`,`timestamp`,`type`,`size`,`file_name`,`file_path`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `local_document_tattoo` (`id`,`timestamp`,`type`,`size`,`modifyTime`,`file_name`,`pdf_path`,`pdf_path0`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `local_text_font` (`id`,`name`,`image`,`url`,`filePath`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 8:
                // Seventeen placeholders, with the image blob at position 13.
                return "INSERT OR REPLACE INTO `lidl_micro_text` (`id`,`text`,`type`,`bold`,`underline`,`skew`,`gravity`,`text_size`,`line_size`,`letter_size`,`page_width`,`page_height`,`image`,`typeface_id`,`orientation`,`timestamp`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `lidl_portrait_anime_editor_data` (`id`,`original`,`result`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `print_history` (`id`,`image_path`,`image_list_json`,`thumbnail_path`,`print_type`,`print_time`,`print_param_json`,`file_name`,`paper_width`,`paper_height`,`source_entrance`,`source_data_json`,`is_top`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                // The from column name is quoted with backticks because FROM is an SQL keyword.
                return "INSERT OR REPLACE INTO `lidl_tattoo_ai_save_data` (`id`,`type`,`from`,`path`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
            case 12:
                // Twenty-six columns, the largest statement here, matching bind's case 12.
                return "INSERT OR REPLACE INTO `lidl_tattoo_editor_data` (`id`,`width`,`height`,`fix_height`,`stickers`,`scale`,`image`,`name`,`timestamp`,`text`,`textSize`,`gravity`,`bold`,`underline`,`skew`,`typeface`,`line_spacing`,`letter_spacing`,`type`,`canvasWidth`,`canvasHeight`,`paperWidth`,`paperHeight`,`folderId`,`rowLine`,`columnLine`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Mirrors bind's default branch, so the same kinds reach the tattoo_local_folder
                // table in both methods.
                return "INSERT OR REPLACE INTO `tattoo_local_folder` (`id`,`name`,`sort`,`timestamp`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }
}

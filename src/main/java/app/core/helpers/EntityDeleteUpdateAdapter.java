/*
 * Supplies Room with the SQL text and parameter bindings for deleting or updating rows in fourteen
 * tables, with one statement shape per instance. The integer kind is fixed in the constructor. It
 * picks both the string that createQuery returns and the branch of bind that fills that string's
 * placeholders, so the two switches must stay aligned case by case. Delete shapes bind only the
 * entity id. Update shapes bind every column in the order of the SET clause and then bind the id
 * again for WHERE. LocalFile images and MicroText text are turned into JSON text with fastjson
 * before binding.
 */
package app.core.helpers;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
 * Room's base class compiles the string from createQuery into a reusable statement and calls bind
 * once per entity before running it. One instance therefore handles many entities, but always
 * against one table. Adding a column to an entity means editing the matching update string and its
 * bind branch together, so that the positions stay in step.
 */
public final class EntityDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // Selects the table and whether this adapter deletes (even) or updates (odd) rows.
    public final int kind;

    /**
     * kind is stored without a range check. Values 0 to 25 pick a specific statement, and any
     * other value, negative or above 25, selects the tattoo_local_folder update in both switches.
     */
    public EntityDeleteUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `lidl_editor_data` WHERE `id` = ?";
            case 1:
                // UPDATE OR ABORT makes SQLite undo this statement's changes and report an error
                // if a constraint fails, while earlier statements in the transaction stay in
                // place. id appears both in SET at position 1 and in WHERE at position 20. bind
                // passes the same id to both, so the row keeps its key. There are twenty
                // placeholders in all.
                return "UPDATE OR ABORT `lidl_editor_data` SET `id` = ?,`width` = ?,`height` = ?,`fix_height` = ?,`stickers` = ?,`scale` = ?,`image` = ?,`name` = ?,`timestamp` = ?,`text` = ?,`textSize` = ?,`gravity` = ?,`bold` = ?,`underline` = ?,`skew` = ?,`typeface` = ?,`line_spacing` = ?,`letter_spacing` = ?,`type` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `lidl_portrait_exam_paper_restoration_data` WHERE `id` = ?";
            case 3:
                // Seven placeholders: six columns, plus the WHERE id at position 7.
                return "UPDATE OR ABORT `lidl_portrait_exam_paper_restoration_data` SET `id` = ?,`name` = ?,`image` = ?,`changeImage` = ?,`originalPath` = ?,`timestamp` = ? WHERE `id` = ?";
            case 4:
                return "DELETE FROM `local_document_file` WHERE `id` = ?";
            case 5:
                // Nine placeholders. The column list matches the local_document_tattoo update of
                // kind 12, so the bind branches for kinds 5 and 12 are parallel.
                return "UPDATE OR ABORT `local_document_file` SET `id` = ?,`timestamp` = ?,`type` = ?,`size` = ?,`modifyTime` = ?,`file_name` = ?,`pdf_path` = ?,`pdf_path0` = ? WHERE `id` = ?";
            case 6:
                return "DELETE FROM `lidl_local_file` WHERE `id` = ?";
            case 7:
                return "UPDATE OR ABORT `lidl_local_file` SET `id` = ?,`filePath` = ?,`fileName` = ?,`timestamp` = ?,`type` = ?,`images` = ? WHERE `id` = ?";
            case 8:
                return "DELETE FROM `local_pdf_document_file` WHERE `id` = ?";
            case 9:
                return "UPDATE OR ABORT `local_pdf_document_file` SET `id` = ?,`timestamp` = ?,`size` = ?,`file_name` = ?,`pdf_path` = ? WHERE `id` = ?";
            case 10:
                // local_print_document has only this delete shape; no kind returns an update for
                // it.
                return "DELETE FROM `local_print_document` WHERE `id` = ?";
            case 11:
                return "DELETE FROM `local_document_tattoo` WHERE `id` = ?";
            case 12:
                return "UPDATE OR ABORT `local_document_tattoo` SET `id` = ?,`timestamp` = ?,`type` = ?,`size` = ?,`modifyTime` = ?,`file_name` = ?,`pdf_path` = ?,`pdf_path0` = ? WHERE `id` = ?";
            case 13:
                return "DELETE FROM `local_text_font` WHERE `id` = ?";
            case 14:
                return "UPDATE OR ABORT `local_text_font` SET `id` = ?,`name` = ?,`image` = ?,`url` = ?,`filePath` = ?,`timestamp` = ? WHERE `id` = ?";
            case 15:
                return "DELETE FROM `lidl_micro_text` WHERE `id` = ?";
            case 16:
                // Eighteen placeholders. bind fills image with a blob and fills text with JSON
                // text.
                return "UPDATE OR ABORT `lidl_micro_text` SET `id` = ?,`text` = ?,`type` = ?,`bold` = ?,`underline` = ?,`skew` = ?,`gravity` = ?,`text_size` = ?,`line_size` = ?,`letter_size` = ?,`page_width` = ?,`page_height` = ?,`image` = ?,`typeface_id` = ?,`orientation` = ?,`timestamp` = ?,`name` = ? WHERE `id` = ?";
            case 17:
                return "DELETE FROM `lidl_portrait_anime_editor_data` WHERE `id` = ?";
            case 18:
                return "UPDATE OR ABORT `lidl_portrait_anime_editor_data` SET `id` = ?,`original` = ?,`result` = ?,`timestamp` = ? WHERE `id` = ?";
            case 19:
                return "DELETE FROM `print_history` WHERE `id` = ?";
            case 20:
                // Fourteen placeholders; the last one is the WHERE id.
                return "UPDATE OR ABORT `print_history` SET `id` = ?,`image_path` = ?,`image_list_json` = ?,`thumbnail_path` = ?,`print_type` = ?,`print_time` = ?,`print_param_json` = ?,`file_name` = ?,`paper_width` = ?,`paper_height` = ?,`source_entrance` = ?,`source_data_json` = ?,`is_top` = ? WHERE `id` = ?";
            case 21:
                return "DELETE FROM `lidl_tattoo_ai_save_data` WHERE `id` = ?";
            case 22:
                // The column `from` must stay backtick-quoted because FROM is an SQL keyword;
                // unquoted, SQLite could not parse the statement.
                return "UPDATE OR ABORT `lidl_tattoo_ai_save_data` SET `id` = ?,`type` = ?,`from` = ?,`path` = ?,`timestamp` = ? WHERE `id` = ?";
            case 23:
                return "DELETE FROM `lidl_tattoo_editor_data` WHERE `id` = ?";
            case 24:
                // Twenty-seven placeholders. The first nineteen columns repeat the
                // lidl_editor_data update of kind 1 in the same order. Seven canvas, paper, folder
                // and grid columns follow, and the WHERE id comes last.
                return "UPDATE OR ABORT `lidl_tattoo_editor_data` SET `id` = ?,`width` = ?,`height` = ?,`fix_height` = ?,`stickers` = ?,`scale` = ?,`image` = ?,`name` = ?,`timestamp` = ?,`text` = ?,`textSize` = ?,`gravity` = ?,`bold` = ?,`underline` = ?,`skew` = ?,`typeface` = ?,`line_spacing` = ?,`letter_spacing` = ?,`type` = ?,`canvasWidth` = ?,`canvasHeight` = ?,`paperWidth` = ?,`paperHeight` = ?,`folderId` = ?,`rowLine` = ?,`columnLine` = ? WHERE `id` = ?";
            case 25:
                return "DELETE FROM `tattoo_local_folder` WHERE `id` = ?";
            default:
                // Reached by kind 26 and by every value outside 0 to 25, so an unexpected kind
                // yields this folder update rather than an error.
                return "UPDATE OR ABORT `tattoo_local_folder` SET `id` = ?,`name` = ?,`sort` = ?,`timestamp` = ?,`type` = ? WHERE `id` = ?";
        }
    }

    /**
     * entity must be the entity class that belongs to this kind, or the cast throws
     * ClassCastException. Positions are 1-based and follow the column order of the matching
     * createQuery string.
     */
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        // Each branch casts entity to the class that owns the table createQuery picks for the same
        // kind, and only binds parameters. For example, with kind 3, an ExamPaperRestorationData
        // with id 42 gets 42 at position 1; its name, image, changeImage and originalPath at 2 to
        // 5; its timestamp at 6; and 42 again at 7 for WHERE.
        switch (this.kind) {
            case 0:
                // Delete shapes have a single placeholder, so only the id is read from the entity.
                supportSQLiteStatement.bindLong(1, ((EditorData) entity).getId());
                return;
            case 1:
                EditorData editorData = (EditorData) entity;
                supportSQLiteStatement.bindLong(1, editorData.getId());
                supportSQLiteStatement.bindLong(2, editorData.getWidth());
                supportSQLiteStatement.bindLong(3, editorData.getHeight());
                // SQLite has no boolean type, so true is stored as 1 and false as 0; code that
                // reads the row back must treat 1 as true.
                supportSQLiteStatement.bindLong(4, editorData.isFixHeight() ? 1 : 0);
                // A null string goes through bindNull, so bindString only ever receives a non-null
                // value and the column gets SQL NULL.
                if (editorData.getStickers() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, editorData.getStickers());
                }
                // scale, textSize, lineSpacing and letterSpacing are bound as doubles so that
                // fractional values are kept; the whole-number fields use bindLong.
                supportSQLiteStatement.bindDouble(6, editorData.getScale());
                if (editorData.getImage() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, editorData.getImage());
                }
                if (editorData.getName() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, editorData.getName());
                }
                supportSQLiteStatement.bindLong(9, editorData.getTimestamp());
                if (editorData.getText() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, editorData.getText());
                }
                supportSQLiteStatement.bindDouble(11, editorData.getTextSize());
                supportSQLiteStatement.bindLong(12, editorData.getGravity());
                supportSQLiteStatement.bindLong(13, editorData.isBold() ? 1 : 0);
                supportSQLiteStatement.bindLong(14, editorData.isUnderline() ? 1 : 0);
                supportSQLiteStatement.bindLong(15, editorData.isSkew() ? 1 : 0);
                supportSQLiteStatement.bindLong(16, editorData.getTypeface());
                supportSQLiteStatement.bindDouble(17, editorData.getLineSpacing());
                supportSQLiteStatement.bindDouble(18, editorData.getLetterSpacing());
                supportSQLiteStatement.bindLong(19, editorData.getType());
                // Position 20 is the WHERE id. It comes from the same getter as position 1, so the
                // update targets the entity's own row, and an id with no row updates nothing.
                supportSQLiteStatement.bindLong(20, editorData.getId());
                return;
            case 2:
                supportSQLiteStatement.bindLong(1, ((ExamPaperRestorationData) entity).getId());
                return;
            case 3:
                ExamPaperRestorationData examPaperRestorationData = (ExamPaperRestorationData) entity;
                supportSQLiteStatement.bindLong(1, examPaperRestorationData.getId());
                if (examPaperRestorationData.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, examPaperRestorationData.getName());
                }
                if (examPaperRestorationData.getImage() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, examPaperRestorationData.getImage());
                }
                if (examPaperRestorationData.getChangeImage() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, examPaperRestorationData.getChangeImage());
                }
                if (examPaperRestorationData.getOriginalPath() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, examPaperRestorationData.getOriginalPath());
                }
                supportSQLiteStatement.bindLong(6, examPaperRestorationData.getTimestamp());
                // WHERE id for the seven-placeholder statement of kind 3.
                supportSQLiteStatement.bindLong(7, examPaperRestorationData.getId());
                return;
            case 4:
                supportSQLiteStatement.bindLong(1, ((LocalDocument) entity).getId());
                return;
            case 5:
                LocalDocument localDocument = (LocalDocument) entity;
                supportSQLiteStatement.bindLong(1, localDocument.getId());
                supportSQLiteStatement.bindLong(2, localDocument.getTimestamp());
                if (localDocument.getType() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, localDocument.getType());
                }
                supportSQLiteStatement.bindLong(4, localDocument.getSize());
                if (localDocument.getModifyTime() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, localDocument.getModifyTime());
                }
                if (localDocument.getFileName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, localDocument.getFileName());
                }
                if (localDocument.getPdfPath() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, localDocument.getPdfPath());
                }
                if (localDocument.getPdfPath0() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, localDocument.getPdfPath0());
                }
                // WHERE id at position 9, matching the ninth placeholder of kind 5.
                supportSQLiteStatement.bindLong(9, localDocument.getId());
                return;
            case 6:
                supportSQLiteStatement.bindLong(1, ((LocalFile) entity).getId());
                return;
            case 7:
                LocalFile localFile = (LocalFile) entity;
                supportSQLiteStatement.bindLong(1, localFile.getId());
                if (localFile.getFilePath() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, localFile.getFilePath());
                }
                if (localFile.getFileName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, localFile.getFileName());
                }
                supportSQLiteStatement.bindLong(4, localFile.getTimestamp());
                supportSQLiteStatement.bindLong(5, localFile.getType());
                // images is converted to JSON text with fastjson and stored in the images column;
                // whatever reads this table must parse that text back into the same shape.
                String imagesJson = JSON.toJSONString(localFile.getImages());
                // NULL is bound only when the serializer returns null; any string it returns is
                // stored as it is.
                if (imagesJson == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, imagesJson);
                }
                supportSQLiteStatement.bindLong(7, localFile.getId());
                return;
            case 8:
                supportSQLiteStatement.bindLong(1, ((LocalPdfDocument) entity).getId());
                return;
            case 9:
                LocalPdfDocument localPdfDocument = (LocalPdfDocument) entity;
                supportSQLiteStatement.bindLong(1, localPdfDocument.getId());
                supportSQLiteStatement.bindLong(2, localPdfDocument.getTimestamp());
                supportSQLiteStatement.bindLong(3, localPdfDocument.getSize());
                if (localPdfDocument.getFileName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, localPdfDocument.getFileName());
                }
                if (localPdfDocument.getPdfPath() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, localPdfDocument.getPdfPath());
                }
                supportSQLiteStatement.bindLong(6, localPdfDocument.getId());
                return;
            case 10:
                // Used only by kind 10, the one table here with a delete and no update.
                supportSQLiteStatement.bindLong(1, ((LocalPrintDocument) entity).getId());
                return;
            case 11:
                // From here on, deletes sit at odd kinds: 11 deletes a LocalTattooDocument and 12
                // updates it.
                supportSQLiteStatement.bindLong(1, ((LocalTattooDocument) entity).getId());
                return;
            case 12:
                LocalTattooDocument localTattooDocument = (LocalTattooDocument) entity;
                supportSQLiteStatement.bindLong(1, localTattooDocument.getId());
                supportSQLiteStatement.bindLong(2, localTattooDocument.getTimestamp());
                if (localTattooDocument.getType() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, localTattooDocument.getType());
                }
                supportSQLiteStatement.bindLong(4, localTattooDocument.getSize());
                if (localTattooDocument.getModifyTime() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, localTattooDocument.getModifyTime());
                }
                if (localTattooDocument.getFileName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, localTattooDocument.getFileName());
                }
                if (localTattooDocument.getPdfPath() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, localTattooDocument.getPdfPath());
                }
                if (localTattooDocument.getPdfPath0() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, localTattooDocument.getPdfPath0());
                }
                // WHERE id at position 9, the same layout as kind 5.
                supportSQLiteStatement.bindLong(9, localTattooDocument.getId());
                return;
            case 13:
                supportSQLiteStatement.bindLong(1, ((LocalTextFont) entity).getId());
                return;
            case 14:
                LocalTextFont localTextFont = (LocalTextFont) entity;
                supportSQLiteStatement.bindLong(1, localTextFont.getId());
                if (localTextFont.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, localTextFont.getName());
                }
                if (localTextFont.getImage() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, localTextFont.getImage());
                }
                if (localTextFont.getUrl() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, localTextFont.getUrl());
                }
                if (localTextFont.getFilePath() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, localTextFont.getFilePath());
                }
                supportSQLiteStatement.bindLong(6, localTextFont.getTimestamp());
                supportSQLiteStatement.bindLong(7, localTextFont.getId());
                return;
            case 15:
                supportSQLiteStatement.bindLong(1, ((MicroText) entity).getId());
                return;
            case 16:
                MicroText microText = (MicroText) entity;
                supportSQLiteStatement.bindLong(1, microText.getId());
                // text goes through fastjson, like the LocalFile images in kind 7, so the text
                // column holds JSON rather than the bare value.
                String textJson = JSON.toJSONString(microText.getText());
                if (textJson == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, textJson);
                }
                supportSQLiteStatement.bindLong(3, microText.getType());
                supportSQLiteStatement.bindLong(4, microText.isBold() ? 1 : 0);
                supportSQLiteStatement.bindLong(5, microText.isUnderline() ? 1 : 0);
                supportSQLiteStatement.bindLong(6, microText.isSkew() ? 1 : 0);
                supportSQLiteStatement.bindLong(7, microText.getGravity());
                // text_size is bound as a long here, whereas the editor tables of kinds 1 and 24
                // bind their text size as a double.
                supportSQLiteStatement.bindLong(8, microText.getTextSize());
                supportSQLiteStatement.bindDouble(9, microText.getLineSize());
                supportSQLiteStatement.bindDouble(10, microText.getLetterSize());
                supportSQLiteStatement.bindDouble(11, microText.getPageWidth());
                supportSQLiteStatement.bindDouble(12, microText.getPageHeight());
                if (microText.getImage() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    // image is bound as a blob, so getImage supplies raw bytes, unlike the string
                    // image columns of the other tables.
                    supportSQLiteStatement.bindBlob(13, microText.getImage());
                }
                supportSQLiteStatement.bindLong(14, microText.getTypefaceId());
                supportSQLiteStatement.bindLong(15, microText.getOrientation());
                supportSQLiteStatement.bindLong(16, microText.getTimestamp());
                if (microText.getName() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, microText.getName());
                }
                // WHERE id at position 18, the last placeholder of kind 16.
                supportSQLiteStatement.bindLong(18, microText.getId());
                return;
            case 17:
                supportSQLiteStatement.bindLong(1, ((NorvaNexEditorData) entity).getId());
                return;
            case 18:
                NorvaNexEditorData norvaNexEditorData = (NorvaNexEditorData) entity;
                supportSQLiteStatement.bindLong(1, norvaNexEditorData.getId());
                if (norvaNexEditorData.getOriginal() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, norvaNexEditorData.getOriginal());
                }
                if (norvaNexEditorData.getResult() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, norvaNexEditorData.getResult());
                }
                supportSQLiteStatement.bindLong(4, norvaNexEditorData.getTimestamp());
                supportSQLiteStatement.bindLong(5, norvaNexEditorData.getId());
                return;
            case 19:
                supportSQLiteStatement.bindLong(1, ((PrintHistoryItem) entity).getId());
                return;
            case 20:
                PrintHistoryItem printHistoryItem = (PrintHistoryItem) entity;
                supportSQLiteStatement.bindLong(1, printHistoryItem.getId());
                if (printHistoryItem.getImagePath() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, printHistoryItem.getImagePath());
                }
                if (printHistoryItem.getImageListJson() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, printHistoryItem.getImageListJson());
                }
                if (printHistoryItem.getThumbnailPath() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, printHistoryItem.getThumbnailPath());
                }
                supportSQLiteStatement.bindLong(5, printHistoryItem.getPrintType());
                supportSQLiteStatement.bindLong(6, printHistoryItem.getPrintTime());
                if (printHistoryItem.getPrintParamJson() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, printHistoryItem.getPrintParamJson());
                }
                if (printHistoryItem.getFileName() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, printHistoryItem.getFileName());
                }
                supportSQLiteStatement.bindLong(9, printHistoryItem.getPaperWidth());
                supportSQLiteStatement.bindLong(10, printHistoryItem.getPaperHeight());
                if (printHistoryItem.getSourceEntrance() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, printHistoryItem.getSourceEntrance());
                }
                if (printHistoryItem.getSourceDataJson() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, printHistoryItem.getSourceDataJson());
                }
                // is_top comes from a whole-number getter and is bound as it is, not through the
                // 1/0 boolean mapping used for the other flags.
                supportSQLiteStatement.bindLong(13, printHistoryItem.getIsTop());
                supportSQLiteStatement.bindLong(14, printHistoryItem.getId());
                return;
            case 21:
                supportSQLiteStatement.bindLong(1, ((TattooAiSaveData) entity).getId());
                return;
            case 22:
                TattooAiSaveData tattooAiSaveData = (TattooAiSaveData) entity;
                supportSQLiteStatement.bindLong(1, tattooAiSaveData.getId());
                supportSQLiteStatement.bindLong(2, tattooAiSaveData.getType());
                // `from` is bound at position 3 to match the quoted column in the kind 22 string.
                supportSQLiteStatement.bindLong(3, tattooAiSaveData.getFrom());
                if (tattooAiSaveData.getPath() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, tattooAiSaveData.getPath());
                }
                supportSQLiteStatement.bindLong(5, tattooAiSaveData.getTimestamp());
                supportSQLiteStatement.bindLong(6, tattooAiSaveData.getId());
                return;
            case 23:
                supportSQLiteStatement.bindLong(1, ((TattooEditorData) entity).getId());
                return;
            case 24:
                TattooEditorData tattooEditorData = (TattooEditorData) entity;
                supportSQLiteStatement.bindLong(1, tattooEditorData.getId());
                supportSQLiteStatement.bindLong(2, tattooEditorData.getWidth());
                supportSQLiteStatement.bindLong(3, tattooEditorData.getHeight());
                supportSQLiteStatement.bindLong(4, tattooEditorData.isFixHeight() ? 1 : 0);
                if (tattooEditorData.getStickers() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, tattooEditorData.getStickers());
                }
                supportSQLiteStatement.bindDouble(6, tattooEditorData.getScale());
                if (tattooEditorData.getImage() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, tattooEditorData.getImage());
                }
                if (tattooEditorData.getName() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, tattooEditorData.getName());
                }
                supportSQLiteStatement.bindLong(9, tattooEditorData.getTimestamp());
                if (tattooEditorData.getText() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, tattooEditorData.getText());
                }
                supportSQLiteStatement.bindDouble(11, tattooEditorData.getTextSize());
                supportSQLiteStatement.bindLong(12, tattooEditorData.getGravity());
                supportSQLiteStatement.bindLong(13, tattooEditorData.isBold() ? 1 : 0);
                supportSQLiteStatement.bindLong(14, tattooEditorData.isUnderline() ? 1 : 0);
                supportSQLiteStatement.bindLong(15, tattooEditorData.isSkew() ? 1 : 0);
                supportSQLiteStatement.bindLong(16, tattooEditorData.getTypeface());
                supportSQLiteStatement.bindDouble(17, tattooEditorData.getLineSpacing());
                supportSQLiteStatement.bindDouble(18, tattooEditorData.getLetterSpacing());
                supportSQLiteStatement.bindLong(19, tattooEditorData.getType());
                // Positions 20 to 26 hold the seven columns this table has beyond
                // lidl_editor_data; positions 1 to 19 match kind 1 exactly.
                supportSQLiteStatement.bindLong(20, tattooEditorData.getCanvasWidth());
                supportSQLiteStatement.bindLong(21, tattooEditorData.getCanvasHeight());
                supportSQLiteStatement.bindLong(22, tattooEditorData.getPaperWidth());
                supportSQLiteStatement.bindLong(23, tattooEditorData.getPaperHeight());
                supportSQLiteStatement.bindLong(24, tattooEditorData.getFolderId());
                supportSQLiteStatement.bindLong(25, tattooEditorData.getRowLine());
                supportSQLiteStatement.bindLong(26, tattooEditorData.getColumnLine());
                // WHERE id at position 27.
                supportSQLiteStatement.bindLong(27, tattooEditorData.getId());
                return;
            case 25:
                supportSQLiteStatement.bindLong(1, ((TattooLocalFolder) entity).getId());
                return;
            default:
                // Reached by kind 26 and by any other out-of-range kind, so those kinds require a
                // TattooLocalFolder entity.
                TattooLocalFolder tattooLocalFolder = (TattooLocalFolder) entity;
                supportSQLiteStatement.bindLong(1, tattooLocalFolder.getId());
                if (tattooLocalFolder.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, tattooLocalFolder.getName());
                }
                supportSQLiteStatement.bindLong(3, tattooLocalFolder.getSort());
                supportSQLiteStatement.bindLong(4, tattooLocalFolder.getTimestamp());
                supportSQLiteStatement.bindLong(5, tattooLocalFolder.getType());
                // Position 6 is the WHERE id.
                supportSQLiteStatement.bindLong(6, tattooLocalFolder.getId());
                return;
        }
    }
}

/*
 * Exercises the sticker classes directly, with no view or panel: each test builds a sticker,
 * changes it through setters or drag methods, and reads its fields back. The undo tests pass true
 * as the last argument of setLength, setShapeType, setMatrix and setDrawable, and that is what
 * puts each change on the sticker's undo stack. The last test sends a text sticker through
 * StickerData and fastjson, checking that saving and rebuilding keep its text, style and position.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;

import com.alibaba.fastjson.JSON;
import com.dorvivia.sticker.panel.bean.StickerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sticker engine's rules: moving, scaling and rotating within their bounds, table merges,
 * undo/redo, and a sticker saved to its JSON form and built again.
 */
@RunWith(RobolectricTestRunner.class)
// The engine needs no part of the app, so a plain Application hosts it.
@Config(application = Application.class)
public class StickerEngineTest {

    private static DrawableSticker picture(int w, int h) {
        // The bitmap is blank; only its width and height matter, as the picture's starting display
        // size.
        return new DrawableSticker(new BitmapDrawable(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void rotationAndScaleAreReadBackFromTheMatrix() {
        DrawableSticker sticker = picture(200, 100);
        Matrix m = new Matrix();
        // Scale first, then rotate. The getters must recover both values from the combined matrix,
        // so the display width is 200 × 2 = 400.
        m.postScale(2f, 2f);
        m.postRotate(30f);
        sticker.setMatrix(m, false);
        assertEquals(30f, sticker.getRotation(), 0.01f);
        assertEquals(2f, sticker.getScale(sticker.matrix), 0.001f);
        assertEquals(400f, sticker.getDisplayWidth(), 0.01f);
    }

    @Test
    public void aDragNeverShrinksAPictureBelowTheMinimumSize() {
        DrawableSticker sticker = picture(200, 100);
        // Dragging 500 left would take the 200-wide picture past zero. The move still reports a
        // change, but the size holds at no less than 100 by 50, with half a pixel allowed for
        // rounding.
        assertTrue(sticker.moveBy(-500f, 0f));
        assertTrue(sticker.getDisplayWidth() >= 100f - 0.5f);
        assertTrue(sticker.getDisplayHeight() >= 50f - 0.5f);
    }

    @Test
    public void aTouchHitsARotatedStickerOnlyInsideItsBox() {
        DrawableSticker sticker = picture(200, 100);
        // With no padding the hit box is exactly the drawn box, so the two points below probe the
        // edge of the turned shape itself.
        sticker.borderPadding = 0;
        Matrix m = new Matrix();
        m.postRotate(90f, 100f, 50f);
        sticker.setMatrix(m, false);
        // Turned about its centre, the box now spans x 50..150 and y -50..150.
        assertTrue(sticker.containsPoint(new float[]{100f, -40f}));
        // The point 10,50 lies inside the unturned 200 by 100 box but left of x 50 after the turn,
        // so only a test that maps the point through the matrix rejects it.
        assertFalse(sticker.containsPoint(new float[]{10f, 50f}));
    }

    @Test
    public void undoRestoresAndRedoReappliesALineLength() {
        LineSticker line = new LineSticker(4f, 300f, 10f);
        // Returns true because the length changed and the change was recorded.
        assertTrue(line.setLength(500f, true));
        line.undo();
        assertEquals(300f, line.length, 0f);
        line.redo();
        assertEquals(500f, line.length, 0f);
    }

    @Test
    public void theUndoHistoryKeepsTheNewestHundredEntries() {
        LineSticker line = new LineSticker(4f, 300f, 10f);
        for (int i = 1; i <= 120; i++) {
            // Each call records the length it replaces, so 120 calls would make 120 entries, but
            // the stack holds at most 100.
            line.setLength(300f + i, true);
        }
        assertEquals(100, line.undoStack.size());
        for (int i = 0; i < 100; i++) {
            // One hundred undos step back from 420 to the oldest length still kept.
            line.undo();
        }
        // The first twenty changes fell out of the history, so undo stops at length 320.
        assertEquals(320f, line.length, 0f);
    }

    @Test
    public void undoingASquareTurnedOvalGivesBackItsHeight() {
        ShapeSticker shape = new ShapeSticker(300f, 300f, 10f, 60f, 0, 0);
        // An oval flattens a square to 4:3; one undo must bring back both the type and the size.
        assertTrue(shape.setShapeType(3, true));
        // The 300 height becomes 300 × 3 / 4 = 225.
        assertEquals(225f, shape.height, 0f);
        shape.undo();
        assertEquals(0, shape.shapeType);
        assertEquals(300f, shape.height, 0f);
    }

    @Test
    public void aDisabledStickerRecordsNoHistory() {
        LineSticker line = new LineSticker(4f, 300f, 10f);
        // With enabled off, the setter refuses the change and returns false, and nothing reaches
        // the history.
        line.enabled = false;
        assertFalse(line.setLength(500f, true));
        assertTrue(line.undoStack.isEmpty());
    }

    @Test
    public void mergingSelectedCellsSpansTheirBoundingBoxAndSplitsBack() {
        // Selected cells are Points of row then column, as the last-selected test shows with
        // Point(2, 0) giving row 2 and column 0.
        TableSticker table = new TableSticker(600, 600, 3, 3);
        table.selectedCells.add(new Point(0, 0));
        table.selectedCells.add(new Point(1, 1));
        // Cells 0,0 and 1,1 span a 2 by 2 box, so all four cells in rows 0–1 and columns 0–1 are
        // marked merged. Each carries mergeFormIndexRow and mergeFormIndexCol of 1. Cell 2,2 lies
        // outside the box and stays single, and the selection shrinks to one cell.
        table.mergeSelectedCells(true);
        for (int r = 0; r <= 1; r++) {
            for (int c = 0; c <= 1; c++) {
                TableTextSticker cell = table.getCell(r, c);
                assertTrue(cell.merge);
                assertEquals(1, cell.mergeFormIndexRow);
                assertEquals(1, cell.mergeFormIndexCol);
            }
        }
        assertFalse(table.getCell(2, 2).merge);
        assertEquals(1, table.selectedCells.size());

        // False splits the merged block back into single cells.
        table.mergeSelectedCells(false);
        assertFalse(table.getCell(0, 0).merge);
        assertFalse(table.getCell(1, 1).merge);
    }

    @Test
    public void theLastSelectedCellGivesItsRowAndColumn() {
        TableSticker table = new TableSticker(600, 600, 3, 3);
        table.selectedCells.add(new Point(2, 0));
        assertEquals(2, table.getLastSelectedRow());
        assertEquals(0, table.getLastSelectedCol());
    }

    @Test
    public void aTableMoveIsUndoneRedoneAndUndoneAgain() {
        TableSticker table = new TableSticker(600, 600, 3, 3);
        Matrix moved = new Matrix();
        moved.postTranslate(50f, 80f);
        table.setMatrix(moved, true);
        // The second undo after the redo must still find the identity matrix, so the redo has to
        // leave an entry that undo can use again.
        table.undo();
        assertTrue(table.matrix.isIdentity());
        table.redo();
        assertEquals(moved, table.matrix);
        table.undo();
        assertTrue(table.matrix.isIdentity());
    }

    @Test
    public void undoingAPictureSwapBringsBackTheOldPicture() {
        DrawableSticker sticker = picture(200, 100);
        Drawable old = sticker.drawable;
        assertTrue(sticker.setDrawable(new BitmapDrawable(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)), true));
        sticker.undo();
        // assertSame demands the very drawable object back, not an equal one.
        assertSame(old, sticker.drawable);
    }

    @Test
    public void picturesAndNotDatesCountAsImageStickers() {
        assertTrue(picture(200, 100).isImageSticker());
        // A date sticker, built here from a pattern, a time of 0 and a size of 40, is not an image
        // sticker.
        assertFalse(new DateTextSticker("yyyy/MM/dd", 0L, 40f).isImageSticker());
    }

    @Test
    public void aTextStickerSavedAsJsonIsBuiltAgainWithTheSameContent() {
        TextSticker3 text = new TextSticker3("Label 1", "hint", 40f, 300f, 0);
        text.setBold(true, false);
        text.setAlignment4(Layout.Alignment.ALIGN_NORMAL, false);
        Matrix m = new Matrix();
        m.postTranslate(20f, 30f);
        text.setMatrix(m, false);

        // The sticker goes to its bean, then to JSON text, then back to a bean, and getTextSticker
        // builds a new sticker from that bean.
        String json = JSON.toJSONString(text.toStickerData());
        StickerData data = JSON.parseObject(json, StickerData.class);
        TextSticker3 again = data.getTextSticker(1f, "hint", "/fonts/", false);

        assertNotNull(again);
        assertEquals("Label 1", again.text);
        assertEquals(40f, again.textSize, 0.01f);
        assertTrue(again.bold);
        assertEquals(Layout.Alignment.ALIGN_NORMAL, again.alignment);
        // The origin must reflect the 20,30 translation set before saving, within half a pixel.
        float[] origin = again.getOriginPoint();
        assertEquals(20f, origin[0], 0.5f);
        assertEquals(30f, origin[1], 0.5f);
    }
}

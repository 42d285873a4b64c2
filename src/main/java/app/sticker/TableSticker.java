/*
 * Implements an editable table sticker: a rowCount by colCount grid of TableTextSticker cells laid
 * out inside width by height, drawn through the sticker matrix, hit-tested from touches and edited
 * through selection-based setters. Every geometry change (size, stroke widths, row or column
 * count, replaced cells) ends in layoutCells, which recomputes cellWidth and cellHeight from
 * width, height, padding and lineWidth and refits each cell. Edits record TableCache entries
 * through pushUndo only while enabled is set. applyUndo and applyRedo dispatch on an entry's
 * action code, either restoring a table-level value or handing off to the named cell's own undo or
 * redo. Selection is kept in selectedCells as Points with x as row and y as column, and changes to
 * it are reported through the listener's onSelectedCellsChanged.
 */
package app.sticker;

import listener.OnTableStickerMergeListener;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.StickerCache;
import com.dorvivia.sticker.panel.bean.cache.TableCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A grid of TableTextSticker cells drawn as one sticker. rows holds rows[r][c] and must stay rowCount
 * lists of colCount cells each. A merged region is stored on every cell it covers, and only the
 * region's start cell is drawn.
 */
public final class TableSticker
        extends BaseSticker {
    public static final String TAG = "TableSticker";
    /**
     * Upper bounds that resizeTable enforces for columns and rows; a change that would leave more
     * than eight or fewer than one is ignored.
     */
    public final int maxCols = 8;
    public final int maxRows = 8;
    /**
     * Row (x) and column (y) of the cell hit by the last ACTION_DOWN, already redirected to a
     * merged region's start cell; (-1, -1) after construction and after clearSelection.
     */
    public final Point touchedCell = new Point(-1, -1);
    /**
     * Always true, so applyUndo and applyRedo for action 5 go through setStrokeWidth, which sets
     * padding and lineWidth together, rather than setInnerStrokeWidth.
     */
    public final boolean uniformStroke = true;
    /**
     * Size of one unmerged cell in table units, recomputed by layoutCells from width, height,
     * padding, lineWidth and the grid counts.
     */
    public float cellHeight;
    public float cellWidth;
    public int rowCount;
    public int colCount;
    public OnTableStickerMergeListener listener;
    /**
     * Set on each ACTION_DOWN to whether the hit cell equals the previous touchedCell.
     */
    public boolean touchedSame = false;
    /**
     * Gap between neighbouring cells and the stroke width of borderPaint; layoutCells subtracts it
     * once for each inner gap.
     */
    public float lineWidth = 20;
    /**
     * Margin on each outer side of the grid and the stroke width of dividerPaint; layoutCells
     * subtracts it twice per axis.
     */
    public float padding = 20;
    /**
     * Unscaled table size in its own coordinates, before matrix is applied; changed by setSize,
     * moveBy and the undo and redo of action 15.
     */
    public int width;
    public int height;
    /**
     * Selected cells as Points with x as row and y as column, in the order they were added; the
     * last entry is the one kept whenever the selection collapses to one point.
     */
    public final ArrayList<Point> selectedCells = new ArrayList<>();
    /**
     * When true a touch replaces the selection; when false a touch toggles the hit cell in or out
     * of it.
     */
    public boolean singleSelect = true;
    /**
     * The grid itself, read as rows.get(row).get(col); setCells swaps in a different list object,
     * so a reference to the old list no longer follows the table.
     */
    public List<List<TableTextSticker>> rows = new ArrayList<>();
    /**
     * Fill drawn over a selected cell's rectangle after its border and before its text.
     */
    public final Paint selectionPaint;
    /**
     * Outline stroke for each drawn cell; its path effect comes from setBorderPathEffect.
     */
    public final Paint borderPaint;
    /**
     * Carries the inner stroke width and path effect that undo, redo and copy save and restore.
     */
    public final Paint dividerPaint;

    /**
     * Builds a row by col grid of empty cells sized for width by height and shows only the bottom
     * side control.
     */
    public TableSticker(int width, int height, int row, int col) {
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(this.lineWidth);
        this.borderPaint.setColor(Color.BLACK);
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint.setStyle(Paint.Style.STROKE);
        this.dividerPaint.setStrokeWidth(this.padding);
        this.dividerPaint.setColor(Color.BLACK);
        this.selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.selectionPaint.setStyle(Paint.Style.FILL);
        this.selectionPaint.setColor(Color.parseColor((String) "#d6e3f1"));
        this.width = width;
        this.height = height;
        this.rowCount = row;
        this.colCount = col;
        // This runs before the cells exist, so cellWidth is known when each TableTextSticker is built.
        // With rows still empty, it only computes the cell size.
        this.layoutCells();
        this.rows.clear();
        int i = 0;
        while (i < row) {
            ArrayList<TableTextSticker> cells = new ArrayList<TableTextSticker>();
            int j = 0;
            while (j < col) {
                // Each new cell is created at the cellWidth that layoutCells has just computed for
                // this size and column count.
                cells.add(new TableTextSticker(this.cellWidth));
                ++j;
            }
            this.rows.add(cells);
            ++i;
        }
        this.setShowSideControls(false, false, true, false);
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final void saveMatrixIfNeeded(Matrix matrix, boolean saveChanges) {
        if (saveChanges && this.enabled) {
            this.pushUndo(new TableCache(new Matrix(matrix)));
        }
    }

    @Override
    public final boolean applyRedo(StickerCache stickerCache) {
        // Replays one redo entry and returns true when its action code is known. Entries that name
        // a cell go back to the undo side and call that cell's redo, since the cell keeps its own
        // text state. Table-level entries call the matching setter with handleCache true, and that
        // setter records the value it replaces as the new undo entry.
        if (stickerCache instanceof TableCache stickerCache2) {
            int n2;
            stickerCache2.toCacheString();
            TableTextSticker textSticker2 = null;
            // A row or column outside the current grid, such as one removed since the entry was
            // made, leaves textSticker2 null; the entry is still moved to the undo side but no
            // cell is touched.
            if (stickerCache2.getRow() >= 0 && stickerCache2.getRow() < this.rowCount && stickerCache2.getCol() >= 0 && stickerCache2.getCol() < this.colCount) {
                textSticker2 = this.rows.get(stickerCache2.getRow()).get(stickerCache2.getCol());
            }
            switch ((n2 = stickerCache2.getAction())) {
                default: {
                    return false;
                }
                // Action 16 is the code setCellText records for text edits.
                case 16: {
                    this.pushUndo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.redo();
                    }
                    return true;
                }
                case 15: {
                    // Action 15 restores a size; setSize pushes the size it replaces onto the undo
                    // side itself.
                    this.setSize(stickerCache2.getWidth(), stickerCache2.getHeight(), true);
                    return true;
                }
                // Actions 14, 13, 12, 11, 10, 9, 8 and 2 are the per-cell codes recorded by
                // setSelectedItalic, setSelectedUnderline, setSelectedBold, setSelectedFont,
                // setSelectedAlignment, setSelectedTextSize, setSelectedPosition and
                // setSelectedLineSpacing, and all take the same path as action 16.
                case 14: {
                    this.pushUndo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.redo();
                    }
                    return true;
                }
                case 13: {
                    this.pushUndo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.redo();
                    }
                    return true;
                }
                case 12: {
                    this.pushUndo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.redo();
                    }
                    return true;
                }
                case 11: {
                    this.pushUndo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.redo();
                    }
                    return true;
                }
                case 10: {
                    this.pushUndo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.redo();
                    }
                    return true;
                }
                case 9: {
                    this.pushUndo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.redo();
                    }
                    return true;
                }
                case 8: {
                    this.pushUndo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.redo();
                    }
                    return true;
                }
                case 7: {
                    // Action 7 installs the saved grid as the live rows list; setCells with true
                    // snapshots the current grid to undo first.
                    this.setCells(stickerCache2.getChildStickers(), true);
                    return true;
                }
                case 6: {
                    // Actions 6 and 3 restore the inner and border path effects; a null effect,
                    // which the paints start with, draws plain lines.
                    this.setInnerPathEffect(stickerCache2.getPathEffect(), true);
                    return true;
                }
                case 5: {
                    if (this.uniformStroke) {
                        // The stored value is a former padding; with uniformStroke it becomes both
                        // padding and lineWidth.
                        this.setStrokeWidth(stickerCache2.getFloatValue(), true);
                        return true;
                    }
                    this.setInnerStrokeWidth(stickerCache2.getFloatValue(), true);
                    return true;
                }
                case 4: {
                    // Action 4 restores the border width through setBorderStrokeWidth, which also
                    // relayouts the cells.
                    this.setBorderStrokeWidth(stickerCache2.getFloatValue(), true);
                    return true;
                }
                case 3: {
                    this.setBorderPathEffect(stickerCache2.getPathEffect(), true);
                    return true;
                }
                case 2: {
                    this.pushUndo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.redo();
                    }
                    return true;
                }
                // Action 0 breaks out of the switch instead of returning, so it is the only code
                // that reaches the matrix step below.
                case 0: 
            }
            // The current matrix is copied to the undo side before setMatrix so undoing this redo
            // returns to it; an entry without a matrix changes nothing but still reports true.
            if (stickerCache2.getMatrix() != null) {
                this.pushUndo(new TableCache(new Matrix(this.matrix)));
                this.setMatrix(stickerCache2.getMatrix(), false);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean moveBy(float f, float f2) {
        float f3 = this.getRotation();
        int n2 = 0;
        int n3 = 0;
        // Each 90-degree band of rotation maps the screen delta onto the table's own axes; at 90
        // degrees a drag of (10, 5) becomes a width change of 5 and a height change of -10. Casts
        // truncate, so 0.7 becomes 0, and an angle outside -180 to 180 leaves both changes at
        // zero.
        if (f3 >= -45.0f && f3 <= 45.0f) {
            n2 = (int)(0.0f + f);
            n3 = (int)(0.0f + f2);
        } else if (f3 > 45.0f && f3 < 135.0f) {
            n2 = (int)(0.0f + f2);
            n3 = (int)(0.0f - f);
        } else if (f3 >= 135.0f && f3 <= 180.0f || f3 >= -180.0f && f3 <= -135.0f) {
            n2 = (int)(0.0f - f);
            n3 = (int)(0.0f - f2);
        } else if (f3 > -135.0f && f3 < -45.0f) {
            n2 = (int)(0.0f - f2);
            n3 = (int)(0.0f + f);
        }
        int n4 = n2;
        int n5 = n3;
        // A change that would go below getMinSize is replaced by the change that lands exactly on
        // it; with 8 columns the minimum is 160, so width 150 and a delta of -10 becomes +10,
        // giving 160.
        if (this.width + n2 < this.getMinSize()) {
            n4 = (int)(this.getMinSize() - (float)this.width);
        }
        int n6 = n5;
        if (this.height + n5 < this.getMinSize()) {
            n6 = (int)(this.getMinSize() - (float)this.height);
        }
        if (n4 == 0) {
            if (n6 == 0) {
                return false;
            }
        }
        n2 = this.width + n4;
        n3 = this.height + n6;
        // Second floor: the room taken by the outer padding and inner gaps alone, so cellWidth and
        // cellHeight cannot turn negative; with the defaults and 3 columns that is 40 + 40 = 80.
        int n7 = (int)(this.padding * 2.0f + this.lineWidth * (float)(Math.max(this.colCount, 1) - 1));
        int n8 = (int)(this.padding * 2.0f + this.lineWidth * (float)(Math.max(this.rowCount, 1) - 1));
        n4 = n2;
        if (n2 < n7) {
            n4 = n7;
        }
        n5 = n3;
        if (n3 < n8) {
            n5 = n8;
        }
        // Taking the center before width and height change lets the translation below cancel
        // whatever shift the resize causes.
        PointF pointF = this.getCenter();
        this.width = n4;
        this.height = n5;
        this.layoutCells();
        PointF pointF2 = this.getCenter();
        // Keep the center in place after resizing
        float dx = pointF.x - pointF2.x;
        float dy = pointF.y - pointF2.y;
        if (dx != 0.0f || dy != 0.0f) {
            Matrix matrix = this.matrix;
            matrix.postTranslate(dx, dy);
            this.setMatrix(matrix, false);
        }
        return true;
    }

    @Override
    public final boolean applyUndo(StickerCache stickerCache) {
        if (stickerCache instanceof TableCache stickerCache2) {
            int n2;
            stickerCache2.toCacheString();
            TableTextSticker textSticker2 = null;
            if (stickerCache2.getRow() >= 0 && stickerCache2.getRow() < this.rowCount && stickerCache2.getCol() >= 0 && stickerCache2.getCol() < this.colCount) {
                textSticker2 = this.rows.get(stickerCache2.getRow()).get(stickerCache2.getCol());
            }
            switch ((n2 = stickerCache2.getAction())) {
                default: {
                    return false;
                }
                case 16: {
                    this.pushRedo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.undo();
                    }
                    return true;
                }
                case 15: {
                    // The current size is saved for redo before setSize; undoing a resize from
                    // 400x300 to 500x300 stores 500x300 for redo and sets 400x300.
                    this.pushRedo(new TableCache(n2, this.width, this.height));
                    this.setSize(stickerCache2.getWidth(), stickerCache2.getHeight(), false);
                    return true;
                }
                case 14: {
                    this.pushRedo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.undo();
                    }
                    return true;
                }
                case 13: {
                    this.pushRedo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.undo();
                    }
                    return true;
                }
                case 12: {
                    this.pushRedo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.undo();
                    }
                    return true;
                }
                case 11: {
                    this.pushRedo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.undo();
                    }
                    return true;
                }
                case 10: {
                    this.pushRedo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.undo();
                    }
                    return true;
                }
                case 9: {
                    this.pushRedo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.undo();
                    }
                    return true;
                }
                case 8: {
                    this.pushRedo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.undo();
                    }
                    return true;
                }
                case 7: {
                    // snapshotCells copies each cell, so the redo entry is not altered by edits
                    // made to the grid that replaces it.
                    this.pushRedo(new TableCache(this.snapshotCells()));
                    this.setCells(stickerCache2.getChildStickers(), false);
                    return true;
                }
                case 6: {
                    this.pushRedo(new TableCache(n2, this.dividerPaint.getPathEffect()));
                    this.setInnerPathEffect(stickerCache2.getPathEffect(), false);
                    return true;
                }
                case 5: {
                    // Only padding is saved for redo; because setStrokeWidth sets padding and
                    // lineWidth together, that single value restores both.
                    this.pushRedo(new TableCache(n2, this.padding));
                    if (this.uniformStroke) {
                        this.setStrokeWidth(stickerCache2.getFloatValue(), false);
                        return true;
                    }
                    this.setInnerStrokeWidth(stickerCache2.getFloatValue(), false);
                    return true;
                }
                case 4: {
                    this.pushRedo(new TableCache(n2, this.lineWidth));
                    this.setBorderStrokeWidth(stickerCache2.getFloatValue(), false);
                    return true;
                }
                case 3: {
                    this.pushRedo(new TableCache(n2, this.borderPaint.getPathEffect()));
                    this.setBorderPathEffect(stickerCache2.getPathEffect(), false);
                    return true;
                }
                case 2: {
                    this.pushRedo(stickerCache2);
                    if (textSticker2 != null) {
                        textSticker2.undo();
                    }
                    return true;
                }
                case 0: 
            }
            // Only action 0 reaches this point; the current matrix is saved to the redo side
            // before the entry's matrix is applied.
            if (stickerCache2.getMatrix() != null) {
                this.pushRedo(new TableCache(new Matrix(this.matrix)));
                this.setMatrix(stickerCache2.getMatrix(), false);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a new grid of the same shape holding copy() of each cell, used as the saved state in
     * undo entries and as the cell source for copy().
     */
    public final ArrayList snapshotCells() {
        ArrayList arrayList = new ArrayList();
        Iterator<List<TableTextSticker>> iterator = this.rows.iterator();
        while (iterator.hasNext()) {
            ArrayList arrayList2 = new ArrayList();
            Iterator<TableTextSticker> iterator2 = iterator.next().iterator();
            while (iterator2.hasNext()) {
                arrayList2.add(iterator2.next().copy());
            }
            arrayList.add(new ArrayList(arrayList2));
        }
        return arrayList;
    }

    /**
     * Bounds-checked lookup that returns null for any row or column outside the current counts,
     * which setCellText treats as nothing to do.
     */
    public final TableTextSticker getCell(int row, int col) {
        if (row >= 0 && row < this.rowCount && col >= 0 && col < this.colCount) {
            return this.rows.get(row).get(col);
        }
        return null;
    }

    /**
     * Maps selection points to their cells in selection order, skipping null points and points
     * outside the grid; after mergeSelectedCells a merged region appears as its start cell.
     */
    public final ArrayList getSelectedCells() {
        TableTextSticker textSticker2;
        int n2;
        ArrayList<TableTextSticker> arrayList = new ArrayList<TableTextSticker>();
        for (Point point : this.selectedCells) {
            if (point == null || (n2 = point.x) < 0 || n2 >= this.rowCount || (n2 = point.y) < 0 || n2 >= this.colCount) continue;
            textSticker2 = this.rows.get(point.x).get(point.y);
            arrayList.add(textSticker2);
        }
        return arrayList;
    }

    /**
     * Row of the most recently added selection point, or 0 when nothing is selected or that entry
     * is null, so 0 does not tell an empty selection from row 0.
     */
    public final int getLastSelectedRow() {
        if (this.selectedCells.isEmpty()) {
            return 0;
        }
        Point point = this.selectedCells.get(this.selectedCells.size() - 1);
        if (point != null) {
            return point.x;
        }
        return 0;
    }

    /**
     * Column counterpart of getLastSelectedRow, with the same 0 for an empty selection or a null
     * entry.
     */
    public final int getLastSelectedCol() {
        if (this.selectedCells.isEmpty()) {
            return 0;
        }
        Point point = this.selectedCells.get(this.selectedCells.size() - 1);
        if (point != null) {
            return point.y;
        }
        return 0;
    }

    /**
     * Recomputes the cell size and refits every cell, then keeps only the selection points that
     * still exist. Every geometry change ends here; with an empty rows list, as in the
     * constructor, only the two sizes are set.
     */
    public final void layoutCells() {
        // Width minus two outer paddings and colCount - 1 inner gaps, split evenly: 500 wide, 3
        // columns, padding and lineWidth 20 give (500 - 80) / 3 = 140. Math.max keeps the gap
        // count at zero for a single column.
        this.cellWidth = ((float) this.width - (this.padding * 2.0f + this.lineWidth * (float)(Math.max(this.colCount, 1) - 1))) / (float) this.colCount;
        this.cellHeight = ((float) this.height - (this.padding * 2.0f + this.lineWidth * (float)(Math.max(this.rowCount, 1) - 1))) / (float) this.rowCount;
        // The old selection is copied so the list can be cleared and refilled with only the points
        // that remain after a row or column count change.
        ArrayList old = new ArrayList(this.selectedCells);
        this.selectedCells.clear();
        int r = 0;
        while (r < this.rows.size()) {
            int c = 0;
            while (c < this.rows.get((int)r).size()) {
                int offset = (int)0.0f;
                this.rows.get((int)r).get((int)c).offsetX = offset;
                this.rows.get((int)r).get((int)c).offsetY = offset;
                this.rows.get((int)r).get((int)c).paddingRight = offset;
                this.rows.get((int)r).get((int)c).paddingBottom = offset;
                TableTextSticker sticker = this.rows.get((int)r).get((int)c);
                boolean mergeFlag = sticker.merge;
                // Reapplying the merge region with its end clamped to the grid keeps regions
                // inside the table after rows or columns are removed; a region ending at row 5 in
                // a table cut to 4 rows now ends at row 3. The start row and column are not
                // clamped.
                sticker.setMergeRegion(sticker.mergeFormStartRow, sticker.mergeFormStartCol, Math.min(sticker.mergeFormIndexRow, this.rowCount - 1), Math.min(sticker.mergeFormIndexCol, this.colCount - 1), mergeFlag);
                // Only a region's start cell gets the span width, for example two columns at
                // cellWidth 140 and lineWidth 20 give 140 * 2 + 20 = 300; every other cell, merged
                // or not, goes back to one cell width.
                if (sticker.merge && r == sticker.mergeFormStartRow && c == sticker.mergeFormStartCol) {
                    float w = this.cellWidth * (float)(sticker.mergeFormIndexCol - sticker.mergeFormStartCol + 1) + this.lineWidth * (float)(sticker.mergeFormIndexCol - sticker.mergeFormStartCol);
                    sticker.setWidth(w);
                } else {
                    sticker.width = this.cellWidth;
                    sticker.updateLayout();
                }
                // Point equality compares x and y, so contains finds the old entry even though it
                // is a different object.
                Point p = new Point((int)r, c);
                if (old.contains(p)) {
                    this.selectedCells.add(p);
                }
                ++c;
            }
            ++r;
        }
        // The listener hears only about a change in count, which happens when points fall outside
        // a smaller grid.
        if (this.listener != null && old.size() != this.selectedCells.size()) {
            this.listener.onSelectedCellsChanged(this.selectedCells, this.singleSelect);
        }
        old.clear();
    }

    /**
     * Hit-tests ACTION_DOWN against the grid and updates the selection; ACTION_UP and
     * ACTION_CANCEL collapse a multi-point selection to its last point while single selection is
     * on. Other actions do nothing.
     */
    public final void onTouchEvent(MotionEvent ev) {
        int col;
        int row;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[] point = new float[2];
            float[] cornerPoints = new float[8];
            float[] transformedCornerPoints = new float[8];
            this.getCornerPoints(cornerPoints, false);
            // Pre-transform corner points by matrix
            Matrix combined = new Matrix();
            combined.setConcat(this.baseMatrix, this.matrix);
            combined.mapPoints(transformedCornerPoints, cornerPoints);
            // Undo the current rotation for the touch point and the corner points
            Matrix rotationMatrix = new Matrix();
            rotationMatrix.setRotate(-this.getRotation());
            rotationMatrix.mapPoints(point, new float[]{
                ev.getX(), ev.getY()
            });
            rotationMatrix.mapPoints(transformedCornerPoints, transformedCornerPoints);
            // Corner entries 0-1 and 6-7 are used as the top-left and bottom-right once rotation
            // is removed; the hit grid splits that box evenly and ignores padding and lineWidth,
            // so touches near a gap resolve to a cell only approximately.
            float left = transformedCornerPoints[0];
            float top = transformedCornerPoints[1];
            float right = transformedCornerPoints[6];
            float bottom = transformedCornerPoints[7];
            float totalWidth = right - left;
            float totalHeight = bottom - top;
            float cellWidth = totalWidth / (float)this.colCount;
            float cellHeight = totalHeight / (float)this.rowCount;
            // Calculate which row, col are selected
            col = (int)Math.ceil((point[0] - left) / cellWidth) - 1;
            row = (int)Math.ceil((point[1] - top) / cellHeight) - 1;
            // Ceil minus one puts a point exactly on a boundary into the earlier cell: with left 0
            // and cell width 100, x 250 gives ceil(2.5) - 1 = 2 and x 200 gives 1. Points outside
            // the box are clamped to the edge rows and columns.
            if (row < 0) {
                row = 0;
            }
            if (row >= this.rowCount) {
                row = this.rowCount - 1;
            }
            if (col < 0) {
                col = 0;
            }
            if (col >= this.colCount) {
                col = this.colCount - 1;
            }
            TableTextSticker selectedTableCell = this.rows.get((int)row).get((int)col);
            // A hit anywhere inside a merged region is redirected to its start cell, so the region
            // is selected and compared as one point.
            if (selectedTableCell.merge) {
                row = selectedTableCell.mergeFormStartRow;
                col = selectedTableCell.mergeFormStartCol;
            }
            int selectRow = row;
            int selectCol = col;
            Point newP = new Point(selectRow, selectCol);
            this.touchedSame = this.touchedCell.equals(newP);
            this.touchedCell.set(selectRow, selectCol);
            // Add the selected row & col into selectedCell array
            if (this.singleSelect) {
                this.selectedCells.clear();
                this.selectedCells.add(newP);
            } else if (this.selectedCells.contains(newP) && this.selectedCells.size() > 1) {
                this.selectedCells.remove(newP);
            } else {
                this.selectedCells.add(newP);
            }
            if (this.listener != null) {
                this.listener.onSelectedCellsChanged(this.selectedCells, this.singleSelect);
            }
            Log.e((String)"table", (String)(selectRow + " - " + selectCol));
        } else if ((ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) && this.singleSelect && this.selectedCells.size() > 1) {
            Point lastPoint = this.selectedCells.get(this.selectedCells.size() - 1);
            this.selectedCells.clear();
            this.selectedCells.add(lastPoint);
            if (this.listener != null) {
                this.listener.onSelectedCellsChanged(this.selectedCells, this.singleSelect);
            }
        }
    }

    /**
     * Empties the selection, returns to single mode and forgets the touched cell, so the next
     * touch does not count as touchedSame.
     */
    public final void clearSelection() {
        this.selectedCells.clear();
        this.singleSelect = true;
        this.touchedCell.set(-1, -1);
        if (this.listener != null) {
            this.listener.onSelectedCellsChanged(this.selectedCells, this.singleSelect);
        }
    }

    /**
     * Sets the alignment on each valid selected cell that differs, recording one action 10 undo
     * entry per changed cell before the cell's own change. Returns whether undo recording is on,
     * not whether any cell changed; an empty selection returns false.
     */
    public final boolean setSelectedAlignment(Layout.Alignment alignment) {
        if (!this.selectedCells.isEmpty()) {
            int n2;
            boolean handleCache = this.enabled;
            for (Point point : this.selectedCells) {
                if (point == null || (n2 = point.x) < 0 || n2 >= this.rowCount || (n2 = point.y) < 0 || n2 >= this.colCount) continue;
                TableTextSticker textSticker2 = this.rows.get(point.x).get(point.y);
                if (textSticker2.alignment == alignment) continue;
                if (handleCache) {
                    this.pushUndo(new TableCache(10, point.x, point.y));
                }
                textSticker2.setAlign(alignment, handleCache);
            }
            return handleCache;
        }
        return false;
    }

    /**
     * Records a copy of the current matrix as an undo entry while enabled, so later transforms do
     * not alter the entry.
     */
    @Override
    public final void saveMatrix() {
        if (this.enabled) {
            this.pushUndo(new TableCache(new Matrix(this.matrix)));
        }
    }

    /**
     * Bold counterpart of setSelectedAlignment, recording action 12 per changed cell with the same
     * return rule.
     */
    public final boolean setSelectedBold(boolean selected) {
        if (!this.selectedCells.isEmpty()) {
            int n2;
            boolean handleCache = this.enabled;
            for (Point point : this.selectedCells) {
                if (point == null || (n2 = point.x) < 0 || n2 >= this.rowCount || (n2 = point.y) < 0 || n2 >= this.colCount) continue;
                TableTextSticker textSticker2 = this.rows.get(point.x).get(point.y);
                if (textSticker2.bold == selected) continue;
                if (handleCache) {
                    this.pushUndo(new TableCache(12, point.x, point.y));
                }
                textSticker2.setBold(selected, handleCache);
            }
            return handleCache;
        }
        return false;
    }

    /**
     * Sets the outer padding and inner gap to one width, returning false with nothing recorded
     * only when both already equal it. The undo entry keeps only the old padding, so undoing sets
     * both to that padding even when lineWidth had differed.
     */
    public final boolean setStrokeWidth(float strokeWidth, boolean handleCache) {
        handleCache = handleCache && this.enabled;
        if (this.padding == strokeWidth && this.lineWidth == strokeWidth) {
            return false;
        }
        if (handleCache) {
            this.pushUndo(new TableCache(5, this.padding));
        }
        this.padding = strokeWidth;
        this.lineWidth = strokeWidth;
        this.dividerPaint.setStrokeWidth(strokeWidth);
        this.borderPaint.setStrokeWidth(this.lineWidth);
        this.layoutCells();
        return handleCache;
    }

    /**
     * Applies the effect even when it is unchanged; when recording, the previous effect, possibly
     * null, is saved under action 6.
     */
    public final boolean setInnerPathEffect(PathEffect pathEffect, boolean handleCache) {
        handleCache = handleCache && this.enabled;
        if (handleCache) {
            this.pushUndo(new TableCache(6, this.dividerPaint.getPathEffect()));
        }
        this.dividerPaint.setPathEffect(pathEffect);
        return handleCache;
    }

    /**
     * Changes padding alone, then relayouts because padding is part of the cell size formula; an
     * unchanged width returns false.
     */
    public final boolean setInnerStrokeWidth(float strokeWidth, boolean handleCache) {
        handleCache = handleCache && this.enabled;
        if (this.padding != strokeWidth) {
            if (handleCache) {
                this.pushUndo(new TableCache(5, this.padding));
            }
            this.padding = strokeWidth;
            this.dividerPaint.setStrokeWidth(strokeWidth);
            this.layoutCells();
            return handleCache;
        }
        return false;
    }

    /**
     * Adds a row or column at the end for a positive delta and removes the last one for a negative
     * delta; a nonzero row ignores col. The new count must stay between 1 and maxRows or maxCols,
     * otherwise nothing changes and false is returned.
     */
    public final boolean resizeTable(int row, int col) {
        if (row != 0) {
            boolean handleCache = this.enabled;
            int newRow = this.rowCount + row;
            if (newRow > 0 && newRow <= this.maxRows && this.rowCount != newRow) {
                if (handleCache) {
                    // The whole grid is snapshotted before any change, so undo restores both the
                    // shape and the cell contents.
                    this.pushUndo(new TableCache(this.snapshotCells()));
                }
                this.rowCount = newRow;
                if (row > 0) {
                    List<TableTextSticker> newRowList = new ArrayList<TableTextSticker>();
                    for (int i = 0; i < this.colCount; ++i) {
                        // New cells start at the old cellWidth; layoutCells then refits them for
                        // the new count.
                        newRowList.add(new TableTextSticker(this.cellWidth));
                    }
                    this.rows.add(newRowList);
                } else if (row < 0) {
                    // The last row's cells are dropped; merge regions that reached into it are cut
                    // back by layoutCells.
                    this.rows.remove(this.rows.size() - 1);
                }
                this.layoutCells();
                return handleCache;
            }
        } else if (col != 0) {
            boolean handleCache = this.enabled;
            int newCol = this.colCount + col;
            if (newCol > 0 && newCol <= this.maxCols && this.colCount != newCol) {
                if (handleCache) {
                    this.pushUndo(new TableCache(this.snapshotCells()));
                }
                this.colCount = newCol;
                if (col > 0) {
                    Iterator<List<TableTextSticker>> iterator = this.rows.iterator();
                    while (iterator.hasNext()) {
                        List<TableTextSticker> row2 = iterator.next();
                        row2.add(new TableTextSticker(this.cellWidth));
                    }
                } else if (col < 0) {
                    Iterator<List<TableTextSticker>> iterator = this.rows.iterator();
                    while (iterator.hasNext()) {
                        List<TableTextSticker> row3 = iterator.next();
                        // Each row loses its last cell, keeping every row at colCount cells.
                        row3.remove(row3.size() - 1);
                    }
                }
                this.layoutCells();
                return handleCache;
            }
        }
        return false;
    }

    /**
     * Replaces one cell's text and pushes an action 16 undo entry only when the cell's setText
     * reports a cached step. While enabled, a new step is started at most once per second per
     * cell, so a burst of typing becomes one undo step. Returns whether an entry was pushed.
     */
    public final boolean setCellText(int row, int col, String text) {
        boolean handleCache = this.enabled;
        boolean isTextUpdated = false;
        TableTextSticker textSticker2 = this.getCell(row, col);
        if (textSticker2 == null) {
            return false;
        }
        if (!TextUtils.equals((CharSequence)textSticker2.text, (CharSequence)text)) {
            if (handleCache) {
                // A new step starts only when 1000 ms have passed since the last one; after a
                // pause, edits at 0, 400 and 1200 ms ask the cell to cache at 0 and 1200 but not
                // at 400.
                long timeNow = System.currentTimeMillis();
                if (timeNow - textSticker2.lastUpdate >= 1000L) {
                    textSticker2.lastUpdate = timeNow;
                    isTextUpdated = true;
                }
                isTextUpdated = textSticker2.setText(text, isTextUpdated);
            } else {
                isTextUpdated = textSticker2.setText(text, false);
            }
        }
        if (isTextUpdated) {
            this.pushUndo(new TableCache(16, row, col));
        }
        return isTextUpdated;
    }

    /**
     * Sets letterSpacing on each valid selected cell whose value differs from size, recording
     * action 9 per changed cell; the return rule matches setSelectedAlignment.
     */
    public final boolean setSelectedTextSize(float size) {
        if (!this.selectedCells.isEmpty()) {
            int n2;
            boolean handleCache = this.enabled;
            for (Point point : this.selectedCells) {
                if (point == null || (n2 = point.x) < 0 || n2 >= this.rowCount || (n2 = point.y) < 0 || n2 >= this.colCount) continue;
                TableTextSticker textSticker2 = this.rows.get(point.x).get(point.y);
                if (textSticker2.letterSpacing == size) continue;
                if (handleCache) {
                    this.pushUndo(new TableCache(9, point.x, point.y));
                }
                textSticker2.setLetterSpacing(size, handleCache);
            }
            return handleCache;
        }
        return false;
    }

    /**
     * Border counterpart of setInnerPathEffect, saving the previous effect under action 3.
     */
    public final boolean setBorderPathEffect(PathEffect pathEffect, boolean handleCache) {
        handleCache = handleCache && this.enabled;
        if (handleCache) {
            this.pushUndo(new TableCache(3, this.borderPaint.getPathEffect()));
        }
        this.borderPaint.setPathEffect(pathEffect);
        return handleCache;
    }

    /**
     * Builds a table with the same size, matrix, cells, stroke widths, path effects and control
     * flags; every setter gets false so nothing is recorded on the new sticker. Its cells come
     * from snapshotCells, so they are copies and not this table's objects.
     */
    @Override
    public final BaseSticker copy() {
        TableSticker tableSticker = new TableSticker(this.width, this.height, this.rowCount, this.colCount);
        tableSticker.setShowSideControls(this.showTopControl, this.showRightControl, this.showBottomControl, this.showLeftControl);
        tableSticker.setMatrix(this.matrix, false);
        tableSticker.setCells(this.snapshotCells(), false);
        tableSticker.setInnerPathEffect(this.dividerPaint.getPathEffect(), false);
        tableSticker.setInnerStrokeWidth(this.padding, false);
        tableSticker.setBorderPathEffect(this.borderPaint.getPathEffect(), false);
        tableSticker.setBorderStrokeWidth(this.lineWidth, false);
        tableSticker.setShowSideControls(this.showTopControl, this.showRightControl, this.showBottomControl, this.showLeftControl);
        tableSticker.setShowControls(this.showRotateControl, this.showDeleteControl, this.showCopyControl, this.showFlipControl, this.showEditControl);
        return tableSticker;
    }

    /**
     * Changes lineWidth and the border stroke together and relayouts; the old lineWidth is saved
     * under action 4, and an unchanged width returns false.
     */
    public final boolean setBorderStrokeWidth(float strokeWidth, boolean handleCache) {
        handleCache = handleCache && this.enabled;
        if (this.lineWidth != strokeWidth) {
            if (handleCache) {
                this.pushUndo(new TableCache(4, this.lineWidth));
            }
            this.lineWidth = strokeWidth;
            this.borderPaint.setStrokeWidth(strokeWidth);
            this.layoutCells();
            return handleCache;
        }
        return false;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(this.matrix);
        for (int r = 0; r < this.rowCount; r++) {
            for (int c = 0; c < this.colCount; c++) {
                TableTextSticker cell = this.rows.get(r).get(c);
                int lastRow = this.rowCount;
                RectF rect;
                if (r < lastRow && c < this.colCount) {
                    float left;
                    float top;
                    float right;
                    float bottom;
                    if (cell.merge) {
                        // A merged cell spans from its start cell to its clamped end cell
                        int rowSpan = Math.min(cell.mergeFormIndexRow, lastRow - 1) - cell.mergeFormStartRow;
                        int colSpan = Math.min(cell.mergeFormIndexCol, this.colCount - 1) - cell.mergeFormStartCol;
                        float startCol = cell.mergeFormStartCol;
                        float startRow = cell.mergeFormStartRow;
                        // Origins step by cellWidth plus lineWidth after the padding margin;
                        // column 2 with cellWidth 140, lineWidth 20 and padding 20 starts at 2 *
                        // 20 + 140 * 2 + 20 = 340. A span of k extra columns adds k gaps and k + 1
                        // widths.
                        left = startCol * this.lineWidth + (this.cellWidth * startCol + this.padding);
                        top = startRow * this.lineWidth + (this.cellHeight * startRow + this.padding);
                        right = colSpan * this.lineWidth + (this.cellWidth * (colSpan + 1) + left);
                        bottom = this.lineWidth * rowSpan + (this.cellHeight * (rowSpan + 1) + top);
                        // Only the start cell's layout width is reset to the full span, so its
                        // text wraps across the merged box on each draw.
                        if (cell.mergeFormStartCol == c && cell.mergeFormStartRow == r) {
                            cell.setWidth(right - left);
                        }
                    } else {
                        left = c * this.lineWidth + (this.cellWidth * c + this.padding);
                        right = left + this.cellWidth;
                        top = this.lineWidth * r + (this.cellHeight * r + this.padding);
                        bottom = top + this.cellHeight;
                    }
                    rect = new RectF(left, top, right, bottom);
                } else {
                    rect = new RectF();
                }
                // Only the start cell of a merged region is drawn
                if (!cell.merge || cell.mergeFormStartRow == r && cell.mergeFormStartCol == c) {
                    float halfLine = this.lineWidth / 2.0f;
                    // The outline sits half a line outside the cell, so a stroke of lineWidth
                    // centered on it reaches from the cell edge across the whole gap beyond it.
                    canvas.drawRect(rect.left - halfLine, rect.top - halfLine, rect.right + halfLine, rect.bottom + halfLine, this.borderPaint);
                    // The fill comes after the border and before the text, so text stays on top of
                    // the highlight.
                    if (this.selectedCells.contains(new Point(r, c))) {
                        canvas.drawRect(rect, this.selectionPaint);
                    }
                    if (rect.width() > 0.0f && rect.height() > 0.0f && !TextUtils.isEmpty(cell.getText())) {
                        canvas.save();
                        StaticLayout layout = cell.layout;
                        // Show only the lines that fit fully, centered vertically
                        int lineForVertical = layout.getLineForVertical((int) rect.height());
                        if (layout.getLineBottom(lineForVertical) > rect.height()) {
                            lineForVertical--;
                        }
                        // The visible block is centered: a 40-unit block in a 50-unit box starts 5
                        // units below rect.top, and the clip ends at the block bottom or the box
                        // bottom, whichever is smaller.
                        float textTop = (rect.height() - layout.getLineBottom(lineForVertical)) / 2.0f + rect.top;
                        float textBottom = Math.min(layout.getLineBottom(lineForVertical) + textTop, rect.bottom);
                        canvas.clipRect(rect.left, textTop, rect.right, textBottom);
                        canvas.translate(rect.left, textTop);
                        cell.draw(canvas);
                        canvas.restore();
                    }
                }
            }
        }
        canvas.restore();
    }

    /**
     * Sets the line spacing multiplier and extra on each valid selected cell, skipping a cell only
     * when both already match; records action 8 per changed cell with the same return rule as
     * setSelectedAlignment.
     */
    public final boolean setSelectedPosition(float multi, float extra) {
        if (!this.selectedCells.isEmpty()) {
            int n2;
            boolean handleCache = this.enabled;
            for (Point point : this.selectedCells) {
                if (point == null || (n2 = point.x) < 0 || n2 >= this.rowCount || (n2 = point.y) < 0 || n2 >= this.colCount) continue;
                TableTextSticker textSticker2 = this.rows.get(point.x).get(point.y);
                if (textSticker2.lineSpacingMultiplier == multi && textSticker2.lineSpacingExtra == extra) continue;
                if (handleCache) {
                    this.pushUndo(new TableCache(8, point.x, point.y));
                }
                textSticker2.setLineSpacing4(multi, extra, handleCache);
            }
            return handleCache;
        }
        return false;
    }

    /**
     * With merge true and at least two selected points, merges the smallest rectangle covering
     * every selected point and the regions they already belong to. With fewer points, even when
     * merge is true, or with false, it splits every merged region the selection touches. The merge
     * path always reports to the listener; the split path reports only when a region was split.
     */
    public final void mergeSelectedCells(boolean merge) {
        if (merge && this.selectedCells.size() > 1) {
            Point point = this.selectedCells.get(0);
            int startRow = point.x;
            int startCol = point.y;
            if (startRow >= this.rowCount || startCol >= this.colCount) {
                return;
            }
            int endRow;
            int endCol;
            // When the first point is inside a region, the starting box is that region, with its
            // end clamped to the grid.
            if (this.rows.get(startRow).get(startCol).merge) {
                endRow = Math.max(startRow, Math.min(this.rows.get(startRow).get(startCol).mergeFormIndexRow, this.rowCount - 1));
                endCol = Math.max(startCol, Math.min(this.rows.get(startRow).get(startCol).mergeFormIndexCol, this.colCount - 1));
                startRow = Math.min(startRow, this.rows.get(startRow).get(startCol).mergeFormStartRow);
                startCol = Math.min(startCol, this.rows.get(startRow).get(startCol).mergeFormStartCol);
            } else {
                endCol = startCol;
                endRow = startRow;
            }
            // Grow the bounding region over all selected cells
            for (int i = 1; i < this.selectedCells.size(); ++i) {
                Point nextPoint = this.selectedCells.get(i);
                int row = nextPoint.x;
                int col = nextPoint.y;
                if (this.rows.get(row).get(col).merge) {
                    endRow = Math.max(endRow, Math.min(this.rows.get(row).get(col).mergeFormIndexRow, this.rowCount - 1));
                    endCol = Math.max(endCol, Math.min(this.rows.get(row).get(col).mergeFormIndexCol, this.colCount - 1));
                    startRow = Math.min(startRow, this.rows.get(row).get(col).mergeFormStartRow);
                    startCol = Math.min(startCol, this.rows.get(row).get(col).mergeFormStartCol);
                } else if (row < this.rowCount && col < this.colCount) {
                    if (startRow > row) {
                        startRow = row;
                    }
                    if (endRow < row) {
                        endRow = row;
                    }
                    if (startCol > col) {
                        startCol = col;
                    }
                    if (endCol < col) {
                        endCol = col;
                    }
                }
            }
            // The selection collapses to the new region's start cell, the same point a touch on
            // the region produces.
            this.selectedCells.clear();
            this.selectedCells.add(new Point(startRow, startCol));
            for (int i = startRow; i <= endRow; ++i) {
                for (int j = startCol; j <= endCol; ++j) {
                    if (i < 0 || i >= this.rowCount || j < 0 || j >= this.colCount) continue;
                    TableTextSticker textSticker2 = this.rows.get(i).get(j);
                    // An old region that overlaps the box but extends past it is dissolved for its
                    // cells outside the box; those inside are overwritten with the new region just
                    // below.
                    if (textSticker2.merge) {
                        int startMergeRow = textSticker2.mergeFormStartRow;
                        int startMergeCol = textSticker2.mergeFormStartCol;
                        int endMergeRow = textSticker2.mergeFormIndexRow;
                        int endMergeCol = textSticker2.mergeFormIndexCol;
                        for (int mi = startMergeRow; mi <= endMergeRow; ++mi) {
                            for (int mj = startMergeCol; mj <= endMergeCol; ++mj) {
                                if (mi >= startRow && mi <= endRow && mj >= startCol && mj <= endCol) continue;
                                this.rows.get(mi).get(mj).setMergeRegion(0, 0, 0, 0, false);
                            }
                        }
                    }
                    textSticker2.setMergeRegion(startRow, startCol, endRow, endCol, true);
                }
            }
            // The start cell's width becomes the whole span; columns 0 to 2 at cellWidth 140 and
            // lineWidth 20 give 3 * 140 + 2 * 20 = 460.
            int colSpan = endCol - startCol;
            int newWidth = colSpan + 1;
            if (startRow >= 0 && startRow < this.rowCount && startCol >= 0 && startCol < newWidth) {
                TableTextSticker mergeCell = this.rows.get(startRow).get(startCol);
                float w = (float)newWidth * this.cellWidth + this.lineWidth * (float)colSpan;
                mergeCell.setWidth(w);
            }
            if (this.listener != null) {
                this.listener.onSelectedCellsChanged(this.selectedCells, this.singleSelect);
            }
        } else if (!this.selectedCells.isEmpty()) {
            // The loop walks a copy because it removes the point and appends every cell of its
            // region to selectedCells; with a 2 by 2 region's start (0,0) selected, (0,0), (0,1),
            // (1,0) and (1,1) end up selected and unmerged.
            List<Point> tempList = new ArrayList<>(this.selectedCells);
            boolean isUpdated = false;
            int i = 0;
            while (i < tempList.size()) {
                Point p = tempList.get(i);
                if (p.x < this.rowCount && p.y < this.colCount) {
                    TableTextSticker sticker = this.rows.get(p.x).get(p.y);
                    // Once a region is split its cells report merge false, so later points from
                    // the same region in the copy are passed over.
                    if (sticker.merge) {
                        this.selectedCells.remove(p);
                        int startRow = sticker.mergeFormStartRow;
                        int startCol = sticker.mergeFormStartCol;
                        int endRow = sticker.mergeFormIndexRow;
                        int endCol = sticker.mergeFormIndexCol;
                        int row = startRow;
                        while (row <= endRow) {
                            int col = startCol;
                            while (col <= endCol) {
                                if (row >= 0 && row < this.rowCount && col >= 0 && col < this.colCount) {
                                    Point newP = new Point(row, col);
                                    this.selectedCells.add(newP);
                                    this.rows.get(row).get(col).setMergeRegion(0, 0, 0, 0, false);
                                }
                                ++col;
                            }
                            ++row;
                        }
                        if (startRow >= 0 && startRow < this.rowCount && startCol >= 0 && startCol < this.colCount) {
                            // Only the start cell held the span width, so it alone is set back to
                            // one cell width.
                            this.rows.get(startRow).get(startCol).setWidth(this.cellWidth);
                        }
                        isUpdated = true;
                    }
                }
                ++i;
            }
            if (this.listener != null && isUpdated) {
                this.listener.onSelectedCellsChanged(this.selectedCells, this.singleSelect);
            }
        }
    }

    /**
     * Installing a listener at once reports the current selection so it starts in step; null
     * removes the listener without a call.
     */
    public final void setListener(OnTableStickerMergeListener listener) {
        this.listener = listener;
        if (this.listener != null) {
            this.listener.onSelectedCellsChanged(this.selectedCells, this.singleSelect);
        }
    }

    /**
     * Turning single mode on trims a multi-point selection to its last point and reports the
     * change; turning it off leaves the selection as it is.
     */
    public final void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        if (this.singleSelect && this.selectedCells.size() > 1) {
            Point point = this.selectedCells.get(this.selectedCells.size() - 1);
            this.selectedCells.clear();
            this.selectedCells.add(point);
            if (this.listener != null) {
                this.listener.onSelectedCellsChanged(this.selectedCells, this.singleSelect);
            }
        }
    }

    /**
     * Installs list as the grid itself, taking rowCount from its size and colCount from its first
     * row, then relayouts; draw reads rows.get(r).get(c) for every index below the counts, so all
     * rows must share that length. An empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public final void setCells(List list, boolean handleCache) {
        if (handleCache && this.enabled) {
            ArrayList arrayList = this.snapshotCells();
            this.pushUndo(new TableCache(arrayList));
        }
        this.rowCount = list.size();
        this.colCount = ((List)list.get(0)).size();
        this.rows = list;
        this.layoutCells();
    }

    /**
     * Calls setTextSize with spacing on every valid selected cell, with no check for an unchanged
     * value, so each valid point records an action 2 entry. An empty selection returns the enabled
     * flag rather than false.
     */
    public final boolean setSelectedLineSpacing(float spacing) {
        int n2;
        boolean handleCache = this.enabled;
        for (Point point : this.selectedCells) {
            if (point == null || (n2 = point.x) < 0 || n2 >= this.rowCount || (n2 = point.y) < 0 || n2 >= this.colCount) continue;
            TableTextSticker textSticker2 = this.rows.get(point.x).get(point.y);
            if (handleCache) {
                this.pushUndo(new TableCache(2, point.x, point.y));
            }
            textSticker2.setTextSize(spacing, handleCache);
        }
        return handleCache;
    }

    /**
     * Italic counterpart of setSelectedAlignment using the cell's skew flag, recording action 14
     * per changed cell.
     */
    public final boolean setSelectedItalic(boolean selected) {
        if (!this.selectedCells.isEmpty()) {
            int n2;
            boolean handleCache = this.enabled;
            for (Point point : this.selectedCells) {
                if (point == null || (n2 = point.x) < 0 || n2 >= this.rowCount || (n2 = point.y) < 0 || n2 >= this.colCount) continue;
                TableTextSticker textSticker2 = this.rows.get(point.x).get(point.y);
                if (textSticker2.skew == selected) continue;
                if (handleCache) {
                    this.pushUndo(new TableCache(14, point.x, point.y));
                }
                textSticker2.setSkew(selected, handleCache);
            }
            return handleCache;
        }
        return false;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    /**
     * A cell is skipped when typefaceId already matches, whatever typefacePath is; changed cells
     * record action 11.
     */
    public final boolean setSelectedFont(int typefaceId, String typefacePath) {
        if (!this.selectedCells.isEmpty()) {
            int n2;
            boolean handleCache = this.enabled;
            for (Point point : this.selectedCells) {
                if (point == null || (n2 = point.x) < 0 || n2 >= this.rowCount || (n2 = point.y) < 0 || n2 >= this.colCount) continue;
                TableTextSticker textSticker2 = this.rows.get(point.x).get(point.y);
                if (typefaceId == textSticker2.typefaceId) continue;
                if (handleCache) {
                    this.pushUndo(new TableCache(11, point.x, point.y));
                }
                textSticker2.setTypeface(typefaceId, typefacePath, handleCache);
            }
            return handleCache;
        }
        return false;
    }

    /**
     * Underline counterpart of setSelectedAlignment, recording action 13 per changed cell.
     */
    public final boolean setSelectedUnderline(boolean selected) {
        if (!this.selectedCells.isEmpty()) {
            int n2;
            boolean handleCache = this.enabled;
            for (Point point : this.selectedCells) {
                if (point == null || (n2 = point.x) < 0 || n2 >= this.rowCount || (n2 = point.y) < 0 || n2 >= this.colCount) continue;
                TableTextSticker textSticker2 = this.rows.get(point.x).get(point.y);
                if (textSticker2.underline == selected) continue;
                if (handleCache) {
                    this.pushUndo(new TableCache(13, point.x, point.y));
                }
                textSticker2.setUnderline(selected, handleCache);
            }
            return handleCache;
        }
        return false;
    }

    /**
     * Sets the unscaled size without the limits moveBy applies, saves the old size under action 15
     * when recording, and relayouts; an unchanged size returns false.
     */
    public final boolean setSize(int w, int h, boolean handleCache) {
        handleCache = handleCache && this.enabled;
        if (this.width == w && this.height == h) {
            return false;
        }
        if (handleCache) {
            this.pushUndo(new TableCache(15, this.width, this.height));
        }
        this.width = w;
        this.height = h;
        this.layoutCells();
        return handleCache;
    }

    @Override
    public final float getMinSize() {
        return Math.max((int)this.colCount, (int)this.rowCount) * 20;
    }

    @Override
    public final StickerData toStickerData() {
        StickerData stickerData = new StickerData();
        stickerData.setStickerType(7);
        stickerData.setExcel(true);
        stickerData.setLine(this.lineWidth);
        ArrayList<StickerData> arrayList = new ArrayList<StickerData>();
        Iterator iterator = this.rows.iterator();
        while (iterator.hasNext()) {
            Iterator iterator2 = ((List)iterator.next()).iterator();
            while (iterator2.hasNext()) {
                arrayList.add(((TableTextSticker)iterator2.next()).toStickerData());
            }
        }
        stickerData.setFormDatas(arrayList);
        stickerData.setAngle(this.getRotation());
        stickerData.setWidth(this.getDisplayWidth());
        stickerData.setHeight(this.getDisplayHeight());
        stickerData.setAtt_Form_row(this.rowCount);
        stickerData.setAtt_Form_col(this.colCount);
        float[] originPoint = this.getOriginPoint();
        stickerData.setX(originPoint[0]);
        stickerData.setY(originPoint[1]);
        return stickerData;
    }
}

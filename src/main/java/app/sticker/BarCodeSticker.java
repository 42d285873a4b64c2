/*
 * Keeps a barcode as a resizable sticker. rebuildBitmap draws the module pattern in encodeBits
 * into barcodeBitmap, using the current width, height and text size. draw then stretches that
 * bitmap horizontally through the sticker matrix and writes the readable text next to the bars.
 * Each setter that changes size, content, text size or text position calls rebuildBitmap
 * afterwards, so the bitmap always matches the fields it was built from. With save true on an
 * enabled sticker, a setter first pushes a BarCodeStickerCache holding the old value; applyUndo
 * and applyRedo swap those values back through the same setters.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.BarCodeStickerCache;
import com.dorvivia.sticker.panel.bean.cache.StickerCache;

public final class BarCodeSticker extends BaseSticker {

    /**
     * Shared by the bar drawing and all text measuring; its text size and alignment are changed in
     * place by many methods, so each method sets what it needs before it measures or draws.
     */
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap barcodeBitmap;
    public String text;
    public boolean[] encodeBits;
    public int codeFormat;
    /**
     * textSizeStep is the increment that the search in setTextSize walks in. textHeight and textX
     * are scratch values that rebuildBitmap and draw overwrite on each call.
     */
    public float width, height, textSize = 60, textSizeStep = 1, textHeight, textX;
    /**
     * unitWidth is the whole number of pixels per module and quietZone is a pixel offset. In the
     * generic layout, textPosition 1 puts the text above the bars, 0 puts it below, and any other
     * value shows no text.
     */
    public int unitWidth, textPosition = 0, quietZone;
    /**
     * Reset and filled again on every draw; it only ever holds a horizontal scale.
     */
    public final Matrix scaleMatrix = new Matrix();
    /**
     * Equals width divided by the bitmap width. The bitmap width is unitWidth times the module
     * count, rounded down, so this is at least 1 whenever width is at least that module count.
     * Example: width 500 with 113 modules gives unitWidth 4, a 452 px bitmap and scaleX of about
     * 1.106.
     */
    public float scaleX;

    public BarCodeSticker(
            final int codeFormat,
            final String text,
            final boolean[] encodeBits,
            final float width,
            final float height,
            final float textSize,
            final int textPosition) {
        // The paint is set up first because getMinWidth and getMinSize below measure with it.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setFakeBoldText(true);

        this.codeFormat = codeFormat;
        this.encodeBits = encodeBits;
        this.text = text;
        this.textSize = textSize;
        this.textPosition = textPosition;
        // getMinWidth reads codeFormat, encodeBits and text, so the requested size is only clamped
        // after those fields are assigned. A request smaller than the minimum is raised to it.
        this.width = Math.max(width, getMinWidth());
        this.height = Math.max(height, getMinSize());
        // Only the third side handle is turned on; copy passes showBottomControl in that position.
        setShowSideControls(false, false, true, false);
        rebuildBitmap();
    }

    /**
     * Returns true only when a change was recorded for undo. An unchanged size returns false and
     * does not rebuild. The size is taken as given, with no clamping to getMinWidth or getMinSize.
     */
    public boolean setSize(float width, float height, boolean save) {
        // A disabled sticker still changes but records no undo. applyUndo passes false so that
        // undoing does not push a new undo entry.
        save = save && enabled;
        if (this.width == width && this.height == height) {
            return false;
        }
        if (save) {
            pushUndo(new BarCodeStickerCache(this.width, this.height));
        }
        this.width = width;
        this.height = height;
        rebuildBitmap();
        return save;
    }

    /**
     * With ascent negative, the sum reduces to -ascent, the distance from the top of the text line
     * to its baseline. Example: ascent -56 and descent 14 give 21 + 35 = 56. Callers add this to
     * the y they want as the top of the text.
     */
    public float getTextBaseline() {
        textPaint.setTextSize(textSize);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return (Math.abs(metrics.ascent) - metrics.descent) / 2.0f + (metrics.descent - metrics.ascent) / 2.0f;
    }

    /**
     * For the fixed layouts, the width of a sample digit group is scaled up from the modules that
     * group spans to the full symbol width. Example for format 14: if "12345" measures 140 px over
     * 35 modules, the minimum is 113 * 140 / 35 = 452 px, which gives unitWidth 4. Only the last
     * branch sets the paint size itself; the others measure at whatever size the paint currently
     * holds.
     */
    public float getMinWidth() {
        if (codeFormat == 14) {
            float width = Layout.getDesiredWidth("12345", textPaint);
            return 113 * width / 35.0f;
        } else if (codeFormat == 15) {
            float width = Layout.getDesiredWidth("123456", textPaint);
            return 69 * width / 42.0f;
        } else if (codeFormat == 6) {
            float width = Layout.getDesiredWidth("1234", textPaint);
            return 81 * width / 28.0f;
        } else if (codeFormat == 7) {
            float width = Layout.getDesiredWidth("123456", textPaint);
            return 113 * width / 42.0f;
        } else if (codeFormat == 2) {
            // "**" plus the text matches the width of the asterisk-wrapped caption that draw
            // writes for this format. The bits term keeps at least 3 px per module.
            float width = Layout.getDesiredWidth("**" + text, textPaint);
            return Math.max(encodeBits.length * 3.0f, width);
        } else {
            float width = encodeBits.length * 3.0f;
            textPaint.setTextSize(textSize);
            width = Math.max(width, Layout.getDesiredWidth(text, textPaint));
            return width;
        }
    }

    /**
     * Returns false without any change when the text and format both match, even if the encode
     * array differs. Width and height are only ever raised here, to fit the new content.
     */
    public boolean setContent(
            final String text,
            final boolean[] encode,
            final int codeFormat,
            boolean save) {
        save = save && enabled;
        if (TextUtils.equals(this.text, text)
                && this.codeFormat == codeFormat) {
            return false;
        }
        if (save) {
            // The cache stores the old text, bit array and format together, so undo restores all
            // three at once.
            pushUndo(new BarCodeStickerCache(this.text, this.encodeBits, this.codeFormat));
        }
        this.codeFormat = codeFormat;
        this.text = text;
        this.encodeBits = encode;
        this.width = Math.max(this.width, getMinWidth());
        this.height = Math.max(this.height, getMinSize());
        // When the sticker is editable, the new text is also passed to the inherited setText.
        if (editable) {
            setText(text);
        }
        rebuildBitmap();
        return save;
    }

    /**
     * Returns true only when the new size was applied and recorded for undo. A size that fails
     * fitsTextSize is either reduced to the largest step that fits or left unapplied.
     */
    public boolean setTextSize(float textSize, boolean save) {
        save = save && enabled;
        if (this.textSize != textSize) {
            // These metrics are for the paint's current size, not the requested one.
            final Paint.FontMetrics metrics = textPaint.getFontMetrics();
            if (height > 1.5 * (metrics.descent - metrics.ascent) && !fitsTextSize(textSize)) {
                // search the steps between the current and the requested size for one that fits
                int left = 0;
                // Candidates are this.textSize + k * textSizeStep for k from 0 to right. The loop
                // finds the largest k that fits, assuming that fitting stops once a step fails.
                // Trace with current 60, requested 70, step 1, and sizes up to 64 fitting: k=5
                // fails (right 4), k=2 fits (left 3), k=3 fits, k=4 fits. The loop ends with
                // middle 4, which gives 64.
                int right = (int) ((textSize - this.textSize) / textSizeStep);
                int middle = 0;
                while (left <= right) {
                    middle = (left + right) / 2;
                    if (fitsTextSize(this.textSize + (middle) * textSizeStep)) {
                        final int next = middle + 1;
                        middle = left;
                        left = next;
                    } else {
                        middle = middle - 1;
                        right = middle;
                    }
                }
                // If no step above the current size fits, middle ends at 0 and textSize becomes
                // this.textSize. The check below then sees no change and returns false.
                textSize = this.textSize + Math.max(middle, 0) * textSizeStep;
                rebuildBitmap();
            }
        }
        // This applies either the requested size or the size reduced by the search, but only if it
        // differs from the current size and passes fitsTextSize.
        if (this.textSize != textSize && fitsTextSize(textSize)) {
            if (save) {
                pushUndo(new BarCodeStickerCache(this.textSize));
            }
            this.textSize = textSize;
            rebuildBitmap();
            return save;
        }
        return false;
    }

    /**
     * The four fixed layouts always draw their digits below the bars, so a text position change is
     * ignored for them and false is returned.
     */
    public boolean setTextType(int textType, boolean save) {
        save = save && enabled;
        if (this.textPosition == textType ||
                codeFormat == 6 ||
                codeFormat == 7 ||
                codeFormat == 15 ||
                codeFormat == 14)
            return false;
        if (save) {
            pushUndo(new BarCodeStickerCache(this.textPosition));
        }
        this.textPosition = textType;
        rebuildBitmap();
        return save;
    }

    /**
     * The matrix is copied because moveBy and setMatrix change this.matrix in place, which would
     * otherwise alter the stored undo entry.
     */
    @Override
    public void saveMatrix() {
        if (enabled) {
            pushUndo(new BarCodeStickerCache(new Matrix(matrix)));
        }
    }

    @Override
    public void saveMatrixIfNeeded(Matrix matrix, boolean save) {
        if (save && enabled) {
            pushUndo(new BarCodeStickerCache(new Matrix(matrix)));
        }
    }

    /**
     * Turns a drag delta in screen axes into a change of width and height along the sticker's own
     * axes. Returns true if the size changed. No undo entry is recorded here (see saveSize).
     */
    @Override
    public boolean moveBy(float deltaX, float deltaY) {
        float degrees = getRotation();
        float dx = 0f, dy = 0f;
        // Each rotation quadrant maps the screen delta onto the local axes. Example: at 90
        // degrees, a drag of (0, +20) falls in the second branch and widens the sticker by 20.
        // Rotations outside -180..180 match no branch and leave both deltas at zero.
        if (degrees >= -45 && degrees <= 45) {
            dx += deltaX;
            dy += deltaY;
        } else if (degrees > 45 && degrees < 135) {
            dx += deltaY;
            dy += -deltaX;
        } else if (degrees >= 135 && degrees <= 180 || degrees >= -180 && degrees <= -135) {
            dx += -deltaX;
            dy += -deltaY;
        } else if (degrees > -135 && degrees < -45) {
            dx += -deltaY;
            dy += deltaX;
        }
        // The deltas are clamped so the sticker never shrinks below its content minimums.
        if (width + dx < getMinWidth())
            dx = getMinWidth() - width;
        if (height + dy < getMinSize())
            dy = getMinSize() - height;
        if (dx != 0f || dy != 0f) {
            // After the rebuild, the matrix is shifted by the difference between getCenter before
            // and after the resize. This keeps the sticker's center where it was.
            final PointF tempCenterPoint = getCenter();
            width = width + dx;
            height = height + dy;
            rebuildBitmap();
            final PointF centerPoint = getCenter();
            final float offsetX = tempCenterPoint.x - centerPoint.x;
            final float offsetY = tempCenterPoint.y - centerPoint.y;
            if (offsetX != 0f || offsetY != 0f) {
                final Matrix matrix = this.matrix;
                matrix.postTranslate(offsetX, offsetY);
                setMatrix(matrix, false);
            }
            return true;
        }
        return false;
    }

    @Override
    public void draw(final Canvas canvas) {
        // Everything is drawn in sticker space through the sticker matrix. The save and restore
        // calls keep that transform off the caller's canvas.
        canvas.save();
        canvas.concat(matrix);
        // With no bitmap, a recycled bitmap, or no bits, nothing but the save and restore happens.
        if (barcodeBitmap != null && !barcodeBitmap.isRecycled()
                && encodeBits != null && encodeBits.length > 0) {
            final Paint.FontMetrics metrics;
            textPaint.setTextSize(textSize);
            metrics = textPaint.getFontMetrics();
            // Text positions below come from textHeight. (int) height - textHeight +
            // getTextBaseline() puts the top of the text line one textHeight above the bottom
            // edge.
            textHeight = metrics.descent - metrics.ascent;
            // The layout here must match the one used in rebuildBitmap's branch for this format.
            // Text needs at least 12 characters or substring throws. Example: with unitWidth 4 and
            // quietZone 36, the first group is centered at (36 + 40) * scaleX + 70 * scaleX = 146
            // * scaleX.
            if (codeFormat == 14) {
                unitWidth = Math.max(1, (int) width / 113);
                quietZone = 9 * unitWidth;
                textPaint.setTextAlign(Paint.Align.CENTER);
                scaleMatrix.reset();
                scaleX = width / barcodeBitmap.getWidth();
                scaleMatrix.postScale(scaleX, 1);
                canvas.drawBitmap(barcodeBitmap, scaleMatrix, textPaint);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                textX = (quietZone) * scaleX;
                // The lone first digit is right-aligned 4 px to the left of the quiet zone's edge.
                canvas.drawText(text.substring(0, 1), textX - 4, (int) height - textHeight + getTextBaseline(), textPaint);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textX = (quietZone + unitWidth * 10) * scaleX;
                canvas.drawText(text.substring(1, 6), textX + (unitWidth * 35) * scaleX / 2f, (int) height - textHeight + getTextBaseline(), textPaint);
                textX = (quietZone + unitWidth * 50) * scaleX;
                canvas.drawText(text.substring(6, 11), textX + (unitWidth * 35) * scaleX / 2f, (int) height - textHeight + getTextBaseline(), textPaint);
                textPaint.setTextAlign(Paint.Align.LEFT);
                // The last digit is left-aligned 4 px past module 95 after the quiet zone.
                textX = (quietZone + unitWidth * 90 + 5 * unitWidth) * scaleX;
                canvas.drawText(text.substring(11, 12), textX + 4, (int) height - textHeight + getTextBaseline(), textPaint);
            } else if (codeFormat == 15) {
                unitWidth = (int) width / 69;
                quietZone = 9 * unitWidth;
                textPaint.setTextAlign(Paint.Align.CENTER);
                scaleMatrix.reset();
                scaleX = width / barcodeBitmap.getWidth();
                scaleMatrix.postScale(scaleX, 1);
                canvas.drawBitmap(barcodeBitmap, scaleMatrix, textPaint);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                textX = (quietZone) * scaleX;
                canvas.drawText(text.substring(0, 1), textX - 4, (int) height - textHeight + getTextBaseline(), textPaint);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textX = (quietZone + unitWidth * 3) * scaleX;
                canvas.drawText(text.substring(1, 7), textX + (unitWidth * 42) * scaleX / 2f, (int) height - textHeight + getTextBaseline(), textPaint);
                textPaint.setTextAlign(Paint.Align.LEFT);
                textX = (quietZone + unitWidth * 42 + 9 * unitWidth) * scaleX;
                canvas.drawText(text.substring(7, 8), textX + 4, (int) height - textHeight + getTextBaseline(), textPaint);
            } else if (codeFormat == 6) {
                unitWidth = (int) width / 81;
                quietZone = 7 * unitWidth;
                textPaint.setTextAlign(Paint.Align.CENTER);
                scaleMatrix.reset();
                scaleX = width / barcodeBitmap.getWidth();
                scaleMatrix.postScale(scaleX, 1);
                canvas.drawBitmap(barcodeBitmap, scaleMatrix, textPaint);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textX = (quietZone + unitWidth * 3) * scaleX;
                canvas.drawText(text.substring(0, 4), textX + (unitWidth * 28) * scaleX / 2f, (int) height - textHeight + getTextBaseline(), textPaint);
                textX = (quietZone + unitWidth * 35) * scaleX;
                canvas.drawText(text.substring(4, 8), textX + (unitWidth * 28) * scaleX / 2f, (int) height - textHeight + getTextBaseline(), textPaint);
            } else if (codeFormat == 7) {
                unitWidth = (int) width / 113;
                quietZone = 9 * unitWidth;
                textPaint.setTextAlign(Paint.Align.CENTER);
                scaleMatrix.reset();
                scaleX = width / barcodeBitmap.getWidth();
                scaleMatrix.postScale(scaleX, 1);
                canvas.drawBitmap(barcodeBitmap, scaleMatrix, textPaint);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                textX = (quietZone) * scaleX;
                canvas.drawText(text.substring(0, 1), textX - 4, (int) height - textHeight + getTextBaseline(), textPaint);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textX = (quietZone + unitWidth * 3) * scaleX;
                canvas.drawText(text.substring(1, 7), textX + (unitWidth * 42) * scaleX / 2f, (int) height - textHeight + getTextBaseline(), textPaint);
                textX = (quietZone + unitWidth * 50) * scaleX;
                canvas.drawText(text.substring(7, 13), textX + (unitWidth * 42) * scaleX / 2f, (int) height - textHeight + getTextBaseline(), textPaint);
            } else {
                unitWidth = (int) width / encodeBits.length;
                textPaint.setTextAlign(Paint.Align.CENTER);
                scaleMatrix.reset();
                scaleX = width / barcodeBitmap.getWidth();
                scaleMatrix.postScale(scaleX, 1);
                canvas.drawBitmap(barcodeBitmap, scaleMatrix, textPaint);
                textPaint.setTextAlign(Paint.Align.CENTER);
                // Position 1 sets the baseline so the text top sits at y 0, above the bars, which
                // rebuildBitmap starts one textHeight down. Position 0 puts it at the bottom. Any
                // other position draws no text.
                if (textPosition == 1) {
                    if (codeFormat == 2) {
                        canvas.drawText("*" + text + '*', width / 2f, getTextBaseline(), textPaint);
                    } else {
                        canvas.drawText(text, width / 2f, getTextBaseline(), textPaint);
                    }
                } else if (textPosition == 0) {
                    if (codeFormat == 2) {
                        canvas.drawText("*" + text + '*', width / 2f, (int) height - textHeight + getTextBaseline(), textPaint);
                    } else {
                        canvas.drawText(text, width / 2f, (int) height - textHeight + getTextBaseline(), textPaint);
                    }
                }
            }
        }
        canvas.restore();
    }

    @Override
    public boolean applyUndo(final StickerCache stickerCache) {
        if (stickerCache instanceof BarCodeStickerCache) {
            final BarCodeStickerCache barcodeStickerCache = (BarCodeStickerCache) stickerCache;
            switch (barcodeStickerCache.getAction()) {
                case 0: {
                    // A matrix entry without a matrix changes nothing but is still reported as
                    // handled.
                    if (barcodeStickerCache.getMatrix() != null) {
                        pushRedo(new BarCodeStickerCache(new Matrix(matrix)));
                        setMatrix(barcodeStickerCache.getMatrix(), false);
                    }
                }
                break;
                case 1: {
                    pushRedo(new BarCodeStickerCache((float) width, (float) height));
                    setSize(barcodeStickerCache.getWidth(), barcodeStickerCache.getHeight(), false);
                }
                break;
                case 2: {
                    pushRedo(new BarCodeStickerCache(text, encodeBits, codeFormat));
                    setContent(barcodeStickerCache.getText(), barcodeStickerCache.getEncode(),
                            barcodeStickerCache.getFormat(), false);
                }
                break;
                case 3: {
                    pushRedo(new BarCodeStickerCache(textSize));
                    setTextSize(barcodeStickerCache.getTextSize(), false);
                }
                break;
                case 4: {
                    pushRedo(new BarCodeStickerCache(textPosition));
                    setTextType(barcodeStickerCache.getTextType(), false);
                }
                break;
                default:
                    return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean applyRedo(final StickerCache stickerCache) {
        if (stickerCache instanceof BarCodeStickerCache) {
            final BarCodeStickerCache barcodeStickerCache = (BarCodeStickerCache) stickerCache;
            switch (barcodeStickerCache.getAction()) {
                case 0: {
                    if (barcodeStickerCache.getMatrix() != null) {
                        setMatrix(barcodeStickerCache.getMatrix(), true);
                    }
                }
                break;
                case 1: {
                    setSize(barcodeStickerCache.getWidth(), barcodeStickerCache.getHeight(), true);
                }
                break;
                case 2: {
                    setContent(barcodeStickerCache.getText(), barcodeStickerCache.getEncode(),
                            barcodeStickerCache.getFormat(), true);
                }
                break;
                case 3: {
                    setTextSize(barcodeStickerCache.getTextSize(), true);
                }
                break;
                case 4: {
                    setTextType(barcodeStickerCache.getTextType(), true);
                }
                break;
                default:
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Records the current size without changing anything. moveBy records nothing itself, so a
     * resize made through it can only be undone if this ran first.
     */
    public void saveSize() {
        if (enabled) {
            pushUndo(new BarCodeStickerCache(width, height));
        }
    }

    /**
     * Does nothing, and keeps any old bitmap, when there are no bits. Otherwise the old bitmap is
     * recycled and a new one of (int) height rows is drawn with black bars on a transparent
     * background.
     */
    public void rebuildBitmap() {
        if (encodeBits != null && encodeBits.length > 0) {
            if (barcodeBitmap != null && !barcodeBitmap.isRecycled()) {
                barcodeBitmap.recycle();
            }
            textPaint.setTextSize(textSize);
            final Paint.FontMetrics metrics = textPaint.getFontMetrics();
            textHeight = metrics.descent - metrics.ascent;
            if (codeFormat == 14) {
                // The symbol is 113 modules wide with its quiet zones. unitWidth is kept at least
                // 1 so Bitmap.createBitmap never gets a zero width.
                unitWidth = Math.max(1, (int) width / 113);
                quietZone = 9 * unitWidth;
                barcodeBitmap = Bitmap.createBitmap(unitWidth * 113, (int) height, Bitmap.Config.ARGB_8888);
                final Canvas barcodeCanvas = new Canvas(barcodeBitmap);
                textPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < encodeBits.length; i++) {
                    if (encodeBits[i]) {
                        // Bars in modules 10 to 84, except 45 to 49, stop a full textHeight above
                        // the bottom to leave room for the digit groups. All other bars stop half
                        // a textHeight above the bottom, so they reach down beside and between the
                        // groups.
                        if (i >= 10 && i <= 84 && (i <= 44 || i >= 50)) {
                            barcodeCanvas.drawRect(quietZone + i * unitWidth, 0, (i + 1) * unitWidth + quietZone, barcodeBitmap.getHeight() - (int) Math.ceil(textHeight), textPaint);
                        } else {
                            barcodeCanvas.drawRect(quietZone + i * unitWidth, 0, (i + 1) * unitWidth + quietZone, barcodeBitmap.getHeight() - (int) Math.ceil(textHeight / 2f), textPaint);
                        }
                    }
                }
            } else if (codeFormat == 15) {
                // unitWidth is not kept at least 1 here or in the next two branches. A width below
                // the module count would give Bitmap.createBitmap a zero width.
                unitWidth = (int) width / 69;
                quietZone = 9 * unitWidth;
                barcodeBitmap = Bitmap.createBitmap(unitWidth * 69, (int) height, Bitmap.Config.ARGB_8888);
                final Canvas barcodeCanvas = new Canvas(barcodeBitmap);
                textPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < encodeBits.length; i++) {
                    if (encodeBits[i]) {
                        // Only modules 3 to 45 are shortened for the digits. The rest, including
                        // the modules past 45, reach half a textHeight lower.
                        if (i >= 3 && i <= 45) {
                            barcodeCanvas.drawRect(quietZone + i * unitWidth, 0, (i + 1) * unitWidth + quietZone, barcodeBitmap.getHeight() - (int) Math.ceil(textHeight), textPaint);
                        } else {
                            barcodeCanvas.drawRect(quietZone + i * unitWidth, 0, (i + 1) * unitWidth + quietZone, barcodeBitmap.getHeight() - (int) Math.ceil(textHeight / 2f), textPaint);
                        }
                    }
                }
            } else if (codeFormat == 6) {
                unitWidth = (int) width / 81;
                quietZone = 7 * unitWidth;
                barcodeBitmap = Bitmap.createBitmap(unitWidth * 81, (int) height, Bitmap.Config.ARGB_8888);
                final Canvas barcodeCanvas = new Canvas(barcodeBitmap);
                textPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < encodeBits.length; i++) {
                    if (encodeBits[i]) {
                        // Modules 3 to 63, except 31 to 34, are shortened for the two digit
                        // groups.
                        if (i >= 3 && i <= 63 && (i <= 30 || i >= 35)) {
                            barcodeCanvas.drawRect(quietZone + i * unitWidth, 0, (i + 1) * unitWidth + quietZone, barcodeBitmap.getHeight() - (int) Math.ceil(textHeight), textPaint);
                        } else {
                            barcodeCanvas.drawRect(quietZone + i * unitWidth, 0, (i + 1) * unitWidth + quietZone, barcodeBitmap.getHeight() - (int) Math.ceil(textHeight / 2f), textPaint);
                        }
                    }
                }
            } else if (codeFormat == 7) {
                unitWidth = (int) width / 113;
                quietZone = 9 * unitWidth;
                barcodeBitmap = Bitmap.createBitmap(unitWidth * 113, (int) height, Bitmap.Config.ARGB_8888);
                final Canvas barcodeCanvas = new Canvas(barcodeBitmap);
                textPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < encodeBits.length; i++) {
                    if (encodeBits[i]) {
                        // Modules 3 to 91, except 45 to 49, are shortened for the two groups of
                        // six digits.
                        if (i >= 3 && i <= 91 && (i <= 44 || i >= 50)) {
                            barcodeCanvas.drawRect(quietZone + i * unitWidth, 0, (i + 1) * unitWidth + quietZone, barcodeBitmap.getHeight() - (int) Math.ceil(textHeight), textPaint);
                        } else {
                            barcodeCanvas.drawRect(quietZone + i * unitWidth, 0, (i + 1) * unitWidth + quietZone, barcodeBitmap.getHeight() - (int) Math.ceil(textHeight / 2f), textPaint);
                        }
                    }
                }
            } else {
                // When width is at or above getMinWidth, this is at least 3 px per bit, because
                // getMinWidth allows 3 px for each bit.
                unitWidth = (int) width / encodeBits.length;
                barcodeBitmap = Bitmap.createBitmap(unitWidth * encodeBits.length, (int) height, Bitmap.Config.ARGB_8888);
                final Canvas barcodeCanvas = new Canvas(barcodeBitmap);
                textPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < encodeBits.length; i++) {
                    if (encodeBits[i]) {
                        // For position 1 the bars start one text line down, leaving the top strip
                        // for the caption. For position 0 they end one text line up. Otherwise
                        // they fill the full height.
                        if (textPosition == 1) {
                            barcodeCanvas.drawRect(unitWidth * i, (int) Math.ceil(textHeight), (i + 1) * unitWidth, barcodeBitmap.getHeight(), textPaint);
                        } else if (textPosition == 0) {
                            barcodeCanvas.drawRect(unitWidth * i, 0, (i + 1) * unitWidth, barcodeBitmap.getHeight() - (int) Math.ceil(textHeight), textPaint);
                        } else {
                            barcodeCanvas.drawRect(unitWidth * i, 0, (i + 1) * unitWidth, barcodeBitmap.getHeight(), textPaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks a candidate size against the current box. Height must exceed 1.5 text lines, and
     * width must exceed the same per-format minimum that getMinWidth computes, both strictly. The
     * paint is put back to this.textSize afterwards, so later measurements see the committed size.
     */
    public boolean fitsTextSize(final float textSize) {
        textPaint.setTextSize(textSize);
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        boolean isTextSizeOk = height > 1.5 * (metrics.descent - metrics.ascent);
        if (isTextSizeOk) {
            if (codeFormat == 14) {
                float width = Layout.getDesiredWidth("12345", textPaint);
                isTextSizeOk = this.width > (float) (113 * width / 35.0f);
            } else if (codeFormat == 15) {
                float width = Layout.getDesiredWidth("123456", textPaint);
                isTextSizeOk = this.width > (float) (69 * width / 42.0f);
            } else if (codeFormat == 6) {
                float width = Layout.getDesiredWidth("1234", textPaint);
                isTextSizeOk = this.width > (float) (81 * width / 28.0f);
            } else if (codeFormat == 7) {
                float width = Layout.getDesiredWidth("123456", textPaint);
                isTextSizeOk = this.width > (float) (113 * width / 42.0f);
            } else if (codeFormat == 2) {
                float width = Layout.getDesiredWidth("**" + text, textPaint);
                isTextSizeOk = this.width > Math.max(encodeBits.length * 3.0f, width);
            } else {
                float width = Layout.getDesiredWidth(text, textPaint);
                isTextSizeOk = this.width > width;
            }
        }
        textPaint.setTextSize(this.textSize);
        return isTextSizeOk;
    }

    @Override
    public int getWidth() {
        return (int) width;
    }

    @Override
    public int getHeight() {
        return (int) height;
    }

    @Override
    public float getMinSize() {
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return (float) (1.5 * (metrics.descent - metrics.ascent));
    }

    @Override
    public BaseSticker copy() {
        // The constructor clamps the size again and builds a separate bitmap. The encodeBits array
        // is passed through and assigned as is, so both stickers hold the same array.
        final BarCodeSticker barCodeSticker = new BarCodeSticker(
                codeFormat,
                text,
                encodeBits,
                width,
                height,
                textSize, textPosition);
        barCodeSticker.textSizeStep = this.textSizeStep;
        // Matrix, editable state and control flags are set after construction, because the
        // constructor only takes the content and size.
        barCodeSticker.setMatrix(matrix, false);
        barCodeSticker.editable = this.editable;
        barCodeSticker.textCount = this.textCount;
        barCodeSticker.texts = this.texts;
        barCodeSticker.textIndex = this.textIndex;
        barCodeSticker.setShowSideControls(showTopControl, showRightControl, showBottomControl, showLeftControl);
        barCodeSticker.setShowControls(showRotateControl, showDeleteControl, showCopyControl, showFlipControl, showEditControl);
        return barCodeSticker;
    }

    @Override
    public StickerData toStickerData() {
        StickerData data = new StickerData();
        data.setStickerType(4);
        data.setAngle(getRotation());
        data.setWidth(getDisplayWidth());
        data.setHeight(getDisplayHeight());
        final float[] point = getOriginPoint();
        data.setX(point[0]);
        data.setY(point[1]);
        data.setCodeFormat(codeFormat);
        data.setText(text);
        data.setType(textPosition);
        data.setTextSize(textSize);
        data.setExcel(editable);
        data.setExcelCol(textCount);
        data.setExcels(texts);
        data.setExcelRow(textIndex);
        return data;
    }

}

/*
 * Renders editable text as a sticker with an Android StaticLayout and records each attribute edit
 * for undo and redo. Each attribute setter compares the new value with the current one, can push a
 * TextStickerCache holding the old value, stores the new value and calls setNewStaticLayout. That
 * method reapplies every paint setting, derives the content width and rebuilds the layout.
 * undoStep and redoStep dispatch on the cache's action code back into the same setters. draw
 * applies the sticker matrix, paints the backgrounds, then draws either the layout or rotated
 * single characters; getWidth, getHeight and getMinSize report the box size derived from the
 * layout, padding and skew.
 */
package com.dorvivia.sticker.panel.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.StickerCache;
import com.dorvivia.sticker.panel.bean.cache.TextStickerCache;
import com.dorvivia.sticker.panel.impl.OnTextAttributeChangeListener;
import com.dorvivia.sticker.util.DimensUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TextSticker extends Sticker {
    /**
     * One paint shared by layout building, drawing and measuring; setNewStaticLayout reconfigures
     * all of its text attributes on every rebuild, so no setting survives except through the
     * fields below.
     */
    private final TextPaint mTextPaint;
    /**
     * Solid black fill painted behind the content box only while isColorWhite is set, so the
     * forced white text stays visible.
     */
    private Paint bgPaint = null;
    private String mText;
    private String mHintText = "双击输入文本";
    private Layout.Alignment mAlignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout mStaticLayout;
    private String mTypefacePath = null;
    /**
     * -1 means no typeface chosen; setTypeface compares only this id, so a new path under the same
     * id is ignored.
     */
    private int mTypefaceId = -1;
    /**
     * Also the divisor that turns mLetterSpacing into ems during a rebuild; setTextSize refuses
     * values of zero or below.
     */
    private float mTextSize = 80;
    /**
     * Written only by recordDefaultTextSize; adjustTextSizeToFitHeight restarts its search from
     * this value.
     */
    private float defaultTextSize;
    private int mTextColor = Color.BLACK;
    private int mHintTextColor = Color.BLACK;
    private float mLineSpacingMultiplier = 1.0f;
    private float mLineSpacingExtra = 0.0f;
    private int mOrientation = 0;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private float mLetterSpacing = 0.0f;
    private boolean isBlodText = false;
    private boolean isUnderlineText = false;
    private boolean isTextSkewX = false;
    private boolean isAdjustTextSkewXWidth = false;
    private Drawable background;
    private Drawable selectedBackground;
    private boolean isFixedHeight = false;
    /**
     * Content width without padding; a value of zero or below makes the next rebuild derive the
     * width from the text itself.
     */
    private float width;
    /**
     * Used as the box height only when isFixedHeight is set and this is positive; it is also the
     * limit for adjustTextSizeToFitHeight.
     */
    private float mHeight = -1;
    /**
     * When set, the text and the hint are drawn white whatever colours are stored, over the black
     * bgPaint fill.
     */
    private boolean isColorWhite = false;
    /**
     * Mapped bound captured just before an orientation switch; the next rebuild moves the sticker
     * so its top-left corner returns there, then clears it.
     */
    private RectF mOrientationRectF;
    private boolean isTextRotation = false;
    /**
     * False until the first rebuild finishes; that first rebuild of a vertical sticker applies the
     * initial quarter turn instead of realigning to a captured bound.
     */
    private boolean isInit = false;
    /**
     * Time of the last recorded typing undo, used by setTextUseCacheByDuration to throttle
     * entries.
     */
    private long lastInputTime = 0;
    private OnTextAttributeChangeListener textAttributeChangeListener;
    /**
     * Chooses between selectedBackground and background in draw.
     */
    private boolean isSelected = false;

    public TextSticker(String hintText) {
        this("", hintText);
    }

    public TextSticker(String hintText, float textSize) {
        this("", hintText, textSize);
    }

    public TextSticker(String text, String hintText) {
        this(text, hintText, 80);
    }

    public TextSticker(String text, String hintText, float textSize) {
        this(text, hintText, textSize, -1, Orientation.HORIZONTAL);
    }

    public TextSticker(String hintText, float textSize, float width) {
        this(hintText, textSize, width, Orientation.HORIZONTAL);
    }

    public TextSticker(String hintText, float textSize, int orientation) {
        this("", hintText, textSize, -1, orientation);
    }

    public TextSticker(String hintText, float textSize, float width, int orientation) {
        this("", hintText, textSize, width, orientation);
    }

    /**
     * A width of -1 reaches setNewStaticLayout as "derive width from text"; this path passes
     * height 0, padding -1 and colour-white off.
     */
    public TextSticker(String text, String hintText, float textSize, float width, int orientation) {
        this(text, hintText, textSize, width, 0.0f, -1, orientation, false);
    }

    /**
     * Fields must be assigned before setNewStaticLayout runs, because the rebuild reads text,
     * size, width and orientation to build the first layout and place a vertical sticker.
     */
    public TextSticker(String text, String hintText, float textSize, float width, float height, int padding,
            int orientation, boolean isColorWhite) {
        mTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        this.width = width;
        this.mHeight = height;
        mText = text;
        this.mHintText = hintText;
        this.mOrientation = orientation;
        this.mTextSize = textSize;
        this.isColorWhite = isColorWhite;
        setPadding(padding);
        setNewStaticLayout();
        setCornerIcons(false, false, true, true);
        bgPaint = new Paint();
        bgPaint.setColor(Color.BLACK);
    }

    /**
     * Narrows the stored width by half the text size, the same 0.5 factor as the skew; at size 80
     * the width drops by 40. No rebuild happens here, so the layout keeps its old width until the
     * next one.
     */
    public void adjustWidthBySkew() {
        if (isTextSkewX && isAdjustTextSkewXWidth) {
            width -= mTextSize * 0.5f;
        }
    }

    public void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    public void setAdjustTextSkewXWidth(boolean adjustTextSkewXWidth) {
        isAdjustTextSkewXWidth = adjustTextSkewXWidth;
    }

    public boolean setOrientation(@Orientation int orientation) {
        return setOrientation(orientation, true);
    }

    /**
     * The return value is true only when the orientation changed and an undo entry was recorded;
     * every other setter with a cache flag follows the same rule.
     */
    public boolean setOrientation(@Orientation int orientation, boolean cache) {
        cache = cache && isSwitchRecordCache();
        if (mOrientation != orientation) {
            if (cache) {
                addUndo(new TextStickerCache(mOrientation));
            }
            // Captured before the switch so the rebuild can move the rotated sticker back to this
            // corner.
            mOrientationRectF = getMappedBound();
            mOrientation = orientation;
            // The box swaps axes: a horizontal sticker 120 high becomes a vertical one whose
            // layout is 120 wide.
            width = getHeight();
            // Before the first rebuild the sticker has no placement yet; setNewStaticLayout
            // applies the initial rotation itself.
            if (isInit) {
                Matrix matrix = new Matrix(getMatrix());
                if (isVertical()) {
                    // Rotation is about the origin, so the sticker also moves; the rebuild's
                    // translation toward mOrientationRectF corrects that.
                    matrix.postRotate(-90, 0, 0);
                } else {
                    matrix.postRotate(90, 0, 0);
                }
                setMatrix(matrix);
            }
            setNewStaticLayout();
            return cache;
        }
        return false;
    }

    public boolean setText(String text) {
        return setText(text, true);
    }

    public boolean setText(String text, boolean cache) {
        cache = cache && isSwitchRecordCache();
        // TextUtils.equals counts null and "" as different, so setting "" over null still records
        // and rebuilds.
        if (!TextUtils.equals(mText, text)) {
            if (cache) {
                addUndo(new TextStickerCache(mText));
            }
            mText = text;
            if (isExcel()) {
                setExcelRowData(text);
            }
            setNewStaticLayout();
            return cache;
        }
        return false;
    }

    public boolean setTextUseCacheByDuration(String text) {
        return setTextUseCacheByDuration(text, true);
    }

    /**
     * Records at most one undo entry per second of typing. With lastInputTime starting at 0,
     * keystrokes at t, t+400 and t+1200 ms record the first and third; the middle one changes text
     * without recording, because lastInputTime moves only when an entry is recorded.
     */
    public boolean setTextUseCacheByDuration(String text, boolean cache) {
        if (!TextUtils.equals(mText, text)) {
            if (cache) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastInputTime >= 1000) {
                    lastInputTime = currentTimeMillis;
                    cache = true;
                } else {
                    cache = false;
                }
                // setText applies isSwitchRecordCache on top, so the throttle can only suppress
                // entries, never force one.
                return setText(text, cache);
            }
            return setText(text, false);
        }
        return false;
    }

    /**
     * Null text reads back as an empty string, so callers never see null.
     */
    public String getText() {
        return mText == null ? "" : mText;
    }

    /**
     * Goes through setTextSize, so a sum of zero or below is refused and a valid change is
     * recorded for undo.
     */
    public boolean addTextSize(float addTextSize) {
        return setTextSize(mTextSize + addTextSize);
    }

    public boolean setTextSize(float textSize) {
        return setTextSize(textSize, true);
    }

    public boolean setTextSize(float textSize, boolean cache) {
        cache = cache && isSwitchRecordCache();
        // Sizes of zero or below are refused because the rebuild divides letter spacing by the
        // size.
        if (mTextSize != textSize && textSize > 0) {
            if (cache) {
                // Action code 3 carries the old size; undoStep and redoStep use the same code to
                // restore it.
                addUndo(new TextStickerCache(3, mTextSize));
            }
            mTextSize = textSize;
            setNewStaticLayout();
            return cache;
        }
        return false;
    }

    public boolean setColorWhite(boolean colorWhite) {
        return setColorWhite(colorWhite, true);
    }

    public boolean setColorWhite(boolean colorWhite, boolean cache) {
        cache = cache && isSwitchRecordCache();
        if (isColorWhite != colorWhite) {
            if (cache) {
                addUndo(TextStickerCache.getColorWhiteCache(isColorWhite));
            }
            isColorWhite = colorWhite;
            setNewStaticLayout();
            return cache;
        }
        return false;
    }

    /**
     * Pushes no undo entry; the result is true when the height changed and recording was requested
     * and enabled.
     */
    public boolean setHeight(float height, boolean cache) {
        cache = cache && isSwitchRecordCache();
        if (this.mHeight != height) {
            this.mHeight = height;
            setNewStaticLayout();
            return cache;
        }
        return false;
    }

    public void setFixedHeight(boolean fixedHeight) {
        isFixedHeight = fixedHeight;
    }

    public boolean setTextScale(float width, float textSize, float letterSpacing, float lineSpacingExtra) {
        return setTextScale(width, textSize, letterSpacing, lineSpacingExtra, true);
    }

    /**
     * Snapshots width, size, letter spacing and line spacing as one entry without changing them,
     * so a caller can record the state before a changeTextScale drag, which records nothing
     * itself.
     */
    public void addTextScaleCache() {
        if (isSwitchRecordCache()) {
            addUndo(TextStickerCache.obtainTextScaleCache(width, mTextSize, mLetterSpacing, mLineSpacingExtra));
        }
    }

    /**
     * Replaces all four values together, so one undo step restores the whole scale.
     */
    public boolean setTextScale(float width, float textSize, float letterSpacing, float lineSpacingExtra,
            boolean cache) {
        cache = cache && isSwitchRecordCache();
        if (this.width != width || mTextSize != textSize || mLetterSpacing != letterSpacing
                || mLineSpacingExtra != lineSpacingExtra) {
            if (cache) {
                addUndo(TextStickerCache.obtainTextScaleCache(this.width, mTextSize, mLetterSpacing, mLineSpacingExtra));
            }
            this.width = width;
            mTextSize = textSize;
            mLetterSpacing = letterSpacing;
            mLineSpacingExtra = lineSpacingExtra;
            setNewStaticLayout();
            return cache;
        }
        return false;
    }

    public float getTextSize() {
        return mTextSize;
    }

    /**
     * Sets both the text and hint colours; isColorWhite still overrides both when drawing.
     */
    public void setColor(int color) {
        mTextColor = color;
        mHintTextColor = color;
        setNewStaticLayout();
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        setNewStaticLayout();
    }

    public void setHintTextColor(int hintTextColor) {
        this.mHintTextColor = hintTextColor;
        setNewStaticLayout();
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getHintTextColor() {
        return mHintTextColor;
    }

    /**
     * Both single-value variants keep the other component and always request recording.
     */
    public boolean setLineSpacingMultiplier(float multiplier) {
        return setLineSpacing(multiplier, mLineSpacingExtra, true);
    }

    public boolean setLineSpacingExtra(float add) {
        return setLineSpacing(mLineSpacingMultiplier, add, true);
    }

    public boolean setLineSpacing(float multiplier, float add) {
        return setLineSpacing(multiplier, add, true);
    }

    public boolean setLineSpacing(float multiplier, float add, boolean cache) {
        cache = cache && isSwitchRecordCache();
        if (mLineSpacingMultiplier != multiplier || mLineSpacingExtra != add) {
            if (cache) {
                addUndo(new TextStickerCache(mLineSpacingExtra, mLineSpacingMultiplier));
            }
            mLineSpacingMultiplier = multiplier;
            mLineSpacingExtra = add;
            setNewStaticLayout();
            return cache;
        }
        return false;
    }

    public float getLineSpacingExtra() {
        return mLineSpacingExtra;
    }

    public float getLineSpacingMultiplier() {
        return mLineSpacingMultiplier;
    }

    public boolean setLetterSpacing(float letterSpacing) {
        return setLetterSpacing(letterSpacing, true);
    }

    public boolean setLetterSpacing(float letterSpacing, boolean cache) {
        cache = cache && isSwitchRecordCache();
        if (mLetterSpacing != letterSpacing) {
            if (cache) {
                addUndo(new TextStickerCache(7, mLetterSpacing));
            }
            mLetterSpacing = letterSpacing;
            setNewStaticLayout();
            return cache;
        }
        return false;
    }

    public float getLetterSpacing() {
        return mLetterSpacing;
    }

    public boolean setAlignment(Layout.Alignment alignment) {
        return setAlignment(alignment, true);
    }

    public boolean setAlignment(Layout.Alignment alignment, boolean cache) {
        cache = cache && isSwitchRecordCache();
        if (mAlignment != alignment) {
            if (cache) {
                addUndo(new TextStickerCache(mAlignment));
            }
            this.mAlignment = alignment;
            setNewStaticLayout();
            return cache;
        }
        return false;
    }

    public Layout.Alignment getAlignment() {
        return mAlignment;
    }

    public boolean setTextRotation(boolean isRotation) {
        return setTextRotation(isRotation, true);
    }

    public boolean setTextRotation(boolean isRotation, boolean cache) {
        cache = cache && isSwitchRecordCache();
        if (isTextRotation != isRotation) {
            if (cache) {
                addUndo(new TextStickerCache(15, isTextRotation));
            }
            isTextRotation = isRotation;
            setNewStaticLayout();
            return cache;
        }
        return false;
    }

    public boolean isTextRotation() {
        return isTextRotation;
    }

    public boolean isColorWhite() {
        return isColorWhite;
    }

    /**
     * Only the id decides whether anything changes; the path is stored with it and loaded from
     * disk on each rebuild.
     */
    public boolean setTypeface(int typefaceId, String typefacePath) {
        return setTypeface(typefaceId, typefacePath, true);
    }

    public boolean setTypeface(int typefaceId, String typefacePath, boolean cache) {
        cache = cache && isSwitchRecordCache();
        if (mTypefaceId != typefaceId) {
            if (cache) {
                addUndo(new TextStickerCache(mTypefaceId, mTypefacePath));
            }
            mTypefaceId = typefaceId;
            mTypefacePath = typefacePath;
            setNewStaticLayout();
            return cache;
        }
        return false;
    }

    public int getTypefaceId() {
        return mTypefaceId;
    }

    public String getTypefacePath() {
        return mTypefacePath;
    }

    public boolean isBlodText() {
        return isBlodText;
    }

    public boolean setBoldText(boolean newBlodText) {
        return setBoldText(newBlodText, true);
    }

    public boolean setBoldText(boolean newBlodText, boolean cache) {
        cache = cache && isSwitchRecordCache();
        if (isBlodText != newBlodText) {
            if (cache) {
                addUndo(new TextStickerCache(8, isBlodText));
            }
            isBlodText = newBlodText;
            setNewStaticLayout();
            return cache;
        }
        return false;
    }

    public boolean isUnderlineText() {
        return isUnderlineText;
    }

    public boolean setUnderlineText(boolean newUnderlineText) {
        return setUnderlineText(newUnderlineText, true);
    }

    public boolean setUnderlineText(boolean newUnderlineText, boolean cache) {
        cache = cache && isSwitchRecordCache();
        if (isUnderlineText != newUnderlineText) {
            if (cache) {
                addUndo(new TextStickerCache(9, isUnderlineText));
            }
            isUnderlineText = newUnderlineText;
            setNewStaticLayout();
            return cache;
        }
        return false;
    }

    public boolean isTextSkewX() {
        return isTextSkewX;
    }

    public boolean setTextSkewX(boolean textSkewX) {
        return setTextSkewX(textSkewX, true);
    }

    public boolean setTextSkewX(boolean textSkewX, boolean cache) {
        return setTextSkewX(textSkewX, cache, false);
    }

    /**
     * With position set, the sticker also shifts so its text stays in place while getWidth grows
     * or shrinks by the skew extra width.
     */
    public boolean setTextSkewX(boolean textSkewX, boolean cache, boolean position) {
        cache = cache && isSwitchRecordCache();
        if (isTextSkewX != textSkewX) {
            if (cache) {
                addUndo(new TextStickerCache(10, isTextSkewX));
            }
            isTextSkewX = textSkewX;
            setNewStaticLayout();
            if (position) {
                changeSkewPosition(textSkewX);
            }
            return cache;
        }
        return false;
    }

    /**
     * Rotates the matrix back to zero angle about the mapped centre, shifts along x, then rotates
     * back, so the shift follows the sticker's own horizontal axis. At size 80 the extra width is
     * 40, giving -20 when skew turns on and +20 when it turns off.
     */
    private void changeSkewPosition(boolean skewX) {
        int extraWidth = getSkewXExtraWidth();
        int trans = skewX ? -extraWidth / 2 : extraWidth / 2;
        Matrix matrix = new Matrix(getMatrix());
        float angle = getCurrentAngle();
        PointF centerPoint = getMappedCenterPoint();
        matrix.postRotate(-angle, centerPoint.x, centerPoint.y);
        matrix.postTranslate(trans, 0);
        matrix.postRotate(angle, centerPoint.x, centerPoint.y);
        setMatrix(matrix);
    }

    public int getOrientation() {
        return mOrientation;
    }

    public boolean isVertical() {
        return mOrientation == Orientation.VERTICAL;
    }

    /**
     * Snapshots only the width, for callers about to drag with setScaleWidth, which records
     * nothing itself.
     */
    public void addWidthCache() {
        if (isSwitchRecordCache()) {
            addUndo(new TextStickerCache(2, width));
        }
    }

    /**
     * Maps the drag onto the sticker's width axis by its angle. Angles above 180 are moved into
     * -180..180, then the quadrant decides: near 0 uses dx, near 90 uses dy, near 180 uses -dx,
     * near -90 uses -dy. An angle of 200 becomes -160 and uses -dx. The width changes only if the
     * result stays at or above getMinSize, and true means the layout was rebuilt.
     */
    @Override
    public boolean setScaleWidth(float dx, float dy) {
        float addRotate = 0;
        float currentAngle = getCurrentAngle();

        if (currentAngle > 180) {
            currentAngle -= 360;

        }
        if (currentAngle >= -45 && currentAngle <= 45) {
            addRotate += dx;
        } else if (currentAngle > 45 && currentAngle < 135) {
            addRotate += dy;
        } else if ((currentAngle >= 135 && currentAngle <= 180) || (currentAngle >= -180 && currentAngle <= -135)) {
            addRotate -= dx;
        } else if (currentAngle > -135 && currentAngle < -45) {
            addRotate -= dy;
        }
        if (addRotate != 0) {
            if (width + addRotate >= getMinSize()) {
                width += addRotate;
                setNewStaticLayout();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean changeWidth(float dx, float dy) {
        return setScaleWidth(dx, dy);
    }

    /**
     * Same axis mapping as setScaleWidth, but text size and line spacing extra are scaled by the
     * width ratio: 200 growing to 250 gives 1.25, so size 40 becomes 50. Letter spacing is left
     * alone; because the rebuild divides it by size, it stays the same in pixels.
     */
    public boolean changeTextScale(float dx, float dy) {
        float addRotate = 0;
        float currentAngle = getCurrentAngle();

        if (currentAngle > 180) {
            currentAngle -= 360;

        }
        if (currentAngle >= -45 && currentAngle <= 45) {
            addRotate += dx;
        } else if (currentAngle > 45 && currentAngle < 135) {
            addRotate += dy;
        } else if ((currentAngle >= 135 && currentAngle <= 180) || (currentAngle >= -180 && currentAngle <= -135)) {
            addRotate -= dx;
        } else if (currentAngle > -135 && currentAngle < -45) {
            addRotate -= dy;
        }
        if (addRotate != 0) {
            if (width + addRotate >= getMinSize()) {
                float oldWidth = width;
                width += addRotate;
                float scale = width / oldWidth;
                mTextSize *= scale;
                mLineSpacingExtra *= scale;
                // The listener gets the scaled values before the rebuild, so it can mirror them in
                // controls.
                if (textAttributeChangeListener != null) {
                    textAttributeChangeListener.onChange(mTextSize, mLineSpacingExtra);
                }
                setNewStaticLayout();
                return true;
            }
        }

        return false;
    }

    private void setNewStaticLayout() {
        float letterSpacing = this.mLetterSpacing;
        // Text rotation adds 0.5 to the spacing before the em conversion, so rotated characters
        // get extra room.
        if (isTextRotation) {
            letterSpacing += 0.5;
        }
        // Paint letter spacing is in ems, so the stored value is divided by the size: 8 at size 80
        // becomes 0.1 em.
        letterSpacing = letterSpacing / mTextSize;

        mTextPaint.setLetterSpacing(letterSpacing);

        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setFakeBoldText(isBlodText);
        mTextPaint.setUnderlineText(isUnderlineText);
        // -0.5 is the same skew factor getSkewXExtraWidth uses to widen the box.
        mTextPaint.setTextSkewX(isTextSkewX ? -0.5f : 0.0f);


        // The font file is loaded again on every rebuild; an empty path or a missing file falls
        // back to the default typeface.
        if (TextUtils.isEmpty(mTypefacePath)) {
            mTextPaint.setTypeface(null);
        } else {
            File file = new File(mTypefacePath);
            if (file.exists()) {
                Typeface typeface = Typeface.createFromFile(mTypefacePath);
                mTextPaint.setTypeface(typeface);
            } else {
                mTextPaint.setTypeface(null);
            }

        }
        int color = 0;
        String drawText = mText;
        // Empty text shows the hint in the hint colour; an empty hint becomes one space so
        // measuring the first character below always has a character to measure.
        if (TextUtils.isEmpty(mText)) {
            color = isColorWhite ? Color.WHITE : mHintTextColor;
            drawText = mHintText;
            if (TextUtils.isEmpty(drawText)) {
                drawText = " ";
            }
            mTextPaint.setColor(color);
        } else {
            color = isColorWhite ? Color.WHITE : mTextColor;
            mTextPaint.setColor(color);
        }

        // Turns literal backslash-n and backslash-r sequences into real line breaks before
        // measuring.
        drawText = drawText.replace("\\n", "\n").replace("\\r", "\r");
        float originWidth = this.width;
        // Width of the first character, used as the lower bound for the stored width.
        float oneFontWidth = StaticLayout.getDesiredWidth(drawText, 0, 1, mTextPaint);
        CharSequence charSequence = null;
        // In rotation mode the layout is built from one fixed character repeated to the same
        // length, so every rotated glyph gets an equal cell; drawText later draws the real
        // characters at those positions.
        if (isTextRotation) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < drawText.length(); i++) {
                builder.append("我");
            }
            charSequence = builder;
        } else {
            charSequence = drawText;
        }
        // Auto width: the text's desired width capped at 80 percent of DimensUtils.getWidth() and
        // cut to an int. Text measuring 900 with a value of 1000 there gives 800.
        if (width <= 0) {
            originWidth = (int) Math.min(StaticLayout.getDesiredWidth(isTextRotation ? charSequence : drawText, 0,
                    drawText.length(), mTextPaint), 0.8f * DimensUtils.getWidth());
            this.width = originWidth;
        } else {
            // Raises the stored width to at least one character, but the layout below is built
            // with originWidth, the value before that raise.
            this.width = Math.max(originWidth, oneFontWidth);
        }
        // This local int shadows the width field for the rest of the method.
        int width = (int) originWidth;
        StaticLayout.Builder staticLayoutBuilder = StaticLayout.Builder.obtain(isTextRotation ? charSequence : drawText, 0,
                drawText.length(), mTextPaint, width)
                .setAlignment(mAlignment).setLineSpacing(mLineSpacingExtra, mLineSpacingMultiplier).setIncludePad(
                        true);
        // API 28 and up can take line spacing from fallback fonts, so mixed scripts do not clip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            staticLayoutBuilder.setUseLineSpacingFromFallbacks(true);
        }
        mStaticLayout = staticLayoutBuilder.build();
        if (isVertical()) {
            Matrix matrix = new Matrix(getMatrix());
            // First build of a vertical sticker: turning -90 about the origin sends the box into
            // negative y, and moving it down by getWidth brings it back to start at zero.
            if (!isInit) {
                matrix.postRotate(-90, 0, 0);
                matrix.postTranslate(0, getWidth());
            } else {
                // Later builds keep the current matrix and only translate so the new bound's
                // top-left matches the one captured by setOrientation.
                if (mOrientationRectF != null) {
                    RectF rect = getMappedBound(matrix);
                    matrix.postTranslate(mOrientationRectF.left - rect.left, mOrientationRectF.top - rect.top);
                }
            }
            setMatrix(matrix);
        } else if (isInit) {
            if (mOrientationRectF != null) {
                Matrix matrix = new Matrix(getMatrix());
                RectF rect = getMappedBound(matrix);
                matrix.postTranslate(mOrientationRectF.left - rect.left, mOrientationRectF.top - rect.top);
                setMatrix(matrix);
            }
        }
        // The captured bound is used once; clearing it stops later rebuilds from snapping back to
        // it.
        mOrientationRectF = null;
        isInit = true;
    }

    /**
     * Each case pushes the current value as a redo entry, then restores the cached value through
     * the setter with recording off, so undoing does not record itself. Non-text caches and
     * unknown action codes return false.
     */
    @Override
    public boolean undoStep(StickerCache cache) {
        if (cache instanceof TextStickerCache) {
            TextStickerCache textCache = (TextStickerCache) cache;
            switch (cache.getAction()) {
                case 0: {
                    // A cache without a matrix still counts as handled, but pushes no redo entry.
                    if (textCache.getMatrix() != null) {
                        addRedo(new TextStickerCache(new Matrix(getMatrix())));
                        setMatrix(textCache.getMatrix());
                    }
                }
                return true;
                case 2: {
                    // Width is restored directly and the layout rebuilt, because no setter takes
                    // width alone.
                    addRedo(new TextStickerCache(width));
                    width = textCache.getWidth();
                    setNewStaticLayout();
                }
                return true;
                case 1: {
                    addRedo(new TextStickerCache(mText));
                    setText(textCache.getText(), false);
                }
                return true;
                case 3: {
                    addRedo(new TextStickerCache(3, mTextSize));
                    setTextSize(textCache.getFloatValue(), false);
                }
                return true;
                case 4: {
                    addRedo(new TextStickerCache(mAlignment));
                    setAlignment(textCache.getAlignment(), false);
                }
                return true;
                case 5: {
                    addRedo(new TextStickerCache(mLineSpacingExtra, mLineSpacingMultiplier));
                    setLineSpacing(textCache.getLineSpacingMultiplier(), textCache.getLineSpacingExtra(), false);
                }
                return true;
                case 6: {
                    addRedo(new TextStickerCache(mTypefaceId, mTypefacePath));
                    setTypeface(textCache.getTypefaceId(), textCache.getTypefacePath(), false);
                }
                return true;
                case 7: {
                    addRedo(new TextStickerCache(7, mLetterSpacing));
                    setLetterSpacing(textCache.getFloatValue(), false);
                }
                return true;
                case 8: {
                    addRedo(new TextStickerCache(8, isBlodText));
                    setBoldText(textCache.isBooleanValue(), false);
                }
                return true;
                case 9: {
                    addRedo(new TextStickerCache(9, isUnderlineText));
                    setUnderlineText(textCache.isBooleanValue(), false);
                }
                return true;
                case 10: {
                    addRedo(new TextStickerCache(10, isTextSkewX));
                    setTextSkewX(textCache.isBooleanValue(), false, isAdjustTextSkewXWidth);
                }
                return true;
                case 11: {
                    addRedo(new TextStickerCache(mOrientation));
                    setOrientation(textCache.getOrientation(), false);
                }
                return true;
                case 12: {
                    addRedo(TextStickerCache.getColorWhiteCache(isColorWhite));
                    setColorWhite(textCache.isColorWhite(), false);
                }
                return true;
                case 13: {
                    addRedo(TextStickerCache.obtainTextScaleCache(width, mTextSize, mLetterSpacing, mLineSpacingExtra));
                    setTextScale(textCache.getWidth(), textCache.getTextSize(), textCache.getLetterSpacingExtra(),
                            textCache.getLineSpacingExtra(), false);
                }
                return true;
                case 15: {
                    addRedo(new TextStickerCache(15, isTextRotation));
                    setTextRotation(textCache.isBooleanValue(), false);
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Matrix and width cases push their undo entry here; the other cases call the recording
     * setters, which push the undo entry themselves when recording is enabled.
     */
    @Override
    public boolean redoStep(StickerCache cache) {
        if (cache instanceof TextStickerCache) {
            TextStickerCache textCache = (TextStickerCache) cache;
            switch (cache.getAction()) {
                case 0: {
                    if (textCache.getMatrix() != null) {
                        addUndo(new TextStickerCache(new Matrix(getMatrix())));
                        setMatrix(textCache.getMatrix());
                    }
                    return true;
                }
                case 2: {
                    addUndo(new TextStickerCache(width));
                    width = textCache.getWidth();
                    setNewStaticLayout();
                    return true;
                }
                case 1: {
                    setText(textCache.getText());
                    return true;
                }
                case 3: {
                    setTextSize(textCache.getFloatValue());
                    return true;
                }
                case 4: {
                    setAlignment(textCache.getAlignment());
                    return true;
                }
                case 5: {
                    setLineSpacing(textCache.getLineSpacingMultiplier(), textCache.getLineSpacingExtra());
                    return true;
                }
                case 6: {
                    setTypeface(textCache.getTypefaceId(), textCache.getTypefacePath());
                    return true;
                }
                case 7: {
                    setLetterSpacing(textCache.getFloatValue());
                    return true;
                }
                case 8: {
                    setBoldText(textCache.isBooleanValue());
                    return true;
                }
                case 9: {
                    setUnderlineText(textCache.isBooleanValue());

                    return true;
                }
                case 10: {
                    // Passes isAdjustTextSkewXWidth as the position flag, so redo shifts the
                    // sticker the same way the original toggle did.
                    setTextSkewX(textCache.isBooleanValue(), true, isAdjustTextSkewXWidth);

                    return true;
                }
                case 11: {
                    setOrientation(textCache.getOrientation());
                    return true;
                }
                case 12: {
                    setColorWhite(textCache.isColorWhite());
                    return true;
                }
                case 13: {
                    setTextScale(textCache.getWidth(), textCache.getTextSize(), textCache.getLetterSpacingExtra(),
                            textCache.getLineSpacingExtra());
                }
                return true;

                case 15: {
                    setTextRotation(textCache.isBooleanValue());
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * The matrix is copied so later changes to newMatrix do not alter the recorded entry.
     */
    @Override
    public void onMatrixChange(Matrix newMatrix, boolean cache) {
        if (cache && isSwitchRecordCache()) {
            addUndo(new TextStickerCache(new Matrix(newMatrix)));
        }
    }

    @Override
    public void addMatrixRecord() {
        if (isSwitchRecordCache()) {
            addUndo(new TextStickerCache(new Matrix(getMatrix())));
        }
    }

    /**
     * Drawing happens in sticker space after concatenating the matrix; the black fill, then the
     * background, then the padded text are drawn in that order, and restore undoes both matrix and
     * translation.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());

        if (isColorWhite) {
            canvas.drawRect(new RectF(0, 0, width, getHeight()), bgPaint);
        }
        if (isSelected) {
            drawSelectedBackground(canvas);
        } else {
            drawBackground(canvas);
        }
        // Fixed height centres the text vertically: height 200, layout 100 and paddings 10 and 10
        // give offset 40 and a total shift of 50.
        if (isFixedHeight) {
            float originTextHeight = mStaticLayout.getHeight();
            float actualHeight = getHeight();
            float offset = (actualHeight - (originTextHeight + paddingTop + paddingBottom)) / 2;
            canvas.translate(paddingLeft, offset + paddingTop);
        } else {
            canvas.translate(paddingLeft, paddingTop);
        }
        if (isTextRotation) {
            drawText(canvas);
        } else {
            mStaticLayout.draw(canvas);
        }
        canvas.restore();

    }

    /**
     * Bounds span the content width and full height in sticker space, leaving out the left padding
     * and any skew extra width.
     */
    private boolean drawBackground(Canvas canvas) {
        if (background != null) {
            Rect bounds = new Rect(0, 0, (int) width, (int) getHeight());
            background.setBounds(bounds);
            background.draw(canvas);

            return true;

        }

        return false;
    }

    public boolean drawSelectedBackground(Canvas canvas) {
        if (selectedBackground != null) {
            Rect bounds = new Rect(0, 0, (int) width, (int) getHeight());
            selectedBackground.setBounds(bounds);
            selectedBackground.draw(canvas);

            return true;

        }

        return false;
    }


    /**
     * The layout positions come from the placeholder string while the glyphs come from the real
     * text, which works because both have the same length and the same newline conversion. Each
     * character is moved to its cell, offset by three quarters of the font's line height and
     * centred between top and bottom, then turned -90 and drawn centred on its own width.
     */
    private void drawText(Canvas canvas) {
        for (int i = 0; i < mStaticLayout.getLineCount(); i++) {
            // 获取当前行的字符范围
            int lineStart = mStaticLayout.getLineStart(i);
            int lineEnd = mStaticLayout.getLineEnd(i);
            // 逐个旋转绘制字符
            float baseline = mStaticLayout.getLineBaseline(i);
            for (int j = lineStart; j < lineEnd; j++) {
                String t = TextUtils.isEmpty(mText) ? (TextUtils.isEmpty(mHintText) ? " " : mHintText) : mText;
                t = t.replace("\\n", "\n").replace("\\r", "\r");
                char charToDraw = t.charAt(j);
                float charWidth = mTextPaint.measureText(String.valueOf(charToDraw));
                Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
                float top = metrics.top + baseline;
                float bottom = metrics.bottom + baseline;
                float textSize = metrics.bottom - metrics.top;
                canvas.save();
                canvas.translate(mStaticLayout.getPrimaryHorizontal(j) + (float) (textSize * 3 / 4.0), (top + bottom) / 2);
                canvas.rotate(-90);
                canvas.drawText(String.valueOf(charToDraw), -charWidth / 2, 0, mTextPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Steps the size by 1 and rebuilds until the unwrapped text plus horizontal padding fits the
     * given width. When growing, it stops on an exact match or backs off one step after
     * overshooting, so the result never exceeds the width. Text of 280 at a target of 300 grows
     * until the next step would pass 300. Nothing is recorded and the width field is not set here.
     */
    public void adjustTextSizeToFitWidth(float width) {
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        float textWidth = StaticLayout.getDesiredWidth(mText, 0, mText.length(), mTextPaint) + paddingLeft +
                paddingRight;
        if (textWidth > width) {
            do {
                mTextSize -= 1;
                setNewStaticLayout();
                textWidth = StaticLayout.getDesiredWidth(mText, 0, mText.length(), mTextPaint) + paddingLeft +
                        paddingRight;
            } while (textWidth > width);
        } else if (textWidth < width) {
            do {
                mTextSize += 1;
                setNewStaticLayout();
                textWidth = StaticLayout.getDesiredWidth(mText, 0, mText.length(), mTextPaint) + paddingLeft +
                        paddingRight;
                if (textWidth == width) {
                    break;
                }
                if (textWidth > width) {
                    mTextSize -= 1;
                    setNewStaticLayout();
                    break;
                }
            } while (textWidth < width);
        }
    }

    /**
     * Call recordDefaultTextSize first, because the search restarts from defaultTextSize and
     * shrinks by 1 until the layout height fits mHeight.
     */
    public void adjustTextSizeToFitHeight() {
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        mTextSize = defaultTextSize;
        setNewStaticLayout();
        while (mStaticLayout.getHeight() > mHeight) {
            mTextSize -= 1;
            setNewStaticLayout();
        }
    }

    /**
     * With skew on, the skew extra width takes the place of the right padding: width 200, left
     * padding 10 and size 80 give 200 + 10 + 40 = 250.
     */
    @Override
    public int getWidth() {
        int w = paddingRight;
        if (isTextSkewX) {
            w = getSkewXExtraWidth();
        }
        return (int) (width + paddingLeft + w);
    }

    /**
     * Half the text size cut to an int, matching the -0.5 skew set on the paint.
     */
    private int getSkewXExtraWidth() {
        float skewX = -0.5f;
        int w = (int) (mTextSize * Math.abs(skewX));
        return w;
    }

    /**
     * Without a positive fixed height, the height always follows the current layout plus vertical
     * padding.
     */
    @Override
    public int getHeight() {
        if (isFixedHeight && mHeight > 0) {
            return (int) mHeight;
        } else {
            return mStaticLayout.getHeight() + paddingTop + paddingBottom;
        }
    }

    /**
     * Sticker type 0 marks this as text. The position is the unrotated start point, stored
     * together with the angle and current size.
     */
    @Override
    public StickerData getStickerData() {
        StickerData data = new StickerData();
        data.setStickerType(0);
        data.setText(mText);
        data.setAlign(mAlignment);
        data.setBold(isBlodText);
        data.setUnderline(isUnderlineText);
        data.setSkew(isTextSkewX);
        data.setTextSize(mTextSize);
        data.setExcel(isExcel());
        data.setExcelCol(getExcelCol());
        data.setExcels(getExcels());
        data.setExcelRow(getExcelRow());
        data.setLetterSpacing(mLetterSpacing);
        data.setLineSpacing(mLineSpacingExtra);
        data.setColorWhite(isColorWhite);
        data.setTextRotation(isTextRotation);
        data.setTypeface(mTypefaceId);
        data.setAngle(getCurrentAngle());
        data.setWidth(getCurrentWidth());
        data.setHeight(getCurrentHeight());
        data.setFixedHeight(isFixedHeight);
        float[] point = getNoRotateStartPoint();
        data.setX(point[0]);
        data.setY(point[1]);
        return data;
    }

    /**
     * Vertical stickers are limited by one line height, horizontal ones by the width of a "0" in
     * the current paint, so the minimum follows size and typeface.
     */
    @Override
    public float getMinSize() {
        if (isVertical()) {
            return getTextHeight();
        } else {
            return StaticLayout.getDesiredWidth("0", 0, 1, mTextPaint);
        }
    }

    /**
     * Ascent is negative, so this is the full height of one line without leading.
     */
    public float getTextHeight() {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }

    /**
     * Text stickers hold no drawable; setDrawable and setAlpha return null.
     */
    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public Sticker setDrawable(Drawable drawable) {
        return null;
    }

    @Override
    public boolean isFreeScale() {
        return true;
    }

    @Override
    public boolean isScaleX() {
        return true;
    }

    /**
     * With scale-X only, dragging changes the width and rewraps the text instead of stretching it
     * vertically.
     */
    @Override
    public boolean isScaleY() {
        return false;
    }

    @Override
    public Sticker setAlpha(int alpha) {
        return null;
    }

    public void setStickerBackground(Drawable background) {
        this.background = background;
    }

    public void setStickerSelectedBackground(Drawable selectedBackground) {
        this.selectedBackground = selectedBackground;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The constructor builds a first layout; the setters then copy each attribute with recording
     * off, so the copy starts with an empty undo history. Colours are set after colour-white, so
     * the stored colours are kept even while white is forced.
     */
    @Override
    public TextSticker copy() {
        TextSticker sticker = new TextSticker(mText, mHintText, mTextSize, width, mOrientation);
        sticker.setCornerIcons(isStartTopIcon(), isEndTopIcon(), isEndBottomIcon(), isStartBottomIcon());
        sticker.setMatrix(getMatrix());
        sticker.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        sticker.setAlignment(mAlignment, false);
        sticker.setLetterSpacing(mLetterSpacing, false);
        sticker.setLineSpacing(mLineSpacingMultiplier, mLineSpacingExtra, false);
        sticker.setBoldText(isBlodText, false);
        sticker.setUnderlineText(isUnderlineText, false);
        sticker.setTextSkewX(isTextSkewX, false);
        sticker.setTypeface(mTypefaceId, mTypefacePath, false);
        sticker.setColorWhite(isColorWhite, false);
        sticker.setTextColor(mTextColor);
        sticker.setHintTextColor(mHintTextColor);
        sticker.setHeight(mHeight, false);
        sticker.setFixedHeight(isFixedHeight);
        sticker.setTextRotation(isTextRotation, false);
        sticker.setExcel(isExcel());
        sticker.setExcelCol(getExcelCol());
        sticker.setExcels(getExcels());
        sticker.setExcelRow(getExcelRow());
        sticker.setCornerIcons(isStartTopIcon(), isEndTopIcon(), isEndBottomIcon(), isStartBottomIcon());
        sticker.setCenterIcons(isCenterStartIcon(), isCenterTopIcon(), isCenterEndIcon(), isCenterBottomIcon(),
                isCenterIcon());
        sticker.setAdjustTextSkewXWidth(isAdjustTextSkewXWidth);
        return sticker;
    }

    /**
     * Stores the current size as the starting point for adjustTextSizeToFitHeight.
     */
    public void recordDefaultTextSize() {
        defaultTextSize = mTextSize;
    }

    /**
     * Source-only marker for orientation ints; only HORIZONTAL and VERTICAL are defined, and
     * isVertical checks for VERTICAL.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {
        int HORIZONTAL = 0;
        int VERTICAL = 1;
    }

    /**
     * Only changeTextScale calls this listener, with the scaled text size and line spacing extra.
     */
    public void setTextAttributeChangeListener(
            OnTextAttributeChangeListener textAttributeChangeListener) {
        this.textAttributeChangeListener = textAttributeChangeListener;
    }
}

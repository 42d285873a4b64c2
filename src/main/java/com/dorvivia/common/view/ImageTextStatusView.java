/*
 * A custom View that draws one optional drawable at the start, top, end or bottom of a single line
 * of text, and swaps in alternate status content while checked. The constructors fill the public
 * fields from XML attributes. onMeasure picks the text to show, builds a one-line ellipsized
 * StaticLayout, measures itself and then calls computeLayout to store the drawable and text
 * offsets. onDraw uses those offsets after choosing the drawable and text colour for the checked
 * state, and statusModel is a bit mask that decides which of text, text colour and drawable swap.
 * Setters change the shared fields and request layout or redraw only after the first draw.
 */
package com.dorvivia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.dialog.GuideClickListener;
import com.dorvivia.common.R;

import app.imageview.Builder;
import app.imageview.OnCheckChangeListener;


public class ImageTextStatusView extends View {

    /**
     * Bit flags for statusModel: TEXT is 1, TEXTCOLOR 2 and DRAWABLE 4, and each combined name is
     * the sum, so ALL (7) swaps all three. The code tests the text bit by listing 1, 3, 5 and 7,
     * and the colour bit by listing 2, 3, 6 and 7. It tests the drawable bit with statusModel >=
     * DRAWABLE, which holds exactly for 4 to 7.
     */
    public static final int NONE = 0, TEXT = 1, TEXTCOLOR = 2, TEXT_TEXTCOLOR = 3, DRAWABLE = 4, TEXT_DRAWABLE = 5,
            TEXTCOLOR_DRAWABLE = 6, ALL = 7;

    /**
     * Values for location. START is 0, the same as NONE, so an unset drawable_location attribute
     * puts the drawable at the start. Any value outside 0 to 3 makes computeLayout return without
     * touching the offsets.
     */
    public static final int TOP = 1, START = 0, END = 2, BOTTOM = 3;

    /**
     * Values for textGravity, read from text_gravity. For each drawable location, computeLayout
     * maps each value to positions for the drawable and the text.
     */
    public static final int GRAVITY_START_CENTER_VERTICAL = 0;

    public static final int GRAVITY_TOP_CENTER_HORIZONTAL = 1;

    public static final int GRAVITY_END_CENTER_VERTICAL = 2;

    public static final int GRAVITY_BOTTOM_CENTER_HORIZONTAL = 3;

    public static final int GRAVITY_CENTER = 4;

    /**
     * Left and top, in pixels, where onDraw translates the canvas before drawing the drawable.
     * Only computeLayout writes them.
     */
    public final float[] drawableOffset = new float[2];
    /**
     * Left and top for the text layout, written by computeLayout. onDraw ignores them when no
     * drawable is shown and uses the padding start and top instead.
     */
    public final float[] textOffset = new float[2];
    public Drawable drawable;
    /**
     * Reassigned on every onDraw to statusDrawable or drawable, depending on checked and the
     * DRAWABLE bit of statusModel.
     */
    public Drawable currentDrawable = null;
    public CharSequence text;
    public int location = 0;
    /**
     * drawn becomes true after the first onDraw. Until then, updateDrawables and updateTextPaint
     * change fields without requesting layout or redraw.
     */
    public boolean checked = false, drawn = false, drawableNearText = false;
    public boolean autoClickCheck = false;
    /**
     * Sizes are in pixels. A drawableWidth or drawableHeight of zero or less is replaced by an
     * intrinsic size when updateDrawables runs. textStyle uses 1 for bold, 2 for italic and 3 for
     * both.
     */
    public int textStyle, textSize, drawableWidth, drawableHeight, drawablePadding, textColor;
    public Drawable statusDrawable;
    public String statusText;
    /**
     * statusTextColor replaces textColor while checked when the TEXTCOLOR bit of statusModel is
     * set.
     */
    public int statusTextColor, statusModel = 0;
    public TextPaint textPaint;
    /**
     * The view's own copies of the size chosen in onMeasure. computeLayout and the overflow checks
     * read them before setMeasuredDimension has run.
     */
    public int measuredWidth, measuredHeight;
    /**
     * Built in onMeasure. computeLayout, both overflow checks and onDraw dereference it, so all of
     * them require a measure pass to have run first.
     */
    public StaticLayout layout;
    public int textGravity = GRAVITY_START_CENTER_VERTICAL;

    /**
     * Every constructor ends in readAttributes, so the text paint, the drawable bounds and the
     * click listener exist however the view is created.
     */
    public ImageTextStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public ImageTextStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ImageTextStatusView(@NonNull Context context) {
        super(context);
        readAttributes(context, null);
    }

    // Computes the drawable and text offsets from the drawable location and the text gravity.
    public final void computeLayout() {
        // Each branch below sets all four values for its case; if no branch matches the
        // textGravity, the zeros here are stored. Shift binds looser than subtraction, so "a - b
        // >> 1" means (a - b) / 2 rounded down: with measuredHeight 48 and drawableHeight 24, the
        // drawable top is 12.
        float drawableLeft = 0f, drawableTop = 0f, textLeft = 0f, textTop = 0f;
        switch (location) {
            case START:
                // The drawable and text pack against the start padding and centre vertically when
                // the gravity is start. They also do so when the content is too wide and the
                // gravity asks for centre or end, or the content is also too tall. Example:
                // paddingStart 8, drawableWidth 24 and drawablePadding 6 put the text at x = 38.
                if (textGravity == GRAVITY_START_CENTER_VERTICAL || overflowsHorizontally() && (overflowsVertically() || textGravity == GRAVITY_CENTER || textGravity == GRAVITY_END_CENTER_VERTICAL)) {
                    drawableLeft = getPaddingStart();
                    drawableTop = measuredHeight - drawableHeight >> 1;
                    textLeft = getPaddingStart() + drawablePadding + drawableWidth;
                    textTop = measuredHeight - layout.getHeight() >> 1;
                } else if (overflowsHorizontally() && textGravity == GRAVITY_TOP_CENTER_HORIZONTAL) {
                    // Content is too wide but the gravity is top. The drawable-plus-text row is
                    // centred across the full width, and the taller of the two sits on the top
                    // padding while the shorter is centred against it. With text height 20 and
                    // drawable height 24, the text top is paddingTop + 2.
                    drawableLeft = measuredWidth - drawableWidth - drawablePadding - layout.getWidth() >> 1;
                    drawableTop = getPaddingTop() + (Math.max(layout.getHeight() - drawableHeight, 0) >> 1);
                    textLeft = drawableWidth + drawableLeft + drawablePadding;
                    textTop = getPaddingTop() + (Math.max(drawableHeight - layout.getHeight(), 0) >> 1);
                } else if (overflowsHorizontally() && textGravity == GRAVITY_BOTTOM_CENTER_HORIZONTAL) {
                    drawableLeft = measuredWidth - drawableWidth - drawablePadding - layout.getWidth() >> 1;
                    // Bottom variant of the case above: the taller item rests on the bottom
                    // padding and the shorter one is centred against it.
                    drawableTop = measuredHeight - drawableHeight - getPaddingBottom() - (Math.max(layout.getHeight() - drawableHeight, 0) >> 1);
                    textLeft = drawableWidth + drawableLeft + drawablePadding;
                    textTop = measuredHeight - layout.getHeight() - getPaddingBottom() - (Math.max(drawableHeight - layout.getHeight(), 0) >> 1);
                } else if (textGravity == GRAVITY_CENTER || overflowsVertically() && (textGravity == GRAVITY_TOP_CENTER_HORIZONTAL || textGravity == GRAVITY_BOTTOM_CENTER_HORIZONTAL)) {
                    // Near the text, the drawable and text are centred as one group. Otherwise the
                    // drawable stays at the start padding and the text is centred in the whole
                    // width, but never starts before the drawable's end plus padding. Example:
                    // width 200, text width 80, paddingStart 8, drawable 24 and padding 6 give
                    // max(38, 60) = 60.
                    if (drawableNearText) {
                        drawableLeft = measuredWidth - layout.getWidth() - drawableWidth - drawablePadding >> 1;
                        textLeft = drawableWidth + drawableLeft + drawablePadding;
                    } else {
                        drawableLeft = getPaddingStart();
                        textLeft = Math.max(drawableWidth + drawableLeft + drawablePadding, measuredWidth - layout.getWidth() >> 1);
                    }
                    drawableTop = measuredHeight - drawableHeight >> 1;
                    textTop = measuredHeight - layout.getHeight() >> 1;
                } else if (textGravity == GRAVITY_END_CENTER_VERTICAL) {
                    // The text ends at the end padding. The drawable sits just before the text
                    // when near it, or at the start padding otherwise.
                    drawableLeft = drawableNearText ? measuredWidth - getPaddingEnd() - layout.getWidth() - drawablePadding - drawableWidth : getPaddingStart();
                    drawableTop = measuredHeight - drawableHeight >> 1;
                    textLeft = measuredWidth - getPaddingEnd() - layout.getWidth();
                    textTop = measuredHeight - layout.getHeight() >> 1;
                } else if (textGravity == GRAVITY_TOP_CENTER_HORIZONTAL) {
                    if (drawableNearText) {
                        drawableLeft = measuredWidth - layout.getWidth() - drawableWidth - drawablePadding >> 1;
                        textLeft = drawableWidth + drawableLeft + drawablePadding;
                    } else {
                        drawableLeft = getPaddingStart();
                        textLeft = Math.max(drawableWidth + drawableLeft + drawablePadding, measuredWidth - layout.getWidth() >> 1);
                    }
                    // Same top alignment as the overflow case above, but the horizontal placement
                    // follows drawableNearText.
                    drawableTop = getPaddingTop() + (Math.max(layout.getHeight() - drawableHeight, 0) >> 1);
                    textTop = getPaddingTop() + (Math.max(drawableHeight - layout.getHeight(), 0) >> 1);
                } else if (textGravity == GRAVITY_BOTTOM_CENTER_HORIZONTAL) {
                    if (drawableNearText) {
                        drawableLeft = measuredWidth - layout.getWidth() - drawableWidth - drawablePadding >> 1;
                        textLeft = drawableWidth + drawableLeft + drawablePadding;
                    } else {
                        drawableLeft = getPaddingStart();
                        textLeft = Math.max(drawableWidth + drawableLeft + drawablePadding, measuredWidth - layout.getWidth() >> 1);
                    }
                    drawableTop = measuredHeight - drawableHeight - getPaddingBottom() - (Math.max(layout.getHeight() - drawableHeight, 0) >> 1);
                    textTop = measuredHeight - layout.getHeight() - getPaddingBottom() - (Math.max(drawableHeight - layout.getHeight(), 0) >> 1);
                }
                break;
            case TOP:
                // With the drawable on top, both are centred horizontally and stacked from the top
                // padding, the text drawableHeight + drawablePadding lower. This applies for top
                // gravity, or when the content is too tall and the gravity asks for centre or
                // bottom, or the content is also too wide.
                if (textGravity == GRAVITY_TOP_CENTER_HORIZONTAL || overflowsVertically() && (overflowsHorizontally() || textGravity == GRAVITY_CENTER || textGravity == GRAVITY_BOTTOM_CENTER_HORIZONTAL)) {
                    drawableLeft = measuredWidth - drawableWidth >> 1;
                    drawableTop = getPaddingTop();
                    textLeft = measuredWidth - layout.getWidth() >> 1;
                    textTop = getPaddingTop() + drawableHeight + drawablePadding;
                } else if (overflowsVertically() && textGravity == GRAVITY_START_CENTER_VERTICAL) {
                    // Column aligned to the start padding: the narrower of drawable and text is
                    // centred against the wider. Text width 80, drawable width 24 and paddingStart
                    // 8 put the drawable at 36 and the text at 8.
                    drawableLeft = getPaddingStart() + (Math.max(layout.getWidth() - drawableWidth, 0) >> 1);
                    drawableTop = getPaddingTop();
                    textLeft = getPaddingStart() + (Math.max(drawableWidth - layout.getWidth(), 0) >> 1);
                    textTop = getPaddingTop() + drawableHeight + drawablePadding;
                } else if (overflowsVertically() && textGravity == GRAVITY_END_CENTER_VERTICAL) {
                    // End variant: the wider item touches the end padding and the narrower one is
                    // centred against it.
                    drawableLeft = measuredWidth - getPaddingEnd() - drawableWidth - (Math.max(layout.getWidth() - drawableWidth, 0) >> 1);
                    drawableTop = getPaddingTop();
                    textLeft = measuredWidth - getPaddingEnd() - layout.getWidth() - (Math.max(drawableWidth - layout.getWidth(), 0) >> 1);
                    textTop = getPaddingTop() + drawableHeight + drawablePadding;
                } else if (textGravity == GRAVITY_CENTER || overflowsHorizontally() && (textGravity == GRAVITY_START_CENTER_VERTICAL || textGravity == GRAVITY_END_CENTER_VERTICAL)) {
                    drawableLeft = measuredWidth - drawableWidth >> 1;
                    // Near the text, drawable and text are centred vertically as one column.
                    // Otherwise the drawable stays at the top padding and the text is centred in
                    // the full height. The text is clamped so it never starts above the drawable's
                    // bottom plus padding.
                    if (drawableNearText) {
                        drawableTop = measuredHeight - drawableHeight - drawablePadding - layout.getHeight() >> 1;
                        textTop = drawableHeight + drawableTop + drawablePadding;
                    } else {
                        drawableTop = getPaddingTop();
                        textTop = Math.max(drawablePadding + drawableTop + drawableHeight, measuredHeight - layout.getHeight() >> 1);
                    }
                    textLeft = measuredWidth - layout.getWidth() >> 1;
                } else if (textGravity == GRAVITY_BOTTOM_CENTER_HORIZONTAL) {
                    drawableLeft = measuredWidth - drawableWidth >> 1;
                    textLeft = measuredWidth - layout.getWidth() >> 1;
                    if (drawableNearText) {
                        // Near the text, the whole column rests on the bottom padding. Otherwise
                        // only the text goes to the bottom, still kept below the drawable.
                        drawableTop = measuredHeight - getPaddingBottom() - drawableHeight - drawablePadding - layout.getHeight();
                        textTop = drawableHeight + drawableTop + drawablePadding;
                    } else {
                        drawableTop = getPaddingTop();
                        textTop = Math.max(drawablePadding + drawableTop + drawableHeight, measuredHeight - layout.getHeight() - getPaddingBottom());
                    }
                } else if (textGravity == GRAVITY_START_CENTER_VERTICAL) {
                    drawableLeft = getPaddingStart() + (Math.max(layout.getWidth() - drawableWidth, 0) >> 1);
                    if (drawableNearText) {
                        drawableTop = measuredHeight - drawableHeight - drawablePadding - layout.getHeight() >> 1;
                        textTop = drawableHeight + drawableTop + drawablePadding;
                    } else {
                        drawableTop = getPaddingTop();
                        textTop = Math.max(drawablePadding + drawableTop + drawableHeight, measuredHeight - layout.getHeight() >> 1);
                    }
                    textLeft = getPaddingStart() + (Math.max(drawableWidth - layout.getWidth(), 0) >> 1);
                } else if (textGravity == GRAVITY_END_CENTER_VERTICAL) {
                    drawableLeft = measuredWidth - getPaddingEnd() - drawableWidth - (Math.max(layout.getWidth() - drawableWidth, 0) >> 1);
                    if (drawableNearText) {
                        drawableTop = measuredHeight - drawableHeight - drawablePadding - layout.getHeight() >> 1;
                        textTop = drawableHeight + drawableTop + drawablePadding;
                    } else {
                        drawableTop = getPaddingTop();
                        textTop = Math.max(drawablePadding + drawableTop + drawableHeight, measuredHeight - layout.getHeight() >> 1);
                    }
                    textLeft = measuredWidth - getPaddingEnd() - layout.getWidth() - (Math.max(drawableWidth - layout.getWidth(), 0) >> 1);
                }
                break;

            case END:
                // Mirror of the START case: the drawable touches the end padding and the text ends
                // drawablePadding before it.
                if (textGravity == GRAVITY_END_CENTER_VERTICAL || overflowsHorizontally() && (overflowsVertically() || textGravity == GRAVITY_START_CENTER_VERTICAL || textGravity == GRAVITY_CENTER)) {
                    drawableLeft = measuredWidth - getPaddingEnd() - drawableWidth;
                    drawableTop = measuredHeight - drawableHeight >> 1;
                    textLeft = measuredWidth - getPaddingEnd() - drawableWidth - drawablePadding - layout.getWidth();
                    textTop = measuredHeight - layout.getHeight() >> 1;
                } else if (overflowsHorizontally() && textGravity == GRAVITY_TOP_CENTER_HORIZONTAL) {
                    drawableLeft = measuredWidth - getPaddingEnd() - drawableWidth;
                    drawableTop = getPaddingTop() + (Math.max(layout.getHeight() - drawableHeight, 0) >> 1);
                    textLeft = measuredWidth - getPaddingEnd() - drawableWidth - drawablePadding - layout.getWidth();
                    textTop = getPaddingTop() + (Math.max(drawableHeight - layout.getHeight(), 0) >> 1);
                } else if (overflowsHorizontally() && textGravity == GRAVITY_BOTTOM_CENTER_HORIZONTAL) {
                    drawableLeft = measuredWidth - getPaddingEnd() - drawableWidth;
                    drawableTop = measuredHeight - getPaddingBottom() - drawableHeight - (Math.max(layout.getHeight() - drawableHeight, 0) >> 1);
                    textLeft = measuredWidth - getPaddingEnd() - drawableWidth - drawablePadding - layout.getWidth();
                    textTop = measuredHeight - getPaddingBottom() - layout.getHeight() - (Math.max(drawableHeight - layout.getHeight(), 0) >> 1);
                } else if (textGravity == GRAVITY_START_CENTER_VERTICAL) {
                    if (drawableNearText) {
                        // The text starts at the start padding. Near the text, the drawable
                        // follows right after it; otherwise it stays at the end padding.
                        drawableLeft = layout.getWidth() + getPaddingStart() + drawablePadding;
                    } else {
                        drawableLeft = measuredWidth - getPaddingEnd() - drawableWidth;
                    }
                    textLeft = getPaddingStart();

                    drawableTop = measuredHeight - drawableHeight >> 1;
                    textTop = measuredHeight - layout.getHeight() >> 1;
                } else if (textGravity == GRAVITY_CENTER || overflowsVertically() && (textGravity == GRAVITY_BOTTOM_CENTER_HORIZONTAL || textGravity == GRAVITY_TOP_CENTER_HORIZONTAL)) {
                    if (drawableNearText) {
                        // Near the text, the pair is centred as one row with the drawable after
                        // the text. Otherwise the text is centred in the width, with its left edge
                        // capped by Math.min at the drawable's left minus drawablePadding.
                        textLeft = measuredWidth - drawableWidth - drawablePadding - layout.getWidth() >> 1;
                        drawableLeft = layout.getWidth() + textLeft + drawablePadding;
                    } else {
                        drawableLeft = measuredWidth - getPaddingEnd() - drawableWidth;
                        textLeft = Math.min(measuredWidth - layout.getWidth() >> 1, measuredWidth - getPaddingEnd() - drawablePadding - drawableWidth);
                    }

                    drawableTop = measuredHeight - drawableHeight >> 1;
                    textTop = measuredHeight - layout.getHeight() >> 1;
                } else if (textGravity == GRAVITY_TOP_CENTER_HORIZONTAL || textGravity == GRAVITY_BOTTOM_CENTER_HORIZONTAL) {
                    if (drawableNearText) {
                        textLeft = measuredWidth - drawableWidth - drawablePadding - layout.getWidth() >> 1;
                        drawableLeft = layout.getWidth() + textLeft + drawablePadding;
                    } else {
                        drawableLeft = measuredWidth - getPaddingEnd() - drawableWidth;
                        textLeft = Math.min(measuredWidth - layout.getWidth() >> 1, measuredWidth - getPaddingEnd() - drawablePadding - drawableWidth);
                    }
                    // One block serves both top and bottom gravity; only the vertical alignment
                    // differs. Both use the rule that the taller item sits on the padding and the
                    // shorter one is centred against it.
                    if (textGravity == GRAVITY_TOP_CENTER_HORIZONTAL) {
                        drawableTop = getPaddingTop() + (Math.max(layout.getHeight() - drawableHeight, 0) >> 1);
                        textTop = getPaddingTop() + (Math.max(drawableHeight - layout.getHeight(), 0) >> 1);
                    } else {
                        drawableTop = measuredHeight - getPaddingBottom() - drawableHeight - (Math.max(layout.getHeight() - drawableHeight, 0) >> 1);
                        textTop = measuredHeight - getPaddingBottom() - layout.getHeight() - (Math.max(drawableHeight - layout.getHeight(), 0) >> 1);
                    }
                }
                break;
            case BOTTOM:
                // Drawable at the bottom: both are centred horizontally, the drawable rests on the
                // bottom padding and the text ends drawablePadding above it. This applies for
                // bottom gravity, or when the content is too tall and the gravity asks for centre
                // or top, or the content is also too wide.
                if (textGravity == GRAVITY_BOTTOM_CENTER_HORIZONTAL || overflowsVertically() && (overflowsHorizontally() || textGravity == GRAVITY_CENTER || textGravity == GRAVITY_TOP_CENTER_HORIZONTAL)) {
                    drawableLeft = measuredWidth - drawableWidth >> 1;
                    drawableTop = measuredHeight - getPaddingBottom() - drawableHeight;
                    textLeft = measuredWidth - layout.getWidth() >> 1;
                    textTop = measuredHeight - getPaddingBottom() - drawableHeight - drawablePadding - layout.getHeight();
                } else if (overflowsVertically() && textGravity == GRAVITY_START_CENTER_VERTICAL) {
                    drawableLeft = getPaddingStart() + (Math.max(layout.getWidth() - drawableWidth, 0) >> 1);
                    drawableTop = measuredHeight - getPaddingBottom() - drawableHeight;
                    textLeft = getPaddingStart() + (Math.max(drawableWidth - layout.getWidth(), 0) >> 1);
                    textTop = measuredHeight - getPaddingBottom() - drawableHeight - drawablePadding - layout.getHeight();
                } else if (overflowsVertically() && textGravity == GRAVITY_END_CENTER_VERTICAL) {
                    drawableLeft = measuredWidth - getPaddingEnd() - drawableWidth - (Math.max(layout.getWidth() - drawableWidth, 0) >> 1);
                    drawableTop = measuredHeight - getPaddingBottom() - drawableHeight;
                    textLeft = measuredWidth - getPaddingEnd() - layout.getWidth() - (Math.max(drawableWidth - layout.getWidth(), 0) >> 1);
                    textTop = measuredHeight - getPaddingBottom() - drawableHeight - drawablePadding - layout.getHeight();
                } else if (textGravity == GRAVITY_TOP_CENTER_HORIZONTAL) {
                    // The text sits at the top padding. Near the text, the drawable follows
                    // directly below it; otherwise it stays on the bottom padding.
                    textTop = getPaddingTop();
                    if (drawableNearText) {
                        drawableTop = layout.getHeight() + getPaddingTop() + drawablePadding;
                    } else {
                        drawableTop = measuredHeight - getPaddingBottom() - drawableHeight;
                    }
                    drawableLeft = measuredWidth - drawableWidth >> 1;
                    textLeft = measuredWidth - layout.getWidth() >> 1;
                } else if (textGravity == GRAVITY_CENTER || overflowsHorizontally() && (textGravity == GRAVITY_START_CENTER_VERTICAL || textGravity == GRAVITY_END_CENTER_VERTICAL)) {
                    if (drawableNearText) {
                        // Near the text, text and drawable are centred vertically as one column,
                        // text first. Otherwise the drawable rests on the bottom padding and the
                        // text is centred in the height. Math.min caps the text so its bottom is
                        // no lower than drawablePadding above the drawable.
                        textTop = measuredHeight - layout.getHeight() - drawablePadding - drawableHeight >> 1;
                        drawableTop = drawablePadding + textTop + layout.getHeight();
                    } else {
                        drawableTop = measuredHeight - getPaddingBottom() - drawableHeight;
                        textTop = Math.min(measuredHeight - layout.getHeight() >> 1, measuredHeight - getPaddingBottom() - drawablePadding - drawableHeight - layout.getHeight());
                    }
                    drawableLeft = measuredWidth - drawableWidth >> 1;
                    textLeft = measuredWidth - layout.getWidth() >> 1;
                } else if (textGravity == GRAVITY_START_CENTER_VERTICAL) {
                    if (drawableNearText) {
                        textTop = measuredHeight - layout.getHeight() - drawablePadding - drawableHeight >> 1;
                        drawableTop = drawablePadding + textTop + layout.getHeight();
                    } else {
                        drawableTop = measuredHeight - getPaddingBottom() - drawableHeight;
                        textTop = Math.min(measuredHeight - layout.getHeight() >> 1, measuredHeight - getPaddingBottom() - drawablePadding - drawableHeight - layout.getHeight());
                    }
                    drawableLeft = getPaddingStart() + (Math.max(layout.getWidth() - drawableWidth, 0) >> 1);
                    textLeft = getPaddingStart() + (Math.max(drawableWidth - layout.getWidth(), 0) >> 1);
                } else if (textGravity == GRAVITY_END_CENTER_VERTICAL) {
                    if (drawableNearText) {
                        textTop = measuredHeight - layout.getHeight() - drawablePadding - drawableHeight >> 1;
                        drawableTop = drawablePadding + textTop + layout.getHeight();
                    } else {
                        drawableTop = measuredHeight - getPaddingBottom() - drawableHeight;
                        textTop = Math.min(measuredHeight - layout.getHeight() >> 1, measuredHeight - getPaddingBottom() - drawablePadding - drawableHeight - layout.getHeight());
                    }
                    drawableLeft = measuredWidth - getPaddingEnd() - drawableWidth - (Math.max(layout.getWidth() - drawableWidth, 0) >> 1);
                    textLeft = measuredWidth - getPaddingEnd() - layout.getWidth() - (Math.max(drawableWidth - layout.getWidth(), 0) >> 1);
                }
                break;
            default:
                return;
        }
        // Offsets are stored only after a location branch has run. The default case returns early
        // and keeps the previous values.
        textOffset[0] = textLeft;
        textOffset[1] = textTop;
        drawableOffset[0] = drawableLeft;
        drawableOffset[1] = drawableTop;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attribute defaults are black for both colours, NONE (0) for location, status model
            // and text style, and -1 for the sizes. For the drawable sizes, updateDrawables later
            // replaces -1 with intrinsic sizes.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageTextStatusView);
            location = a.getInt(R.styleable.ImageTextStatusView_drawable_location, NONE);
            drawableWidth = (int) a.getDimension(R.styleable.ImageTextStatusView_drawable_width, -1);
            drawableHeight = (int) a.getDimension(R.styleable.ImageTextStatusView_drawable_height, -1);
            drawablePadding = (int) a.getDimension(R.styleable.ImageTextStatusView_android_drawablePadding, 0);
            drawable = a.getDrawable(R.styleable.ImageTextStatusView_android_drawable);
            statusDrawable = a.getDrawable(R.styleable.ImageTextStatusView_status_drawable);
            statusModel = a.getInt(R.styleable.ImageTextStatusView_status_model, NONE);
            text = a.getString(R.styleable.ImageTextStatusView_android_text);
            statusText = a.getString(R.styleable.ImageTextStatusView_status_text);
            textColor = a.getColor(R.styleable.ImageTextStatusView_android_textColor, Color.BLACK);
            statusTextColor = a.getColor(R.styleable.ImageTextStatusView_status_textColor, Color.BLACK);
            textSize = (int) a.getDimension(R.styleable.ImageTextStatusView_android_textSize, -1);
            textStyle = a.getInt(R.styleable.ImageTextStatusView_android_textStyle, NONE);
            drawableNearText = a.getBoolean(R.styleable.ImageTextStatusView_drawable_near_text, false);
            textGravity = a.getInt(R.styleable.ImageTextStatusView_text_gravity, GRAVITY_START_CENTER_VERTICAL);
            autoClickCheck = a.getBoolean(R.styleable.ImageTextStatusView_auto_click_check, false);
            // recycle hands the TypedArray back to the framework, so it must come after the last
            // read.
            a.recycle();
        }
        // The text fields are never left null, so TextUtils.equals, text.length() in onMeasure and
        // StaticLayout always get a string. This also holds when attrs is null.
        if (text == null) {
            text = "";
        }
        if (statusText == null) {
            statusText = "";
        }
        // Order matters: updateDrawables resolves the drawable sizes first, and textPaint must
        // exist before updateTextPaint writes to it. drawn is still false here, so neither call
        // requests layout.
        updateDrawables(false);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        updateTextPaint(false);
        // performClick reaches this listener after any auto-check toggle. Setting a click listener
        // also makes the view clickable.
        setOnClickListener(new GuideClickListener(3));
    }

    // True when the view is not taller than the drawable, the text, the padding between them and the vertical padding.
    public final boolean overflowsVertically() {
        // computeLayout uses this to fall back to packed arrangements when the content does not
        // fit. Equality counts as overflow, so content that fits exactly also takes the fallback
        // branch.
        return measuredHeight <= drawableHeight + layout.getHeight() + drawablePadding + getPaddingTop() + getPaddingBottom();
    }

    // True when the view is not wider than the drawable, the text, the padding between them and the horizontal padding.
    public final boolean overflowsHorizontally() {
        // Example: paddingStart 8, drawableWidth 24, drawablePadding 6, text width 120 and
        // paddingEnd 8 give 166, so any measuredWidth up to 166 counts as overflowing.
        return measuredWidth <= drawableWidth + layout.getWidth() + drawablePadding + getPaddingStart() + getPaddingEnd();
    }

    /**
     * Requests a full layout only when checking swaps the shown text, meaning the TEXT bit is set
     * and statusText differs from text. Any other change only redraws. Passing the current state
     * does nothing.
     */
    public final void updateChecked(boolean checked) {
        if (checked != this.checked) {
            this.checked = checked;
            if ((statusModel == TEXT || statusModel == TEXT_TEXTCOLOR || statusModel == TEXT_DRAWABLE || statusModel == ALL) && !TextUtils.equals(text, statusText)) {
                requestLayout();
            } else {
                invalidate();
            }
        }
    }

    public final void updateDrawables(boolean layout) {
        // Sizes of zero or less are filled from the main drawable's intrinsic size, or from
        // statusDrawable when there is no main drawable. A size that is already positive is kept,
        // so drawables set later are scaled to it. If both drawables are null, the size stays as
        // it was.
        if (drawableWidth <= 0 && drawable != null) {
            drawableWidth = drawable.getIntrinsicWidth();
        } else if (drawableWidth <= 0 && statusDrawable != null) {
            drawableWidth = statusDrawable.getIntrinsicWidth();
        }
        if (drawableHeight <= 0 && drawable != null) {
            drawableHeight = drawable.getIntrinsicHeight();
        } else if (drawableHeight <= 0 && statusDrawable != null) {
            drawableHeight = statusDrawable.getIntrinsicHeight();
        }
        // Both drawables get the same bounds at the origin. onDraw moves the canvas to
        // drawableOffset instead of moving the bounds.
        if (drawable != null)
            drawable.setBounds(0, 0, drawableWidth, drawableHeight);
        if (statusDrawable != null)
            statusDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
        // Before the first draw nothing is requested, because the first measure and draw read the
        // fields anyway.
        if (drawn && layout) {
            requestLayout();
        } else if (drawn) {
            invalidate();
        }
    }

    public final void updateTextPaint(boolean layout) {
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // Style bits follow textStyle: 1 or 3 turns on fake bold, and 2 or 3 applies a -0.25
        // horizontal skew as italic.
        textPaint.setFakeBoldText(textStyle == 1 || textStyle == 3);
        textPaint.setTextSkewX(textStyle == 2 || textStyle == 3 ? -0.25f : 0);
        if (drawn && layout) {
            requestLayout();
        } else if (drawn) {
            invalidate();
        }
    }

    public void setChecked(boolean checked) {
        updateChecked(checked);
    }

    /**
     * Space reserved above the text when measuring. While checked with the DRAWABLE bit set, only
     * statusDrawable counts; otherwise the main drawable does. Example: location TOP, paddingTop
     * 4, drawableHeight 24 and drawablePadding 6 give 34.
     */
    public int getCompoundPaddingTop() {
        if (location == TOP && checked && statusModel >= DRAWABLE) {
            return getPaddingTop() + (statusDrawable == null ? 0 : (drawableHeight + drawablePadding));
        } else if (location == TOP && drawable != null) {
            return getPaddingTop() + drawableHeight + drawablePadding;
        } else {
            return getPaddingTop();
        }
    }

    /**
     * Bottom counterpart of getCompoundPaddingTop, added into the measured height.
     */
    public int getCompoundPaddingBottom() {
        if (location == BOTTOM && checked && statusModel >= DRAWABLE) {
            return getPaddingBottom() + (statusDrawable == null ? 0 : (drawableHeight + drawablePadding));
        } else if (location == BOTTOM && drawable != null) {
            return getPaddingBottom() + drawableHeight + drawablePadding;
        } else {
            return getPaddingBottom();
        }
    }

    /**
     * Start counterpart. onMeasure subtracts it from the available width for boring text and adds
     * it to the measured width.
     */
    public int getCompoundPaddingStart() {
        if (location == START && checked && statusModel >= DRAWABLE) {
            return getPaddingStart() + (statusDrawable == null ? 0 : (drawableWidth + drawablePadding));
        } else if (location == START && drawable != null) {
            return getPaddingStart() + drawableWidth + drawablePadding;
        } else {
            return getPaddingStart();
        }
    }

    /**
     * End counterpart, used in the same places as getCompoundPaddingStart.
     */
    public int getCompoundPaddingEnd() {
        if (location == END && checked && statusModel >= DRAWABLE) {
            return getPaddingEnd() + (statusDrawable == null ? 0 : (drawableWidth + drawablePadding));
        } else if (location == END && drawable != null) {
            return getPaddingEnd() + drawableWidth + drawablePadding;
        } else {
            return getPaddingEnd();
        }
    }

    /**
     * Picks the drawable and text colour from checked and statusModel on every frame, so colour
     * changes only need a redraw. The drawable is drawn inside save/restore at its offset, then
     * the canvas moves to the text offset; with no drawable, the text goes to the padding corner.
     * This requires onMeasure to have built layout.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (checked && statusModel >= DRAWABLE) {
            currentDrawable = statusDrawable;
        } else {
            currentDrawable = drawable;
        }
        // The paint colour is reset here on each frame, overriding whatever updateTextPaint last
        // set.
        if (checked && (statusModel == TEXTCOLOR || statusModel == TEXT_TEXTCOLOR || statusModel == TEXTCOLOR_DRAWABLE || statusModel == ALL)) {
            textPaint.setColor(statusTextColor);
        } else {
            textPaint.setColor(textColor);
        }
        if (currentDrawable != null) {
            canvas.save();
            canvas.translate(drawableOffset[0], drawableOffset[1]);
            currentDrawable.draw(canvas);
            canvas.restore();
            canvas.translate(textOffset[0], textOffset[1]);
        } else {
            canvas.translate(getPaddingStart(), getPaddingTop());
        }
        layout.draw(canvas);
        // Marks the first draw, so later setters start requesting layout and redraws.
        if (!drawn) {
            drawn = true;
        }
    }


    /**
     * Measures one line of text plus the compound paddings, honouring EXACTLY and AT_MOST, then
     * builds the layout and the offsets. Example: AT_MOST 200, boring text 120 wide, compound
     * start 42 and end 10. lineWidth is min(120, 148) = 120, and the measured width is min(200,
     * 172) = 172, given a smaller suggested minimum.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Only an AT_MOST width limits non-boring text; EXACTLY and UNSPECIFIED leave it
        // unlimited. This limit does not subtract any padding.
        float ellipsisWidth = widthMode == MeasureSpec.AT_MOST ? width : Float.MAX_VALUE;

        CharSequence text = this.text;
        // statusText is shown only when checked, the TEXT bit is set and statusText differs from
        // text.
        if ((statusModel == TEXT || statusModel == TEXT_TEXTCOLOR || statusModel == TEXT_DRAWABLE || statusModel == ALL) && !TextUtils.equals(text, statusText) && checked) {
            text = statusText;
        }

        int lineWidth;

        // isBoring returns metrics only for simple single-line text. Only in that case is the
        // available width reduced by the compound paddings, clamped at zero.
        BoringLayout.Metrics boring = BoringLayout.isBoring(text, textPaint, new BoringLayout.Metrics());

        if (boring != null) {
            lineWidth = widthMode == MeasureSpec.UNSPECIFIED ? boring.width : Math.max(0, Math.min(boring.width, width - getCompoundPaddingStart() - getCompoundPaddingEnd()));
        } else {
            lineWidth = (int) Math.min((int) Math.ceil(Layout.getDesiredWidth(text, textPaint)), ellipsisWidth);
        }
        if (widthMode == MeasureSpec.EXACTLY) {
            // Parent has told us how big to be. So be it.
            measuredWidth = width;
        } else {
            measuredWidth = lineWidth + getCompoundPaddingStart() + getCompoundPaddingEnd();
            measuredWidth = Math.max(measuredWidth, getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                measuredWidth = Math.min(width, measuredWidth);
            }
        }
        // Repeats the text choice made above; no field has changed in between, so the result is
        // the same.
        text = this.text;
        if ((statusModel == TEXT || statusModel == TEXT_TEXTCOLOR || statusModel == TEXT_DRAWABLE || statusModel == ALL) && !TextUtils.equals(text, statusText) && checked) {
            text = statusText;
        }
        // One line, ellipsized at the end to lineWidth, so text wider than lineWidth ends with an
        // ellipsis instead of wrapping.
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, lineWidth).setAlignment(Layout.Alignment.ALIGN_NORMAL).setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR).setLineSpacing(0f, 1f).setIncludePad(true).setEllipsize(TextUtils.TruncateAt.END).setEllipsizedWidth(lineWidth).setMaxLines(1).build();
        if (heightMode == MeasureSpec.EXACTLY) {
            // Parent has told us how big to be. So be it.
            measuredHeight = height;
        } else {
            // Check against our minimum height
            if (layout != null) {
                measuredHeight = getCompoundPaddingTop() + layout.getHeight() + getCompoundPaddingBottom();
                // The height is at least the drawable height. This matters for start or end
                // drawables, which add no vertical compound padding.
                measuredHeight = Math.max(measuredHeight, drawableHeight);
            }
            if (heightMode == MeasureSpec.AT_MOST) {
                measuredHeight = Math.min(measuredHeight, height);
            }
        }
        // Must follow the layout build and the size choice, since computeLayout reads both. It
        // runs before setMeasuredDimension, which is why it reads the view's own size fields.
        computeLayout();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * When autoClickCheck is set, checked is toggled before super.performClick, so the click
     * listener sees the new state.
     */
    @Override
    public final boolean performClick() {
        if (autoClickCheck) {
            setChecked(!checked);
        }
        return super.performClick();
    }

    public void setBuilder(Builder builder) {
        throw null;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
    }

    /**
     * Colour does not change the size, so only a redraw is requested; onDraw applies the colour.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTextPaint(false);
    }

    /**
     * null is stored as an empty string, and an equal text causes no relayout.
     */
    public void setText(CharSequence text) {
        if (text == null) {
            text = "";
        }
        if (!TextUtils.equals(text, this.text)) {
            this.text = text;
            requestLayout();
        }
    }

    /**
     * Text size changes the measured line, so updateTextPaint is asked for a layout.
     */
    public void setTextSize(int textSize) {
        if (this.textSize != textSize) {
            this.textSize = textSize;
            updateTextPaint(true);
        }
    }

    public void setTextStyle(int textStyle) {
        if (this.textStyle != textStyle) {
            this.textStyle = textStyle;
            updateTextPaint(true);
        }
    }

    /**
     * Setting zero or less makes updateDrawables take the intrinsic height again.
     */
    public void setDrawableHeight(int height) {
        if (height != drawableHeight) {
            drawableHeight = height;
            updateDrawables(true);
        }
    }

    /**
     * Always relayouts, even for the same value, since the compound paddings and offsets depend on
     * location.
     */
    public void setDrawableLocation(int location) {
        this.location = location;
        requestLayout();
        invalidate();
    }

    /**
     * Goes through updateDrawables(true) to get its relayout; the bounds reset there does not
     * depend on the padding.
     */
    public void setDrawablePadding(int drawablePadding) {
        if (this.drawablePadding != drawablePadding) {
            this.drawablePadding = drawablePadding;
            updateDrawables(true);
        }
    }

    public void setDrawableWidth(int width) {
        if (width != drawableWidth) {
            drawableWidth = width;
            updateDrawables(true);
        }
    }

    /**
     * Only redraws. The new drawable gets the current size as its bounds, and its intrinsic size
     * is used only if the sizes are still unset.
     */
    public void setStatusDrawable(Drawable drawable) {
        statusDrawable = drawable;
        updateDrawables(false);
    }

    public void setStatusTextColor(int statusTextColor) {
        this.statusTextColor = statusTextColor;
        updateTextPaint(false);
    }

    /**
     * Always relayouts, since the model decides whether statusText is measured and which drawable
     * reserves space.
     */
    public void setStatusModel(int statusModel) {
        this.statusModel = statusModel;
        requestLayout();
        invalidate();
    }

    /**
     * Relayouts, since a drawable appearing or going away changes the compound padding.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        updateDrawables(true);
    }

    public void setAutoClickCheck(boolean autoClickCheck) {
        this.autoClickCheck = autoClickCheck;
    }
}

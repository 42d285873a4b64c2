/*
 * A frame holding an editable text field over a background built from a bitmap. If the bitmap
 * carries a nine-patch chunk, the background is a nine-patch drawable; otherwise it is a plain
 * bitmap drawable. setData stores the bitmap and applies it at once only after the first layout.
 * Until then, ViewReadyListener kind 0 sets laidOut and calls applyBackground once, so a bitmap
 * given before layout is still applied. The text setters forward style changes to the inner edit
 * field and do nothing if it is null.
 */
package com.pelvelix.newprint.template.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableEditTextView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import ninepatch.NinePatchChunk;

public class DecorativeView extends FrameLayout {

    /**
     * Becomes true on the first global layout; setData checks it to decide whether to apply the
     * background immediately.
     */
    public boolean laidOut = false;
    public DrawableEditTextView editInput;
    /**
     * Source for the background; null or recycled clears the backgrounds of both the frame and the
     * edit field.
     */
    public Bitmap bitmap;

    public DecorativeView(Context context) {
        super(context);
        initView(context);
    }

    public DecorativeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecorativeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        initView(context);
    }

    public void initView(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_decorative, this, true);
        editInput = findViewById(R.id.editInput);
        editInput.setHint(R.string.sticky_note_hint);
        editInput.setHintTextColor(Color.GRAY);
        // The listener removes itself after the first layout, then applies whatever bitmap has
        // been set so far.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewReadyListener(this, 0));
    }

    public void applyBackground() {
        if (bitmap == null || bitmap.isRecycled()) {
            editInput.setBackground(null);
            setBackground(null);
            return;
        }
        // Bitmaps without nine-patch data fail the check below and fall through to the plain
        // drawable branch.
        final byte[] chunk = bitmap.getNinePatchChunk();
        if (NinePatch.isNinePatchChunk(chunk)) {
            // 解析 .9 图的数据块
            NinePatchChunk ninePatchChunk = null;
            // The chunk's integers are read in the device's native byte order, so the buffer must
            // be set to that order before any getInt call.
            final ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
            // A zero first byte skips parsing; ninePatchChunk then stays null and the drawable is
            // built with a null padding rect.
            if (buffer.get() != 0) {
                ninePatchChunk = new NinePatchChunk();
                // The next three bytes, in this order, give the counts of x divisions, y divisions
                // and colors.
                ninePatchChunk.xDivs = new int[buffer.get()];
                ninePatchChunk.yDivs = new int[buffer.get()];
                ninePatchChunk.colors = new int[buffer.get()];
                final int xDivCount = ninePatchChunk.xDivs.length;
                // The x division count must be a positive even number; for example, a count of 3
                // throws here before any ints are read.
                if (xDivCount == 0 || (xDivCount & 1) != 0) {
                    throw new RuntimeException("invalid nine-patch: " + xDivCount);
                }
                final int yDivCount = ninePatchChunk.yDivs.length;
                // The same positive-even rule applies to the y division count.
                if (yDivCount == 0 || (yDivCount & 1) != 0) {
                    throw new RuntimeException("invalid nine-patch: " + yDivCount);
                }
                // Two ints ahead of the padding are read and discarded so the buffer reaches the
                // padding fields.
                buffer.getInt();
                buffer.getInt();
                // The padding values are written into the chunk's own rect, which is later passed
                // to the drawable.
                final Rect padding = ninePatchChunk.padding;
                // Padding is read in the order left, right, top, bottom.
                padding.left = buffer.getInt();
                padding.right = buffer.getInt();
                padding.top = buffer.getInt();
                padding.bottom = buffer.getInt();
                // One more int is skipped before the division arrays begin.
                buffer.getInt();
                final int[] xDivs = ninePatchChunk.xDivs;
                for (int i = 0; i < xDivs.length; i++) {
                    xDivs[i] = buffer.getInt();
                }
                final int[] yDivs = ninePatchChunk.yDivs;
                for (int i = 0; i < yDivs.length; i++) {
                    yDivs[i] = buffer.getInt();
                }
                final int[] colors = ninePatchChunk.colors;
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = buffer.getInt();
                }
            }
            // Padding comes from the parsed chunk only when parsing ran; otherwise null is passed.
            setBackground(new NinePatchDrawable(getResources(), bitmap, chunk,
                    ninePatchChunk != null ? ninePatchChunk.padding : null, null));
        } else {
            setBackground(new BitmapDrawable(getResources(), bitmap));
        }
    }

    /**
     * Does not call super, so only the inner edit field gives up focus.
     */
    @Override
    public void clearFocus() {
        if (editInput != null) {
            editInput.clearFocus();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public DrawableEditTextView getEditInput() {
        return editInput;
    }

    /**
     * Before the first layout the bitmap is only stored; ViewReadyListener applies it later.
     */
    public void setData(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (laidOut) {
            applyBackground();
        }
    }

    public void setTextSize(int fontSize) {
        if (editInput != null) {
            editInput.setTextSize(fontSize);
        }
    }

    public void setTextLetterSize(float letterSize) {
        if (editInput != null) {
            editInput.setLetterSpacing(letterSize);
        }
    }

    public void setTextLineSize(float lineSize) {
        if (editInput != null) {
            // lineSize is added as extra spacing with a multiplier of 1.
            editInput.setLineSpacing(lineSize, 1);
        }
    }

    public void setTextGravity(int gravity) {
        if (editInput != null) {
            editInput.setGravity(gravity);
        }
    }

    /**
     * The text is set again and the cursor moved to its end, because setText leaves the cursor at
     * the start; empty text is skipped.
     */
    public void setTextBold(boolean bold) {
        if (editInput != null) {
            editInput.setTextWeight(bold ? 2f : 0f);
            final String text = editInput.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                editInput.setText(text);
                editInput.setSelection(text.length());
            }
        }
    }

    public void setTextSkew(boolean skew) {
        if (editInput != null) {
            // A negative skew slants the glyphs to the right; the paint is changed directly, and
            // the text is then set again as in setTextBold.
            editInput.getPaint().setTextSkewX(skew ? -0.5f : 0);
            final String text = editInput.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                editInput.setText(text);
                editInput.setSelection(text.length());
            }
        }
    }

    public void setTextUnderline(boolean underline) {
        if (editInput != null) {
            // Changes the paint flag directly, then re-sets the text and moves the cursor to the
            // end, as with bold and skew.
            editInput.getPaint().setUnderlineText(underline);
            final String text = editInput.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                editInput.setText(text);
                editInput.setSelection(text.length());
            }
        }
    }

    public void setTypeface(Typeface typeface) {
        if (editInput != null) {
            editInput.setTypeface(typeface);
        }
    }
}

package com.pelvelix.newprint.tattoo.view;

import android.graphics.RectF;

/**
 * A saved sticker of a tattoo draft, as canvas.ImageCanvas writes it to JSON: its geometry, and
 * for a text sticker (type 1) the text and its style.
 */
public class ImageCanvasData {

    public int type;
    public int width;
    public int height;
    public int marginLeft;
    public int marginTop;
    public int centerX;
    public int centerY;
    public RectF rect;
    public RectF rectLeft;
    public RectF rectRight;
    public RectF rectBottom;
    public RectF rectLeftBottom;
    public String text;
    public float textSize;
    public int textAlign;
    public boolean bold;
    public boolean italic;
    public boolean underline;
    public boolean strikethrough;
    public float letterSpacing;
    public float lineSpacingExtra;
    public int typefaceId;
    public String typefacePath;

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public RectF getRect() {
        return rect;
    }

    public RectF getRectLeft() {
        return rectLeft;
    }

    public RectF getRectRight() {
        return rectRight;
    }

    public RectF getRectBottom() {
        return rectBottom;
    }

    public RectF getRectLeftBottom() {
        return rectLeftBottom;
    }

    public String getText() {
        return text;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextAlign() {
        return textAlign;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isUnderline() {
        return underline;
    }

    public boolean isStrikethrough() {
        return strikethrough;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public float getLineSpacingExtra() {
        return lineSpacingExtra;
    }

    public int getTypefaceId() {
        return typefaceId;
    }

    public String getTypefacePath() {
        return typefacePath;
    }
}

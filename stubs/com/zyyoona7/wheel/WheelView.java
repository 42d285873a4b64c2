// Stand-in for com.zyyoona7.wheel.WheelView (zyyoona7 wheel library, not served by Maven Central):
// a list with one selected row, drawn as the selected row's text. Only the members the app calls.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.zyyoona7.wheel.formatter.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The view has no touch handling, so a drag never changes the selected row, unlike the library's
 * wheel, which scrolls and settles on a new row when the user drags it.
 */
public class WheelView extends View {
    private final List<Object> data = new ArrayList<>();
    private int selectedPosition;
    private TextFormatter textFormatter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        if (selectedPosition >= data.size()) {
            selectedPosition = 0;
        }
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    /** Out-of-range positions are ignored and keep the current row. */
    public void setSelectedPosition(int position) {
        if (position >= 0 && position < data.size()) {
            selectedPosition = position;
            invalidate();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getSelectedItem() {
        return selectedPosition < data.size() ? (T) data.get(selectedPosition) : null;
    }

    public void setTypeface(Typeface typeface, boolean isBoldForSelectedItem) {
        paint.setTypeface(typeface);
        paint.setFakeBoldText(isBoldForSelectedItem);
        invalidate();
    }

    public TextFormatter getTextFormatter() {
        return textFormatter;
    }

    public void setTextFormatter(TextFormatter formatter) {
        this.textFormatter = formatter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Object item = getSelectedItem();
        if (item == null) {
            return;
        }
        String text = textFormatter != null ? textFormatter.formatText(item) : String.valueOf(item);
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, y, paint);
    }
}

/*
 * An image view that, after drawing its image, hands the canvas to an optional CanvasDrawer, along
 * with whether the orientation is horizontal and the view's width and height.
 */
package com.pelvelix.newprint.tattoo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvelix.newprint.R;

import canvas.CanvasDrawer;

public class RulerImageView extends AppCompatImageView {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Stays -1 with the one- and three-argument constructors; only the two-argument constructor
     * reads the XML attribute, which defaults to HORIZONTAL.
     */
    public int orientation = -1;
    public Paint paint;
    public CanvasDrawer drawCallback;

    public RulerImageView(Context context) {
        super(context);
        initPaint();
    }

    public RulerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RulerImageView);
        orientation = ta.getInt(0, 0);
        ta.recycle();
        Log.e("RulerImageView",""+orientation);
        initPaint();
    }

    public RulerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();

    }

    public final void initPaint(){
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
        paint.setTextSize(16);

    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(null != drawCallback){
            // The callback draws on top of the image because super.onDraw runs first; any
            // orientation other than 0, including the -1 default, is passed as false.
            drawCallback.draw(canvas,orientation == HORIZONTAL,getWidth(),  getHeight());
        }
        getWidth();
        getHeight();
    }


    public void setDrawCallback(CanvasDrawer drawCallback) {
        this.drawCallback = drawCallback;
    }

    public void setOrientation(int orientation) {
        // The view is not invalidated, so the change shows at the next draw.
        this.orientation = orientation;
    }
}

/*
 * Lets an EditText nested inside a scrolling parent scroll its own text while keeping the parent
 * from taking over the gesture, then gives the gesture back once the text reaches its top or
 * bottom. onMeasure decides whether the text can scroll at all, and onTouchEvent blocks or allows
 * parent interception accordingly. onScrollChanged flags when an edge is reached, and from then on
 * dispatchTouchEvent turns the rest of that gesture into cancels until the next ACTION_DOWN.
 */
package com.pelvelix.newprint.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextWithScrollView extends AppCompatEditText {
    private int maxScrollY;
    private boolean atEdge = false;
    private boolean canScroll;

    public EditTextWithScrollView(Context context) {
        super(context);
        initScrolling();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrolling();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrolling();
    }

    private void initScrolling() {
    }

    private boolean isScrollable() {
        int y = getScrollY();
        // maxScrollY is the text height minus the visible area inside the compound padding. With
        // short text, say maxScrollY of -50 and y of 0, both tests below fail and the result is
        // false. With maxScrollY of 200 and y of 0 the result is true.
        maxScrollY = getLayout().getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
        if (maxScrollY == 0) return false;

        return (y > 0 || y < maxScrollY - 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) atEdge = false;
        // Once an edge has been reached, every later event in the gesture reaches the view as a
        // cancel.
        if (atEdge) event.setAction(MotionEvent.ACTION_CANCEL);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        canScroll = isScrollable();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (t == maxScrollY || t == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            atEdge = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        if (canScroll) {
            // Blocks parent interception only while the text is scrollable and not at an edge.
            if (!atEdge) getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return result;
    }
}

package com.dorvivia.common.view.easyswipemenulayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.pelvelix.newprint.R;

/**
 * A list row whose content slides sideways to uncover a menu behind it (a delete button, say).
 * The content and menus are children named by the contentView, leftMenuView and rightMenuView
 * attributes; without them the first child is the content and the others stay where laid out.
 * A swipe further than fraction of a menu's width opens it, a shorter one springs back.
 */
public class EasySwipeMenuLayout extends FrameLayout {
    private int contentId;
    private int leftMenuId;
    private int rightMenuId;
    private boolean canLeftSwipe = true;
    private boolean canRightSwipe = true;
    private float fraction = 0.3f;
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasySwipeMenuLayout, defStyleAttr, 0);
        contentId = a.getResourceId(R.styleable.EasySwipeMenuLayout_contentView, View.NO_ID);
        leftMenuId = a.getResourceId(R.styleable.EasySwipeMenuLayout_leftMenuView, View.NO_ID);
        rightMenuId = a.getResourceId(R.styleable.EasySwipeMenuLayout_rightMenuView, View.NO_ID);
        canLeftSwipe = a.getBoolean(R.styleable.EasySwipeMenuLayout_canLeftSwipe, true);
        canRightSwipe = a.getBoolean(R.styleable.EasySwipeMenuLayout_canRightSwipe, true);
        fraction = a.getFloat(R.styleable.EasySwipeMenuLayout_fraction, 0.3f);
        a.recycle();
    }

    private View child(int id) {
        return id == View.NO_ID ? null : findViewById(id);
    }

    private View content() {
        View v = child(contentId);
        return v != null ? v : (getChildCount() > 0 ? getChildAt(0) : null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The menus wait just outside the row's edges until a swipe scrolls them in.
        View rightMenu = child(rightMenuId);
        if (rightMenu != null) {
            int w = rightMenu.getMeasuredWidth();
            rightMenu.layout(getWidth(), rightMenu.getTop(), getWidth() + w, rightMenu.getTop() + rightMenu.getMeasuredHeight());
        }
        View leftMenu = child(leftMenuId);
        if (leftMenu != null) {
            int w = leftMenu.getMeasuredWidth();
            leftMenu.layout(-w, leftMenu.getTop(), 0, leftMenu.getTop() + leftMenu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (lastX - ev.getX());
                lastX = ev.getX();
                scrollTo(clamp(getScrollX() + dx), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private int clamp(int scrollX) {
        View rightMenu = child(rightMenuId);
        View leftMenu = child(leftMenuId);
        int max = canLeftSwipe && rightMenu != null ? rightMenu.getMeasuredWidth() : 0;
        int min = canRightSwipe && leftMenu != null ? -leftMenu.getMeasuredWidth() : 0;
        return Math.max(min, Math.min(max, scrollX));
    }

    private void settle() {
        int x = getScrollX();
        View menu = x > 0 ? child(rightMenuId) : child(leftMenuId);
        if (menu == null || Math.abs(x) < menu.getMeasuredWidth() * fraction) {
            resetStatus();
        } else {
            scrollTo(x > 0 ? menu.getMeasuredWidth() : -menu.getMeasuredWidth(), 0);
        }
    }

    /** Closes an open menu, sliding the content back into place. */
    public void resetStatus() {
        scrollTo(0, 0);
    }

    /** The content view, to which the row's clicks go while no menu is open. */
    public View getContentView() {
        return content();
    }
}

/*
 * Shows an image from a file path or a drawable resource, scaled off the main thread to a box
 * derived from the first measured size and an optional width/height ratio. onMeasure records the
 * size the parent offers once, computeSize fits the ratio inside it, and loadImage passes the
 * padded box, fit type and angle to a single-thread executor as a BitmapScaleTask. The finished
 * bitmap comes back through applyBitmap, which either sets it directly or posts it to the main
 * thread. Until the first measure pass the setters only store their values, because the target
 * size is not yet known. The executor is shut down on detach and rebuilt on attach.
 */
package com.dorvivia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import com.dorvivia.common.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.imageview.BitmapScaleTask;
import app.imageview.FixImageRunnable;

public class FixImageView extends AppCompatImageView {
	
	/**
	 * A ratio of 0 means no constraint, and computeSize then keeps the offered view size
	 * unchanged.
	 */
	public static final float DEFAULT_RATIO = 0f;
	public static final int BITMAP_TYPE_CENTER_INSIDE = 0;
	public static final int BITMAP_TYPE_FIX_XY = 1;
	
	/**
	 * Set by the first onMeasure. Before that, each setter only stores its value and does not load
	 * or lay out.
	 */
	public boolean measured = false;
	public float ratio = DEFAULT_RATIO;
	public int bitmapType = BITMAP_TYPE_CENTER_INSIDE;
	
	/**
	 * Size given to setMeasuredDimension; minus padding, it is also the target box for the bitmap.
	 */
	public int measuredWidth;
	public int measuredHeight;
	
	/**
	 * Size the parent offered on the first measure pass; aspectRatio is viewWidth divided by
	 * viewHeight.
	 */
	public int viewWidth;
	public int viewHeight;
	public int imageResId;
	
	public float aspectRatio;
	/**
	 * Latest submitted scale task. It is cancelled before a new one is submitted and on detach.
	 */
	public Future loadTask;
	public ExecutorService executor;
	
	public String imagePath;
	public Bitmap bitmap;
	public int angle;
	
	/**
	 * Main-thread handler used to deliver bitmaps from the worker thread; its pending posts are
	 * cleared on detach.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	
	public FixImageView(@NonNull Context context) {
		super(context);
		init(context, null);
	}
	
	public FixImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public FixImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}
	
	public void setBitmapType(int bitmapType) {
		this.bitmapType = bitmapType;
		if(measured)
			loadImage();
	}
	
	public void setImageBitmapPath(String path){
		imagePath = path;
		if(measured)
			loadImage();
	}
	
	public void setImageBitmapRes(int resId){
		imageResId = resId;
		if(measured)
			loadImage();
	}
	
	public void setAngle(int angle){
		this.angle = angle;
		if(measured)
			loadImage();
	}
	
	public void setRatio(float ratio) {
		this.ratio = ratio;
		if(measured)
			refreshLayout();
	}
	
	/**
	 * Reads bitmapType and view_ratio from XML, defaulting to 0 for both, then creates a
	 * one-thread executor so queued loads run one at a time.
	 */
	public final void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.FixImageView);
			bitmapType = arr.getInt(R.styleable.FixImageView_bitmapType, 0);
			ratio = arr.getFloat(R.styleable.FixImageView_view_ratio, DEFAULT_RATIO);
			arr.recycle();
		}
		executor = Executors.newFixedThreadPool(1);
		post(new FixImageRunnable(this, 2));
	}
	
	// fits the requested ratio into the measured view bounds
	public final void computeSize() {
		// Negative ratios leave the sizes untouched. Example with a 1000x500 view (aspectRatio 2):
		// ratio 4 is wider, so the width stays 1000 and the height becomes 250; ratio 1 is
		// narrower, so the height stays 500 and the width becomes 500.
		if (ratio >= 0) {
			if (ratio == 0 || ratio == aspectRatio) {
				measuredWidth = viewWidth;
				measuredHeight = viewHeight;
			} else if (ratio > aspectRatio) {
				measuredWidth = viewWidth;
				measuredHeight = (int) (measuredWidth / ratio);
			} else {
				measuredHeight = viewHeight;
				measuredWidth = (int) (measuredHeight * ratio);
			}
		}
	}
	
	/**
	 * onMeasure reuses measuredWidth/Height once measured is set, so recomputing them here is what
	 * lets a new ratio take effect. If this view or an ancestor already has a layout pending,
	 * requestLayout is skipped and a FixImageRunnable is posted instead.
	 */
	public final void refreshLayout() {
		computeSize();
		boolean requestLayoutFlag = false;
		if (!isInLayout()) {
			ViewParent parent = getParent();
			while (parent != null) {
				if (parent.isLayoutRequested()) {
					requestLayoutFlag = true;
					break;
				}
				parent = parent.getParent();
			}
		} else {
			requestLayoutFlag = isLayoutRequested();
		}
		if (!requestLayoutFlag) requestLayout();
		else
			post(new FixImageRunnable(this,0));
		loadImage();
	}
	
	/**
	 * Static entry point for delivering a finished bitmap from any thread.
	 */
	public static void applyBitmap(FixImageView iv, Bitmap bitmap) {
		iv.setBitmap(bitmap);
	}
	private void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		// View methods must run on the main thread, so worker-thread calls post the bitmap there
		// and main-thread calls apply it at once.
		if (Thread.currentThread() != Looper.getMainLooper().getThread())
			handler.post(new FixImageRunnable(this, 1));
		else
			setImageBitmap(this.bitmap);
	}
	
	public final void loadImage() {
		if (loadTask != null && !loadTask.isDone()) {
			loadTask.cancel(true);
		}
		// A shut-down executor rejects submit, which happens after a detach, so a new one is
		// created first.
		if (executor.isShutdown())
			executor = Executors.newFixedThreadPool(1);
		// A non-empty path takes precedence over a resource id, and with neither set nothing is
		// loaded. The box is the measured size minus padding on each side; for example, 500 wide
		// with 16 padding on each side gives 468.
		if(!TextUtils.isEmpty(imagePath)){
			loadTask = executor.submit(new BitmapScaleTask(this, imagePath, measuredWidth - getPaddingStart() - getPaddingEnd(), measuredHeight - getPaddingTop() - getPaddingBottom(), bitmapType, angle));
		}else if(imageResId > 0){
			loadTask = executor.submit(new BitmapScaleTask(this, AppCompatResources.getDrawable(getContext(), imageResId), measuredWidth - getPaddingStart() - getPaddingEnd(), measuredHeight - getPaddingTop() - getPaddingBottom(), bitmapType, angle));
		}
	}
	
	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
	}
	
	// the view size is taken from the first measure pass only
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Later passes reuse the stored size and ignore changes in the parent's constraints; only
		// refreshLayout changes it afterwards.
		if (!measured) {
			measured = true;
			viewWidth = MeasureSpec.getSize(widthMeasureSpec);
			viewHeight = MeasureSpec.getSize(heightMeasureSpec);
			aspectRatio = viewWidth * 1.0f / viewHeight;
			
			computeSize();
		}
		setMeasuredDimension(measuredWidth, measuredHeight);
	}
	
	
	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
	
	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	
	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Rebuilds the executor only if a detach shut it down, and restarts a load that the detach
		// cancelled.
		if (executor.isShutdown()) {
			executor = Executors.newFixedThreadPool(1);
			if (measured && loadTask != null && loadTask.isCancelled())
				loadImage();
		}
	}
	
	@Override
	public final void onDetachedFromWindow() {
		// Removes pending bitmap posts first, then cancels the running load and shuts down the
		// executor; onAttachedToWindow recreates it.
		handler.removeCallbacksAndMessages(null);
		if (loadTask != null && !loadTask.isDone()) {
			loadTask.cancel(true);
		}
		executor.shutdown();
		super.onDetachedFromWindow();
	}
	
	@Override
	public final void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
	}
	
	@Override
	public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
	}
	
	@Override
	public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}
}

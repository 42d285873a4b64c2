/*
 * Runs 400 ms decelerating animations on a PDFView: scrolling along X or Y through
 * PdfAnimatorListener, or zooming about a fixed point through PdfPointAnimatorListener. Each
 * animate call first runs stopAnimation, so only the newest animator is kept in animator, and the
 * listeners read pdfView back from this object.
 */
package app.pdf.view;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.PdfViewAccess;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

/** Owns the PdfView scroller and drives scroll/zoom animations. */
public final class PdfAnimationController {

    public boolean animating;
    public PDFView pdfView;
    /**
     * Must be set before any animate call, since stopAnimation calls forceFinished on it without a
     * null check.
     */
    public OverScroller scroller;
    public ValueAnimator animator;
    public boolean scrolling;

    public final void hideScrollHandle() {
        PDFView pdfView = this.pdfView;
        if (PdfViewAccess.getScrollHandle(pdfView) != null) {
            // A scroll handle of any other class throws ClassCastException here.
            DefaultScrollHandle defaultScrollHandle = (DefaultScrollHandle) PdfViewAccess.getScrollHandle(pdfView);
            defaultScrollHandle.hideDelayed();
        }
    }

    public final void animateYOffset(float start, float end) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(start, end);
        // Kind 1 moves the Y offset; animateXOffset passes 0 for X.
        PdfAnimatorListener listener = new PdfAnimatorListener(this, 1);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(listener);
        animator.addListener(listener);
        animator.setDuration(400L);
        animator.start();
    }

    public final void animateXOffset(float start, float end) {
        stopAnimation();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(start, end);
        this.animator = ofFloat;
        PdfAnimatorListener listener = new PdfAnimatorListener(this, 0);
        ofFloat.setInterpolator(new DecelerateInterpolator());
        this.animator.addUpdateListener(listener);
        this.animator.addListener(listener);
        this.animator.setDuration(400L);
        this.animator.start();
    }

    public final void animateToPoint(float start, float end, float toZoom, float duration) {
        stopAnimation();
        // Runs from the third argument to the fourth as zoom levels, with the first two fixed as
        // the centre point: (100, 200, 1, 3) zooms from 1 to 3 about (100, 200).
        ValueAnimator ofFloat = ValueAnimator.ofFloat(toZoom, duration);
        this.animator = ofFloat;
        ofFloat.setInterpolator(new DecelerateInterpolator());
        PdfPointAnimatorListener listener = new PdfPointAnimatorListener(this, start, end);
        this.animator.addUpdateListener(listener);
        this.animator.addListener(listener);
        this.animator.setDuration(400L);
        this.animator.start();
    }

    public final void stopAnimation() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            // Cancelling a running animator lets its listener reload pages and hide the handle
            // before the field is cleared.
            valueAnimator.cancel();
            this.animator = null;
        }
        this.scrolling = false;
        this.scroller.forceFinished(true);
    }
}

/*
 * Applies a zoom animation started by PdfAnimationController.animateToPoint: each animated value
 * is a zoom level applied about the fixed point given at construction. When the animation ends the
 * view reloads pages, snaps to a page and hides its scroll handle.
 */
package app.pdf.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.PointF;

/** Animates the zoom around a fixed point. */
public final class PdfPointAnimatorListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    public final PdfAnimationController controller;
    /**
     * Screen point the zoom stays centred on; it is the same for every frame.
     */
    public final float startX;
    public final float startY;

    public PdfPointAnimatorListener(final PdfAnimationController controller, final float startX, final float startY) {
        this.controller = controller;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        PdfAnimationController controller = this.controller;
        controller.pdfView.zoomCenteredTo(floatValue, new PointF(startX, startY));
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Unlike end, cancel does not snap. A cancelled animation still snaps through
        // the onAnimationEnd that Android sends after cancel.
        PdfAnimationController controller = this.controller;
        controller.pdfView.loadPages();
        controller.hideScrollHandle();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        PdfAnimationController controller = this.controller;
        controller.pdfView.loadPages();
        // Snapping happens only here, after pages are loaded at the final zoom.
        controller.pdfView.performPageSnap();
        controller.hideScrollHandle();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}

/*
 * Turns each frame of an offset animation from PdfAnimationController into a PDFView move along
 * one axis, and tidies the view once the animation stops. One class serves both axes, picked by
 * kind, and cancel and end do the same work for every kind.
 */
package app.pdf.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.PdfViewAccess;

/** Shared animation-update listener (X/Y offset) and animation lifecycle listener. */
public final class PdfAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {

    public final PdfAnimationController owner;
    /**
     * 0 animates the X offset and any other value animates Y; PdfAnimationController passes 0 and
     * 1.
     */
    public final int kind;

    public PdfAnimatorListener(final PdfAnimationController owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                PdfAnimationController c = owner;
                PDFView pDFView = c.pdfView;
                // Y is re-read from the view each frame, so only X moves; loadPageByOffset follows
                // every move.
                pDFView.moveTo(floatValue, pDFView.getCurrentYOffset(), true);
                PdfViewAccess.loadPageByOffset(c.pdfView);
                return;
            default:
                float floatValue2 = (Float) valueAnimator.getAnimatedValue();
                PdfAnimationController c2 = owner;
                PDFView pDFView2 = c2.pdfView;
                // Mirror of case 0: X is kept and the animated value becomes the Y offset.
                pDFView2.moveTo(pDFView2.getCurrentXOffset(), floatValue2, true);
                PdfViewAccess.loadPageByOffset(c2.pdfView);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Android also sends onAnimationEnd after a cancel, so a cancelled animation runs this
        // clean-up twice: pages reloaded, animating cleared, scroll handle hidden.
        switch (kind) {
            case 0:
                PdfAnimationController c = owner;
                c.pdfView.loadPages();
                c.animating = false;
                c.hideScrollHandle();
                return;
            default:
                PdfAnimationController c2 = owner;
                c2.pdfView.loadPages();
                c2.animating = false;
                c2.hideScrollHandle();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                PdfAnimationController c = owner;
                c.pdfView.loadPages();
                c.animating = false;
                c.hideScrollHandle();
                return;
            default:
                PdfAnimationController c2 = owner;
                c2.pdfView.loadPages();
                c2.animating = false;
                c2.hideScrollHandle();
        }
    }
}

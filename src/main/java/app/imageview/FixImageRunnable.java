/*
 * Runs one refresh action on a FixImageView, chosen by mode. Mode 0 requests layout and 1
 * reapplies view.bitmap. Any other value refreshes the layout when ratio is nonzero and otherwise
 * loads the image.
 */
package app.imageview;

import com.dorvivia.common.view.FixImageView;

public final class FixImageRunnable implements Runnable {
    public final int mode;
    public final FixImageView view;

    public FixImageRunnable(FixImageView view,int mode){
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {
        switch (mode){
            case 0: {
                view.requestLayout();
                break;
            }
            case 1: {
                view.setImageBitmap(view.bitmap);
                break;
            }
            default: {
                if (view.ratio != 0.0F) {
                    view.refreshLayout();
                } else {
                    view.loadImage();
                }
                break;
            }
        }
    }
}

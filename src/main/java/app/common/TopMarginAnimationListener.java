/*
 * Moves a view vertically by writing each animated float into a FrameLayout top margin. Mode 0
 * treats target as a plain View and keeps it visible while it moves. Any other mode treats target
 * as a TopBanner, moves its bannerView and removes it from container once the value equals minus
 * its measured height, fully above the top. The animator must produce Float values, or the casts
 * throw.
 */
package app.common;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

/** @noinspection ALL*/
public final class TopMarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final FrameLayout.LayoutParams params;
    public final int mode;


    public TopMarginAnimationListener(Object target, FrameLayout.LayoutParams params,
                                      int mode) {
        this.mode = mode;
        this.target = target;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0: {
                View textView = (View) this.target;
                textView.setVisibility(View.VISIBLE);
                // Truncates toward zero: -12.7 becomes -12.
                int top = (int) (float) animation.getAnimatedValue();
                params.topMargin = top;
                textView.setLayoutParams(params);
                return;
            }
            default: {
                TopBanner banner = (TopBanner) this.target;
                float value = (float) animation.getAnimatedValue();
                // The margin is truncated, but the removal test uses the unrounded value, which
                // must hit -measuredHeight exactly, as an end value of -120 does for a 120-pixel
                // banner.
                params.topMargin = (int) value;
                banner.bannerView.setLayoutParams(params);
                // 完全收起后移除横幅
                if (value == -banner.bannerView.getMeasuredHeight()) {
                    banner.container.removeView(banner.bannerView);
                }
                return;
            }
        }
    }
}

/*
 * Main-looper style Handler that animates a RippleView. Each message with what 1 grows every
 * radius by one dp in pixels and wraps any radius past maxRadius back to minRadius. It then sorts
 * the radii, redraws, and reposts itself after delayMillis while running is true. Clearing running
 * stops the loop after the next message.
 */
package app.ripple;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.evmevel.TaggedCallbackRouter;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.view.RippleView;

public final class RippleHandler extends Handler {
    public boolean running;
    public int delayMillis;
    public TaggedCallbackRouter target;

    public RippleHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any other what return before the repost, so they never start or extend the
        // loop.
        if (msg.what != 1) return;
        TaggedCallbackRouter router = target;
        if (router != null) {
            // The router's target must be a RippleView for this cast to succeed.
            RippleView rippleLayout = (RippleView) router.target;
            int step = app.generated.Sizes.dimenPx(rippleLayout.getContext(), R.dimen.dp_1);
            // grow every ripple; one past the maximum starts over
            for (int i = 0; i < rippleLayout.radii.length; i++) {
                int radius = rippleLayout.radii[i] + step;
                // Example: with a 3 px step, maxRadius 100 and minRadius 20, a radius of 98
                // becomes 101, which is past the maximum, so it restarts at 20.
                if (radius > rippleLayout.maxRadius) {
                    radius = rippleLayout.minRadius;
                }
                rippleLayout.radii[i] = radius;
            }
            rippleLayout.sortRadii();
            rippleLayout.invalidate();
        }
        // The repost happens even when target is null, so the loop keeps ticking until running is
        // cleared.
        if (running) {
            sendEmptyMessageDelayed(1, delayMillis);
        }
    }

}

package app.frame;

/**
 * The fling state of a sticker panel: the scroller and velocity tracker (held untyped, as the
 * panel casts them), whether a release may start a fling, and the holder of the panel and its
 * last fling position.
 */
public final class TouchState {
    public boolean flingEnabled;
    public Object scroller;
    public Object velocityTracker;
    public Object callback;
}

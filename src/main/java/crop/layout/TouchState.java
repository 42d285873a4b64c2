package crop.layout;

import com.pelvelix.newprint.lannorex.LannoRexCallback;

/**
 * The fingers on the crop view: pointerMode -1 none, 1 one finger dragging, 2 two fingers
 * pinching; positions are the last ones seen. movedCallback receives the moves.
 */
public final class TouchState {
    public int primaryPointerId;
    public int secondaryPointerId;
    public float primaryX;
    public float primaryY;
    public float secondaryX;
    public float secondaryY;
    public int pointerMode = -1;
    public LannoRexCallback movedCallback;
}

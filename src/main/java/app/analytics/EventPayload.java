/*
 * Holds a TrackEvent together with its Bundle of extra parameters in two final fields.
 */
package app.analytics;

import android.os.Bundle;

public final class EventPayload {
    public EventPayload(TrackEvent event, Bundle params) {
        this.event = event;
        this.params = params;
    }

    public final TrackEvent event;
    public final Bundle params;
}

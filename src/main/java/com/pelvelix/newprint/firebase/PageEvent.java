/*
 * A mutable holder that pairs an Event with a Bundle of extras, which are the same values the
 * Event-based FirebaseHelper overloads take; the no-argument constructor leaves both fields null.
 */
package com.pelvelix.newprint.firebase;

import android.os.Bundle;

public class PageEvent {

    private Event event;
    private Bundle extra;

    public PageEvent() {
    }

    public PageEvent(Event event, Bundle extra) {
        this.event = event;
        this.extra = extra;
    }

    public Event getEvent() {
        return event;
    }


    public void setEvent(Event event) {
        this.event = event;
    }

    public Bundle getExtra() {
        return extra;
    }

    public void setExtra(Bundle extra) {
        this.extra = extra;
    }
}

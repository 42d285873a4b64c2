/*
 * Carries no data; the event type alone is the signal.
 */
package com.pelvelix.newprint.entity.event;

public class EraserEvent {
}

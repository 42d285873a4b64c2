package com.pelvelix.newprint.device.bean;

/**
 * Receives the fixed value picked through SizeChoiceClickListener: 56 or 77.
 */
public interface IntChoiceListener {

    void onChoice(int i);
}

package com.pelvelix.newprint.device.bean;

/**
 * Receives the fixed value picked through ChoiceClickListener2: 56 or 77.
 */
public interface IntChoiceListener {

    void onChoice(int i);
}

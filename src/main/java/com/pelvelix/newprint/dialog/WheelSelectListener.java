/*
 * Receives the item picked on a wheel, as a TitleProvider.
 */
package com.pelvelix.newprint.dialog;

import app.model.TitleProvider;

public interface WheelSelectListener {
    void onItemSelected(TitleProvider titleProvider);
}

/*
 * Adds a scale value and a chosen preset index to ValueChangeListener.
 */
package com.pelvelix.newprint.editor.view;

/**
 * 属性变化回调
 */
public interface StyleCallback extends ValueChangeListener {
    void onScaleChanged(float scale);
    void onIndexChosen(int index);
}

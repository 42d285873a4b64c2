/*
 * Forwards the selected tab's position from a Material TabLayout to the EditorTabListener set on a
 * DialogTabLayout, which is read again on every selection.
 */
package com.pelvelix.newprint.editor.view;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final DialogTabLayout tabLayout;

    public TabSelectListener(DialogTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(@NonNull TabLayout.Tab tab) {
        // The callback is read at event time, so setting it after the listener was registered
        // still takes effect. A null callback drops the event.
        EditorTabListener listener = this.tabLayout.callback;
        if (listener != null) {
            listener.onTabChanged(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the already selected tab sends nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

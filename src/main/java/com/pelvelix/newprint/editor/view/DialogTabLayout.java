/*
 * Builds the row in code with no layout file: a scrollable TabLayout, then a close icon at the
 * right end. Tab selections go to a TabSelectListener and the close tap goes to a
 * ViewClickListener, and both are given this view. Callers fill the row with setTabText, move the
 * selection with setTabSelected and read it back with getTabSelectedIndex.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.pelvelix.newprint.R;

import app.click.ViewClickListener;

/**
 * The tab row of the editor's bottom dialogs: the dialog's pages as tabs and a close button.
 * Tab changes and the close tap go to callback (the dialog).
 */
public class DialogTabLayout extends LinearLayout {
    public final TabLayout tabs;
    public EditorTabListener callback;

    public DialogTabLayout(Context context) {
        this(context, null);
    }

    public DialogTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tabs = new TabLayout(context);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Width 0 with weight 1 makes the tabs take all the width the close icon leaves. The icon
        // stays at the right end even when many tabs have to scroll.
        addView(tabs, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tabs.addOnTabSelectedListener(new TabSelectListener(this));
        ImageView close = new ImageView(context);
        close.setImageResource(R.drawable.icon_close);
        close.setOnClickListener(new ViewClickListener(this, 7));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCallback(EditorTabListener callback) {
        this.callback = callback;
    }

    /** Replaces the tabs; the first one ends up selected. */
    public void setTabText(String... texts) {
        tabs.removeAllTabs();
        // A null array clears the row and adds nothing, so no tab is selected afterwards.
        if (texts != null) {
            for (String text : texts) {
                tabs.addTab(tabs.newTab().setText(text));
            }
        }
    }

    public void setTabSelected(int index) {
        TabLayout.Tab tab = tabs.getTabAt(index);
        // getTabAt gives null for an index outside the tabs, so a bad index is ignored instead of
        // throwing.
        if (tab != null) {
            tab.select();
        }
    }

    public int getTabSelectedIndex() {
        // TabLayout returns -1 here when no tab is selected, for example after setTabText with no
        // texts.
        return tabs.getSelectedTabPosition();
    }
}

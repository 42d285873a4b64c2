package com.pelvelix.newprint.template.view;

import android.text.TextUtils;
import android.view.View;

import com.pelvelix.newprint.template.ToDoListEditActivity;

import template.events.ToDoListEditCallback;

public final class ItemActionListener implements View.OnClickListener {

    public final int action;
    public final ToDoListView.ToDoListAdapter adapter;
    public final String itemText;

    public ItemActionListener(ToDoListView.ToDoListAdapter adapter, String itemText, int action) {
        this.action = action;
        this.adapter = adapter;
        this.itemText = itemText;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                final ToDoListViewRef viewRef = adapter.listener;
                if (viewRef != null) {
                    final String text = itemText;
                    // The position is found by text at click time rather than captured at bind
                    // time, so it reflects any rows removed since this row was bound.
                    final int position = adapter.getItemPosition(text);
                    final ToDoListView listView = viewRef.view;
                    final ToDoListCallback callback = listView.callback;
                    if (callback != null) {
                        final ToDoListEditActivity activity = ((ToDoListEditCallback) callback).activity;
                        activity.editingIndex = position;
                        activity.inputEditText.setText(text);
                        // The cursor is moved to the end only when the text is non-empty.
                        if (!TextUtils.isEmpty(text)) {
                            activity.inputEditText.setSelection(text.length());
                        }
                    }
                }
                break;
            }
            default: {
                final ToDoListViewRef viewRef = adapter.listener;
                if (viewRef != null) {
                    final int position = adapter.getItemPosition(itemText);
                    final ToDoListView listView = viewRef.view;
                    // After the removal, positions of later rows shift, so the stored editing
                    // index is reset to -1 below.
                    listView.adapter.removeAt(position);
                    final ToDoListCallback callback = listView.callback;
                    if (callback != null) {
                        ((ToDoListEditCallback) callback).activity.editingIndex = -1;
                    }
                }
            }
        }
    }
}

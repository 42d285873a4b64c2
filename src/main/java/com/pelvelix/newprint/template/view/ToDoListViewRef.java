package com.pelvelix.newprint.template.view;

public final class ToDoListViewRef {

    public final ToDoListView view;

    public ToDoListViewRef(ToDoListView view) {
        this.view = view;
    }
}

package com.pelvelix.newprint.template.view;

public interface ToDoListCallback {

}

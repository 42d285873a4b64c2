/*
 * Declares a class with no fields or methods, so it holds no behaviour.
 */
package com.pelvelix.newprint.image;

public class MyDraggableModule {
}

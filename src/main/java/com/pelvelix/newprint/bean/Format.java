/*
 * Contract for objects that supply a title string through getTitle.
 */
package com.pelvelix.newprint.bean;

public interface Format {
    String getTitle();
}

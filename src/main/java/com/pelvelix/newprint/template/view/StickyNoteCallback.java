/*
 * Empty marker type for the object StickyNoteView holds; dispatchTouchEvent casts it to
 * DecorativeEditCallback.
 */
package com.pelvelix.newprint.template.view;

public interface StickyNoteCallback {

}

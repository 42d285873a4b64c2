/*
 * Source-only annotation holding two int crop shape codes, rounded rectangle and oval.
 */
package com.pelvelix.newprint.editor.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CropShapeType {
    int ROUND_RECT = 0;
    int OVAL = 1;
}

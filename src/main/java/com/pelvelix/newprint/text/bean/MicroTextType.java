/*
 * Source-only annotation grouping the integer codes for vertical, horizontal and banner micro
 * text.
 */
package com.pelvelix.newprint.text.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MicroTextType {
    int MICRO_TEXT_VERTICAL = 0;
    int MICRO_TEXT_HORIZONTAL = 1;
    int MICRO_TEXT_BANNER = 2;
}

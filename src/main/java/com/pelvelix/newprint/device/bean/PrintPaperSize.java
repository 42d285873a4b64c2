/*
 * Source-only paper size codes whose int value is the size number itself, from 56 up to 216.
 */
package com.pelvelix.newprint.device.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PrintPaperSize {
    int SIZE_56 = 56;

    int SIZE_77 = 77;

    int SIZE_107 = 107;

    int SIZE_148 = 148;

    int SIZE_210 = 210;

    int SIZE_216 = 216;
}

/*
 * Source-only int codes for print alignment: 1 centres, 2 aligns left.
 */
package com.pelvelix.newprint.device.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PrintAlign {

    int CENTER = 1; // 居中

    int LEFT = 2; //居左

}

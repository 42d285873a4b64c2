/*
 * Source-only int codes for paper type: 0 for roll, 1 for folded, 2 for tattoo.
 */
package com.pelvelix.newprint.device.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PrintPaperType {
    int TYPE_COIL = 0; //卷纸

    int TYPE_FOLD = 1; //折叠纸

    int TYPE_TATTOO = 2; // 代码纹身纸
}

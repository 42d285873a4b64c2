/*
 * Lists the printer categories as int constants, and IntDef lets lint accept only these seven
 * values where the annotation is used.
 */
package com.pelvelix.newprint.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 打印机分类
 */
@IntDef({
        // Source retention means the annotation only guides lint; the codes are plain ints 1 to 7,
        // not listed in numeric order.
        PrinterCategory.A4,
        PrinterCategory.A4_TATTOO,
        PrinterCategory.LABEL,
        PrinterCategory.MINI_LABEL,
        PrinterCategory.MINI_POCKET,
        PrinterCategory.SHEET_LABEL,
        PrinterCategory.TATTOO
})
@Retention(RetentionPolicy.SOURCE)
public @interface PrinterCategory {
    //a4
    int A4 = 2;
    //a4 纹身
    int A4_TATTOO = 7;
    //标签
    int LABEL = 5;
    //迷你标签
    int MINI_LABEL = 3;
    //迷你口袋
    int MINI_POCKET = 1;
    //独立标签
    int SHEET_LABEL = 6;
    //纹身
    int TATTOO = 4;
}

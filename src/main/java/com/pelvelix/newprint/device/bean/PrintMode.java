/*
 * Source-only int codes 0 to 3 that select the print mode: image, text, pencil sketch or
 * grayscale.
 */
package com.pelvelix.newprint.device.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PrintMode {
    int IMAGE_MODE = 0; //图片模式

    int TEXT_MODE = 1;// 书籍模式

    int PENCIL_MODE = 2;//素描模式

    int GRAY_MODE = 3;//灰度模式
}

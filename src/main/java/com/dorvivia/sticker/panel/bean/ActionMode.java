/*
 * Int codes for the current touch action. The values do not follow the order of the names: ICON is
 * -1 and DOWN is 1.
 */
package com.dorvivia.sticker.panel.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActionMode {
    //空闲
    int NONE = 0;
    int ICON = -1;
    int DRAG = 2;
    int DOWN=1;
    int ZOOM = 3;
    int TRANSLATE = 4;
    int IMAGE_ZOOM=5;
    int IMAGE_PAN=6;
}

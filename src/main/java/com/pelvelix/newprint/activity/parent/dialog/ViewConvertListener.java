/*
 * Callback that fills a dialog's views through its holder; it extends Serializable.
 */
package com.pelvelix.newprint.activity.parent.dialog;

import java.io.Serializable;

/**
 * 布局转换类
 */
public interface ViewConvertListener extends Serializable {
    void convertView(ViewHolder holder, ParentNiceDialog dialog);

    /**
     * As an interface field this is a static constant set when the interface loads, so its value
     * differs on each run.
     */
    long serialVersionUID = System.currentTimeMillis();
}

/*
 * Source-only annotation grouping the string keys that name the template categories.
 */
package com.pelvelix.newprint.template;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TemplateType {
    String TEMPLATE_DECORATIVE = "decorative";//趣味模板
    String TEMPLATE_STICKY_NOTE = "stickyNote";//便利贴模板
    String TEMPLATE_TO_DO_LIST = "todoList";//待办事项模板
}

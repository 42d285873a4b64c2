/*
 * Callback that receives a single template category.
 */
package app.click;

import com.dorvivia.api.bean.TemplateCategory;

public interface TemplateCategoryCallback {
    void accept(TemplateCategory templateCategory);
}

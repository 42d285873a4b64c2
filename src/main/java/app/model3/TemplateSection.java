/*
 * Section-list entry whose isHeader result comes straight from the header field; other fields hold
 * title, position and template.
 */
package app.model3;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.dorvivia.api.bean.TattooTemplateGroup;

public final class TemplateSection extends JSectionEntity {

    public String title;
    public boolean header;

    public int position;

    public TattooTemplateGroup.TattooTemplate template;

    @Override
    public boolean isHeader() {
        return header;
    }
}

/*
 * Wraps one row of a sectioned template list: either a header with a title and id, or an item
 * holding one template, and reports which kind through isHeader for the list adapter's section
 * handling.
 */
package com.pelvelix.newprint.tattoo.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.dorvivia.api.bean.TattooTemplateGroup;

public class TattooTemplateSection extends JSectionEntity {

    private TattooTemplateGroup.TattooTemplate data;
    private String title;
    private boolean isHeader;
    private int id;

    public TattooTemplateSection(String title, int id) {
        this.title = title;
        this.id = id;
        isHeader = true;
    }

    /**
     * Item rows keep title null and id 0.
     */
    public TattooTemplateSection(TattooTemplateGroup.TattooTemplate data) {
        this.data = data;
        isHeader = false;
    }

    public String getTitle() {
        return title;
    }

    public TattooTemplateGroup.TattooTemplate getData() {
        return data;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public int getId() {
        return id;
    }
}

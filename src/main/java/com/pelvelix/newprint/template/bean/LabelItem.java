package com.pelvelix.newprint.template.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.dorvivia.api.bean.A4PaperLabel;

/**
 * A row of the sectioned A4 template and PDF asset lists: a group header (its title and group id)
 * or one paper label of that group. The screens read the same values under several names
 * (header/isGroup, id/groupId, item/asset/template), so each name is kept.
 */
public class LabelItem extends JSectionEntity {
    public final boolean header;
    public final boolean isGroup;
    public final String title;
    public final int id;
    public final int groupId;
    public final A4PaperLabel.PaperLabel item;
    public final A4PaperLabel.PaperLabel asset;
    public final A4PaperLabel.PaperLabel template;

    public LabelItem(String title, int groupId) {
        this.header = true;
        this.isGroup = true;
        this.title = title;
        this.id = groupId;
        this.groupId = groupId;
        this.item = null;
        this.asset = null;
        this.template = null;
    }

    public LabelItem(A4PaperLabel.PaperLabel label) {
        this.header = false;
        this.isGroup = false;
        this.title = null;
        this.id = 0;
        this.groupId = 0;
        this.item = label;
        this.asset = label;
        this.template = label;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean isHeader() {
        return header;
    }
}

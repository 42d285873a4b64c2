/*
 * Wraps either a section header, with a title and id, or a single A4 paper label item, for use in
 * a sectioned list adapter. The constructor that was used decides which kind it is, and isHeader
 * reports that choice. Header rows keep data null, and item rows keep title null and id 0.
 */
package com.pelvelix.newprint.template.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.dorvivia.api.bean.A4PaperLabel;

public class A4PaperLabelSection extends JSectionEntity {
    private boolean isHeader;
    private String title;
    private int id;
    private A4PaperLabel.PaperLabel data;

    public A4PaperLabelSection(String header, int id) {
        this.title = header;
        this.id = id;
        this.isHeader = true;
    }

    public A4PaperLabelSection(A4PaperLabel.PaperLabel item) {
        this.data = item;
        this.isHeader = false;
    }


    public String getTitle() {
        return title;
    }

    public A4PaperLabel.PaperLabel getData() {
        return data;
    }

    /**
     * 返回true代表这条数据是属于section的头文件
     * 返回false代表这条数据是属于section的items
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public int getId() {
        return id;
    }
}

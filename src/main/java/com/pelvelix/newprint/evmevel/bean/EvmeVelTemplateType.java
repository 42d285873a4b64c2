/*
 * Pairs a category label with the templates filed under it.
 */
package com.pelvelix.newprint.evmevel.bean;

import java.util.List;

/**
 * 模板类型
 */
public class EvmeVelTemplateType {

    private String type; // 分类标签文本
    private List<EvmeVelTemplate> children; // 所属模板列表

    public List<EvmeVelTemplate> getChildren() {
        return children;
    }

    public String getType() {
        return type;
    }

    /**
     * Keeps the caller's list itself, not a copy; children stays null until set.
     */
    public void setChildren(List<EvmeVelTemplate> children) {
        this.children = children;
    }

    public void setType(String type) {
        this.type = type;
    }

}

/*
 * Grid button model carrying a label, a local icon resource id or a remote icon URL, and an
 * optional payload of caller-chosen type T.
 */
package com.pelvelix.newprint.evmevel.bean;

public class GridButtonData<T> {

    private String name; // 文字
    /**
     * Stays 0 unless setIcon or the int constructor sets it.
     */
    private int icon = 0; // 本地图标
    private String iconUrl = null; // 远程图标
    private T extra; // 额外数据

    public GridButtonData() {
    }

    public T getExtra() {
        return extra;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setExtra(T extra) {
        this.extra = extra;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The URL constructors leave icon at 0 and name null; the int constructor leaves iconUrl and
     * extra null.
     */
    public GridButtonData(String url) {
        this.iconUrl = url;
    }

    public GridButtonData(String url, T extra) {
        this.iconUrl = url;
        this.extra = extra;
    }

    public GridButtonData(int res) {
        this.icon = res;
    }

}

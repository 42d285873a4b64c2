/*
 * Generic button model holding an id, an icon resource, a text and an extra payload of type T.
 * Each constructor sets only some of these fields, and the rest keep Java defaults. For example,
 * the (id, icon, extra) constructor leaves text null, and the (id, text) one leaves icon 0 and
 * extra null.
 */
package com.pelvelix.newprint.evmevel.bean;

public class TextButtonData<T> {
    private int id;
    private int icon=0;
    private String text;
    private T extra;

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public T getExtra() {
        return extra;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setExtra(T extra) {
        this.extra = extra;
    }

    public TextButtonData(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public TextButtonData(int id, String text, T extra) {
        this.id = id;
        this.text = text;
        this.extra = extra;
    }

    public TextButtonData(String text) {
        this.text = text;
    }

    public TextButtonData(int id, int icon, T extra) {
        this.id = id;
        this.icon = icon;
        this.extra = extra;
    }

    public TextButtonData() {
    }
}

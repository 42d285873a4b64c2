/*
 * Mutable holder for an EditButtonType, an int image value and a name, with no checks in any
 * setter or constructor.
 */
package com.pelvelix.newprint.evmevel.bean;

public class EditButtonData {

    private EditButtonType type;
    private int img;
    private String name;

    public EditButtonData() {
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public EditButtonType getType() {
        return type;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(EditButtonType type) {
        this.type = type;
    }

    /**
     * Sets all three fields at once; the no-argument constructor leaves type and name null and img
     * 0.
     */
    public EditButtonData(EditButtonType type, int img, String name) {
        this.type = type;
        this.img = img;
        this.name = name;
    }

}

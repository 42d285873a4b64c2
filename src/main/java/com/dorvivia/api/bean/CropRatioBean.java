package com.dorvivia.api.bean;

/**
 * A crop ratio choice: height / width, or null for free cropping.
 */
public class CropRatioBean {
    private int id;
    private String name;
    private Float ratio;

    public CropRatioBean(int id, String name, Float ratio) {
        this.id = id;
        this.name = name;
        this.ratio = ratio;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Float getRatio() {
        return ratio;
    }
}

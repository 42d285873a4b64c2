/*
 * Describes one tattoo material image: an id, full-size and small image URLs, and the image's
 * width and height.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class TattooMaterial implements Serializable {
    private int id;
    private String imageUrl;
    /**
     * A separate string; it is not derived from imageUrl.
     */
    private String minImageUrl;
    /**
     * Missing sizes read as 0. An image 600 wide and 400 high gives a ratio of 1.5, but with a
     * height of 0, integer division throws and float division gives infinity.
     */
    private int imageWidth;
    private int imageHeight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMinImageUrl() {
        return minImageUrl;
    }

    public void setMinImageUrl(String minImageUrl) {
        this.minImageUrl = minImageUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }
}

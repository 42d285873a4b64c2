/*
 * Holds one int, max_size, which reads 0 until set; no range is checked.
 */
package com.dorvivia.api.bean;

public class AnimeMaxSizeConfig {


    /**
     * max_size : 1048576
     */

    private int max_size;

    public int getMax_size() {
        return max_size;
    }

    public void setMax_size(int max_size) {
        this.max_size = max_size;
    }
}

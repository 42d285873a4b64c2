/*
 * Holds a single string field, anime_img, that is null until its setter runs.
 */
package com.dorvivia.api.bean;

public class ImageAnimeResponse {


    /**
     * anime_img : base64
     */

    private String anime_img;

    public String getAnime_img() {
        return anime_img;
    }

    public void setAnime_img(String anime_img) {
        this.anime_img = anime_img;
    }
}

/*
 * Describes one group of tattoo templates: an id, a name and its templates under paperlabel, each
 * with an id, a name and a Media. Media holds a cover, a smaller cover, files and an optional
 * size. The size fields are boxed Integers, so an absent size stays null instead of becoming 0.
 */
package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class TattooTemplateGroup implements Serializable {
    private int id;
    private String name;
    /**
     * Null when unset; the getter returns the list itself, so edits change this group.
     */
    private List<TattooTemplate> paperlabel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TattooTemplate> getPaperlabel() {
        return paperlabel;
    }

    public void setPaperlabel(List<TattooTemplate> paperlabel) {
        this.paperlabel = paperlabel;
    }

    /**
     * Its Media is this class's own nested Media, not Sticker's.
     */
    public static class TattooTemplate implements Serializable {
        private int id;
        private String name;
        private Media media;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Media getMedia() {
            return media;
        }

        public void setMedia(Media media) {
            this.media = media;
        }
    }

    public static class Media implements Serializable {
        private String cover;
        /**
         * A separate URL field; nothing here falls back to cover when it is null.
         */
        private String min_cover;
        /**
         * One String; nothing here splits it.
         */
        private String files;
        // absent in the answer for covers without a known size (the list then shows them 1:1)
        private Integer imageWidth;
        /**
         * Width and height are set separately, so one can be null while the other is not. Check
         * both before use: unboxing a null throws, while 300 by 450 gives a ratio of 1.5.
         */
        private Integer imageHeight;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getMin_cover() {
            return min_cover;
        }

        public void setMin_cover(String min_cover) {
            this.min_cover = min_cover;
        }

        public String getFiles() {
            return files;
        }

        public void setFiles(String files) {
            this.files = files;
        }

        public Integer getImageWidth() {
            return imageWidth;
        }

        public void setImageWidth(Integer imageWidth) {
            this.imageWidth = imageWidth;
        }

        public Integer getImageHeight() {
            return imageHeight;
        }

        public void setImageHeight(Integer imageHeight) {
            this.imageHeight = imageHeight;
        }
    }
}

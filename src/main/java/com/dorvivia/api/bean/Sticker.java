/*
 * Describes one sticker group: an id, a name and its stickers. Each sticker has an id, a name and
 * a Media holding cover and files strings.
 */
package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class Sticker implements Serializable {
    /**
     * int ids default to 0 when unset.
     */
    private int id;
    private String name;
    /**
     * Null when unset; the getter returns the stored list itself.
     */
    private List<Stickerlabel> stickerlabel;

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

    public List<Stickerlabel> getStickerlabel() {
        return stickerlabel;
    }

    public void setStickerlabel(List<Stickerlabel> stickerlabel) {
        this.stickerlabel = stickerlabel;
    }

    public static class Stickerlabel implements Serializable {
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

    /**
     * A nested type of its own, separate from TattooTemplateGroup.Media; it has no smaller cover
     * and no size fields.
     */
    public static class Media implements Serializable {
        private String cover;
        /**
         * One String, not a list; nothing here splits or checks it.
         */
        private String files;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getFiles() {
            return files;
        }

        public void setFiles(String files) {
            this.files = files;
        }
    }
}

package com.dorvivia.api.bean;

import java.util.List;

/**
 * A group of sticker pictures (printing/sticker): its id, name and the pictures in it.
 */
public class Sticker {
    private int id;
    private String name;
    private List<Stickerlabel> stickerlabel;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Stickerlabel> getStickerlabel() {
        return stickerlabel;
    }

    /** One sticker picture. */
    public static class Stickerlabel {
        private Media media;

        public Media getMedia() {
            return media;
        }
    }

    public static class Media {
        private String cover;

        public String getCover() {
            return cover;
        }
    }
}

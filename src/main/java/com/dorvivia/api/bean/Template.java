package com.dorvivia.api.bean;

import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class Template implements Serializable {
    private int id;
    private String name;
    private Media media;
    private Media top;
    private Media center;
    private Media bottom;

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

    public Media getTop() {
        return top;
    }

    public void setTop(Media top) {
        this.top = top;
    }

    public Media getCenter() {
        return center;
    }

    public void setCenter(Media center) {
        this.center = center;
    }

    public Media getBottom() {
        return bottom;
    }

    public void setBottom(Media bottom) {
        this.bottom = bottom;
    }

    public static class Media implements Serializable {
        private String cover;
        private String files;
        private int top;
        private int bottom;
        private int left;
        private int right;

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

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getBottom() {
            return bottom;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getRight() {
            return right;
        }

        public void setRight(int right) {
            this.right = right;
        }
    }
}

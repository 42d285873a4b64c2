package com.dorvivia.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of A4 sheet templates or printable PDF assets (printing/paper, printing/pdf) and the
 * labels in it.
 */
public class A4PaperLabel implements Serializable {
    private int id;
    private String name;
    private List<PaperLabel> paperlabel;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PaperLabel> getPaperlabel() {
        return paperlabel;
    }

    /**
     * One sheet or asset: its name and its picture (cover; min_cover is the thumbnail); a PDF
     * asset also has its file's address.
     */
    public static class PaperLabel implements Serializable {
        private String name;
        private Media media;
        private String file;

        public String getFile() {
            return file;
        }

        public String getName() {
            return name;
        }

        public Media getMedia() {
            return media;
        }
    }

    public static class Media implements Serializable {
        private String cover;
        private String min_cover;

        public String getCover() {
            return cover;
        }

        public String getMin_cover() {
            return min_cover;
        }
    }
}

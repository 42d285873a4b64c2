/*
 * Holds one block of a structured OCR answer: its type, a bounding box, an image string and the
 * recognised text lines under res, each line with its text and region. The nested lists carry
 * boxed Double values, and every getter returns the stored list itself, so a caller's edits change
 * this object. An unset list reads as null.
 */
package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class OcrStructureResult implements Serializable {
    private String type;
    private List<Double> bbox;
    private String img;
    private List<OcrRes> res;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Double> getBbox() {
        return bbox;
    }

    public void setBbox(List<Double> bbox) {
        this.bbox = bbox;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<OcrRes> getRes() {
        return res;
    }

    public void setRes(List<OcrRes> res) {
        this.res = res;
    }

    public static class OcrRes implements Serializable {
        private String text;
        /**
         * Region as a list of number lists, kept in the nesting the answer gives; nothing here
         * checks how many lists or values it holds.
         */
        private List<List<Double>> text_region;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<List<Double>> getText_region() {
            return text_region;
        }

        public void setText_region(List<List<Double>> text_region) {
            this.text_region = text_region;
        }
    }
}

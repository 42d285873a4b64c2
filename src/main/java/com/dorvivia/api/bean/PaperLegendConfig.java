/*
 * Carries two lists that together make one legend lookup: category sets under paperLegendConfig
 * and named-device sets under specialDevicePapers, each holding a Papers map. Papers is itself a
 * HashMap, so it is serializable and stores as a map, and its one helper is a plain get. Nothing
 * here performs the override; a caller must look up the device list before falling back to the
 * category list.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Paper legend images per printer: a set per printer category, and sets for single devices (by
 * name) that override their category's.
 */
public class PaperLegendConfig implements Serializable {
    private List<CategoryPapers> paperLegendConfig;
    private List<DevicePapers> specialDevicePapers;

    public List<CategoryPapers> getPaperLegendConfig() {
        return paperLegendConfig;
    }

    public void setPaperLegendConfig(List<CategoryPapers> paperLegendConfig) {
        this.paperLegendConfig = paperLegendConfig;
    }

    public List<DevicePapers> getSpecialDevicePapers() {
        return specialDevicePapers;
    }

    public void setSpecialDevicePapers(List<DevicePapers> specialDevicePapers) {
        this.specialDevicePapers = specialDevicePapers;
    }

    /** Legend image URLs keyed by paper type. */
    public static class Papers extends HashMap<String, List<String>> {
        /**
         * Returns null when the paper type has no entry. HashMap accepts a null key, so a null
         * paperType returns whatever is stored under null.
         */
        public List<String> getByPaperType(String paperType) {
            return get(paperType);
        }
    }

    public static class CategoryPapers implements Serializable {
        /**
         * Category as a number; nothing here limits its range or stops two entries from sharing
         * one code.
         */
        private int printerCategorys;
        private Papers papers;

        public int getPrinterCategorys() {
            return printerCategorys;
        }

        public void setPrinterCategorys(int printerCategorys) {
            this.printerCategorys = printerCategorys;
        }

        public Papers getPapers() {
            return papers;
        }

        public void setPapers(Papers papers) {
            this.papers = papers;
        }
    }

    public static class DevicePapers implements Serializable {
        /**
         * Device name to match against; this class does no matching, so case and duplicate names
         * are left to the caller.
         */
        private String name;
        private Papers papers;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Papers getPapers() {
            return papers;
        }

        public void setPapers(Papers papers) {
            this.papers = papers;
        }
    }
}

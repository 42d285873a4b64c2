/*
 * Holds print-history results as a rows list of nested Data entries. Each entry has an id, sn, a
 * base64 print-data string, a creation time string, a print type, a translated prompt and a style.
 */
package com.dorvivia.api.bean;

import java.util.List;

public class WifiPrintHistoryBean {

    /**
     * rows starts null, so input without that key leaves getRows returning null rather than an
     * empty list.
     */
    private List<Data> rows;

    public List<Data> getRows() {
        return rows;
    }

    public void setRows(List<Data> rows) {
        this.rows = rows;
    }

    /**
     * Data is a static nested class, so it can be created without an outer WifiPrintHistoryBean
     * instance.
     */
    public static class Data {

        private int id;
        private String sn;
        /**
         * Only the encoded text is stored here; this class never decodes it into bytes.
         */
        private String printDataBase64;
        /**
         * createdTime is kept as a String and is not parsed in this class.
         */
        private String createdTime;
        private String printType;
        private String translatedPrompt;
        private String style;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getPrintDataBase64() {
            return printDataBase64;
        }

        public void setPrintDataBase64(String printDataBase64) {
            this.printDataBase64 = printDataBase64;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getPrintType() {
            return printType;
        }

        public void setPrintType(String printType) {
            this.printType = printType;
        }

        public String getTranslatedPrompt() {
            return translatedPrompt;
        }

        public void setTranslatedPrompt(String translatedPrompt) {
            this.translatedPrompt = translatedPrompt;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }
    }
}

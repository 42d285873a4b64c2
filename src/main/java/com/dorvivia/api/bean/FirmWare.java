package com.dorvivia.api.bean;

/** The newest firmware the server (public/firmware) offers for a printer model. */
public class FirmWare {
    private String version;
    private String lang_content;
    private Media media;

    /** Where the firmware file is downloaded from. */
    public static class Media {
        private String files;

        public String getFiles() { return files; }
        public void setFiles(String files) { this.files = files; }
    }

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getLang_content() { return lang_content; }
    public void setLang_content(String lang_content) { this.lang_content = lang_content; }
    public Media getMedia() { return media; }
    public void setMedia(Media media) { this.media = media; }
}

package com.pelvelix.newprint.document.bean;

/**
 * One page of a converted document: its index, the image file it was rendered to, and the page
 * count of the whole document.
 */
public class DocumentPage {
    private int index;
    private String path;
    private int pageCount;

    public DocumentPage(int index, String path, int pageCount) {
        this.index = index;
        this.path = path;
        this.pageCount = pageCount;
    }

    public int getIndex() {
        return index;
    }

    public String getPath() {
        return path;
    }

    public int getPageCount() {
        return pageCount;
    }
}

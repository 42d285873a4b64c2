package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class PrinterPropertyConfig implements Serializable {
    private List<String> paperWidthSize;

    public List<String> getPaperWidthSize() {
        return paperWidthSize;
    }

    public void setPaperWidthSize(List<String> paperWidthSize) {
        this.paperWidthSize = paperWidthSize;
    }
}

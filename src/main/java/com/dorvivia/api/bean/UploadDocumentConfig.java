/*
 * Holds one size limit per document kind (pdf, ppt, txt, word, excel, hwp), each a long with a
 * getter and setter.
 */
package com.dorvivia.api.bean;

/**
 * 各类文档上传大小限制
 */
public class UploadDocumentConfig {

    /**
     * All six fields repeat the same 52428800 default, so changing the shared limit means editing
     * each line. A deserializer that runs the no-arg constructor and skips absent keys leaves a
     * missing kind at this value.
     */
    private long pdf = 52428800;
    private long ppt = 52428800;
    private long txt = 52428800;
    private long word = 52428800;
    private long excel = 52428800;
    private long hwp = 52428800;

    public long getExcel() {
        return excel;
    }

    public long getHwp() {
        return hwp;
    }

    public long getPdf() {
        return pdf;
    }

    public long getPpt() {
        return ppt;
    }

    public long getTxt() {
        return txt;
    }

    public long getWord() {
        return word;
    }

    public void setExcel(long excel) {
        this.excel = excel;
    }

    public void setHwp(long hwp) {
        this.hwp = hwp;
    }

    public void setPdf(long pdf) {
        this.pdf = pdf;
    }

    public void setPpt(long ppt) {
        this.ppt = ppt;
    }

    public void setTxt(long txt) {
        this.txt = txt;
    }

    public void setWord(long word) {
        this.word = word;
    }
}

/*
 * Pairs a hot search keyword with its heat value; both are strings, so the heat is not a number
 * here.
 */
package com.pelvelix.newprint.entity.fodder;

/**
 * 热门关键字
 */

public class KeyWord {
    //热门关键字
    private String hotWord;
    //热门关键字热度
    private String hotDegree;

    public String getHotDegree() {
        return hotDegree;
    }

    public void setHotDegree(String hotDegree) {
        this.hotDegree = hotDegree;
    }

    public String getHotWord() {
        return hotWord;
    }

    public void setHotWord(String hotWord) {
        this.hotWord = hotWord;
    }
}

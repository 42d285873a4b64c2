/*
 * Carries one bitmap or a list of bitmaps between screens, plus whatever extra data the chosen
 * constructor sets: a tag flag, question entities, a print type, a search flag, or a question with
 * a font size. Fields a constructor does not set keep their Java defaults (null, 0, false). A
 * receiver therefore has to know which constructor built the event before it trusts any field.
 */
package com.pelvelix.newprint.entity.event;

import android.graphics.Bitmap;

import com.idharmony.ocr.QuestionEntity;

import java.util.List;

/**
 * 传递Bitmap事件
 */

public class BitmapEvent {
    /**
     * Single image; stays null when the event is built from a bitmap list.
     */
    private Bitmap       bitmap;
    /**
     * Image list; stays null when a single-bitmap constructor is used.
     */
    private List<Bitmap> bitmapList;
    /**
     * Set only by the list constructor that takes an int, and it has a getter but no setter, so it
     * is fixed once the event is built.
     */
    private int printType;

    private int fontSize;

    private boolean isTag;

    private QuestionEntity questionEntity;

    private List<QuestionEntity> list;

    private boolean isSearch;

    public BitmapEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public BitmapEvent(Bitmap bitmap, boolean isTag) {
        this.bitmap = bitmap;
        this.isTag = isTag;
    }

    public BitmapEvent(Bitmap bitmap, List<QuestionEntity> list) {
        this.bitmap = bitmap;
        this.list = list;
    }

    public BitmapEvent(List<Bitmap> bitmapList, int printType) {
        this.bitmapList = bitmapList;
        this.printType = printType;
    }

    /**
     * Overloads the int-taking list constructor; passing a boolean selects this one and leaves
     * printType at 0.
     */
    public BitmapEvent(List<Bitmap> bitmapList, boolean isSearch) {
        this.bitmapList = bitmapList;
        this.isSearch = isSearch;
    }

    public BitmapEvent(Bitmap bitmap, QuestionEntity questionEntity, int fontSize) {
        this.bitmap = bitmap;
        this.questionEntity = questionEntity;
        this.fontSize = fontSize;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    public QuestionEntity getQuestionEntity() {
        return questionEntity;
    }

    public void setQuestionEntity(QuestionEntity questionEntity) {
        this.questionEntity = questionEntity;
    }

    public List<Bitmap> getBitmapList() {
        return bitmapList;
    }

    public void setBitmapList(List<Bitmap> bitmapList) {
        this.bitmapList = bitmapList;
    }

    public int getPrintType() {
        return printType;
    }

    public List<QuestionEntity> getList() {
        return list;
    }

    public void setList(List<QuestionEntity> list) {
        this.list = list;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }
}

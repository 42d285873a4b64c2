/*
 * Holds an OCR result: a log id, a declared count of recognised pieces, and the list of those
 * pieces. Each piece is a WordsResultBean wrapping one string. Nothing is set at construction, so
 * the fields stay 0 or null until their setters run.
 */
package com.pelvelix.newprint.entity;

import java.util.List;

public class OcrResult {

    private long log_id;
    /**
     * Stored separately from words_result. Nothing here checks it against the list's size.
     */
    private int words_result_num;
    private List<WordsResultBean> words_result;

    public long getLog_id() {
        return log_id;
    }

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public void setWords_result(List<WordsResultBean> words_result) {
        this.words_result = words_result;
    }

    public void setWords_result_num(int words_result_num) {
        this.words_result_num = words_result_num;
    }

    /**
     * Static, so instances can be created and filled without an enclosing OcrResult.
     */
    public static class WordsResultBean {

        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}

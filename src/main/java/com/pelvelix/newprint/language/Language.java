package com.pelvelix.newprint.language;

import java.io.Serializable;

/**
 * An app language: its id, its name in itself, its resource locale tag (e.g. "en-rUS") and the
 * dictionary value the server knows it by (e.g. "en").
 */
public class Language implements Serializable {
    private int id;
    private String name;
    private String code;
    private String dictValue;

    public Language() {
    }

    public Language(int id, String name, String code, String dictValue) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.dictValue = dictValue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}

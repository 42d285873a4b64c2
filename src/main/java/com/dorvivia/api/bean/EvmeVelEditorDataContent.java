/*
 * Holds a list of SceneData entries. The list starts as an empty ArrayList, so getList returns a
 * non-null list until setList stores something else, including null.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Class: EvmeVelEditorDataContent
 * @Description: JSON解析
 */
public class EvmeVelEditorDataContent implements Serializable {

    private List<SceneData> list = new ArrayList<>();

    public List<SceneData> getList() {
        return list;
    }

    public void setList(List<SceneData> list) {
        this.list = list;
    }

}

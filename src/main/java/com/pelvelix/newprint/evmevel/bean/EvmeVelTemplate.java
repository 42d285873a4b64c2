/*
 * Serializable bean pairing an image string with a SceneData. Serializing it with a non-null scene
 * also needs SceneData to be serializable.
 */
package com.pelvelix.newprint.evmevel.bean;

import com.dorvivia.api.bean.SceneData;

import java.io.Serializable;

public class EvmeVelTemplate implements Serializable {

    private String image;

    private SceneData scene;

    public String getImage() {
        return image;
    }

    public SceneData getScene() {
        return scene;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setScene(SceneData scene) {
        this.scene = scene;
    }
}

/*
 * A cloud document record holding its folder id, its scene and two timestamps in seconds.
 * getFormatTime turns one of those timestamps into text with a caller's pattern.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class CloudData implements Serializable {
    private int id;
    private String name;
    private int folder_id;
    private SceneData scene;
    /**
     * These are seconds, not milliseconds, because getFormatTime multiplies them by 1000 before
     * building a Date.
     */
    private long create_time;
    private long update_time;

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

    public int getFolder_id() {
        return folder_id;
    }

    public void setFolder_id(int folder_id) {
        this.folder_id = folder_id;
    }

    public SceneData getScene() {
        return scene;
    }

    public void setScene(SceneData scene) {
        this.scene = scene;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    /** The last change (else the creation) time, as pattern formats it. */
    public String getFormatTime(String pattern) {
        // update_time is used only when it is above 0, and create_time otherwise. For example,
        // update_time 0 and create_time 60 picks 60.
        long seconds = update_time > 0 ? update_time : create_time;
        // A new SimpleDateFormat is built on each call with the default locale. The 60 seconds
        // from the example become 60000 ms for Date. A malformed pattern makes the constructor
        // throw IllegalArgumentException.
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date(seconds * 1000L));
    }
}

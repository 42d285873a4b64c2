package com.dorvivia.api.bean;

/**
 * A mistake notebook as the server lists it: its cover, name and how many topics it holds (as
 * text). Type "1" is the default notebook, which cannot be selected for deletion.
 */
public class MistakeNotebook {

    private String id;
    private String name;
    private String cover;
    private String topicCount;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(String topicCount) {
        this.topicCount = topicCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

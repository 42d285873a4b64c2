package com.dorvivia.api.bean;

/**
 * A folder of cloud documents (printing/folder).
 */
public class CloudFolder {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

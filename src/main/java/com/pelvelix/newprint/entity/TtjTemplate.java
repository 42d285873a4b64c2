/*
 * Describes one template entry: plate type, template name, paper size name and type, plate
 * content, and a resource id. The constructor sets all six fields, and each has a getter and
 * setter with no checks on its value.
 */
package com.pelvelix.newprint.entity;

public class TtjTemplate {
    private int plateType;//板式类型
    private String name;  //模板名称
    private String sizeName;  //纸张名
    private int sizeType;  //标签纸类型

    /**
     * Stored and returned unchanged. Its format is not read anywhere here.
     */
    private String plateContent;
    private int resId;

    public TtjTemplate(int plateType, String name, String sizeName, int sizeType, String plateContent, int resId) {
        this.plateType = plateType;
        this.name = name;
        this.sizeName = sizeName;
        this.sizeType = sizeType;
        this.plateContent = plateContent;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public String getPlateContent() {
        return plateContent;
    }

    public int getPlateType() {
        return plateType;
    }

    public int getResId() {
        return resId;
    }

    public String getSizeName() {
        return sizeName;
    }

    public int getSizeType() {
        return sizeType;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setPlateContent(String plateContent) {
        this.plateContent = plateContent;
    }

    public void setPlateType(int plateType) {
        this.plateType = plateType;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
    }
}

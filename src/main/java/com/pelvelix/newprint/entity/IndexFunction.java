/*
 * Holds one entry of a function list: a resource id with a name and a detail string. The
 * constructor sets all three, and setters can replace each one later.
 */
package com.pelvelix.newprint.entity;

public class IndexFunction {
    private int resId;
    private String functionName;
    private String functionNameDetail;

    public IndexFunction(int resId, String functionName, String functionNameDetail) {
        this.resId = resId;
        this.functionName = functionName;
        this.functionNameDetail = functionNameDetail;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getFunctionNameDetail() {
        return functionNameDetail;
    }

    public int getResId() {
        return resId;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setFunctionNameDetail(String functionNameDetail) {
        this.functionNameDetail = functionNameDetail;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}

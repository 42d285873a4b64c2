/*
 * Gson-mapped usage-log entry: the feature code and name that were charged, the beans it cost, the
 * balance left afterwards and a creation time.
 */
package com.dorvivia.api.bean;

import com.google.gson.annotations.SerializedName;

public class RechargeUsageLog {

    /**
     * Every field reads either its camelCase key or the snake_case alternate, for example
     * balance_after. Serializing writes only the camelCase value names.
     */
    @SerializedName(alternate = {"balance_after"}, value = "balanceAfter")
    private int balanceAfter;

    @SerializedName(alternate = {"cost_beans"}, value = "costBeans")
    private int costBeans;

    /**
     * createTime stays a String. Nothing here parses it, so its format is whatever the JSON
     * carries.
     */
    @SerializedName(alternate = {"create_time"}, value = "createTime")
    private String createTime;

    @SerializedName(alternate = {"feature_code"}, value = "featureCode")
    private String featureCode;

    @SerializedName(alternate = {"feature_name"}, value = "featureName")
    private String featureName;

    public int getBalanceAfter() {
        return balanceAfter;
    }

    public int getCostBeans() {
        return costBeans;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setBalanceAfter(int balanceAfter) {
        this.balanceAfter = balanceAfter;
    }

    public void setCostBeans(int costBeans) {
        this.costBeans = costBeans;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }
}

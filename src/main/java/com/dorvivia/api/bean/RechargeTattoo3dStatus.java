/*
 * Gson-mapped status of one feature: a balance, a buyout cost, a trial cost, a feature code and an
 * unlocked flag, with plain getters and setters.
 */
package com.dorvivia.api.bean;

import com.google.gson.annotations.SerializedName;

public class RechargeTattoo3dStatus {

    public int getBalance() {
        return balance;
    }

    public int getBuyoutCost() {
        return buyoutCost;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public int getTrialCost() {
        return trialCost;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    @SerializedName("balance")
    private int balance;

    /**
     * On input Gson accepts either the camelCase value key or the snake_case alternate. On output
     * it always writes the value key, so buyoutCost is emitted, never buyout_cost.
     */
    @SerializedName(alternate = "buyout_cost", value = "buyoutCost")
    private int buyoutCost;

    @SerializedName(alternate = "feature_code", value = "featureCode")
    private String featureCode;

    @SerializedName(alternate = "trial_cost", value = "trialCost")
    private int trialCost;

    /**
     * Three incoming keys fill this flag: unlocked, isUnlocked and is_unlocked. If one JSON object
     * carries more than one of them, Gson keeps the value it read last.
     */
    @SerializedName(alternate = {"isUnlocked", "is_unlocked"}, value = "unlocked")
    private boolean unlocked;

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBuyoutCost(int buyoutCost) {
        this.buyoutCost = buyoutCost;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public void setTrialCost(int trialCost) {
        this.trialCost = trialCost;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
}

/*
 * One entry of a bean earnings log: its title, amount, time, kind and the balance after it.
 */
package com.dorvivia.api.bean;

import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class RechargeEarnLog implements Serializable {
    private String title;
    private int beans;
    /**
     * Text as received; nothing here parses or orders it.
     */
    private String createTime;
    /**
     * earnType and balanceAfter have getters only, so none of this class's methods set them.
     */
    private String earnType;
    private int balanceAfter;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBeans() {
        return beans;
    }

    public void setBeans(int beans) {
        this.beans = beans;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEarnType() {
        return earnType;
    }

    public int getBalanceAfter() {
        return balanceAfter;
    }
}

/*
 * Reports whether a free period is running, how many days it has left and, per group of feature
 * codes, that group's daily use counts. Group's three counts have getters only, so they hold
 * whatever was written into their fields.
 */
package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class RechargeAiDailyFree implements Serializable {
    private boolean inFreePeriod;
    /**
     * Reads 0 when unset, the same as a real zero.
     */
    private int remainDays;
    private List<Group> groups;

    public boolean isInFreePeriod() {
        return inFreePeriod;
    }

    public void setInFreePeriod(boolean inFreePeriod) {
        this.inFreePeriod = inFreePeriod;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public void setRemainDays(int remainDays) {
        this.remainDays = remainDays;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    /**
     * One set of counts covers every code in featureCodes.
     */
    public static class Group implements Serializable {
        private List<String> featureCodes;
        /**
         * Stored as given; nothing here checks that remaining equals dailyLimit minus used. For
         * example, 3 used of a limit of 5 should leave 2, but that figure is never computed here.
         */
        private int used;
        private int dailyLimit;
        private int remaining;

        public List<String> getFeatureCodes() {
            return featureCodes;
        }

        public void setFeatureCodes(List<String> featureCodes) {
            this.featureCodes = featureCodes;
        }

        public int getUsed() {
            return used;
        }

        public int getDailyLimit() {
            return dailyLimit;
        }

        public int getRemaining() {
            return remaining;
        }
    }
}

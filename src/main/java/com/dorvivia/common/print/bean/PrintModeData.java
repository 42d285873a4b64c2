/*
 * Pairs two integers, type and name, which unlike the label data classes stay mutable through
 * setters.
 */
package com.dorvivia.common.print.bean;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PrintModeData {
    public PrintModeData(int type, int name) {
        this.type = type;
        this.name = name;
    }

    public int getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Both fields take their values from the constructor arguments and have no other defaults.
     */
    private int type;
    private int name;

    public static final int $stable = 8;
}

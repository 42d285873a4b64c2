/*
 * DP_D80 variant with density 0 to 3 and a default of 2.
 */
package com.evrivia.sdk_new.device.normal.a4;

public class PCPS_D80 extends DP_D80 {

    public PCPS_D80() {
        setMinDensity(0);
        setMaxDensity(3);
        setDefaultDensity(2);
    }
}

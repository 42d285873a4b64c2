package com.clj.fastble;

/**
 * STAND-IN for FastBle's BleManager (com.clj.fastble, not served by a registry). The app only
 * tells it how many bytes one BLE write may carry; the printer link here is RFCOMM, so the value
 * is kept and nothing else happens.
 */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private int splitWriteNum = 20;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
        return this;
    }

    public int getSplitWriteNum() {
        return splitWriteNum;
    }
}

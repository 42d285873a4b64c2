/*
 * Holds one sensor report from a printer: the cover, paper and retract sensor states, a fault code
 * and a voltage in millivolts. Callers fill it through the setters and read it through the
 * getters. No value is checked or converted, and each field stays 0 until it is set.
 */
package com.evrivia.sdk_new.bean;

public class PrintErrorSensorReport {
    //纸舱盖传感器状态
    private int coverSensor;
    //故障码
    private int errorFlags;
    //纸张传感器状态
    private int paperSensor;
    //进纸传感器状态
    private int retractSensor;
    //电压值 单位：毫伏
    private int voltageMv;
    public int getCoverSensor() {
        return coverSensor;
    }

    public int getErrorFlags() {
        return errorFlags;
    }

    public int getPaperSensor() {
        return paperSensor;
    }

    public int getRetractSensor() {
        return retractSensor;
    }

    public int getVoltageMv() {
        return voltageMv;
    }

    public void setCoverSensor(int coverSensor) {
        this.coverSensor = coverSensor;
    }

    /**
     * The fault code is stored as a raw int and is not split into separate flags here.
     */
    public void setErrorFlags(int errorFlags) {
        this.errorFlags = errorFlags;
    }

    public void setPaperSensor(int paperSensor) {
        this.paperSensor = paperSensor;
    }

    public void setRetractSensor(int retractSensor) {
        this.retractSensor = retractSensor;
    }

    public void setVoltageMv(int voltageMv) {
        this.voltageMv = voltageMv;
    }
}

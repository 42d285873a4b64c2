/*
 * Holds one device information report from a printer. It covers the device id, WiFi name and
 * signal strength, model, hardware and software versions, battery voltage, charge state, factory
 * serial number and print count, plus a few fields without comments. Each field is a plain
 * property with a getter and a setter, and nothing is validated or derived. String fields stay
 * null and int fields stay 0 until they are set, so 0 cannot be told apart from a value that was
 * never set.
 */
package com.evrivia.sdk_new.bean;

public class PrinterInfoData {
    //设备id
    private String DID;
    //Wifi名称
    private String WN;
    /**
     * Like MS, PLV and BV, this value is stored exactly as given, with no range or format check.
     */
    private int ACT;
    //设备型号
    private String DM;
    private int MS;
    //硬件版本
    private String HWV;
    //软件版本
    private String SWV;
    private int PLV;
    //电池电压
    private int VBAT;
    //电量状态
    private int VL;
    private String BV;
    //设备出厂SN号
    private String DSN;
    //WIFI信号强度
    private int WS;
    //打印计数
    private String PCNT;
    public int getACT() {
        return ACT;
    }

    public String getBV() {
        return BV;
    }

    public String getDID() {
        return DID;
    }

    public String getDM() {
        return DM;
    }

    public String getDSN() {
        return DSN;
    }

    public String getHWV() {
        return HWV;
    }

    public int getMS() {
        return MS;
    }

    /**
     * The print count is kept as text rather than a number, so a caller that needs arithmetic must
     * parse it and handle null or non-numeric input.
     */
    public String getPCNT() {
        return PCNT;
    }

    public int getPLV() {
        return PLV;
    }

    public String getSWV() {
        return SWV;
    }

    /**
     * No unit conversion happens here, so the value is returned exactly as it was set.
     */
    public int getVBAT() {
        return VBAT;
    }

    public int getVL() {
        return VL;
    }

    public String getWN() {
        return WN;
    }

    public int getWS() {
        return WS;
    }

    public void setACT(int ACT) {
        this.ACT = ACT;
    }

    public void setBV(String BV) {
        this.BV = BV;
    }

    public void setDID(String DID) {
        this.DID = DID;
    }

    public void setDM(String DM) {
        this.DM = DM;
    }

    public void setDSN(String DSN) {
        this.DSN = DSN;
    }

    public void setHWV(String HWV) {
        this.HWV = HWV;
    }

    public void setMS(int MS) {
        this.MS = MS;
    }

    public void setPCNT(String PCNT) {
        this.PCNT = PCNT;
    }

    public void setPLV(int PLV) {
        this.PLV = PLV;
    }

    public void setSWV(String SWV) {
        this.SWV = SWV;
    }

    public void setVBAT(int VBAT) {
        this.VBAT = VBAT;
    }

    public void setVL(int VL) {
        this.VL = VL;
    }

    public void setWN(String WN) {
        this.WN = WN;
    }

    public void setWS(int WS) {
        this.WS = WS;
    }
}

/*
 * Each value sits in a private field with a plain getter and setter and no checks, so a model's
 * constructor or its initAfterConnect fills them and later code reads them back. Only a few
 * methods derive anything: getDpiMultiplier follows is300Dpi, getPrintMaxWidth follows
 * getPrintWidth, and isSupportPrintGrayLevel looks a level up in the stored list, so a subclass
 * that overrides is300Dpi or getPrintWidth changes those answers too.
 */
package com.evrivia.sdk_new.device;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What every printer model shares: its link identity (name prefix, name, MAC), what it answered
 * about itself (SN, version, model) and what it can do (print width, density and speed range,
 * gray levels). The models set these in their constructors; the commands live in the subclasses.
 */
public class BaseDevice {

    private String namePrefix;
    private String deviceName;
    private String deviceMac;
    private String sn;
    private String version;
    private String model;
    /**
     * Defaults every model starts from until its constructor sets its own: width 384 and density
     * from 0 to 2 with 1 as the default.
     */
    private int printWidth = 384;
    private int minDensity = 0;
    private int maxDensity = 2;
    private int defaultDensity = 1;
    /**
     * Starts as an empty, mutable list; the getter returns this list itself, and the setter
     * replaces the reference rather than copying.
     */
    private List<Integer> densityList = new ArrayList<>();
    /**
     * The range starts with min 1 above max 0, so no speed lies in it until a model sets both
     * bounds; supportSetSpeed also starts false.
     */
    private int minSpeed = 1;
    private int maxSpeed = 0;
    private boolean supportSetSpeed;
    private boolean supportPrintGray;
    private boolean usePrintGray;
    private int grayLevel;
    /**
     * Collections.emptyList() cannot be modified, so adding to the list returned by the getter
     * throws; a model must supply its own list through the setter.
     */
    private List<Integer> supportPrintGrayLevels = Collections.emptyList();
    private boolean newCommand;
    private boolean supportPrintCircleTag;

    /** Runs once the link is up, before the app is told; models query what they need here. */
    public void initAfterConnect() {
    }

    /**
     * Gray printing is sold as separate models whose model string ends with the letter G.
     */
    public static boolean isGrayScaleModelSuffix(String model) {
        // Trimming and upper-casing first makes " m2g " count as a gray model just as "M2G" does;
        // null gives false.
        return model != null && model.trim().toUpperCase().endsWith("G");
    }

    /**
     * Null gives an empty string; any other array is decoded as UTF-8.
     */
    public String byteToString(byte[] data) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    public boolean is300Dpi() {
        // Every model starts at 203 dpi; a subclass returns true here to switch getDpiMultiplier
        // to 12.
        return false;
    }

    /** Dots per millimetre: 8 at 203 dpi, 12 at 300 dpi. */
    public int getDpiMultiplier() {
        // Converts millimetres to dots: a 50 mm label is 400 dots at 8 per mm and 600 dots at 12.
        return is300Dpi() ? 12 : 8;
    }

    public int getPrintWidth() {
        return printWidth;
    }

    public void setPrintWidth(int printWidth) {
        this.printWidth = printWidth;
    }

    public int getPrintMaxWidth() {
        // Goes through getPrintWidth rather than the field, so a subclass that overrides
        // getPrintWidth changes this result as well unless it overrides this method too.
        return getPrintWidth();
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getMinDensity() {
        return minDensity;
    }

    public void setMinDensity(int minDensity) {
        this.minDensity = minDensity;
    }

    public int getMaxDensity() {
        return maxDensity;
    }

    public void setMaxDensity(int maxDensity) {
        this.maxDensity = maxDensity;
    }

    public int getDefaultDensity() {
        return defaultDensity;
    }

    public void setDefaultDensity(int defaultDensity) {
        this.defaultDensity = defaultDensity;
    }

    public List<Integer> getDensityList() {
        return densityList;
    }

    public void setDensityList(List<Integer> densityList) {
        this.densityList = densityList;
    }

    public int getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(int minSpeed) {
        this.minSpeed = minSpeed;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public boolean isSupportSetSpeed() {
        return supportSetSpeed;
    }

    public void setSupportSetSpeed(boolean supportSetSpeed) {
        this.supportSetSpeed = supportSetSpeed;
    }

    public boolean isSupportPrintGray() {
        return supportPrintGray;
    }

    public void setSupportPrintGray(boolean supportPrintGray) {
        this.supportPrintGray = supportPrintGray;
    }

    public boolean isUsePrintGray() {
        return usePrintGray;
    }

    public void setUsePrintGray(boolean usePrintGray) {
        this.usePrintGray = usePrintGray;
    }

    public int getGrayLevel() {
        return grayLevel;
    }

    public void setGrayLevel(int grayLevel) {
        this.grayLevel = grayLevel;
    }

    public List<Integer> getSupportPrintGrayLevels() {
        return supportPrintGrayLevels;
    }

    public void setSupportPrintGrayLevels(List<Integer> levels) {
        this.supportPrintGrayLevels = levels;
    }

    public boolean isSupportPrintGrayLevel(int level) {
        // A null list gives false; contains compares the boxed level with equals, so 2 matches a
        // stored Integer 2.
        return supportPrintGrayLevels != null && supportPrintGrayLevels.contains(level);
    }

    public boolean isNewCommand() {
        return newCommand;
    }

    public void setNewCommand(boolean newCommand) {
        this.newCommand = newCommand;
    }

    public boolean isSupportPrintCircleTag() {
        return supportPrintCircleTag;
    }

    public void setSupportPrintCircleTag(boolean supportPrintCircleTag) {
        this.supportPrintCircleTag = supportPrintCircleTag;
    }
}

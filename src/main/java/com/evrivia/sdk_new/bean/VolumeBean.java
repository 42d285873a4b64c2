package com.evrivia.sdk_new.bean;

/**
 * Holds a current volume and its maximum, set through either constructor or the setters.
 */
public class VolumeBean {
    // 音量
    private int volume;
    // 最大音量
    private int maxVolume;

    public int getMaxVolume() {
        return maxVolume;
    }

    public int getVolume() {
        return volume;
    }

    public VolumeBean() {
    }

    public void setMaxVolume(int maxVolume) {
        this.maxVolume = maxVolume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    /**
     * Neither constructor checks that volume lies between 0 and maxVolume, and the no-argument
     * form leaves both values at 0.
     */
    public VolumeBean(int volume, int maxVolume) {
        this.volume = volume;
        this.maxVolume = maxVolume;
    }
}

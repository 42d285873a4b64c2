/*
 * Mutable record of one printer: how it is named and reached, its selection and connection state,
 * and details the device reported such as sn, model, battery and shutTime. Equality and hashing
 * use only address, so sets and maps treat entries with the same address as one device whatever
 * their other fields hold.
 */
package com.pelvelix.newprint.device.bean;

import java.util.Objects;

public final class LocalDevice {
    public String name;
    public String address;
    public String alias;
    public String extraInfo;
    public int type;
    /**
     * setConnect sets this to 1 for connected and 0 otherwise.
     */
    public int status;
    public boolean selected;
    /** What the connected printer answered about itself. */
    public String version;
    public String sn;
    public String model;
    public String battery;
    public int shutTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setShutTime(int shutTime) {
        this.shutTime = shutTime;
    }

    /** status 1: the printer is connected. */
    public void setConnect(boolean connected) {
        status = connected ? 1 : 0;
    }

    /**
     * 克隆
     *
     * @return 新对象
     */
    @Override
    public final Object clone() {
        // Only selected, name, address, alias and extraInfo are copied; type, status, version, sn,
        // model, battery and shutTime start at their defaults in the copy.
        LocalDevice d = new LocalDevice();
        d.selected = selected;
        d.name = name;
        d.address = address;
        d.alias = alias;
        d.extraInfo = extraInfo;
        return d;
    }

    /**
     * 重写对象相等性设置.
     *
     * @param o 对象
     * @return true or false
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        LocalDevice d = (LocalDevice) o;
        // The receiver's address must be non-null; a null address on the other device just gives
        // false.
        return address.equals(d.address);
    }

    /**
     * 重写Hash Code值设置.
     *
     * @return hash code
     */
    @Override
    public final int hashCode() {
        // Matches equals by hashing address alone.
        return Objects.hash(address);
    }

    @Override
    public final String toString() {
        return "LocalDevice{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", type='" + type + "'}";
    }
}

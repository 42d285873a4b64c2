/*
 * Holds a single list of strings named bluetooth_list, which stays null until its setter runs.
 */
package com.dorvivia.api.bean;

import java.util.List;

public class AiMenuConfig {

    private List<String> bluetooth_list;

    public List<String> getBluetooth_list() {
        return bluetooth_list;
    }

    public void setBluetooth_list(List<String> bluetooth_list) {
        this.bluetooth_list = bluetooth_list;
    }
}

/*
 * Holds a list of string arrays and a heating level, whose initializers give an empty list and 9
 * until a setter replaces them.
 */
package com.dorvivia.api.bean;

import java.util.ArrayList;

public class D80PrintTattooConfig {

    private ArrayList<String[]> sn_range_list = new ArrayList<>();//D80纹身功能开关配置
    private int heating_level = 9;


    public int getHeating_level() {
        return heating_level;
    }

    public ArrayList<String[]> getSn_range_list() {
        return sn_range_list;
    }

    public void setHeating_level(int heating_level) {
        this.heating_level = heating_level;
    }

    /**
     * Accepts null, which replaces the empty default list.
     */
    public void setSn_range_list(ArrayList<String[]> sn_range_list) {
        this.sn_range_list = sn_range_list;
    }
}

package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class PrinterOverheatConfig implements Serializable {
    private int print_count;
    private int duration;
    private int wait_time;
    // Each entry is one serial-number range, [first, last].
    private List<List<String>> sn_range_list;

    public int getPrint_count() {
        return print_count;
    }

    public void setPrint_count(int print_count) {
        this.print_count = print_count;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getWait_time() {
        return wait_time;
    }

    public void setWait_time(int wait_time) {
        this.wait_time = wait_time;
    }

    public List<List<String>> getSn_range_list() {
        return sn_range_list;
    }

    public void setSn_range_list(List<List<String>> sn_range_list) {
        this.sn_range_list = sn_range_list;
    }
}

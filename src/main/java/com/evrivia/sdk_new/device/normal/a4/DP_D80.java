package com.evrivia.sdk_new.device.normal.a4;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangA4Device;

import java.util.ArrayList;
import java.util.List;

/**
 * A4 printer model DP_D80 (Lujiang A4 commands). Tattoo paper needs a hotter head: the server's
 * config (getD80PrintTattooConfig) gives the heating level and the serial-number ranges
 * ({from, to}) of the units built for it; those units get that level before each tattoo page.
 */
public class DP_D80 extends BaseLujiangA4Device {

    private int heatingLevelVar = 9;
    private List<String[]> snRangeList = new ArrayList<>();

    public void setHeatingLevelVar(int heatingLevel) {
        this.heatingLevelVar = heatingLevel;
    }

    public int getHeatingLevelVar() {
        return heatingLevelVar;
    }

    public void setSnRangeList(List<String[]> snRangeList) {
        this.snRangeList = snRangeList == null ? new ArrayList<>() : snRangeList;
    }

    /** Whether this unit's serial number lies in one of the configured ranges. */
    public boolean isSnInTattooRange() {
        String sn = getSn();
        if (sn == null) {
            return false;
        }
        for (String[] range : snRangeList) {
            if (range != null && range.length >= 2 && sn.compareTo(range[0]) >= 0 && sn.compareTo(range[1]) <= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void printTattooOnce(Bitmap image, int current, int total, ResultCallback<Integer> callback) {
        if (isSnInTattooRange()) {
            setHeatingLevel(heatingLevelVar, null);
        }
        super.printTattooOnce(image, current, total, callback);
    }
}

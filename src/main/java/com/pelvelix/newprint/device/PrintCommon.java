/*
 * Static helpers for printer category, model matching and the speed and density settings. Speed
 * and density are stored as level indices into lists supplied by PrinterHelper, under
 * "print_speed" and "print_density". Saved and loaded levels are clamped to 0..count-1.
 * Conversions between a level and an actual value fall back to the middle entry of the list when
 * no match or index is found.
 */
package com.pelvelix.newprint.device;

import android.text.TextUtils;

import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.base.AppState;
import app.permission.PrinterManager;
import com.pelvelix.newprint.device.bean.CustomPrinterInfo;
import com.dorvivia.api.bean.DeviceMachine;
import com.dorvivia.common.util.SPUtil;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.evrivia.sdk_new.device.custom.ICustomPrinter;

import java.util.List;

public class PrintCommon {
    public static boolean isA4Category(){
        // Reads the stored category, defaulting to 1; the codes 2, 7 and 4 are those returned
        // below for A4, A4-and-tattoo and tattoo printers.
        int category = SPUtil.getInt(App.context,"printer_category_value",1);
        return category == 2 || category == 7 || category == 4;
    }

    public static int getConnectedPrinterCategory(){
        // A custom printer takes its category from the stored CustomPrinterInfo, or 1 when none is
        // stored.
        if (PrinterHelper.getInstance().getPrinterDevice() instanceof ICustomPrinter){
            CustomPrinterInfo customPrinterInfo = AppState.getCustomPrinterInfo(App.context);
            if (customPrinterInfo != null){
                return customPrinterInfo.getPrinterCategory();
            }else {
                return 1;
            }
        }else if (PrinterManager.getInstance().isA4AndTattooPrinter()) {
            return 7;
        } else if (PrinterManager.getInstance().isTattooPrinter()) {
            return 4;
        } else if (PrinterManager.getInstance().isA4Printer()){
            return 2;
        }else if (PrinterManager.getInstance().isHalfAnInchPrinter()){
            return 3;
        }else if (PrinterManager.getInstance().isLabelPrinter()){
            return 5;
        }
        return 1;
    }

    public static boolean isThisMachine(DeviceMachine deviceMachine, String model){
        if (deviceMachine == null) return false;
        List<String> types = deviceMachine.getTypes();
        // A null or empty type list or an empty model gives false; otherwise the model must equal
        // one of the types exactly.
        if (types == null || types.isEmpty() || TextUtils.isEmpty(model)) return false;
        return types.contains(model);
    }

    public static int getDefaultSpeedLevel(){
        // The SDK default applies only when nothing is stored; either value is clamped, so with 3
        // levels a stored 5 returns 2.
        int defaultValue = PrinterHelper.getInstance().getDefaultSpeedLevel();
        int level =  com.dorvivia.common.util.SPUtil.getInt(App.getContext(), "print_speed", defaultValue);
        return formatSpeedLevelParam(level);
    }

    public static void saveDefaultSpeedLevel(int level){
        // Clamping before storing keeps an out-of-range level from being saved.
        level = formatSpeedLevelParam(level);
        com.dorvivia.common.util.SPUtil.setIntValue(App.getContext(),"print_speed",level);
    }

    public static int getDefaultDensityLevel(){
        int defaultValue = PrinterHelper.getInstance().getDefaultDensityLevel();
        int level =  com.dorvivia.common.util.SPUtil.getInt(App.getContext(), "print_density", defaultValue);
        return formatDensityLevelParam(level);
    }

    public static void saveDefaultDensityLevel(int level){
        level = formatDensityLevelParam(level);
        com.dorvivia.common.util.SPUtil.setIntValue(App.getContext(),"print_density",level);
    }

    public static int getSpeedLevelCount(){
        return PrinterHelper.getInstance().getSpeedList().size();
    }

    public static int getDensityLevelCount(){
        return PrinterHelper.getInstance().getDensityList().size();
    }

    public static int getLevelByDensity(int density){
        List<Integer> densityList = PrinterHelper.getInstance().getDensityList();
        for (int i = 0; i < densityList.size(); i++) {
            // density is an int, so the Integer unboxes and values are compared; the index of the
            // first match is returned.
            if (densityList.get(i) == density){
                return i;
            }
        }
        // No match gives the middle index, for example 5 entries give 2.
        return densityList.size()/2;
    }

    public static int getLevelBySpeed(int speed){
        List<Integer> speedList = PrinterHelper.getInstance().getSpeedList();
        for (int i = 0; i < speedList.size(); i++) {
            if (speedList.get(i) == speed){
                return i;
            }
        }
        return speedList.size()/2;
    }

    public static int getDensityByLevel(int level){
        List<Integer> densityList = PrinterHelper.getInstance().getDensityList();
        // A null or empty list gives 1.
        if (densityList == null || densityList.isEmpty()) return 1;
        if (level >= 0 && level < densityList.size()){
            return densityList.get(level);
        }else {
            // An out-of-range level gives the middle value, for example index 2 of a 4-entry list.
            return densityList.get(densityList.size()/2);
        }
    }

    public static int getSpeedByLevel(int level){
        List<Integer> speedList = PrinterHelper.getInstance().getSpeedList();
        // A null or empty list gives 4.
        if (speedList == null || speedList.isEmpty()) return 4;
        if (level >= 0 && level < speedList.size()){
            return speedList.get(level);
        }else {
            return speedList.get(speedList.size()/2);
        }
    }

    private static int formatSpeedLevelParam(int level){
        // With an empty list max is -1, so a level of 0 or more ends up as -1.
        int max = getSpeedLevelCount() - 1;
        if (level < 0){
            level = 0;
        }

        if (level > max){
            level = max;
        }

        return level;
    }

    private static int formatDensityLevelParam(int level){
        // Same clamping as for speed: with 4 levels, -3 becomes 0 and 9 becomes 3.
        int max = getDensityLevelCount() - 1;
        if (level < 0){
            level = 0;
        }

        if (level > max){
            level = max;
        }

        return level;
    }
}

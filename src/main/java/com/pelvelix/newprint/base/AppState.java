/*
 * Holds process-wide login and printer state in static fields and persists most of it to shared
 * preferences through AppUtil, turning objects into JSON with Gson, fastjson or JsonUtils
 * depending on the method. Setters that have a static field update it first and then write the
 * preference. Getters such as getSelectedMachine and the paper-size readers go back to preferences
 * on each call and parse the stored text. The per-machine paper size uses the stored selected
 * model's name as its key, so a model saved with setMachine must exist before setChangePaperSize
 * stores anything.
 */
package com.pelvelix.newprint.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import app.account.LoginType;
import app.common.JsonUtils;
import app.prefs.AppUtil;
import com.pelvelix.newprint.device.bean.BasicPaperSize;
import com.pelvelix.newprint.device.bean.CustomPrinterInfo;
import com.pelvelix.newprint.device.bean.PaperSize;
import com.pelvelix.newprint.device.entity.ConnectedPrinterInfo;
import com.dorvivia.api.bean.DeviceMachine;
import com.dorvivia.api.bean.ProfileInfo;
import com.dorvivia.api.bean.Sticker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AppState {
    
    public static final int GENDER_UNKNOW = 0;

    // 当前登录用户信息
    public static ProfileInfo mProfileInfo;
    
    /**
     * Model picked during this run, which getCurrentDevice prefers over the stored one.
     * setSelectedMachine and setMachine assign it, and nothing in this class loads it from
     * preferences.
     */
    public static DeviceMachine mSelectedMachine;

    /**
     * False at start, set true by setToken only for a non-empty token, and reset to false by
     * clearLoginState.
     */
    public static boolean isLogin;

    // 当前登录用户token
    public static String mToken;
    
    /**
     * Stored printer models, or the bundled asset when nothing is stored. The asset result is not
     * saved back to preferences.
     */
    public static List<DeviceMachine> getPrinterModelList(final Context context) {
        // A null or empty stored string falls through to the bundled asset. If reading the asset
        // throws, the stack trace is printed and model stays null, so the method returns an empty
        // list.
        String model = AppUtil.getPrefString(context, null, AppConstants.SP_KEY_PRINTER_MODEL_LIST, null);
        if (TextUtils.isEmpty(model)) {
            final StringBuilder builder = new StringBuilder();
            try {
                final InputStream is = context.getAssets().open("printer_model_list.json");
                final BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    builder.append("\n");
                }
                reader.close();
                is.close();
                model = builder.toString();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        // The anonymous TypeToken subclass keeps the generic List<DeviceMachine> type at runtime,
        // so Gson builds DeviceMachine elements rather than maps.
        return TextUtils.isEmpty(model) ? new ArrayList<>() : new Gson().fromJson(model, new TypeToken<List<DeviceMachine>>() {
        }.getType());
    }
    
    public static ConnectedPrinterInfo getConnectedPrinterInfo(final Context context) {
        final String json = AppUtil.getPrefString(context, null, AppConstants.SP_KEY_CONNECTED_PRINTER_INFO, null);
        // Gives null when the key is absent; any stored text goes straight to fastjson.
        return json != null ? JSON.parseObject(json, ConnectedPrinterInfo.class) : null;
    }

    /**
     * Forgets the printer the app last connected to, so the next start does not reconnect to a
     * pairing the system may have dropped (the settings' Bluetooth row calls this).
     */
    public static void clearConnectedPrinterInfo(final Context context) {
        AppUtil.removePref(context, AppConstants.SP_KEY_CONNECTED_PRINTER_INFO);
    }

    public static void setPrinterModelList(final Context context, final List list) {
        final String model = list != null ? new Gson().toJson(list) : null;
        AppUtil.putPrefString(context, null, AppConstants.SP_KEY_PRINTER_MODEL_LIST, model);
    }

    public static DeviceMachine getSelectedMachine() {
        // Uses App.context rather than a caller's context and parses with JsonUtils; empty or
        // missing text gives null.
        final String json = AppUtil.getPrefString(App.context, null, AppConstants.SP_KEY_SELECT_PRINTER_MODEL, null);
        return TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, DeviceMachine.class);
    }

    public static int[] getChangePaperSize(final Context context) {
        final DeviceMachine machine = getSelectedMachine();
        // Without a selected model, or with an unnamed one, there is no key to read, so the result
        // is null.
        if (machine != null && !TextUtils.isEmpty(machine.getName())) {
            final String json = AppUtil.getPrefString(context, null, AppConstants.SP_KEY_CHANGE_PAPER_SIZE_PREFIX + machine.getName(), null);
            if (json == null) {
                return null;
            }
            // The stored array must hold exactly two values: [148,210] gives {148, 210}, while a
            // missing key, a null parse or any other length gives null.
            final List<Integer> paperList = JSON.parseArray(json, int.class);
            if (paperList != null && paperList.size() == 2) {
                return new int[]{paperList.get(0), paperList.get(1)};
            }
        }
        return null;
    }

    public static String getLoginAccount(ContextWrapper context) {
        try {
            return AppUtil.getPrefString(context, null, AppConstants.SP_KEY_LOGIN_ACCOUNT, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static LoginType getLoginWay(ContextWrapper context) {
        // -1 is used when nothing is stored. The loop returns the first LoginType whose getType()
        // equals the stored int, and null when none matches.
        int stored = AppUtil.getPrefInt(context, -1, AppConstants.SP_KEY_LOGIN_WAY);
        for (LoginType type : LoginType.values()) {
            if (type.getType() == stored) {
                return type;
            }
        }
        return null;
    }

    public static String getEmail() {
        // A missing profile and an empty email both yield "" and never null; getNickname and
        // getPhonenumber follow the same rule.
        final String v = mProfileInfo != null ? mProfileInfo.getEmail() : "";
        return TextUtils.isEmpty(v) ? "" : v;
    }

    public static String getCode(String def) {
        // Unlike getEmail, a missing profile or an empty code yields the caller's def, which may
        // itself be null.
        final String v = mProfileInfo != null ? mProfileInfo.getCode() : "";
        return TextUtils.isEmpty(v) ? def : v;
    }
    
    public static String getNickname() {
        final String v = mProfileInfo != null ? mProfileInfo.getNickname() : "";
        return TextUtils.isEmpty(v) ? "" : v;
    }
    
    public static String getPhonenumber() {
        final String v = mProfileInfo != null ? mProfileInfo.getPhonenumber() : "";
        return TextUtils.isEmpty(v) ? "" : v;
    }

    /** The profile's id, or def when there is no profile. */
    public static String getProfileId(String def) {
        final String v = mProfileInfo != null ? mProfileInfo.getId() : "";
        return TextUtils.isEmpty(v) ? def : v;
    }

    public static LoginType getLoginType(ContextWrapper context) {
        return getLoginWay(context);
    }

    /** The printer model in use: the one picked in this run, else the saved one. */
    public static DeviceMachine getCurrentDevice() {
        return mSelectedMachine != null ? mSelectedMachine : getSelectedMachine();
    }

    /** Every cached printer model (the saved list, else the bundled one). */
    public static List<DeviceMachine> getAllPrinterModels(final Context context) {
        return getPrinterModelList(context);
    }

    public static void setSelectedMachine(Context context, DeviceMachine model) {
        // Updates the field that getCurrentDevice prefers and stores fastjson text under
        // SP_KEY_MACHINE_SELECTED, a key distinct from the one setMachine writes.
        mSelectedMachine = model;
        AppUtil.putPrefString(context, null, AppConstants.SP_KEY_MACHINE_SELECTED, JSON.toJSONString(model));
    }
    
    public static void setProfileInfo(final Context context, final ProfileInfo obj) {
        // The field is set before the write, so getEmail and the other profile getters see the new
        // profile even if the write throws.
        mProfileInfo = obj;
        AppUtil.putPrefString(context, null, AppConstants.SP_KEY_PROFILE, JSON.toJSONString(obj));
        
    }
    
    public static void setToken(final Context context, final String token) {
        // The tourist flag is cleared on every call, even for an empty token. isLogin is derived
        // last, so "" or null leaves it false.
        mToken = token;
        AppUtil.putPrefString(context, null, AppConstants.SP_KEY_TOKEN, token);
        AppUtil.putPrefBoolean(context, AppConstants.SP_KEY_IS_TOURIST, false);
        isLogin = !TextUtils.isEmpty(token);
    }

    public static void setLoginAccount(final Context context, final String account) {
        try {
            AppUtil.putPrefString(context, null, AppConstants.SP_KEY_LOGIN_ACCOUNT, account);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 清除登录状态
    public static void clearLoginState(final Context context) {
        try {
            // The static fields are reset before the preference writes, so a write that throws,
            // caught and printed below, still leaves the in-memory state logged out.
            mProfileInfo = null;
            mToken = null;
            isLogin = false;
            AppUtil.putPrefString(context, null, AppConstants.SP_KEY_TOKEN, "");
            AppUtil.putPrefString(context, null, AppConstants.SP_KEY_PROFILE, "");
            AppUtil.putPrefBoolean(context, AppConstants.SP_KEY_IS_TOURIST, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int[] getTattooPaperSize(Context context) {
        final String json = AppUtil.getPrefString(context, null, AppConstants.SP_KEY_TATTOO_PAPER_SIZE, null);
        // Never returns null: a missing key, a null parse or a list that is not two long falls
        // back to the BasicPaperSize.SIZE_210_297 width and height.
        final List<Integer> paperList = json != null ? JSON.parseArray(json, int.class) : null;
        if (paperList != null && paperList.size() == 2) {
            return new int[]{paperList.get(0), paperList.get(1)};
        }
        return new int[]{BasicPaperSize.SIZE_210_297.getWidth(), BasicPaperSize.SIZE_210_297.getHeight()};
    }

    public static int[] getFolderPaperSize(Context context) {
        final String json = AppUtil.getPrefString(context, null, AppConstants.SP_KEY_A4_FOLDER_PAPER_SIZE, null);
        // Same rule as getTattooPaperSize, but the fallback comes from PaperSize instead of
        // BasicPaperSize.
        final List<Integer> paperList = json != null ? JSON.parseArray(json, int.class) : null;
        if (paperList != null && paperList.size() == 2) {
            return new int[]{paperList.get(0), paperList.get(1)};
        }
        return new int[]{PaperSize.SIZE_210_297.getWidth(), PaperSize.SIZE_210_297.getHeight()};
    }

    public static void setChangePaperSize(final Context context, int width, int height) {
        // With no named selected model the call stores nothing, and getChangePaperSize keeps
        // returning null.
        DeviceMachine machine = getSelectedMachine();
        if (machine != null && !TextUtils.isEmpty(machine.getName())) {
            final String json = JSON.toJSONString(new int[]{width, height});
            AppUtil.putPrefString(context, null, AppConstants.SP_KEY_CHANGE_PAPER_SIZE_PREFIX + machine.getName(), json);
        }
    }
    /**
     * Removes only the current model's entry; the sizes saved for other models stay.
     */
    public static void clearChangePaperSize(final Context context) {
        final DeviceMachine machine = getSelectedMachine();
        if (machine != null && !TextUtils.isEmpty(machine.getName())) {
            AppUtil.removePref(context, AppConstants.SP_KEY_CHANGE_PAPER_SIZE_PREFIX + machine.getName());
        }
    }

    public static void setFolderPaperSize(final Context context, int width, int height) {
        // Stored as JSON text of the int array, e.g. [210,297], which is the form
        // getFolderPaperSize parses back.
        AppUtil.putPrefString(context, null, AppConstants.SP_KEY_A4_FOLDER_PAPER_SIZE, JSON.toJSONString(new int[]{width, height}));
    }

    public static Boolean isTestUrl(Context context) {
        return AppUtil.getPrefBoolean(context, AppConstants.SP_KEY_IS_TEST_URL);
    }

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    
    /**
     * Plain static flag, false at start, read and written through isIsDoDisconnect and
     * setIsDoDisconnect.
     */
    public static boolean isDoDisconnect = false;

    /**
     * Sticker lists cached per type by saveStickerIcons; a later save for the same type replaces
     * the earlier list.
     */
    public static SparseArray<List<Sticker>> stickerIconStickers = new SparseArray<>();

    // The names the device screens of the older lineage call.

    public static DeviceMachine getSelectedMachine(Context context) {
        // Same read as the no-argument overload, but with the caller's context instead of
        // App.context.
        final String json = AppUtil.getPrefString(context, null, AppConstants.SP_KEY_SELECT_PRINTER_MODEL, null);
        return TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, DeviceMachine.class);
    }

    /** Saves the chosen model where getSelectedMachine reads it. */
    public static void setMachine(Context context, DeviceMachine machine) {
        // Also sets mSelectedMachine, so getCurrentDevice returns this model without reading
        // preferences again.
        mSelectedMachine = machine;
        AppUtil.putPrefString(context, null, AppConstants.SP_KEY_SELECT_PRINTER_MODEL, JsonUtils.toJson(machine));
    }

    public static List<DeviceMachine> getMachineList(Context context) {
        return getPrinterModelList(context);
    }

    public static CustomPrinterInfo getCustomPrinterInfo(Context context) {
        final String json = AppUtil.getPrefString(context, null, AppConstants.SP_KEY_CUSTOM_PRINTER_LIST, null);
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, CustomPrinterInfo.class);
    }

    public static int[] getA4FolderPaperSize(Context context) {
        return getFolderPaperSize(context);
    }

    public static void saveStickerIcons(int type, List<Sticker> stickers) {
        stickerIconStickers.put(type, stickers);
    }

    public static boolean isIsDoDisconnect() {
        return isDoDisconnect;
    }

    public static void setIsDoDisconnect(boolean doDisconnect) {
        isDoDisconnect = doDisconnect;
    }
}

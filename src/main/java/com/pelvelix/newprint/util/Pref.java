/*
 * Static helpers read and write single values in one app-wide SharedPreferences file, and the
 * class also holds the key names used with them. Each call gets the preferences from the Context
 * it is given. Each save opens an editor, puts one value and commits at once, returning whether
 * the write to disk succeeded. The getters return the caller's default when the key is absent.
 */
package com.pelvelix.newprint.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {

    static final String PREFS_NAME = "idharmony_preferences";

    private static SharedPreferences getSettings(final Context contex) {
        // Mode 0 is Context.MODE_PRIVATE. Every helper uses this one file name, so all keys below
        // share one namespace.
        return contex.getSharedPreferences(PREFS_NAME, 0);
    }

    public static String getString(final String key, final Context context,
                                   final String defValue) {
        return getSettings(context).getString(key, defValue);
    }

    public static boolean getBoolean(final String key, final Context context,
                                     final boolean defValue) {
        return getSettings(context).getBoolean(key, defValue);
    }

    public static int getInt(final String key, final Context context,
                             final int defaultValue) {
        return getSettings(context).getInt(key, defaultValue);
    }

    public static long getLong(final String key, final Context context,
                               final long defaultValue) {
        return getSettings(context).getLong(key, defaultValue);
    }

    public static boolean saveString(final String key, final String value,
                                     final Context context) {

        final SharedPreferences.Editor editor = getSettings(context)
                .edit();
        editor.putString(key, value);
        // commit() writes synchronously on the calling thread and returns false if the write
        // fails. The same holds for the other save methods.
        return editor.commit();
    }

    public static boolean saveBoolean(final String key, final boolean value,
                                      final Context context) {

        final SharedPreferences.Editor editor = getSettings(context)
                .edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean saveInt(final String key, final int value,
                                  final Context context) {

        final SharedPreferences.Editor editor = getSettings(context)
                .edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean saveLong(final String key, final long value,
                                   final Context context) {

        final SharedPreferences.Editor editor = getSettings(context)
                .edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * Only the string values are stored, not the constant names. Changing a value leaves earlier
     * data under the old key unread.
     */
    public static final String FIRST_LOAD = "FirstLoad";
    /**
     * The stored key is "printer_type" even though the constant and its note refer to a
     * receipt-printer flag.
     */
    public static final String IS_MINI_PRINTER = "printer_type";  // 是否是小票打印机

    public static final String USERID = "UserId";
    public static final String TOKEN = "Token";
    /**
     * Constant naming is mixed between styles; only the quoted strings matter to the stored data.
     */
    public static final String RefreshToken = "RefreshToken";
    public static final String MOBILE = "Mobile";
    public static final String NICKNAME = "Nickname";
    public static final String HEAD_URL = "Headurl";
    public static final String SIGN = "Sign";
    public static final String GENDER = "Gender";
    public static final String BIRTHDAY = "Birthday";
    public static final String USER_SCHEDULE = "UserSchedule";
    public static final String THICKNESS = "Thickness"; // 粗细
    public static final String OffTime = "OffTime"; // 自动关机时间
    public static final String REGION = "region"; // 地区
    /**
     * The key string differs from the constant name, so search by value when looking for stored
     * visitor data.
     */
    public static final String VISITOR = "Visitor_0000";  // 游客标记
    public static final String PROTOCOL_AGREE = "ProtocolAgree"; //用户同意协议
}

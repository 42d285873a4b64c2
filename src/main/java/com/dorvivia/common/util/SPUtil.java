/*
 * Static helpers that read and write single keys in SharedPreferences. Every get, set and remove
 * goes through getSharedPreferences. It picks the file (the name argument, or the class-wide
 * fileName when that is empty) and the context (the argument, or the one stored by setContext when
 * null). The shorter overloads pass a null file name and MODE_PRIVATE. Writes use commit, so they
 * are written synchronously on the calling thread. In the getters the key parameter is called
 * defaultName, while in the setters defaultName is the file and name is the key.
 */
package com.dorvivia.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * SharedPreferences存/取数据的工具类
 *
 */
public class SPUtil {
    /**
     * The fallback context used whenever a caller passes null; it must be set before such a call,
     * or opening the preferences fails.
     */
    private static Context mContext;
    /**
     * The file used when no name is given; setFileName ignores empty names, so this never becomes
     * empty.
     */
    private static String fileName = "app_set";

    public static void setContext(Context context) {
        SPUtil.mContext = context;
    }

    public static void setFileName(String name) {
        if (!TextUtils.isEmpty(name)) {
            fileName = name;
        }
    }

    /**
     * 文件名为空时使用默认文件名
     *
     * @param name    文件名
     */
    public static SharedPreferences getSharedPreferences(Context context, String name, String defaultName, int mode) {

        // An empty or null name maps to fileName. For example, getString(ctx, "k", "") reads key k
        // from app_set unless setFileName changed it.
        if(TextUtils.isEmpty(name)){
            name = fileName;
        }

        if (context == null) {
            context = mContext;
        }
        SharedPreferences sharedPreferences = getDefaultSharedPreferences(context, name, defaultName, mode);
        return sharedPreferences;

    }

    /**
     * @param mode         0, MODE_PRIVATE  ; 4 MODE_MULTI_PROCESS
     */
    public static String getString(Context context, String name, String defaultName, String defaultValue, int mode) {
        String result;
        SharedPreferences sharedPreferences = getSharedPreferences(context, name, defaultName, mode);
        // defaultName is the key here, and defaultValue comes back when that key is absent; a
        // stored value of another type makes SharedPreferences throw ClassCastException.
        result = sharedPreferences.getString(defaultName, defaultValue);
        return result;
    }

    public static String getString(Context context, String name, String defaultName, String defaultValue) {
        return getString(context, name, defaultName, defaultValue, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String defaultName, String defaultValue) {
        return getString(context, null, defaultName, defaultValue);
    }

    public static boolean getBoolean(Context context, String name, String defaultName, boolean defaultValue, int mode) {
        boolean result;
        SharedPreferences sharedPreferences = getSharedPreferences(context, name, defaultName, mode);
        result = sharedPreferences.getBoolean(defaultName, defaultValue);
        return result;
    }

    /**
     * 获取存放在 SharePreference 中的数据
     */
    public static boolean getBoolean(Context context, String defaultName, boolean defaultValue) {
        return getBoolean(context, null, defaultName, defaultValue, Context.MODE_PRIVATE);
    }


    public static long getLong(Context context, String name, String defaultName, long defaultValue, int mode) {
        long result;
        SharedPreferences sharedPreferences = getSharedPreferences(context, name, defaultName, mode);
        result = sharedPreferences.getLong(defaultName, defaultValue);
        return result;
    }

    /**
     * 获取存放在 SharePreference 中的数据
     */
    public static long getLong(Context context, String defaultName, long defaultValue) {
        return getLong(context, null, defaultName, defaultValue, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String name, String defaultName, int defaultValue, int mode) {
        int result;
        SharedPreferences sharedPreferences = getSharedPreferences(context,name, defaultName, mode);
        result = sharedPreferences.getInt(defaultName, defaultValue);
        return result;
    }

    /**
     * Arguments pass through in order, so the second argument is the file name and the third is
     * the key.
     */
    public static int getInt(Context context, String defaultName, String name, int defaultValue) {
        return getInt(context, defaultName, name, defaultValue, Context.MODE_PRIVATE);
    }


    /**
     * 获取存放在 SharePreference 中的数据
     */
    public static int getInt(Context context, String defaultName, int defaultValue) {
        return getInt(context, null, defaultName, defaultValue, Context.MODE_PRIVATE);
    }


    public static float getFloat(Context context, String name, String defaultName, float defaultValue, int mode) {
        float result;
        SharedPreferences sharedPreferences = getSharedPreferences(context,name, defaultName, mode);
        result = sharedPreferences.getFloat(defaultName, defaultValue);
        return result;
    }

    /**
     * 获取存放在 SharePreference 中的数据
     */
    public static float getFloat(Context context, String defaultName, float defaultValue) {
        return getFloat(context, null, defaultName, defaultValue, Context.MODE_PRIVATE);
    }

    /**
     * A null file name falls back to fileName; the value is committed before this returns.
     */
    public static void setStringValue(Context context, String defaultName, String name, String value) {
        setStringValue(context, defaultName, name, value, Context.MODE_PRIVATE);
    }

    public static void setStringValue(Context context, String defaultName, String name, String value, int mode) {
        SharedPreferences sharedPreferences = getSharedPreferences(context,defaultName, name, mode);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(name, value);
        // commit writes synchronously and returns success, which is discarded here.
        editor.commit();
    }

    public static void setStringValue(Context context, String name, String value) {
        setStringValue(context, null, name, value, Context.MODE_PRIVATE);
    }

    public static void setBooleanValue(Context context, String defaultName, String name, boolean value, int mode) {
        SharedPreferences sharedPreferences = getSharedPreferences(context,defaultName, name, mode);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(name, value);
        editor.commit();
    }

    /**
     * 存储数据
     */
    public static void setBooleanValue(Context context, String name, boolean value) {
        setBooleanValue(context, null, name, value, Context.MODE_PRIVATE);
    }


    public static void setLongValue(Context context, String defaultName, String name, long value, int mode) {
        SharedPreferences sharedPreferences = getSharedPreferences(context, defaultName, name, mode);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(name, value);
        editor.commit();
    }

    /**
     * 存储数据
     */
    public static void setLongValue(Context context, String name, long value) {
        setLongValue(context, null, name, value, Context.MODE_PRIVATE);
    }


    public static void setIntValue(Context context, String defaultName, String name, int value, int mode) {
        SharedPreferences sharedPreferences = getSharedPreferences(context,defaultName, name, mode);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(name, value);
        editor.commit();
    }

    public static void setIntValue(Context context, String name, int value) {
        setIntValue(context, null, name, value, Context.MODE_PRIVATE);
    }


    public static void setFloatValue(Context context, String defaultName, String name, float value, int mode) {
        SharedPreferences sharedPreferences = getSharedPreferences(context,defaultName, name, mode);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(name, value);
        editor.commit();
    }

    /**
     * 清除指定键
     */
    public static void removeKey(Context context, String key) {
        removeKey(context, key, Context.MODE_PRIVATE);
    }
    public static void removeKey(Context context, String key, int mode) {
        removeKey(context, null, key, mode);
    }
    /**
     * This fileName parameter shadows the static field; null or empty falls back to that field.
     */
    public static void removeKey(Context context, String fileName, String key, int mode) {
        SharedPreferences sharedPreferences = getSharedPreferences(context,fileName, key, mode);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 存储数据
     */
    public static void setFloatValue(Context context, String name, float value) {
        setFloatValue(context, null, name, value, Context.MODE_PRIVATE);
    }

    /**
     * 获取 SharedPreferences，name 为空时使用系统默认的
     */
    private static SharedPreferences getDefaultSharedPreferences(Context context, String name,String defaultName, int mode) {
        // A null name selects the app's default preferences file; any other name opens that file
        // with the given mode.
        SharedPreferences sharedPreferences = null;
        if (name == null) {// 创建对应的 SharedPreferences 对象。
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);// 这是系统默认绑定的 SharedPreferences
        } else {//  绑定到传进来的 name
            sharedPreferences = context.getSharedPreferences(name, mode);
        }
        return sharedPreferences;
    }

}

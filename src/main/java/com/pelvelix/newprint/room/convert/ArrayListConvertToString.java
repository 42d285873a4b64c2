/*
 * Room type converters that store an ArrayList of strings as one JSON array string using fastjson,
 * and parse that string back into an ArrayList when a row is read.
 */
package com.pelvelix.newprint.room.convert;

import androidx.room.TypeConverter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

public class ArrayListConvertToString {
    @TypeConverter
    public static ArrayList<String> convertToList(String paths) {
        // The anonymous TypeReference subclass keeps the element type, so the JSON is parsed as a
        // list of String rather than of untyped values.
        return JSON.parseObject(paths, new TypeReference<ArrayList<String>>() {
        });
    }

    @TypeConverter
    public static String convertToString(ArrayList<String> list) {
        return JSON.toJSONString(list);
    }
}

/*
 * Room type converters that turn a List of strings into a JSON array string with fastjson, and
 * parse such a string back into a List on read.
 */
package com.pelvelix.newprint.room.convert;

import androidx.room.TypeConverter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

public class ListConvertToString {
    @TypeConverter
    public static List<String> convertToList(String paths) {
        return JSON.parseObject(paths, new TypeReference<List<String>>() {
        });
    }

    @TypeConverter
    public static String convertToString(List<String> list) {
        return JSON.toJSONString(list);
    }
}

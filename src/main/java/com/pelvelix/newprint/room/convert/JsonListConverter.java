/*
 * Turns JSON text into untyped lists using fastjson, returning either an ArrayList or a List; the
 * class keeps no state.
 */
package com.pelvelix.newprint.room.convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;

public abstract class JsonListConverter {

    public static ArrayList parseArrayList(String str) {
        return JSON.parseObject(str, new TypeReference<ArrayList>() {});
    }

    public static List parseList(String str) {
        return JSON.parseObject(str, new TypeReference<List>() {});
    }
}

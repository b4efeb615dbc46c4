/*
 * Parses JSON into a bean or into a typed list with one shared Gson.
 */
package com.gartatix.ml.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        // The parameterized type makes the elements real instances of cls, not generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}

/*
 * Wraps one shared Gson instance for every conversion.
 */
package com.dalbelia.basemodule.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One Gson for the app. Lists come back as mutable ArrayLists; empty or null text gives an empty
 * list.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // Building the type ArrayList<T> at runtime tells Gson which element class to create; a
        // plain List would lose T and give map elements for objects.
        List<T> list = GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
        // The JSON text null parses to null, hence the fallback.
        return list == null ? new ArrayList<>() : list;
    }
}

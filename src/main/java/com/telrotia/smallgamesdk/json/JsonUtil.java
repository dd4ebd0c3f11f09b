/*
 * Parses a JSON string into an instance of the given class, using a new Gson for each call.
 */
package com.telrotia.smallgamesdk.json;

import com.google.gson.Gson;

public class JsonUtil {
    /**
     * 将 JSON 字符串解析为指定类型
     */
    public static <T> T fromJson(String jsonStr, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, clazz);
    }
}

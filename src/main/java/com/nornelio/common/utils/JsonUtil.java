package com.nornelio.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.util.List;

/**
 * 解析JSON 集合类型用到
 */
public class JsonUtil {

    /**
     * Json 解析
     * @param jsonStr 被解析的json字符串
     * @param classType 实体对象
     * @param <T> 泛型class类型
     * @return 解析失败或 jsonStr 为 null 时返回 null
     */
    public static <T> List<T> parseArray(String jsonStr, Class<T> classType) {
        if (jsonStr == null) {
            return null;
        }
        List<T> list = null;
        try {
            list = JSON.parseArray(jsonStr, classType);
        } catch (JSONException e) {
            JsonLog.logException("JsonUtil:", e);
        }
        return list;
    }


}

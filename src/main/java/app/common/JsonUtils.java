package app.common;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * JSON 序列化工具（统一管理 Gson，避免重复创建实例）
 */
public abstract class JsonUtils {
    /**
     * A Gson instance is thread-safe, so one shared instance serves all callers.
     */
    public static final Gson GSON = new Gson();

    /**
     * 序列化为 JSON 字符串
     *
     * @param object 要序列化的对象
     * @return JSON 字符串，如果 object 为空则返回 null
     */
    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        return GSON.toJson(object);
    }

    /**
     * 反序列化为对象
     *
     * @param json  JSON 字符串
     * @param clazz 目标类型
     * @param <T>   泛型类型
     * @return 反序列化后的对象，如果 json 为空则返回 null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }

    /**
     * 序列化后再反序列化为目标类型
     *
     * @param object 要处理的对象
     * @param clazz  目标类型
     * @param <T>    泛型类型
     * @return 处理后的对象，如果 object 为空则返回 null
     */
    public static <T> T roundTrip(Serializable object, Class<T> clazz) {
        if (object == null) {
            return null;
        }
        String json = toJson(object);
        return fromJson(json, clazz);
    }
}

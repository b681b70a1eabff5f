/*
 * Converts between org.json objects and response models by reflection. fromJson builds a model
 * through its no-argument constructor and fills each public non-static field, recursing through
 * read for lists and nested models. toJson walks the same fields and writes each non-null value,
 * recursing through write. Both directions wrap reflection and JSON failures in
 * IllegalArgumentException naming the model class, which KundaliApiClient turns into its generic
 * error.
 */
package com.midanor.samvat.kundali.data.network;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the astrology API's JSON onto the plain response models and back (for the caches): each
 * public field takes the JSON member of its name. Fields are String, int, long, double, boolean,
 * a model, or a List / ArrayList of these.
 */
public final class JsonMapper {
    private JsonMapper() {
    }

    public static <T> T fromJson(JSONObject json, Class<T> type) {
        try {
            T model = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                // A member that is missing or JSON null is skipped, so the field keeps its
                // constructed value, such as 0 for an int or null for a String.
                if (!Modifier.isStatic(field.getModifiers()) && json.has(field.getName()) && !json.isNull(field.getName())) {
                    field.set(model, read(json.get(field.getName()), field.getGenericType()));
                }
            }
            return model;
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalArgumentException("cannot read " + type.getSimpleName(), e);
        }
    }

    private static Object read(Object value, Type type) throws JSONException {
        if (type instanceof ParameterizedType) {
            // Only the first type argument is read, so List<Dosha> yields Dosha items; the JSON
            // value must be an array.
            Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(read(array.get(i), item));
            }
            return list;
        }
        // Any JSON value becomes text here, so a numeric member 5 fills a String field with "5".
        if (type == String.class) return value.toString();
        // Numbers are narrowed through Number, so 2.0 or 2.7 in the JSON both give the int 2.
        if (type == int.class || type == Integer.class) return ((Number) value).intValue();
        if (type == long.class || type == Long.class) return ((Number) value).longValue();
        if (type == double.class || type == Double.class) return ((Number) value).doubleValue();
        if (type == boolean.class || type == Boolean.class) return value;
        return fromJson((JSONObject) value, (Class<?>) type);
    }

    public static JSONObject toJson(Object model) {
        JSONObject json = new JSONObject();
        try {
            for (Field field : model.getClass().getFields()) {
                // Static fields become null so the null check drops them along with unset fields,
                // and fromJson leaves those at their defaults when the JSON is read back.
                Object value = Modifier.isStatic(field.getModifiers()) ? null : field.get(model);
                if (value != null) {
                    json.put(field.getName(), write(value));
                }
            }
        } catch (IllegalAccessException | JSONException e) {
            throw new IllegalArgumentException("cannot write " + model.getClass().getSimpleName(), e);
        }
        return json;
    }

    private static Object write(Object value) {
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(write(item));
            }
            return array;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        return toJson(value);
    }
}

/*
 * Builds a sorted name=value string from a request object by reflection, walking from its class up
 * to Object; the result depends only on field names and values, not on declaration order.
 */
package com.platform.usercenter.mctools.algorithm;

import com.platform.usercenter.mcbasic.annotation.NoSign;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

public class McSignHelper {
    /**
     * The request's signed string: every non-static field of the class and its super classes that
     * is not marked @NoSign and not null, as "name=value&" in name order.
     */
    public static String signWithAnnotation(Object request) {
        Map<String, String> fields = new TreeMap<>();
        for (Class<?> c = request.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || field.isAnnotationPresent(NoSign.class) || fields.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(request);
                    if (value != null) {
                        fields.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException ignored) {
                    // setAccessible makes every field readable
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        // Each pair keeps a trailing '&': fields a="x", b=2 and a null c give "a=x&b=2&", and a
        // request with no such field gives "".
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        return sb.toString();
    }
}

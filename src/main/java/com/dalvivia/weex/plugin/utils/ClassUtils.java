/*
 * Fills objects or classes from maps by reflection and reads objects back into maps. Both copy
 * methods go through invokeSetter, which builds the setter name from the key, tries each public
 * method of that name and arity, and first converts each argument with convert. Failures are
 * printed and skipped, so a key that matches nothing is silently ignored.
 */
package com.dalvivia.weex.plugin.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies between maps and objects by name: a key sets the public field of that name, or calls the
 * one-argument setter set&lt;Key&gt;; numbers are converted to the field's or parameter's type.
 */
public class ClassUtils {

    public static void copy(Map<String, ?> src, Object target) {
        if (src == null || target == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : src.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            try {
                Field field = target.getClass().getField(key);
                // Static or final fields, and fields whose set fails, fall through to the setter
                // below.
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.set(target, convert(value, field.getType()));
                    continue;
                }
            } catch (NoSuchFieldException e) {
                // no public field: try the setter
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs outside the try, so an empty key throws StringIndexOutOfBoundsException out of
            // copy.
            invokeSetter(target.getClass(), target, key, new Object[]{value});
        }
    }

    /**
     * Calls the static setters of the class: each value is the array of arguments of
     * set&lt;Key&gt;, e.g. {context, 100L} for setAccessId(Context, long).
     */
    public static void copy(Map<String, Object> src, Class<?> target, Object unused) {
        if (src == null || target == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : src.entrySet()) {
            Object value = entry.getValue();
            // A null value becomes one null argument, so it matches only one-parameter setters.
            Object[] args = value instanceof Object[] ? (Object[]) value : new Object[]{value};
            invokeSetter(target, null, entry.getKey(), args);
        }
    }

    /**
     * The public and declared fields of the object and its superclasses, by name.
     */
    public static Map copyFields2Map(Object src, Object unused) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (Class<?> c = src.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Walking from the object's class upward, the first name seen wins, so a subclass
                // field hides a same-named superclass field; private fields are read through
                // setAccessible.
                if (Modifier.isStatic(field.getModifiers()) || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    map.put(field.getName(), field.get(src));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    private static void invokeSetter(Class<?> type, Object target, String key, Object[] args) {
        // Key accessId gives setAccessId.
        String name = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : type.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            // An instance target matches only instance methods, and a null target only static
            // ones.
            if (!method.getName().equals(name) || params.length != args.length
                    || (target == null) != Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            try {
                // Two failures are IllegalArgumentException and move on to the next overload: a
                // NumberFormatException from convert, or invoke rejecting the argument types.
                // getMethods has no fixed order, so when several overloads fit, which one runs is
                // not fixed.
                Object[] converted = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    converted[i] = convert(args[i], params[i]);
                }
                method.invoke(target, converted);
                return;
            } catch (IllegalArgumentException e) {
                // another overload may take these arguments
            } catch (Exception e) {
                // Any other failure, including an exception thrown by the setter itself, ends the
                // search without trying other overloads.
                e.printStackTrace();
                return;
            }
        }
    }

    private static Object convert(Object value, Class<?> type) {
        // Numbers go to the matching numeric primitive or wrapper, truncating as intValue does, so
        // 3.7 for an int gives 3. Other targets, such as byte or char, get the value unchanged.
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == String.class) return value.toString();
        }
        // Strings are trimmed, parsed through BigDecimal and converted again, so " 42 " for an int
        // becomes 42; text that is not a number throws NumberFormatException.
        if (value instanceof String && type != String.class && (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class)) {
            String s = ((String) value).trim();
            if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(s);
            return convert(new java.math.BigDecimal(s), type);
        }
        return value;
    }
}

/*
 * Walks reflected types into a FieldInfo tree and renders the tree as a JSON sample. parse
 * resolves type variables through a bindings map that grows as it descends into parameterized
 * beans and their superclasses. It then branches: arrays and collections get one child for the
 * element type, beans get one child per instance field, and anything else is a leaf. The visiting
 * set holds the beans on the current path, so a self-referencing bean stops instead of recursing.
 * FieldInfo.sample then turns each node into a JSON value chosen by its class.
 */
package com.dalvivia.commons.util;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Describes a method's parameter or return type as a tree of fields, with generic type variables
 * resolved (ServiceResp&lt;PageInfo&lt;X&gt;&gt;: data → PageInfo, records → [X]). toString gives a
 * JSON sample of the type.
 */
public class SimpleTypeParser {

    /**
     * The first parameter of the method; a method without parameters gives an empty object.
     */
    public FieldInfo parseParams(Method method) {
        // A method with no parameters gives an Object leaf, and that leaf's sample prints as null.
        Type[] types = method.getGenericParameterTypes();
        if (types.length == 0) {
            return new FieldInfo(null, null, Object.class);
        }
        return parse(null, null, types[0], new HashMap<TypeVariable, Type>(), new HashSet<Class>());
    }

    public FieldInfo parseReturnType(Method method) {
        return parse(null, null, method.getGenericReturnType(), new HashMap<TypeVariable, Type>(), new HashSet<Class>());
    }

    private FieldInfo parse(String name, Field field, Type type, Map<TypeVariable, Type> bindings, Set<Class> visiting) {
        // Resolving first lets a field declared as T take the type bound above it, so T under
        // Box<String> becomes String.
        type = resolve(type, bindings);
        Class raw = rawClass(type);
        FieldInfo info = new FieldInfo(name, field, raw);
        if (raw.isArray()) {
            // A generic array such as T[] keeps its component as a Type, so that component can be
            // resolved in turn.
            Type element = type instanceof GenericArrayType ? ((GenericArrayType) type).getGenericComponentType() : raw.getComponentType();
            info.subList.add(parse(null, null, element, bindings, visiting));
        } else if (Collection.class.isAssignableFrom(raw)) {
            // A raw collection has no type argument, so its element becomes an Object leaf.
            Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            info.subList.add(parse(null, null, element, bindings, visiting));
        } else if (isBean(raw) && visiting.add(raw)) {
            // own binds this class's type parameters to the arguments of this use, on top of a
            // copy of the outer bindings.
            Map<TypeVariable, Type> own = bind(type, bindings);
            for (Class c = raw; c != null && c != Object.class; ) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                        info.subList.add(parse(f.getName(), f, f.getGenericType(), own, visiting));
                    }
                }
                Type superType = c.getGenericSuperclass();
                // Binding the resolved generic superclass lets inherited fields see concrete
                // types: in class Page extends Base<Item>, Base's T means Item.
                own = bind(resolve(superType, own), own);
                c = c.getSuperclass();
            }
            // Only beans on the current path count as a cycle, so the same bean in a sibling field
            // is expanded again in full.
            visiting.remove(raw);
        }
        return info;
    }

    private static boolean isBean(Class raw) {
        // java.* classes, interfaces, enums, primitives and Object are leaves, so String or
        // Integer never get field children.
        return !raw.isPrimitive() && !raw.isEnum() && !raw.isInterface() && raw != Object.class
                && !raw.getName().startsWith("java.");
    }

    private static Map<TypeVariable, Type> bind(Type type, Map<TypeVariable, Type> outer) {
        Map<TypeVariable, Type> map = new HashMap<>(outer);
        if (type instanceof ParameterizedType) {
            TypeVariable[] vars = rawClass(type).getTypeParameters();
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            for (int i = 0; i < vars.length; i++) {
                // Each argument is resolved against the outer map, so a variable bound higher up
                // is replaced by its concrete type.
                map.put(vars[i], resolve(args[i], outer));
            }
        }
        return map;
    }

    private static Type resolve(Type type, Map<TypeVariable, Type> bindings) {
        if (type instanceof TypeVariable && bindings.containsKey(type)) {
            return bindings.get(type);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            final Type[] args = p.getActualTypeArguments().clone();
            for (int i = 0; i < args.length; i++) {
                args[i] = resolve(args[i], bindings);
            }
            final Type rawType = p.getRawType();
            // A new ParameterizedType is built because the arguments of the reflected one cannot
            // be replaced; it keeps the same raw type and has a null owner.
            return new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return args;
                }

                public Type getRawType() {
                    return rawType;
                }

                public Type getOwnerType() {
                    return null;
                }
            };
        }
        return type;
    }

    private static Class rawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // Creating an empty array of the component class yields the array class, so an unbound
            // T[] becomes Object[].
            return java.lang.reflect.Array.newInstance(rawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof WildcardType) {
            // Wildcards and unbound variables use their first upper bound, so ? extends Number
            // gives Number.
            return rawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            return rawClass(((TypeVariable) type).getBounds()[0]);
        }
        return Object.class;
    }

    /**
     * Node of the tree: name and field are null for the root and for array or collection elements,
     * and set for bean fields.
     */
    public static class FieldInfo {

        private final String name;

        private final Field field;

        private final Class valueType;

        private final List<FieldInfo> subList = new ArrayList<>();

        FieldInfo(String name, Field field, Class valueType) {
            this.name = name;
            this.field = field;
            this.valueType = valueType;
        }

        public String getName() {
            return name;
        }

        public Field getField() {
            return field;
        }

        /**
         * The resolved class of the value: the raw class for a parameterized type.
         */
        public Type getValueType() {
            return valueType;
        }

        /**
         * Fields of a bean, or the single element type of an array or collection.
         */
        public List<FieldInfo> getSubList() {
            return subList;
        }

        private JsonElement sample() {
            if (valueType.isArray() || Collection.class.isAssignableFrom(valueType)) {
                JsonArray array = new JsonArray();
                array.add(subList.get(0).sample());
                return array;
            }
            // Character and char are checked before the primitive test, so they print as strings
            // rather than 0.
            if (String.class.equals(valueType) || Character.class.equals(valueType) || char.class.equals(valueType)) {
                return new JsonPrimitive("");
            }
            if (Boolean.class.equals(valueType) || boolean.class.equals(valueType)) {
                return new JsonPrimitive(false);
            }
            if (Number.class.isAssignableFrom(valueType) || valueType.isPrimitive()) {
                return new JsonPrimitive(0);
            }
            if (Date.class.isAssignableFrom(valueType)) {
                return new JsonPrimitive("yyyy-MM-dd HH:mm:ss");
            }
            if (valueType.isEnum()) {
                Object[] constants = valueType.getEnumConstants();
                return constants.length > 0 ? new JsonPrimitive(((Enum) constants[0]).name()) : JsonNull.INSTANCE;
            }
            // A Map gets no children from parse and prints as {}; a bean leaf cut off by a cycle
            // also prints as {}.
            if (Map.class.isAssignableFrom(valueType) || isBean(valueType)) {
                JsonObject object = new JsonObject();
                for (FieldInfo sub : subList) {
                    object.add(sub.name, sub.sample());
                }
                return object;
            }
            return JsonNull.INSTANCE;
        }

        @Override
        public String toString() {
            // serializeNulls keeps members whose sample is null in the output instead of dropping
            // them.
            return new GsonBuilder().setPrettyPrinting().serializeNulls().create().toJson(sample());
        }
    }
}

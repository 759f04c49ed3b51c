// Part of the stand-in for firebase-firestore (not served by the Maven registry here): turns the
// objects the app writes into stored document fields (maps, lists, Long, Double, String, Boolean,
// Date) and reads documents back into the app's classes, honouring @Exclude, @DocumentId and
// @ServerTimestamp.
package com.google.firebase.firestore;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

final class DocumentMapper {
    private DocumentMapper() {
    }

    /** The stored form of a value; FieldValue placeholders are kept for the store to resolve. */
    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof FieldValue) return value;
        if (value instanceof Date) return new Date(((Date) value).getTime());
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(e.getKey()), toStored(e.getValue()));
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value) out.add(toStored(o));
            return out;
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        return beanToMap(value);
    }

    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> out = new LinkedHashMap<>();
        Class<?> type = bean.getClass();
        for (Method m : type.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0
                    || m.getDeclaringClass() == Object.class) continue;
            String prop = propertyOfGetter(m);
            if (prop == null || excluded(type, prop, m)) continue;
            if (annotated(type, prop, m, DocumentId.class)) continue;
            try {
                out.put(prop, storedProperty(type, prop, m, m.invoke(bean)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not serialize " + prop + " of " + type.getName(), e);
            }
        }
        for (Field f : type.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || out.containsKey(f.getName())) continue;
            if (f.isAnnotationPresent(Exclude.class) || f.isAnnotationPresent(DocumentId.class)) continue;
            try {
                out.put(f.getName(), storedProperty(type, f.getName(), f, f.get(bean)));
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("Could not serialize " + f.getName(), e);
            }
        }
        return out;
    }

    private static Object storedProperty(Class<?> type, String prop, AccessibleObject member, Object value) {
        if (value == null && annotated(type, prop, member, ServerTimestamp.class)) return new Date();
        return toStored(value);
    }

    private static String propertyOfGetter(Method m) {
        String name = m.getName();
        String rest;
        if (name.startsWith("get") && name.length() > 3) rest = name.substring(3);
        else if (name.startsWith("is") && name.length() > 2
                && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) rest = name.substring(2);
        else return null;
        return decapitalize(rest);
    }

    private static String decapitalize(String s) {
        // like Java bean names: "URL" stays, "Name" becomes "name"
        if (s.length() > 1 && Character.isUpperCase(s.charAt(0)) && Character.isUpperCase(s.charAt(1))) return s;
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static Field findField(Class<?> type, String prop) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(prop) && !Modifier.isStatic(f.getModifiers())) return f;
            }
        }
        return null;
    }

    private static boolean annotated(Class<?> type, String prop, AccessibleObject member,
                                     Class<? extends java.lang.annotation.Annotation> annotation) {
        if (member != null && member.isAnnotationPresent(annotation)) return true;
        Field f = findField(type, prop);
        return f != null && f.isAnnotationPresent(annotation);
    }

    private static boolean excluded(Class<?> type, String prop, AccessibleObject member) {
        return annotated(type, prop, member, Exclude.class);
    }

    /** A copy of stored data as the app reads it through DocumentSnapshot.getData(). */
    static Object copy(Object stored) {
        if (stored instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) stored).entrySet()) out.put((String) e.getKey(), copy(e.getValue()));
            return out;
        }
        if (stored instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) stored) out.add(copy(o));
            return out;
        }
        if (stored instanceof Date) return new Date(((Date) stored).getTime());
        return stored;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type, String documentId) {
        return type.cast(read(data, type, documentId));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(Object value, Type target, String documentId) {
        Class<?> raw = rawClass(target);
        if (value == null) {
            if (raw.isPrimitive()) throw new RuntimeException("Could not deserialize null to " + raw.getName());
            return null;
        }
        if (raw == Object.class) return copy(value);
        if (raw == String.class) {
            if (value instanceof String) return value;
            throw mismatch(value, raw);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (value instanceof Boolean) return value;
            throw mismatch(value, raw);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            if (!(value instanceof Number)) throw mismatch(value, raw);
            Number n = (Number) value;
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
            return n;
        }
        if (raw == Date.class) {
            if (value instanceof Date) return new Date(((Date) value).getTime());
            throw mismatch(value, raw);
        }
        if (raw.isEnum()) {
            if (value instanceof String) return Enum.valueOf((Class) raw, (String) value);
            throw mismatch(value, raw);
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(value instanceof Map)) throw mismatch(value, raw);
            Type valueType = typeArgument(target, 1);
            Map<String, Object> out = SortedMap.class.isAssignableFrom(raw) ? new TreeMap<>() : new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put((String) e.getKey(), read(e.getValue(), valueType, null));
            }
            return out;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            if (!(value instanceof List)) throw mismatch(value, raw);
            Type elementType = typeArgument(target, 0);
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) out.add(read(o, elementType, null));
            return out;
        }
        if (!(value instanceof Map)) throw mismatch(value, raw);
        return readBean((Map<String, Object>) value, raw, documentId);
    }

    private static Object readBean(Map<String, Object> data, Class<?> type, String documentId) {
        Object bean;
        try {
            java.lang.reflect.Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define a no-argument constructor.", e);
        }
        for (Map.Entry<String, Object> e : data.entrySet()) {
            setProperty(bean, type, e.getKey(), e.getValue(), false);
        }
        if (documentId != null) {
            for (Method m : type.getMethods()) {
                String prop = propertyOfGetter(m);
                if (prop != null && annotated(type, prop, m, DocumentId.class)) setProperty(bean, type, prop, documentId, true);
            }
            for (Field f : type.getFields()) {
                if (f.isAnnotationPresent(DocumentId.class)) setProperty(bean, type, f.getName(), documentId, true);
            }
        }
        return bean;
    }

    private static void setProperty(Object bean, Class<?> type, String prop, Object value, boolean documentId) {
        String setterName = "set" + Character.toUpperCase(prop.charAt(0)) + prop.substring(1);
        for (Method m : type.getMethods()) {
            if (!m.getName().equals(setterName) || m.getParameterCount() != 1) continue;
            if (!documentId && excluded(type, prop, m)) return;
            try {
                m.invoke(bean, read(value, m.getGenericParameterTypes()[0], null));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not set " + prop + " on " + type.getName(), e);
            }
            return;
        }
        try {
            Field f = type.getField(prop);
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) return;
            if (!documentId && f.isAnnotationPresent(Exclude.class)) return;
            f.set(bean, read(value, f.getGenericType(), null));
        } catch (NoSuchFieldException e) {
            // no setter and no field for this property: it is skipped
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Could not set " + prop + " on " + type.getName(), e);
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        if (type instanceof java.lang.reflect.WildcardType) {
            return rawClass(((java.lang.reflect.WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) return args[index];
        }
        return Object.class;
    }

    private static RuntimeException mismatch(Object value, Class<?> target) {
        return new RuntimeException("Failed to convert value of type " + value.getClass().getName()
                + " to " + target.getSimpleName());
    }
}

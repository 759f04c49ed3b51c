// Part of the stand-in for firebase-database (not served by the Maven registry here): turns the
// values the app writes into the stored tree (maps, Long, Double, String, Boolean) and back into
// the values and types the app reads.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class DataValues {
    private DataValues() {
    }

    /** Child order of the database: integer keys first, by value, then the other keys by text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11) return null;
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static TreeMap<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    /** The stored form of value; current is what is stored at the place now (for ServerValue). Null means no value. */
    static Object normalize(Object value, Object current) {
        if (value == null) return null;
        if (value instanceof ServerValue) {
            Number delta = ((ServerValue) value).delta;
            Number base = current instanceof Number ? (Number) current : 0L;
            if (delta instanceof Long && base instanceof Long) return (Long) base + (Long) delta;
            return number(base.doubleValue() + delta.doubleValue());
        }
        if (value.equals(ServerValue.TIMESTAMP)) return System.currentTimeMillis();
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character) return value.toString();
        if (value instanceof Number) return number((Number) value);
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            TreeMap<String, Object> node = newNode();
            Map<?, ?> currentMap = current instanceof Map ? (Map<?, ?>) current : null;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(e.getKey());
                Object child = normalize(e.getValue(), currentMap == null ? null : currentMap.get(key));
                if (child != null) node.put(key, child);
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof List) {
            TreeMap<String, Object> node = newNode();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = normalize(list.get(i), null);
                if (child != null) node.put(String.valueOf(i), child);
            }
            return node.isEmpty() ? null : node;
        }
        return normalize(beanToMap(value), current);
    }

    private static Object number(Number n) {
        if (n instanceof Double || n instanceof Float) {
            double d = n.doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0e15) return (long) d;
            return d;
        }
        return n.longValue();
    }

    /** Public getters and fields of a plain object, as the database stores it. */
    static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        for (Method m : bean.getClass().getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0
                    || m.getDeclaringClass() == Object.class) continue;
            String name = m.getName();
            String prop = null;
            if (name.startsWith("get") && name.length() > 3) prop = name.substring(3);
            else if (name.startsWith("is") && name.length() > 2 && m.getReturnType() == boolean.class) prop = name.substring(2);
            if (prop == null) continue;
            try {
                map.put(Character.toLowerCase(prop.charAt(0)) + prop.substring(1), m.invoke(bean));
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not read " + name + " of " + bean.getClass().getName());
            }
        }
        for (Field f : bean.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            try {
                map.put(f.getName(), f.get(bean));
            } catch (IllegalAccessException e) {
                throw new DatabaseException("Could not read " + f.getName());
            }
        }
        return map;
    }

    /** The value as DataSnapshot.getValue() gives it: maps (lists where the keys are 0..n-1) and leaves. */
    static Object toPlain(Object stored) {
        if (!(stored instanceof Map)) return stored;
        Map<?, ?> node = (Map<?, ?>) stored;
        boolean isList = true;
        int i = 0;
        for (Object key : node.keySet()) {
            if (!String.valueOf(i++).equals(key)) {
                isList = false;
                break;
            }
        }
        if (isList) {
            List<Object> list = new ArrayList<>();
            for (Object child : node.values()) list.add(toPlain(child));
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> e : node.entrySet()) map.put((String) e.getKey(), toPlain(e.getValue()));
        return map;
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object stored, Class<T> type) {
        if (stored == null) return null;
        Object plain = toPlain(stored);
        if (type == Object.class) return (T) plain;
        if (type == String.class) {
            if (plain instanceof String) return (T) plain;
            throw mismatch(plain, type);
        }
        if (type == Boolean.class || type == boolean.class) {
            if (plain instanceof Boolean) return (T) plain;
            throw mismatch(plain, type);
        }
        if (Number.class.isAssignableFrom(type) || type.isPrimitive()) {
            if (!(plain instanceof Number)) throw mismatch(plain, type);
            Number n = (Number) plain;
            if (type == Long.class || type == long.class) return (T) Long.valueOf(n.longValue());
            if (type == Integer.class || type == int.class) return (T) Integer.valueOf(n.intValue());
            if (type == Double.class || type == double.class) return (T) Double.valueOf(n.doubleValue());
            if (type == Float.class || type == float.class) return (T) Float.valueOf(n.floatValue());
            if (type == Short.class || type == short.class) return (T) Short.valueOf(n.shortValue());
            return (T) n;
        }
        if (type.isInstance(plain)) return (T) plain;
        if (type.isEnum() && plain instanceof String) return (T) Enum.valueOf((Class) type, (String) plain);
        if (plain instanceof Map) return mapToBean((Map<String, Object>) plain, type);
        throw mismatch(plain, type);
    }

    private static DatabaseException mismatch(Object value, Class<?> type) {
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                + " to " + type.getSimpleName());
    }

    private static <T> T mapToBean(Map<String, Object> map, Class<T> type) {
        T bean;
        try {
            bean = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor.");
        }
        for (Map.Entry<String, Object> e : map.entrySet()) {
            String prop = e.getKey();
            String setter = "set" + Character.toUpperCase(prop.charAt(0)) + prop.substring(1);
            boolean done = false;
            for (Method m : type.getMethods()) {
                if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                    try {
                        m.invoke(bean, convert(normalize(e.getValue(), null), box(m.getParameterTypes()[0])));
                    } catch (ReflectiveOperationException ex) {
                        throw new DatabaseException("Could not set " + prop + " on " + type.getName());
                    }
                    done = true;
                    break;
                }
            }
            if (done) continue;
            try {
                Field f = type.getField(prop);
                f.set(bean, convert(normalize(e.getValue(), null), box(f.getType())));
            } catch (NoSuchFieldException ignored) {
                // the class has no such property: skipped, as the database does
            } catch (IllegalAccessException ex) {
                throw new DatabaseException("Could not set " + prop + " on " + type.getName());
            }
        }
        return bean;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == boolean.class) return Boolean.class;
        if (c == short.class) return Short.class;
        return c;
    }
}

package app.util;

import java.util.AbstractMap;
import java.util.Map;

public abstract class EntryMapFactory {

    /**
     * Builds a raw map from two key/value pairs; Map.ofEntries rejects duplicate keys and null
     * keys or values.
     */
    public static Map toEntryMap(Object key1, Object value1, Object key2, Object value2){
        return Map.ofEntries(new Map.Entry[] {
        new AbstractMap.SimpleEntry<>(key1, value1),
        new AbstractMap.SimpleEntry<>(key2, value2)});
    }
}

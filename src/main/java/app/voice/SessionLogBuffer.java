/*
 * Collects short text items in a lazily created, process-wide buffer. There are two separate item
 * lists and a key-value map whose values can be copied into the primary list. Each list is read
 * out as one pipe-joined string, and reading empties it, so a later drain returns only items added
 * since.
 */
package app.voice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionLogBuffer {
    private static volatile SessionLogBuffer instance;
    private List<String> primaryItems = new ArrayList<>();
    private List<String> secondaryItems = new ArrayList<>();
    private Map<String, String> keyValues = new HashMap<>();

    private SessionLogBuffer() { }

    /**
     * Creates the one instance on the first call. The second null check, inside the class lock,
     * keeps two threads that both saw null from each building an instance.
     */
    public static SessionLogBuffer getInstance() {
        if (instance == null) {
            synchronized (SessionLogBuffer.class) {
                if (instance == null) {
                    instance = new SessionLogBuffer();
                }
            }
        }
        return instance;
    }

    /**
     * Puts "|" only between items, so ["a","b","c"] yields "a|b|c" and a single item comes back
     * alone. The list is cleared after joining, so each item is returned once.
     */
    private String joinAndClear(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i != list.size() - 1) sb.append("|");
        }
        list.clear();
        return sb.toString();
    }

    public synchronized void putKeyValue(String key, String value) {
        if (keyValues != null) {
            keyValues.put(key, value);
        }
    }

    public synchronized void addPrimary(String item) {
        if (primaryItems != null) {
            primaryItems.add(item);
        }
    }

    /**
     * Appends the value currently stored under key. An unknown key adds null, which StringBuilder
     * later writes as the text "null".
     */
    public synchronized void addMapped(String key) {
        if (keyValues != null && primaryItems != null) {
            primaryItems.add(keyValues.get(key));
        }
    }

    public synchronized void addSecondary(String item) {
        if (secondaryItems != null) {
            secondaryItems.add(item);
        }
    }

    /**
     * The key-value map is kept, so mappings survive a clear.
     */
    public synchronized void clearAll() {
        if (secondaryItems != null) {
            secondaryItems.clear();
        }
        if (primaryItems != null) {
            primaryItems.clear();
        }
    }

    public synchronized String drainPrimary() {
        // An empty list gives null rather than an empty string, so callers must handle null.
        if (primaryItems.size() == 0) return null;
        return joinAndClear(primaryItems);
    }

    public synchronized String drainSecondary() {
        if (secondaryItems.size() == 0) return null;
        return joinAndClear(secondaryItems);
    }
}

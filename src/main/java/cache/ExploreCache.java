/*
 * In-memory cache of the room lists of the home and explore tabs, by list key, so a tab shows its
 * last list at once when it is opened again.
 */
package cache;

import com.nornelio.live.bean.LiveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room lists by key.
 */
public final class ExploreCache {

    private static final ExploreCache INSTANCE = new ExploreCache();

    private final Map<String, List<LiveBean>> lists = new HashMap<>();

    private ExploreCache() {
    }

    /** Returns the cache. */
    public static ExploreCache getInstance() {
        return INSTANCE;
    }

    /** Returns a copy of the list kept under {@code key}, or null. */
    public synchronized List<LiveBean> getLiveList(String key) {
        List<LiveBean> list = lists.get(key);
        return list == null ? null : new ArrayList<>(list);
    }

    /** Keeps a copy of {@code list} under {@code key}; null removes the key. */
    public synchronized void putLiveList(String key, List<LiveBean> list) {
        if (list == null) {
            lists.remove(key);
        } else {
            lists.put(key, new ArrayList<>(list));
        }
    }
}

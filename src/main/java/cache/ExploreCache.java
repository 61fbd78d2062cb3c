/*
 * The room lists of the home and explore tabs, by list key, kept in the app's one room-list cache
 * (LiveBeanCache), from which LiveAudienceActivity fills its swipeable rooms under the same key.
 */
package cache;

import com.nornelio.live.bean.LiveBean;

import java.util.ArrayList;
import java.util.List;

import app.livechat.LiveBeanCache;

/**
 * Room lists by key.
 */
public final class ExploreCache {

    private static final ExploreCache INSTANCE = new ExploreCache();

    private ExploreCache() {
    }

    /** Returns the cache. */
    public static ExploreCache getInstance() {
        return INSTANCE;
    }

    /** Returns a copy of the list kept under {@code key}, or null when none or an empty one is kept. */
    public synchronized List<LiveBean> getLiveList(String key) {
        List<LiveBean> list = LiveBeanCache.getInstance().getLiveList(key);
        return list.isEmpty() ? null : new ArrayList<>(list);
    }

    /** Keeps a copy of {@code list} under {@code key}; null removes the key. */
    public synchronized void putLiveList(String key, List<LiveBean> list) {
        if (list == null) {
            LiveBeanCache.getInstance().removeLiveList(key);
        } else {
            LiveBeanCache.getInstance().putLiveList(key, new ArrayList<>(list));
        }
    }
}

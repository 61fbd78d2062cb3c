/*
 * Holds LiveBean lists keyed by string for the whole process, reached through a lazily created
 * singleton. Callers store lists with putLiveList, read them with getLiveList, and drop one entry
 * or all of them with removeLiveList or clear.
 */
package app.livechat;

import com.nornelio.live.bean.LiveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveBeanCache {
    private static volatile LiveBeanCache instance;

    public static LiveBeanCache getInstance(){
        if(instance==null){
            synchronized (LiveBeanCache.class){
                if(instance==null){
                    instance=new LiveBeanCache();
                }
            }
        }
        return instance;
    }
    private LiveBeanCache(){

    }

    private Map<String,List<LiveBean>> lists=new HashMap<>();

    public void clear(){
        if(lists!=null){
            lists.clear();
        }
    }

    /**
     * Never returns null. A missing key yields a new empty list that is not stored, so items added
     * to it are not cached until putLiveList is called.
     */
    public List<LiveBean> getLiveList(String key){
        List<LiveBean> list=null;
        if(lists!=null){
            list=lists.get(key);
        }
        if(list==null){
            list=new ArrayList<LiveBean>();
        }
        return list;
    }
    public void putLiveList(String key,List<LiveBean> value){
        if(lists!=null){
            lists.put(key,value);
        }
    }
    public void removeLiveList(String key){
        if(lists!=null){
            lists.remove(key);
        }
    }
}

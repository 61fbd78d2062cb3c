/*
 * Listener of a home tab that loads the home data: the banners, the small banners and the live
 * categories it received, which the home screen shows above its tabs.
 */
package listener;

import com.nornelio.common.bean.BannerBean;
import com.nornelio.common.bean.LiveClassBean;
import com.nornelio.main.bean.HotSmallBannerBean;

import java.util.List;

/**
 * Receives the home data a tab loaded.
 */
public interface ClassListListener {

    /** The banners were loaded. */
    void onBannersLoaded(List<BannerBean> banners);

    /** The small banners were loaded. */
    void onSmallBannersLoaded(List<HotSmallBannerBean> banners);

    /** The live categories were loaded. */
    void onLiveClassesLoaded(List<LiveClassBean> classes);
}
